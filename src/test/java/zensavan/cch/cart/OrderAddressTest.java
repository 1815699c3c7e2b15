/*
 * Tests the address picker and its link to the order summary as user 1, whose three stub addresses
 * include the default, id 12. Tapping a row's checkbox moves the selection and copies that
 * address's id, pincode and email into picker fields, and rebinding recycled rows must keep this.
 * Deleting an address reloads the list. Confirming posts the choice as the new default, which the
 * summary shows once resumed.
 */
package zensavan.cch.cart;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import zensavan.cch.R;
import zensavan.cch.ShopTestSupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderAddressTest extends ShopTestSupport {

    /**
     * Returns whether the row's checkbox is ticked, and asserts that the row background matches
     * it, so every call also checks that the two views agree.
     */
    private static boolean selected(View row) {
        boolean checked = ((CheckBox) row.findViewById(R.id.selectcheck)).isChecked();
        int background = shadowOf(row.findViewById(R.id.address_layoutmain).getBackground()).getCreatedFromResId();
        assertEquals(checked ? R.drawable.boarder_colorascent_rounder_white : R.drawable.boarder_black_rounder_white, background);
        return checked;
    }

    private OrderAddress openPicker() throws Exception {
        // The user id is stored before the screen starts, so its address request is made for user
        // 1.
        signIn("1");
        OrderAddress picker = start(OrderAddress.class).get();
        awaitRows(picker.findViewById(R.id.recycler_address), 3);
        return picker;
    }

    @Test
    public void theDefaultIsPreselectedAndATapMovesTheSelection() throws Exception {
        OrderAddress picker = openPicker();
        RecyclerView list = picker.findViewById(R.id.recycler_address);
        assertEquals("Asha Verma", text(row(list, 0), R.id.fullname));
        assertEquals("9800000001", text(row(list, 0), R.id.phonenumber));
        assertEquals("asha@example.com", text(row(list, 0), R.id.user_email));
        assertTrue(text(row(list, 0), R.id.fulladdress).contains("Indiranagar"));
        assertFalse(selected(row(list, 0)));
        // The second row, id 12, starts selected because it matches the default address; the first
        // row does not.
        assertTrue(selected(row(list, 1)));
        assertEquals("12", picker.address_id_selct);

        // Clicking row 0's checkbox moves the selection there, with id 11, pincode 560038 and that
        // row's email.
        row(list, 0).findViewById(R.id.selectcheck).performClick();
        assertTrue(selected(row(list, 0)));
        assertFalse(selected(row(list, 1)));
        assertEquals("11", picker.address_id_selct);
        assertEquals("560038", picker.pincode);
        assertEquals("asha@example.com", picker.email);

        // a row scrolled back into view is bound again in a recycled view
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, 0);
        // Binding positions 0, 2 and 1 into one holder checks that each bind sets the state for
        // its own position, not the previous one, and that binding alone never changes the picked
        // fields.
        list.getAdapter().bindViewHolder(recycled, 0);
        assertTrue(selected(recycled.itemView));
        list.getAdapter().bindViewHolder(recycled, 2);
        assertFalse(selected(recycled.itemView));
        list.getAdapter().bindViewHolder(recycled, 1);
        assertFalse(selected(recycled.itemView));
        assertEquals("11", picker.address_id_selct);
        assertEquals("560038", picker.pincode);
    }

    @Test
    public void deleteRemovesTheAddressOnTheServerAndReloads() throws Exception {
        OrderAddress picker = openPicker();
        RecyclerView list = picker.findViewById(R.id.recycler_address);
        // Selecting and then deleting address 11 leaves two rows, and the selection falls back to
        // the default, id 12, now in row 0.
        row(list, 0).findViewById(R.id.selectcheck).performClick();
        row(list, 0).findViewById(R.id.delete_address).performClick();
        awaitRows(list, 2);
        assertTrue(selected(row(list, 0)));
        assertEquals("12", picker.address_id_selct);
        assertEquals("Tower C, Tech Park Floor 7", text(row(list, 0), R.id.fulladdress).split("\n")[0]);
        assertEquals("11", received("delete_address.php").get(0).get("address_id"));
        // Two address requests: the first load and the reload after the delete.
        assertEquals(2, received("getUserAddress.php").size());
    }

    @Test
    public void confirmingMakesTheSelectionTheDefaultThatTheSummaryShows() throws Exception {
        signIn("1");
        // The extras are the totals the summary expects; the test then waits for the default
        // Whitefield address to appear.
        ActivityController<Order_Summery_Address> summary = start(Order_Summery_Address.class, "amount", "1499",
                "shipcharge", "40", "subtotal", "1459", "extraship", "0", "cashon", "false");
        TextView address = summary.get().findViewById(R.id.user_defaultaddress);
        await(() -> address.getText().toString().contains("Whitefield"));

        summary.get().findViewById(R.id.change_address).performClick();
        Intent change = nextStarted();
        // Pausing the summary first lets its later resume trigger the reload that shows the new
        // default.
        summary.pause();
        OrderAddress picker = Robolectric.buildActivity(OrderAddress.class, change).setup().get();
        RecyclerView list = picker.findViewById(R.id.recycler_address);
        awaitRows(list, 3);
        row(list, 0).findViewById(R.id.selectcheck).performClick();
        picker.findViewById(R.id.confirm_address).performClick();
        // Confirming sends update_defaultaddress with the chosen pincode and finishes the picker.
        await(picker::isFinishing);
        assertEquals("560038", received("update_defaultaddress.php").get(0).get("pincode"));

        summary.resume();
        await(() -> address.getText().toString().contains("Indiranagar"));
        // addressid is a static field of Order_Summery_Address, read here after the reload has set
        // it.
        assertEquals("11", Order_Summery_Address.addressid);
    }

    @Test
    public void aRefusedChoiceShowsTheServersMessage() throws Exception {
        OrderAddress picker = openPicker();
        // The data is swapped after the list loaded, so user 1 now has no addresses. Confirming is
        // refused, the server's message shows and the picker stays open.
        serveData("{\"users\": [{\"id\": \"1\", \"addresses\": []}]}");
        picker.findViewById(R.id.confirm_address).performClick();
        assertEquals("Address not found", awaitMessage());
        assertFalse(picker.isFinishing());
    }
}
