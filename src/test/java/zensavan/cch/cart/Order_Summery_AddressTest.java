/*
 * Tests the order summary as three stub users: 1 has a default address and a wallet that gives
 * 150.00, 2 has an empty wallet, 3 has no addresses. The screen takes the totals as extras and
 * loads the default address and the delivery slots. It applies a coupon and wallet coins through
 * the server and passes every value on to PlaceOrderActivity. Coming back to the summary drops
 * both discounts.
 */
package zensavan.cch.cart;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class Order_Summery_AddressTest extends ShopTestSupport {
    private ActivityController<Order_Summery_Address> summary;
    private Order_Summery_Address screen;

    private void open(String user) throws Exception {
        signIn(user);
        // cashon is true here and is expected unchanged in the place-order extras.
        summary = start(Order_Summery_Address.class, "amount", "1499", "shipcharge", "40", "subtotal", "1459",
                "extraship", "0", "cashon", "true");
        screen = summary.get();
        // Loading counts as done either when the button text has left change_delivery_address, as
        // for a user without addresses, or when the slot spinner has entries.
        await(() -> !shown(R.id.change_address).equals(screen.getString(R.string.change_delivery_address))
                || ((Spinner) screen.findViewById(R.id.deliverytimespinner)).getCount() > 0);
    }

    private String shown(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Dialog submitCoupon(String code) throws Exception {
        screen.findViewById(R.id.applycoupan).performClick();
        // The coupon dialog is the latest dialog right after the tap; the code is typed into it
        // and submitted.
        Dialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.dialog_edit)).setText(code);
        dialog.findViewById(R.id.bt_submit).performClick();
        return dialog;
    }

    /** The content of the info dialog that a success shows. */
    private String awaitInfo() throws Exception {
        await(() -> latestDialog().isShowing() && latestDialog().findViewById(R.id.content) != null);
        // The title must be the info string, so a message dialog is never taken for a success.
        assertEquals(screen.getString(R.string.info), text(latestDialog().getWindow().getDecorView(), R.id.title));
        return text(latestDialog().getWindow().getDecorView(), R.id.content);
    }

    private Intent continueWithSlot(int slot) throws Exception {
        ((Spinner) screen.findViewById(R.id.deliverytimespinner)).setSelection(slot);
        // The condition is always true, so one pass pumps the main looper and the spinner's
        // selection callback runs before continue is tapped.
        await(() -> true);
        screen.findViewById(R.id.continuebtn).performClick();
        return nextStarted();
    }

    @Test
    public void showsTheTotalsTheDefaultAddressAndTheSlots() throws Exception {
        open("1");
        // Prices carry a rupee sign and a space. A subtotal of 1459 plus 40 shipping gives 1499,
        // shown both as the total and as the amount payable.
        assertEquals("\u20B9 1459", shown(R.id.price_value));
        assertEquals("\u20B9 40", shown(R.id.delivery_value));
        assertEquals("\u20B9 1499", shown(R.id.total_price));
        assertEquals("\u20B9 1499", shown(R.id.amount_payable));
        assertTrue(shown(R.id.user_defaultaddress).startsWith("Asha Verma\nTower C, Tech Park Floor 7\nWhitefield\n560066"));
        Spinner slots = screen.findViewById(R.id.deliverytimespinner);
        // Four entries: the select_time prompt at position 0, then three slots.
        assertEquals(4, slots.getCount());
        assertEquals(screen.getString(R.string.select_time), slots.getItemAtPosition(0));
        // The address request carries the subtotal.
        assertEquals("1459", received("getUserAddress.php").get(0).get("subtotal"));

        screen.findViewById(R.id.change_address).performClick();
        assertEquals(OrderAddress.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aUserWithoutAddressesIsOfferedToAddOne() throws Exception {
        open("3");
        // For user 3, the change button offers add_address and the address text stays empty.
        assertEquals(screen.getString(R.string.add_address), shown(R.id.change_address));
        assertEquals("", shown(R.id.user_defaultaddress));

        screen.findViewById(R.id.continuebtn).performClick();
        // Continue is then refused with the same add_address text, and no screen is started.
        assertEquals(screen.getString(R.string.add_address), awaitMessage());
        assertNull(nextStarted());
    }

    @Test
    public void continueAsksForASlotThenOpensPlaceOrderWithEveryExtra() throws Exception {
        open("1");
        screen.findViewById(R.id.continuebtn).performClick();
        // Tapping continue while the prompt is still selected shows select_delivery_time.
        assertEquals(screen.getString(R.string.select_delivery_time), awaitMessage());

        Intent order = continueWithSlot(2);
        assertEquals(PlaceOrderActivity.class.getName(), order.getComponent().getClassName());
        // Slot 2 sends its label as deliveryid. With no coupon or wallet, the amount stays 1499
        // and walletcoins, coupanvalue and coupanid are 0; emailid and addressid 12 come from the
        // default address.
        String[][] extras = {{"amount", "1499"}, {"shipcharge", "40"}, {"subtotal", "1459"}, {"extraship", "0"},
                {"emailid", "asha.office@example.com"}, {"addressid", "12"}, {"cashon", "true"},
                {"deliveryid", "12:00 PM - 03:00 PM"}, {"walletcoins", "0"}, {"coupanvalue", "0"}, {"coupanid", "0"}};
        for (String[] extra : extras)
            assertEquals(extra[0], extra[1], order.getStringExtra(extra[0]));
    }

    @Test
    public void aBlankCouponIsRefusedBeforeAnyRequest() throws Exception {
        open("1");
        // A code of only spaces is refused on the device: the dialog stays open and no
        // apply_coupan request is recorded.
        Dialog couponDialog = submitCoupon("   ");
        assertEquals("coupon code is invalid", awaitMessage());
        assertTrue(couponDialog.isShowing());
        assertTrue(received("apply_coupan.php").isEmpty());
    }

    @Test
    public void aCouponGivesTheNewTotalAndGoesWithTheOrder() throws Exception {
        open("1");
        // A valid code closes the coupon dialog, and the lowercase input is reported as SAVE10.
        // 149.90 off 1499 leaves 1349.10 as both the total and the amount payable.
        assertFalse(submitCoupon("save10").isShowing());
        assertEquals("Coupon SAVE10 applied: you save 149.90", awaitInfo());
        assertEquals("\u20B9 1349.10", shown(R.id.total_price));
        assertEquals("\u20B9 1349.10", shown(R.id.amount_payable));
        assertEquals("149.90", shown(R.id.coinapplied));
        // The coupon request is priced at the full total, 1499.
        assertEquals("1499", received("apply_coupan.php").get(0).get("orderprice"));

        // applied once: another tap opens no coupon dialog
        Dialog info = latestDialog();
        screen.findViewById(R.id.applycoupan).performClick();
        // The info dialog is still the latest one, so no coupon dialog opened.
        assertSame(info, latestDialog());

        Intent order = continueWithSlot(1);
        // The place-order intent carries the discounted amount, the discount and the coupon id 7
        // from the reply.
        assertEquals("1349.10", order.getStringExtra("amount"));
        assertEquals("149.90", order.getStringExtra("coupanvalue"));
        assertEquals("7", order.getStringExtra("coupanid"));
    }

    @Test
    public void aRefusedCouponShowsTheServersMessage() throws Exception {
        open("1");
        submitCoupon("BOGUS");
        assertEquals("Invalid coupon code", awaitMessage());
        assertEquals("\u20B9 1499", shown(R.id.total_price));
    }

    @Test
    public void theWalletGivesTheNewTotalAndWhatItTook() throws Exception {
        open("1");
        screen.findViewById(R.id.applywallet).performClick();
        assertEquals("150.00 used from your wallet", awaitInfo());
        // The wallet takes 150.00, so 1499 becomes 1349.00, and walletcoins carries 150.00.
        assertEquals("\u20B9 1349.00", shown(R.id.total_price));
        assertEquals("150.00", shown(R.id.coinapplied_wallet));
        assertEquals("150.00", continueWithSlot(1).getStringExtra("walletcoins"));
    }

    @Test
    public void theWalletAfterACouponWorksOnTheDiscountedTotalAndComingBackDropsBoth() throws Exception {
        open("1");
        submitCoupon("FESTIVE25");
        awaitInfo();
        screen.findViewById(R.id.applywallet).performClick();
        await(() -> shown(R.id.coinapplied_wallet).length() > 0);
        // After FESTIVE25 the total is 1124.25, which is 1499 minus 374.75. The wallet request is
        // priced at that, and taking 150.00 leaves 974.25.
        assertEquals("1124.25", received("applywalletcoins.php").get(0).get("orderprice"));
        assertEquals("\u20B9 974.25", shown(R.id.total_price));

        // coming back to the summary drops both
        summary.pause().resume();
        await(() -> !latestDialog().isShowing());
        assertEquals("\u20B9 1499", shown(R.id.total_price));
        Intent order = continueWithSlot(1);
        // The order then goes out at 1499, with all three discount extras back to 0.
        assertEquals("1499", order.getStringExtra("amount"));
        assertEquals("0", order.getStringExtra("walletcoins"));
        assertEquals("0", order.getStringExtra("coupanvalue"));
        assertEquals("0", order.getStringExtra("coupanid"));
    }

    @Test
    public void anEmptyWalletIsRefusedWithTheServersMessage() throws Exception {
        open("2");
        screen.findViewById(R.id.applywallet).performClick();
        // User 2's wallet request is refused with the server's message, and the total stays at
        // 1499.
        assertEquals("Your wallet is empty", awaitMessage());
        assertEquals("\u20B9 1499", shown(R.id.total_price));
    }
}
