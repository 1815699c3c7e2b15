/*
 * Lists the user's order addresses in a RecyclerView and lets the user pick one address or delete
 * any of them. Each row that is bound adds its card and its checkbox to two parallel lists.
 * Picking a row resets every listed row, highlights the picked one, and stores its address id,
 * email and pincode in fields of the host OrderAddress activity. The Context passed in must be
 * that activity, because it is cast to OrderAddress. Deleting sends a Retrofit request while a
 * progress popup is shown, and on success asks the activity to reload its addresses.
 */
package zensavan.cch.cart;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.Utility.Popup_Dialog;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.NewPassword;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAddress_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "orderaddress_adapter";
    private List<OrderAddress_Model> address_models;

    /**
     * Both lists are appended together on every bind, so index i in one always matches index i in
     * the other, and the reset loops rely on that pairing; a recycled holder that is bound again
     * is appended again.
     */
    private ArrayList<RelativeLayout> addrlayoutsList = new ArrayList<>();
    private ArrayList<CheckBox> checkboxlist = new ArrayList<>();
    private Context mContext;


    /**
     * Created once per adapter, shown when a delete request starts and dismissed in both request
     * callbacks.
     */
    private Popup_Dialog progressDialog;


    public OrderAddress_Adapter(Context mContext, List<OrderAddress_Model> address_models) {
        this.address_models = address_models;
        this.mContext = mContext;
        progressDialog = new Popup_Dialog(mContext);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        final View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.activity_orderaddress_item, parent, false);

        return new OrderAddressItemView(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final OrderAddress_Model model = address_models.get(position);
        ((OrderAddressItemView) viewHolder).fullname.setText(model.getaddrs_fullname());
        ((OrderAddressItemView) viewHolder).phonenmber.setText(model.getaddrs_phone());
        ((OrderAddressItemView) viewHolder).fulladdress.setText(model.getfulladdress());
        ((OrderAddressItemView) viewHolder).email.setText(model.getEmail());
        // Registered before the selection check below, so the reset loop also covers this row.
        addrlayoutsList.add(((OrderAddressItemView) viewHolder).address_layoutmain);
        checkboxlist.add(((OrderAddressItemView) viewHolder).checkselect);


        // Marks this row as the current choice when its address id is the one already chosen, or,
        // before any choice, equals the default id the model carries, and copies the id, email and
        // pincode into the hosting OrderAddress screen; any other row is shown unselected.
        // Throws NullPointerException if getDefault_add() returns null.
        if (model.getaddress_id().equalsIgnoreCase(((OrderAddress) mContext).address_id_selct)
                || ((OrderAddress) mContext).address_id_selct.isEmpty() && model.getDefault_add().equalsIgnoreCase(model.getaddress_id())) {
            ((OrderAddress) mContext).address_id_selct=model.getaddress_id();
            ((OrderAddress) mContext).email=model.getEmail();
            ((OrderAddress) mContext).pincode=model.getPincode();
            // Every registered row is reset before this one is highlighted, so only one row stays
            // marked; for example, if rows A and B are bound and B matches, A ends up with the
            // black border and unchecked.
            for (int i = 0; i < addrlayoutsList.size(); i++) {
                addrlayoutsList.get(i).setBackgroundResource(R.drawable.boarder_black_rounder_white);
                checkboxlist.get(i).setChecked(false);
            }
            ((OrderAddressItemView) viewHolder).address_layoutmain.setBackgroundResource(R.drawable.boarder_colorascent_rounder_white);
            ((OrderAddressItemView) viewHolder).checkselect.setChecked(true);

        } else {
            ((OrderAddressItemView) viewHolder).address_layoutmain.setBackgroundResource(R.drawable.boarder_black_rounder_white);
            ((OrderAddressItemView) viewHolder).checkselect.setChecked(false);
        }

        ((OrderAddressItemView) viewHolder).checkselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderAddress) mContext).address_id_selct=model.getaddress_id();
                ((OrderAddress) mContext).email=model.getEmail();
                ((OrderAddress) mContext).pincode=model.getPincode();
                // The choice is kept in the activity fields rather than the model, so later binds
                // find the same address_id_selct and restore the highlight through the first
                // branch of the check above.
                for (int i = 0; i < addrlayoutsList.size(); i++) {
                    addrlayoutsList.get(i).setBackgroundResource(R.drawable.boarder_black_rounder_white);
                    checkboxlist.get(i).setChecked(false);

                }

                ((OrderAddressItemView) viewHolder).address_layoutmain.setBackgroundResource(R.drawable.boarder_colorascent_rounder_white);
                ((OrderAddressItemView) viewHolder).checkselect.setChecked(true);

            }
        });

        ((OrderAddressItemView) viewHolder).delete_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the address id captured when this row was bound.
                deleteAddress(model.getaddress_id());

            }
        });

    }

    @Override
    public int getItemCount() {
        return address_models.size();
    }


    /**
     * Looks up the row's views once per inflated layout, so binds reuse them without searching
     * again.
     */
    private class OrderAddressItemView extends RecyclerView.ViewHolder {

        RelativeLayout address_layoutmain;
        TextView fullname, phonenmber, fulladdress, email;
        CheckBox checkselect;
        ImageView delete_address;


        public OrderAddressItemView(View view) {
            super(view);
            fullname = (TextView) view.findViewById(R.id.fullname);
            phonenmber = (TextView) view.findViewById(R.id.phonenumber);
            fulladdress = (TextView) view.findViewById(R.id.fulladdress);
            email = (TextView) view.findViewById(R.id.user_email);
            checkselect = (CheckBox) view.findViewById(R.id.selectcheck);
            address_layoutmain=(RelativeLayout)view.findViewById(R.id.address_layoutmain);
            delete_address=(ImageView)view.findViewById(R.id.delete_address);
        }
    }



    public void deleteAddress(final String address_id) {

        // With no network, only a message is shown; the popup is never opened, so there is nothing
        // to dismiss.
        if (!NetworkUtility.isNetworkConnected(mContext)) {
            AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_not_connected));
            return;
        }

        progressDialog.show();

        ServiceWrapper service = new ServiceWrapper(null);
        // The request carries the fixed first argument, the string stored under "USER_DATA" in
        // shared preferences, and the id of the row being deleted.
        Call<NewPassword> call = service.deleteAddress("12345", SharePreferenceUtils.getInstance().getString("USER_DATA"), address_id);

        // The call runs asynchronously; on Android, Retrofit delivers these callbacks on the main
        // thread, so they can touch views and the activity directly.
        call.enqueue(new Callback<NewPassword>() {
            @Override
            public void onResponse(Call<NewPassword> call, final Response<NewPassword> response) {

                // Dismissed before the result is examined, so the popup closes whatever the
                // outcome.
                progressDialog.dismiss();

                // A null body or an HTTP error status both fall through to the generic network
                // error message.
                if (response.body() != null && response.isSuccessful()) {
                    // Status 1 means the server deleted the address; reloading through the
                    // activity refreshes the list so the deleted row disappears. Any other status
                    // shows the server's own message.
                    if (response.body().getStatus() == 1) {

                        ((OrderAddress)mContext).getUserAddress();

                    } else {
                        AppUtilits.displayMessage(mContext, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<NewPassword> call, Throwable t) {
                // Reached on transport failures such as timeouts, where no response exists at all.
                progressDialog.dismiss();
                AppUtilits.displayMessage(mContext, mContext.getString(R.string.network_error));
            }
        });
    }


}
