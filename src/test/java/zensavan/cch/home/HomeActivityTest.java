/*
 * Robolectric tests of the app's start: the splash screen hands over to the home screen, which
 * lists the new products from the stub shop server. A card opens that product's details, sharing
 * needs a signed-in user, and load failures show messages.
 */
package zensavan.cch.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;
import zensavan.cch.productpreview.ProductDetails;
import zensavan.cch.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class HomeActivityTest extends ShopTestSupport {

    @Test
    public void splashKeepsTheAppContextAndOpensHome() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen keeps the application's context in a static field, and later screens
        // can read it from there.
        assertSame(app, SplashActivity.getContext());
        assertEquals(HomeActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Finishing the splash screen means Back from home cannot return to it.
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void showsTheNewProductsAndACardOpensItsDetails() throws Exception {
        HomeActivity home = start(HomeActivity.class).get();
        RecyclerView list = home.findViewById(R.id.recycler_newprod);
        awaitRows(list, 3);
        assertEquals("Basmati Rice", text(row(list, 0), R.id.prod_name));
        // The price is prefixed with the rupee sign and keeps the thousands separator, "1,099", as
        // the data gives it.
        assertEquals("\u20B9 1,099", text(row(list, 1), R.id.prod_price));
        ImageView image = row(list, 0).findViewById(R.id.prod_img);
        // The image loads asynchronously, so the test polls for a drawable instead of asserting at
        // once.
        await(() -> image.getDrawable() != null);

        row(list, 2).findViewById(R.id.card_view).performClick();
        Intent details = nextStarted();
        assertEquals(ProductDetails.class.getName(), details.getComponent().getClassName());
        assertEquals("201", details.getStringExtra("prod_id"));
        // A card opened from the list passes isrefer "no", unlike a shared link, which carries
        // referid.
        assertEquals("no", details.getStringExtra("isrefer"));
    }

    @Test
    public void shareNeedsASignedInUserAndNamesThemAsReferrer() throws Exception {
        HomeActivity home = start(HomeActivity.class).get();
        RecyclerView list = home.findViewById(R.id.recycler_newprod);
        awaitRows(list, 3);
        row(list, 0).findViewById(R.id.prod_share).performClick();
        assertEquals(home.getString(R.string.already_register_or_login), awaitMessage());

        // The list is not reloaded after signing in, so the share button must check the user each
        // time it is clicked.
        signIn("1");
        row(list, 0).findViewById(R.id.prod_share).performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Basmati Rice\nDiscounted Price Rs.599/- Only)\n" + server.url()));
        // The link built on the server's base URL ends with the product id and the signed-in
        // user's id as referid.
        assertTrue(text, text.endsWith("prod_id=101&referid=1"));
    }

    @Test
    public void aRefusedOrFailedLoadShowsItsMessage() throws Exception {
        // ShopServer.products answers an empty products array with status 0 and "No product
        // found", which the screen shows as given.
        serveData("{\"products\": []}");
        start(HomeActivity.class);
        assertEquals("No product found", awaitMessage());

        // Data with no products array makes the server throw and answer 500, which shows as the
        // generic network error.
        serveData("{}");
        HomeActivity home = start(HomeActivity.class).get();
        assertEquals(home.getString(R.string.network_error), awaitMessage());

        // A lost connection gets its own message, distinct from the network error above.
        disconnect();
        start(HomeActivity.class);
        assertEquals(home.getString(R.string.network_not_connected), awaitMessage());
    }
}
