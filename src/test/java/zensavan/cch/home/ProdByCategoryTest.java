/*
 * Tests the category screen, which lists the products of the catid passed in its intent. A row
 * opens the product's details and share builds a referral link for the signed-in user. Add to cart
 * sends the product to the stub server and keeps the returned quote id and count in preferences.
 * The cart badge in the menu is also checked. Each test calls open() first, which waits for the
 * rows and for the menu that badge() reads.
 */
package zensavan.cch.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.util.Map;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.cart.CartDetails;
import zensavan.cch.login.SignUpActivity;
import zensavan.cch.productpreview.ProductDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProdByCategoryTest extends ShopTestSupport {

    /**
     * Set by open(), so the badge test can pass the activity to AppUtilits.UpdateCartCount.
     */
    private ProdByCategory screen;

    /**
     * The rows and the menu are created separately, so both are awaited. The menu lives in the
     * static ProdByCategory.mainmenu, and badge() would throw until it and its cart item exist.
     */
    private RecyclerView open(String catid, int rows) throws Exception {
        screen = start(ProdByCategory.class, "catid", catid).get();
        RecyclerView list = screen.findViewById(R.id.recycler_prodbycat);
        awaitRows(list, rows);
        await(() -> ProdByCategory.mainmenu != null && ProdByCategory.mainmenu.findItem(R.id.cart) != null);
        return list;
    }

    /**
     * The cart menu item's action view holds the count TextView.
     */
    private static TextView badge() {
        return (TextView) ProdByCategory.mainmenu.findItem(R.id.cart).getActionView().findViewById(R.id.cart_count);
    }

    @Test
    public void showsTheCategoryAndHidesAnMrpEqualToThePrice() throws Exception {
        RecyclerView list = open("1", 3);
        // The first form sent to the category endpoint carries the catid from the intent.
        assertEquals("1", received("getcategory_product.php").get(0).get("catid"));
        assertEquals("Basmati Rice", text(row(list, 0), R.id.prod_name));
        assertEquals("5 kg pack", text(row(list, 0), R.id.prod_weight));
        assertEquals("\u20B9 599", text(row(list, 0), R.id.prod_price));
        // The MRP shows as the old price only when it differs from the price. Row 0 has 650
        // against 599, so it is visible; row 1's MRP equals its price, so it is INVISIBLE, keeping
        // its space rather than being GONE.
        assertEquals("650", text(row(list, 0), R.id.price_old));
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.price_old).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.price_old).getVisibility());

        row(list, 1).findViewById(R.id.prod_name).performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("102", details.getStringExtra("prod_id"));
        assertEquals("no", details.getStringExtra("isrefer"));
    }

    @Test
    public void shareNeedsASignedInUser() throws Exception {
        RecyclerView list = open("2", 2);
        row(list, 0).findViewById(R.id.prod_share).performClick();
        assertEquals(app.getString(R.string.already_register_or_login), awaitMessage());

        signIn("1");
        row(list, 0).findViewById(R.id.prod_share).performClick();
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        // Category 2's first row, product 201, has an MRP that differs from its price, so its
        // share text also names the old price.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Old Price 999"));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("prod_id=201&referid=1"));
    }

    @Test
    public void addToCartSavesTheQuoteAndShowsTheCountOnTheBadge() throws Exception {
        signIn("1");
        RecyclerView list = open("1", 3);
        // With nothing in the cart the badge is hidden.
        assertEquals(View.GONE, badge().getVisibility());
        row(list, 0).findViewById(R.id.add_to_cart).performClick();
        assertEquals(app.getString(R.string.add_to_cart), awaitMessage());
        row(list, 2).findViewById(R.id.add_to_cart).performClick();
        // ShopServer.addToCart returns the number of distinct products in the user's cart. Rows 0
        // and 2 are different products, so the count becomes 2; adding the same product again
        // would leave it at 1.
        await(() -> SharePreferenceUtils.getInstance().getInteger(Constant.CART_ITEM_COUNT) == 2);

        // The server's quote counter starts at 1000 and is incremented before the first cart takes
        // it, so this user's quote is "1001". Later adds keep the same quote.
        assertEquals("1001", SharePreferenceUtils.getInstance().getString(Constant.QUOTE_ID));
        assertEquals("2", badge().getText().toString());
        assertEquals(View.VISIBLE, badge().getVisibility());
        Map<String, String> form = received("add_prod_into_cart_refer.php").get(1);
        assertEquals("103", form.get("prod_id"));
        // The price is sent as displayed, with its thousands separator, and referid is "0" because
        // the product was not reached through a shared link.
        assertEquals("1,099", form.get("prod_price"));
        assertEquals("0", form.get("referid"));
        assertEquals("1", form.get("user_id"));
    }

    @Test
    public void aProductWithOptionsOpensItsDetailsInsteadOfTheCart() throws Exception {
        signIn("1");
        RecyclerView list = open("2", 2);
        // Row 1 of category 2 is a product with options, so the add button opens its details for a
        // choice instead of posting to the cart.
        row(list, 1).findViewById(R.id.add_to_cart).performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("202", details.getStringExtra("prod_id"));
        assertTrue(received("add_prod_into_cart_refer.php").isEmpty());
    }

    @Test
    public void withNobodySignedInAddToCartPromptsAndOkOpensSignUp() throws Exception {
        RecyclerView list = open("1", 3);
        row(list, 0).findViewById(R.id.add_to_cart).performClick();
        assertEquals(app.getString(R.string.please_create_account), awaitMessage());
        // OK both closes the dialog and starts sign-up, with the extra "activity" set to
        // "prodbycat".
        latestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(latestDialog().isShowing());
        Intent signUp = nextStarted();
        assertEquals(SignUpActivity.class.getName(), signUp.getComponent().getClassName());
        assertEquals("prodbycat", signUp.getStringExtra("activity"));
        assertTrue(received("add_prod_into_cart_refer.php").isEmpty());
    }

    @Test
    public void aProductTheServerRefusesIsNotAdded() throws Exception {
        signIn("1");
        RecyclerView list = open("1", 3);
        // Replacing the data after the list has loaded empties the products, so
        // ShopServer.addToCart's lookup finds nothing and refuses with status 0. The screen then
        // shows the failure message and saves no count.
        serveData("{\"products\": []}");
        row(list, 0).findViewById(R.id.add_to_cart).performClick();
        assertEquals(app.getString(R.string.fail_add_to_cart), awaitMessage());
        assertEquals(0, SharePreferenceUtils.getInstance().getInteger(Constant.CART_ITEM_COUNT));
    }

    @Test
    public void theBadgeShowsTheSavedCountAndATapOpensTheCart() throws Exception {
        open("1", 3);
        // A count saved in preferences reaches the badge only when UpdateCartCount runs. Here 4
        // becomes the visible text "4", even with nobody signed in.
        SharePreferenceUtils.getInstance().saveInt(Constant.CART_ITEM_COUNT, 4);
        AppUtilits.UpdateCartCount(screen, ProdByCategory.mainmenu);
        assertEquals("4", badge().getText().toString());
        assertEquals(View.VISIBLE, badge().getVisibility());

        ProdByCategory.mainmenu.findItem(R.id.cart).getActionView().performClick();
        assertEquals(CartDetails.class.getName(), nextStarted().getComponent().getClassName());
    }
}
