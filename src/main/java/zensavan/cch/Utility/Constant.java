/*
 * Holds app-wide constants: the server address and folder names, language values, network
 * timeouts, shared-preference key names and two date formats.
 */
package zensavan.cch.Utility;

import java.text.SimpleDateFormat;

public class Constant {

    /**
     * The shop server. The system property shop.url points the app at another server.
     */
    public static final String BASE_URL = System.getProperty("shop.url", "https://www.shopserver.example/");
     public static final String SERVER_main_folder = "myapp/";
    public static final String SERVER_media_folder = "media/";

    //get shared pref
    public static final String ENGLISH = "default";
    public static final String ENGLISH_xml = "en";
    public static final String HINDI = "hindi";
    public static final String HINDI_xml = "hi";


    public static final long API_CONNECTION_TIMEOUT = 1201;
    public static final long API_READ_TIMEOUT = 901;

    //shared preference
    public static final String USER_DATA="USER_DATA";
    public static final String LANGUAGE="LANGUAGE";
    public static final String USER_ALL="USER_ALL";
    public static final String USER_id="USER_id";
    public static final String USER_name="USER_name";
    public static final String USER_email="USER_email";
    public static final String USER_phone="USER_phone";
    public static final String QUOTE_ID="QUOTE_ID";
    public static final String USER_Wallet="USER_wallet";
    public static final String USER_Paid="USER_Paid";
    public static final String USER_PaidWallet="USER_PaidWallet";
    /**
     * This key begins with a space, so code must read and write the count through this constant
     * rather than a typed literal.
     */
    public static final String CART_ITEM_COUNT=" CART_ITEM_COUNT";
    public static final String FIRE_subscribe_count="fire_subscribe_count";
    public static final String FIRE_token="Fire_token";
    public static final String USER_referparent="user_referparent";
    public static final String recent_view="recentview";

    /**
     * Server dates use yyyy-MM-dd and are shown as dd-MM-yyyy. SimpleDateFormat is not
     * thread-safe, so these shared instances should be used from one thread at a time.
     */
    public static final SimpleDateFormat dateFormatSTD = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat dateFormatUser = new SimpleDateFormat("dd-MM-yyyy");

}
