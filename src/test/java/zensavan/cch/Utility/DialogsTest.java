/*
 * Exercises the app's dialog helpers on a CartDetails screen that serves only as their host.
 * MessageAlert closes itself before calling its OK listener, whether the listener came through the
 * constructor or a setter. displayMessage opens a separate dialog on each call, and the custom
 * dialog shows its three texts and closes on its button. Popup_Dialog builds its dialog only when
 * first shown.
 */
package zensavan.cch.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;
import zensavan.cch.cart.CartDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DialogsTest extends ShopTestSupport {
    private Activity screen;

    @Before
    public void openScreen() {
        screen = Robolectric.buildActivity(CartDetails.class).setup().get();
    }

    @Test
    public void messageAlertOkClosesItThenCallsItsListener() throws Exception {
        List<Boolean> showingWhenCalled = new ArrayList<>();
        // The listener records whether the dialog was still showing when it ran, which proves the
        // order: dismiss first, then the callback.
        MessageAlert alert = new MessageAlert(screen, () -> showingWhenCalled.add(latestDialog().isShowing()));
        alert.setTitle("Saved");
        alert.show();
        assertEquals("Saved", awaitMessage());
        // The dialog is not cancelable, so only its OK button closes it.
        assertFalse(shadowOf(latestDialog()).isCancelable());

        latestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(List.of(false), showingWhenCalled);

        List<Boolean> setterShowingWhenCalled = new ArrayList<>();
        // A null listener in the constructor is allowed when one is set later through
        // setOnOkayBtnClickListener.
        MessageAlert later = new MessageAlert(screen, null);
        later.setOnOkayBtnClickListener(() -> setterShowingWhenCalled.add(latestDialog().isShowing()));
        later.setTitle("Set later");
        later.show();
        assertEquals("Set later", awaitMessage());
        latestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals(List.of(false), setterShowingWhenCalled);
    }

    @Test
    public void displayMessageShowsItsOwnDialogEachCall() throws Exception {
        AppUtilits.displayMessage(screen, "first");
        Dialog first = latestDialog();
        AppUtilits.displayMessage(screen, "second");
        assertEquals("second", awaitMessage());
        // The first dialog stays open after the second appears, and OK on the second closes only
        // that one.
        assertTrue(first.isShowing());
        latestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void customDialogShowsTitleMessageAndClosingButton() {
        AppUtilits.showCustomDialog(screen, "Info", "Coupon applied", "OK");
        View dialog = latestDialog().getWindow().getDecorView();
        assertEquals("Info", text(dialog, R.id.title));
        assertEquals("Coupon applied", text(dialog, R.id.content));
        assertEquals("OK", text(dialog, R.id.bt_close));
        dialog.findViewById(R.id.bt_close).performClick();
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void popupIsBuiltWhenFirstShownAndCantBeCancelled() {
        Popup_Dialog popup = new Popup_Dialog(screen);
        // Dismissing before any show does nothing and creates no dialog, since latestDialog is
        // still null afterwards.
        popup.dismiss();
        assertNull(latestDialog());
        popup.show();
        assertTrue(latestDialog().isShowing());
        assertFalse(shadowOf(latestDialog()).isCancelable());
        popup.dismiss();
        assertFalse(latestDialog().isShowing());
    }
}
