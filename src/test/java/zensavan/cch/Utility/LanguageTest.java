/*
 * Checks the language switch from the home menu. Picking a row of the language dialog saves the
 * choice, changes the locale of the kept app context and restarts home. The next new-product
 * request then carries the choice.
 */
package zensavan.cch.Utility;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.Robolectric;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;
import zensavan.cch.home.HomeActivity;
import zensavan.cch.splash.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LanguageTest extends ShopTestSupport {

    /** Picks a row of the language dialog, opened from the home menu, and starts the home it restarts. */
    private HomeActivity pick(HomeActivity home, int row) throws Exception {
        shadowOf(home).clickMenuItem(R.id.language);
        assertTrue(latestDialog().isShowing());
        latestDialog().findViewById(row).performClick();
        assertFalse(latestDialog().isShowing());
        assertTrue(home.isFinishing());
        Intent restart = nextStarted();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // The restart intent is built into a fresh HomeActivity by hand. Waiting for its three
        // new-product rows makes sure its request, carrying the new language, has been recorded.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class, restart).setup().get();
        awaitRows(next.findViewById(R.id.recycler_newprod), 3);
        return next;
    }

    private static String language() {
        // Reads the locale of the context that SplashActivity kept, so it shows the configuration
        // the switch applied there.
        return SplashActivity.getContext().getResources().getConfiguration().locale.getLanguage();
    }

    @Test
    public void hindiIsSavedAppliedAndSentThenEnglishAgain() throws Exception {
        HomeActivity home = start(HomeActivity.class).get();
        // The row with id ll_arabic is the one expected to save hindi and switch the locale to hi.
        home = pick(home, R.id.ll_arabic);
        assertEquals("hindi", SharePreferenceUtils.getInstance().getString(Constant.LANGUAGE));
        assertEquals("hi", language());
        assertEquals("दुकान", ((Toolbar) home.findViewById(R.id.toolbar)).getTitle());
        // The first request came from the home started by the test, with default; the second came
        // from the restarted home, with hindi.
        assertEquals("default", received("getnewproduct_sec.php").get(0).get("language"));
        assertEquals("hindi", received("getnewproduct_sec.php").get(1).get("language"));

        // Switching back stores default and restores en, and the third request goes out with
        // default again.
        pick(home, R.id.ll_english);
        assertEquals("default", SharePreferenceUtils.getInstance().getString(Constant.LANGUAGE));
        assertEquals("en", language());
        assertEquals("default", received("getnewproduct_sec.php").get(2).get("language"));
    }
}
