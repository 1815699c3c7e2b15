/*
 * Stand-in for the shop's PHP server, which can't be had here: a small working replacement of the
 * endpoints that this part of the app calls, on the JDK's HTTP server, bound to loopback only.
 * It reads its data from a JSON file (stubs/shop.json), keeps changes in memory while it runs, and
 * answers each endpoint from that data and the request's multipart form, with the JSON names that
 * the app's beans read. A refusal is status 0 with a msg; an endpoint it doesn't have answers 404.
 */
package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ShopServer {
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final String APP = "/myapp/app/";
    private static final String MEDIA = "/myapp/media/";

    private final HttpServer server;
    private final Gson gson = new Gson();
    private JsonObject data;
    private Path mediaDir;
    /** user id -> that user's cart */
    private final Map<String, Cart> carts = new HashMap<>();
    private int quoteCounter = 1000;
    /** The forms received, oldest first, each with its endpoint under "endpoint". */
    private final List<Map<String, String>> received = new ArrayList<>();

    private static class Cart {
        String quoteId;
        Map<String, Integer> items = new LinkedHashMap<>();
    }

    private ShopServer(int port, Path dataFile) throws IOException {
        load(dataFile);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the server on a loopback port (0: any free one) with the given data file. */
    public static ShopServer start(int port, Path dataFile) throws IOException {
        return new ShopServer(port, dataFile);
    }

    /** The base address to give the app, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Replaces the data with the file's and forgets the carts and the forms received. */
    public synchronized void load(Path dataFile) throws IOException {
        data = gson.fromJson(Files.readString(dataFile), JsonObject.class);
        mediaDir = dataFile.toAbsolutePath().getParent().resolve("media");
        carts.clear();
        received.clear();
    }

    /** The forms received so far, oldest first; each holds its endpoint under "endpoint". */
    public synchronized List<Map<String, String>> received() {
        return new ArrayList<>(received);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith(MEDIA)) {
                serveMedia(exchange, path.substring(MEDIA.length()));
                return;
            }
            JsonObject answer = null;
            if (path.startsWith(APP)) {
                Map<String, String> form = parseForm(exchange);
                String endpoint = path.substring(APP.length());
                synchronized (this) {
                    form.put("endpoint", endpoint);
                    received.add(form);
                    answer = answer(endpoint, form);
                }
            }
            if (answer == null)
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            else
                send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            // Data the endpoint can't work with is a server error, as on the real server.
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of an endpoint, or null where there is no such endpoint. */
    private JsonObject answer(String endpoint, Map<String, String> form) {
        switch (endpoint) {
            case "get_notification.php":
                return notifications(form.get("zoneid"));
            case "getnewproduct_sec.php":
                return products(true, null);
            case "getcategory_product.php":
                return products(false, form.get("catid"));
            case "add_prod_into_cart_refer.php":
                return addToCart(form.get("user_id"), form.get("prod_id"), form.get("qty"));
            case "getUserAddress.php":
                return userAddresses(form.get("user_id"));
            case "delete_address.php":
                return deleteAddress(form.get("user_id"), form.get("address_id"));
            case "update_defaultaddress.php":
                return updateDefaultAddress(form.get("user_id"), form.get("default_addressid"));
            case "apply_coupan.php":
                return applyCoupon(form.get("coupancode"), form.get("orderprice"));
            case "applywalletcoins.php":
                return applyWallet(form.get("user_id"), form.get("orderprice"));
            default:
                return null;
        }
    }

    private JsonObject notifications(String zoneId) {
        JsonArray information = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            if (e.getAsJsonObject().get("zone_id").getAsString().equals(zoneId))
                information.add(e);
        }
        if (information.size() == 0)
            return refuse("No notification found");
        return success(information);
    }

    /** The new products, or the products of one category. */
    private JsonObject products(boolean newOnly, String catid) {
        JsonArray information = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("products")) {
            JsonObject product = e.getAsJsonObject();
            boolean wanted = newOnly ? product.get("new").getAsBoolean()
                    : product.get("category").getAsString().equals(catid);
            if (!wanted)
                continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "img_url", "mrp", "price", "short_desc", "attribute"})
                row.add(key, product.get(key));
            information.add(row);
        }
        if (information.size() == 0)
            return refuse("No product found");
        return success(information);
    }

    private JsonObject addToCart(String userId, String prodId, String qty) {
        if (find(data.getAsJsonArray("products"), "id", prodId) == null)
            return refuse("Product not found");
        Cart cart = carts.computeIfAbsent(userId, k -> new Cart());
        if (cart.quoteId == null)
            cart.quoteId = String.valueOf(++quoteCounter);
        cart.items.merge(prodId, Integer.parseInt(qty), Integer::sum);
        JsonObject information = new JsonObject();
        information.addProperty("qoute_id", cart.quoteId);
        information.addProperty("cart_count", cart.items.size());
        return success(information);
    }

    private JsonObject userAddresses(String userId) {
        JsonObject user = user(userId);
        if (user == null)
            return refuse("User not found");
        JsonObject information = new JsonObject();
        information.add("address_details", user.getAsJsonArray("addresses"));
        information.add("detaultaddress", user.get("default_address"));
        information.add("deliverytime", data.getAsJsonArray("deliverytime"));
        return success(information);
    }

    private JsonObject deleteAddress(String userId, String addressId) {
        JsonObject user = user(userId);
        if (user == null)
            return refuse("User not found");
        JsonArray addresses = user.getAsJsonArray("addresses");
        JsonObject address = find(addresses, "address_id", addressId);
        if (address == null)
            return refuse("Address not found");
        addresses.remove(address);
        // The first address left takes over as the default when the default goes.
        if (user.get("default_address").getAsString().equals(addressId))
            user.addProperty("default_address", addresses.size() > 0
                    ? addresses.get(0).getAsJsonObject().get("address_id").getAsString() : "");
        return success("Address deleted");
    }

    private JsonObject updateDefaultAddress(String userId, String addressId) {
        JsonObject user = user(userId);
        if (user == null)
            return refuse("User not found");
        if (find(user.getAsJsonArray("addresses"), "address_id", addressId) == null)
            return refuse("Address not found");
        user.addProperty("default_address", addressId);
        return success("Default address updated");
    }

    private JsonObject applyCoupon(String code, String orderPrice) {
        JsonObject coupon = null;
        for (JsonElement e : data.getAsJsonArray("coupons")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(code))
                coupon = e.getAsJsonObject();
        }
        if (coupon == null)
            return refuse("Invalid coupon code");
        double price = amount(orderPrice);
        double discount = Math.round(price * coupon.get("percent").getAsDouble()) / 100.0;
        JsonObject answer = success("Coupon " + coupon.get("code").getAsString() + " applied: you save "
                + money(discount));
        answer.addProperty("newprice", money(price - discount));
        answer.addProperty("discountvalue", money(discount));
        answer.addProperty("discountid", coupon.get("id").getAsString());
        return answer;
    }

    private JsonObject applyWallet(String userId, String orderPrice) {
        JsonObject user = user(userId);
        if (user == null)
            return refuse("User not found");
        double balance = user.get("wallet").getAsDouble();
        if (balance <= 0)
            return refuse("Your wallet is empty");
        double price = amount(orderPrice);
        double used = Math.min(balance, price);
        JsonObject answer = success(money(used) + " used from your wallet");
        answer.addProperty("newprice", money(price - used));
        answer.addProperty("wallatepply", money(used));
        return answer;
    }

    private void serveMedia(HttpExchange exchange, String name) throws IOException {
        Path file = mediaDir.resolve(name).normalize();
        if (!file.startsWith(mediaDir) || !Files.isRegularFile(file))
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else
            send(exchange, 200, "image/png", Files.readAllBytes(file));
    }

    private JsonObject user(String userId) {
        return find(data.getAsJsonArray("users"), "id", userId);
    }

    private static JsonObject find(JsonArray array, String key, String value) {
        for (JsonElement e : array) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject success(Object information) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        if (information instanceof String)
            answer.addProperty("msg", (String) information);
        else {
            answer.addProperty("msg", "Success");
            answer.add("information", (JsonElement) information);
        }
        return answer;
    }

    private static JsonObject refuse(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", msg);
        return answer;
    }

    /** An amount as the app sends it, thousands separators allowed. */
    private static double amount(String text) {
        return Double.parseDouble(text.replace(",", "").trim());
    }

    /** An amount as the server writes it: two decimals with thousands separators. */
    private static String money(double value) {
        return String.format(Locale.US, "%,.2f", value);
    }

    /** The text parts of a multipart/form-data body, by name. */
    private static Map<String, String> parseForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (contentType == null || !contentType.contains("boundary="))
            return form;
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9);
        // ISO-8859-1 keeps each byte as one char, so the UTF-8 values can be decoded afterwards.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0)
                continue;
            Matcher name = PART_NAME.matcher(part.substring(0, headersEnd));
            if (!name.find())
                continue;
            String value = part.substring(headersEnd + 4);
            if (value.endsWith("\r\n"))
                value = value.substring(0, value.length() - 2);
            form.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return form;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
