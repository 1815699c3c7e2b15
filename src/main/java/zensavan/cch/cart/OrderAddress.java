/*
 * Loads the user's saved addresses from the server and shows them in a vertical list. On confirm
 * it sends the chosen address id and pincode to be stored as the default, and closes on success.
 * The public fields are shared with OrderAddress_Adapter and read by updateDefaultAddress. Both
 * calls take the same steps: check the network, show the progress popup, enqueue, then dismiss the
 * popup before handling the reply.
 */
package zensavan.cch.cart;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.Utility.Popup_Dialog;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.GetAddress;
import zensavan.cch.beanResponse.NewPassword;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user pick the delivery address among the saved ones. The adapter fills the selection
 * fields; confirming saves the choice as the default and returns to the order summary.
 */
public class OrderAddress extends AppCompatActivity {
    /**
     * All start empty. They stay empty until a row is picked, and getUserAddress clears
     * address_id_selct after each successful load so that no pick from an earlier list is carried
     * over.
     */
    public String address_id_selct = "", email = "", pincode = "";
    private RecyclerView recyclerView;
    /**
     * The field is built before the activity has a base context, which works because Popup_Dialog
     * creates its dialog only on first show, after onCreate.
     */
    private Popup_Dialog progressDialog = new Popup_Dialog(OrderAddress.this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orderaddress);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.select_address));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(OrderAddress.this, LinearLayoutManager.VERTICAL, false));
        findViewById(R.id.confirm_address).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDefaultAddress();
            }
        });
        // Runs once per creation of the screen; nothing reloads the list on resume.
        getUserAddress();
    }

    public void getUserAddress() {
        if (!NetworkUtility.isNetworkConnected(OrderAddress.this)) {
            AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_not_connected));
            return;
        }
        progressDialog.show();
        // The user id is read from the USER_DATA preference and is empty if it was never saved.
        // The other two arguments are fixed values passed as they stand.
        Call<GetAddress> call = new ServiceWrapper(null).getUserAddresscall("1234", SharePreferenceUtils.getInstance().getString("USER_DATA"), "0");
        call.enqueue(new Callback<GetAddress>() {
            @Override
            public void onResponse(Call<GetAddress> call, Response<GetAddress> response) {
                progressDialog.dismiss();
                // The body is checked first because an HTTP error reply has a null body.
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        GetAddress.Information information = response.body().getInformation();
                        ArrayList<OrderAddress_Model> list = new ArrayList<>();
                        // Each row's text has three lines: address1 and address2, then area, then
                        // city, state and pincode. For example, "12 Main St" "Flat 4" / "Central"
                        // / "Pune MH 411001". A null part prints as "null".
                        for (GetAddress.AddressDetail detail : information.getAddressDetails()) {
                            list.add(new OrderAddress_Model(detail.getAddressId(), detail.getFullname(), detail.getPhone(),
                                    detail.getAddress1() + " " + detail.getAddress2() + "\n" + detail.getArea() + "\n"
                                            + detail.getCity() + " " + detail.getState() + " " + detail.getPincode(),
                                    detail.getEmail(), detail.getPincode(), information.getDetaultaddress()));
                        }
                        // Cleared before the new adapter is set, so a pick is needed from the list
                        // now shown.
                        address_id_selct = "";
                        // Each load installs a new adapter instead of updating the old one.
                        recyclerView.setAdapter(new OrderAddress_Adapter(OrderAddress.this, list));
                    } else {
                        AppUtilits.displayMessage(OrderAddress.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<GetAddress> call, Throwable t) {
                // The popup is dismissed on every path, so it never stays over the error message.
                progressDialog.dismiss();
                AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_error));
            }
        });
    }

    /**
     * Saves the selected address as the default; on success this screen closes, and the order
     * summary shows the new default when it resumes.
     */
    public void updateDefaultAddress() {
        if (!NetworkUtility.isNetworkConnected(OrderAddress.this)) {
            AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_not_connected));
            return;
        }
        progressDialog.show();
        // If no row has been picked, the address id and pincode are sent as empty strings.
        Call<NewPassword> call = new ServiceWrapper(null).updateDefaultAddress("1234",
                SharePreferenceUtils.getInstance().getString("USER_DATA"), address_id_selct, pincode);
        call.enqueue(new Callback<NewPassword>() {
            @Override
            public void onResponse(Call<NewPassword> call, Response<NewPassword> response) {
                progressDialog.dismiss();
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Only status 1 closes the screen; any other status leaves the user on the
                        // list to try again.
                        finish();
                    } else {
                        AppUtilits.displayMessage(OrderAddress.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<NewPassword> call, Throwable t) {
                progressDialog.dismiss();
                AppUtilits.displayMessage(OrderAddress.this, getString(R.string.network_error));
            }
        });
    }
}
