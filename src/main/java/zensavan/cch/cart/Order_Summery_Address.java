/*
 * Shows the order summary before checkout. onResume reads the amounts from the launching intent,
 * fills the price labels and asks the server for the user's addresses and delivery slots. A coupon
 * dialog and a wallet button each send the current total to the server; on success they replace
 * totalamount with the returned price and lock themselves until the next onResume. The continue
 * button checks that an address and a real delivery slot are chosen, then forwards the amounts,
 * the address id and any discounts to PlaceOrderActivity. All three requests share one progress
 * dialog and update, in asynchronous callbacks, the fields that the continue button later reads.
 */
package zensavan.cch.cart;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.Utility.Popup_Dialog;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.ApplyCoupan;
import zensavan.cch.beanResponse.ApplyWallet;
import zensavan.cch.beanResponse.GetAddress;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class Order_Summery_Address extends AppCompatActivity {
    private TextView continuebtn,user_defaultaddress,change_address,total_price,delivery_value;
    private Spinner deliverytimespinner;
    private String TAG=" Order_Summery_Address";
   /**
    * Amounts are kept as strings, either as read from the intent or as returned by the server with
    * commas stripped. A totalamount of "0" marks a screen with nothing to pay, and discountcoupan,
    * discountcoupanid and walletcoins stay "0" unless a discount call succeeded.
    */
   private String totalamount = "0",emailid="none",extraship = "0",shippingcharge = "0",subtotal = "0",cashon = "false",deliveryid="1",discountcoupan="0",discountcoupanid="0",walletcoins="0";
    private TextView amount_payable,price_value,coinapplied,coinapplied_wallet;
    /**
     * Static, so the chosen address id outlives this instance and can be read or set by any code
     * in the package. "0" means no address; getUserAddress sets it on an empty or failed reply,
     * and onResume sets it when the extras cannot be read.
     */
    public static String addressid="0";
    private ArrayAdapter timeadapter;
    private Boolean gotoHomeflag=false,placeorderclicked=false;
    /**
     * One dialog serves the coupon, wallet and address requests. Each callback dismisses it first,
     * on success and on failure alike.
     */
    private Popup_Dialog progressDialog=new Popup_Dialog(Order_Summery_Address.this);
    private ArrayList<String> timename=new ArrayList<>();
    private RelativeLayout applycoupan,applywallet;
    /**
     * couponapply and walletapply gate the two discount buttons. Each turns false after its own
     * call succeeds and turns back to true in onResume.
     */
    private Boolean couponapply=true,walletapply=true,FragCouponVisible = false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_summery_address);

        Toolbar toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        continuebtn=findViewById(R.id.continuebtn);
        user_defaultaddress=findViewById(R.id.user_defaultaddress);
        change_address=findViewById(R.id.change_address);
        total_price=findViewById(R.id.total_price);
        delivery_value=findViewById(R.id.delivery_value);
        deliverytimespinner=findViewById(R.id.deliverytimespinner);
        amount_payable=findViewById(R.id.amount_payable);
        price_value=findViewById(R.id.price_value);
        applycoupan=findViewById(R.id.applycoupan);
        coinapplied=findViewById(R.id.coinapplied);
        coinapplied_wallet=findViewById(R.id.coinapplied_wallet);
        applywallet=findViewById(R.id.applywallet);
        // The adapter wraps the timename list itself, so getUserAddress refills that same list and
        // calls notifyDataSetChanged instead of building a new adapter.
        timeadapter=new ArrayAdapter<>(Order_Summery_Address.this, R.layout.spinner_layout, R.id.spinner_item,timename);
        deliverytimespinner.setAdapter(timeadapter);
        deliverytimespinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // deliveryid holds the text of the chosen row, not an index. Once the list is
                // loaded, position 0 is the select_time prompt, which the continue check rejects.
                deliveryid=timename.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        //change address listner
        change_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returning from the address screen runs onResume, which calls getUserAddress
                // again, so a newly chosen default address is fetched and shown.
                Intent intent=new Intent(Order_Summery_Address.this,OrderAddress.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        //dialog of coupan
        applycoupan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a coupon succeeds, taps are ignored until onResume sets couponapply back
                // to true.
                if(couponapply)
                    showCustomDialog();
            }
        });

        //apply wallet
        applywallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the coupon button, this stays inert after one successful wallet call until
                // the next onResume.
                if(walletapply)
                    applywallet();
            }
        });

        //continue button for order complete
        continuebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null total or the exact string "0" (as set in onResume's catch) makes the tap
                // do nothing. The comparison is on the text, so a total such as "0.00" still
                // passes.
                if(totalamount!=null && !totalamount.equalsIgnoreCase("0")) {
                    // No saved address, an empty slot or the placeholder row shows a prompt
                    // instead of moving on.
                    if (addressid.equalsIgnoreCase("0")) {
                        AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.add_address));
                    } else if (!deliveryid.equalsIgnoreCase("") && !deliveryid.equalsIgnoreCase(getString(R.string.select_time))) {
                        Intent intent = new Intent(Order_Summery_Address.this, PlaceOrderActivity.class);
                        // amount already includes any coupon or wallet reduction, while
                        // coupanvalue and walletcoins carry the reductions themselves. All values
                        // go as strings.
                        intent.putExtra("amount", totalamount);
                        intent.putExtra("shipcharge", shippingcharge);
                        intent.putExtra("subtotal", subtotal);
                        intent.putExtra("extraship", extraship);
                        intent.putExtra("emailid", emailid);
                        intent.putExtra("addressid", addressid);
                        intent.putExtra("cashon", cashon);
                        intent.putExtra("deliveryid", deliveryid);
                        intent.putExtra("walletcoins", walletcoins);
                        intent.putExtra("coupanvalue", discountcoupan);
                        intent.putExtra("coupanid", discountcoupanid);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }else
                    {
                        AppUtilits.displayMessage(Order_Summery_Address.this,getResources().getString(R.string.select_delivery_time));
                    }
                }

            }
        });


    }

    //show dialog of coupan

    private void showCustomDialog() {

        final Dialog dialog = new Dialog(Order_Summery_Address.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_coupan);
        dialog.setCancelable(true);
        // lp copies the window's current attributes with width and height set to wrap the content.
        // It is applied only after dialog.show() at the end of the method.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        final EditText et_post = (EditText) dialog.findViewById(R.id.dialog_edit);

        AppCompatButton bt_cancel = (AppCompatButton) dialog.findViewById(R.id.bt_cancel);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatButton bt_submit = (AppCompatButton) dialog.findViewById(R.id.bt_submit);
        bt_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coupan = et_post.getText().toString().trim();
                // Only blank input is rejected here, and the dialog stays open so the user can
                // retype. A non-empty code closes the dialog, and the server's reply decides
                // whether the code is valid.
                if (coupan.isEmpty()) {
                    AppUtilits.displayMessage(Order_Summery_Address.this, Order_Summery_Address.this.getString(R.string.coupan_code)+" "+Order_Summery_Address.this.getString(R.string.is_invalid));
                } else {
                    applycoupan(coupan);
                    dialog.dismiss();
                }

            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    //apply coupan
    public void applycoupan( final String coupan)
    {
        if(!NetworkUtility.isNetworkConnected(Order_Summery_Address.this)) {
            AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.network_not_connected));
        }else
        {
            // The progress dialog stays up until one of the two callbacks below dismisses it.
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            // The request carries the user data string from shared preferences and the current
            // totalamount. That total may already include a wallet reduction, so the coupon is
            // requested against whatever total is on screen.
            Call<ApplyCoupan> call = service.applycoupan("1234", SharePreferenceUtils.getInstance().getString("USER_DATA"),coupan,totalamount);
            call.enqueue(new retrofit2.Callback<ApplyCoupan>() {
                @Override
                public void onResponse(Call<ApplyCoupan> call, Response<ApplyCoupan> response) {
                    progressDialog.dismiss();
                    // A null body or an unsuccessful HTTP reply is reported as a network error.
                    // Status 1 means success, and any other status shows the server's message.
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            // Commas are stripped so later checks and the next request see plain
                            // digits. For example, a newprice of "1,250" becomes "1250".
                            String total = response.body().getNewprice().replace(",", "");
                            totalamount = total;
                            // The local variable total is reused for the discount value, which
                            // coinapplied shows once both price labels are set.
                            total=response.body().getDiscountvalue().replace(",", "");
                            discountcoupan=total;
                            discountcoupanid=response.body().getDiscountid();
                            // couponapply turns false only on success, so a rejected code or a
                            // failed call can be retried straight away.
                            couponapply = false;
                            // totalamount stays the new price without thousands separators, and
                            // that text is what the labels show.
                            totalamount = response.body().getNewprice().replace(",", "");
                            total_price.setText("₹ " + totalamount);
                            amount_payable.setText("₹ " + totalamount);
                            coinapplied.setText(total);
                            AppUtilits.showCustomDialog(Order_Summery_Address.this, getString(R.string.info), response.body().getMsg(), getString(R.string.ok));

                        } else {
                            AppUtilits.displayMessage(Order_Summery_Address.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<ApplyCoupan> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.network_error));
                }
            });



        }
    }

    //apply wallet
    public void applywallet()
    {
        if(!NetworkUtility.isNetworkConnected(Order_Summery_Address.this)) {
            AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.network_not_connected));
        }else
        {
            progressDialog.show();
            ServiceWrapper service = new ServiceWrapper(null);
            // This mirrors applycoupan. The current totalamount is sent, and on success it is
            // replaced by the returned price.
            Call<ApplyWallet> call = service.applyWalletCall("YOUR_API_KEY", SharePreferenceUtils.getInstance().getString("USER_DATA"),totalamount);
            call.enqueue(new retrofit2.Callback<ApplyWallet>() {
                @Override
                public void onResponse(Call<ApplyWallet> call, Response<ApplyWallet> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            String total = response.body().getNewprice().replace(",", "");
                            totalamount = total;
                            // getWallatepply gives the amount taken from the wallet. It is kept in
                            // walletcoins for PlaceOrderActivity and shown in coinapplied_wallet.
                            total=response.body().getWallatepply().replace(",", "");
                            walletcoins=total;
                            walletapply = false;
                            totalamount = response.body().getNewprice().replace(",", "");
                            total_price.setText("₹ " + totalamount);
                            amount_payable.setText("₹ " + totalamount);
                            coinapplied_wallet.setText(total);
                            AppUtilits.showCustomDialog(Order_Summery_Address.this, getString(R.string.info), response.body().getMsg(), getString(R.string.ok));

                        } else {
                            AppUtilits.displayMessage(Order_Summery_Address.this, response.body().getMsg());
                        }
                    } else {
                        AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<ApplyWallet> call, Throwable t) {
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.network_error));
                }
            });



        }
    }

    //get default address
    public void getUserAddress( )
    {
        if(!NetworkUtility.isNetworkConnected(Order_Summery_Address.this)) {
            AppUtilits.displayMessage(Order_Summery_Address.this, getString(R.string.network_not_connected));
        }else
        {
            progressDialog.show();
            ServiceWrapper serviceWrapper = new ServiceWrapper(null);
            // subtotal is sent as read from the intent in onResume, together with the user data
            // string from shared preferences.
            Call<GetAddress> call = serviceWrapper.getUserAddresscall("1234", SharePreferenceUtils.getInstance().getString("USER_DATA"), subtotal);
            call.enqueue(new retrofit2.Callback<GetAddress>() {
                @Override
                public void onResponse(Call<GetAddress> call, Response<GetAddress> response) {
                    progressDialog.dismiss();
                    if (response.body() != null && response.isSuccessful()) {
                        if (response.body().getStatus() == 1) {
                            // The label switches to the change-address text whenever status is 1.
                            // The else branch below sets it back if the address list turns out to
                            // be empty.
                            change_address.setText(R.string.change_delivery_address);
                                if (response.body().getInformation().getAddressDetails().size() > 0) {
                                    // Walks the list from the end and fills addressid, the label
                                    // and emailid from each entry whose id equals the default
                                    // address id. If several entries match, the one nearest index
                                    // 0 is written last. If none match, the three keep their
                                    // earlier values.
                                    for (int i = response.body().getInformation().getAddressDetails().size() - 1; i >= 0; i--) {

                                        if (response.body().getInformation().getDetaultaddress().equalsIgnoreCase(response.body().getInformation().getAddressDetails().get(i).getAddressId())) {
                                            addressid =response.body().getInformation().getAddressDetails().get(i).getAddressId();
                                            user_defaultaddress.setText(response.body().getInformation().getAddressDetails().get(i).getFullname() + "\n" + response.body().getInformation().getAddressDetails().get(i).getAddress1() + " " + response.body().getInformation().getAddressDetails().get(i).getAddress2() + "\n" + response.body().getInformation().getAddressDetails().get(i).getArea() + "\n" + response.body().getInformation().getAddressDetails().get(i).getPincode() + "\n" + response.body().getInformation().getAddressDetails().get(i).getCity() + " " + response.body().getInformation().getAddressDetails().get(i).getState() + "\n" + response.body().getInformation().getAddressDetails().get(i).getPhone() + "\n" + response.body().getInformation().getAddressDetails().get(i).getEmail() + "\n\n" + response.body().getInformation().getAddressDetails().get(i).getBusinessname() + "\n" + response.body().getInformation().getAddressDetails().get(i).getGst() + "\n" + response.body().getInformation().getAddressDetails().get(i).getAnynote());
                                            emailid = response.body().getInformation().getAddressDetails().get(i).getEmail();
                                        }
                                    }
                                    // The slot list is rebuilt only when at least one address came
                                    // back. The select_time prompt always sits at position 0,
                                    // ahead of the server's slots.
                                    timename.clear();
                                    timename.add(getString(R.string.select_time));
                                    for(int j=0;j<response.body().getInformation().getDeliverytime().size();j++)
                                    {
                                        timename.add(response.body().getInformation().getDeliverytime().get(j));
                                    }
                                    timeadapter.notifyDataSetChanged();

                                } else {
                                    // With an empty address list, the screen returns to the
                                    // no-address state, which the continue button refuses.
                                    addressid ="0";
                                    emailid = "none";
                                    user_defaultaddress.setText("");
                                    change_address.setText(R.string.add_address);
                                }


                        } else {
                            addressid ="0";
                            emailid = "none";
                            user_defaultaddress.setText("");
                            change_address.setText(R.string.add_address);
                            AppUtilits.displayMessage(Order_Summery_Address.this, response.body().getMsg());
                        }
                    } else {
                        // Here addressid, the label and the slot list keep whatever values they
                        // had before.
                        AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.network_error));
                    }
                }

                @Override
                public void onFailure(Call<GetAddress> call, Throwable t) {
                    // A failed call also clears the address. Unlike the status branch, it leaves
                    // the text of change_address unchanged.
                    addressid ="0";
                    emailid = "none";
                    user_defaultaddress.setText("");
                    progressDialog.dismiss();
                    AppUtilits.displayMessage(Order_Summery_Address.this,getString(R.string.fail_togetaddress));
                }
            });

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish() runs after the default back handling. The toolbar's up arrow also routes here,
        // so it closes the screen as well.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
         // Runs on every return to this screen, so any coupon or wallet result applied earlier is
         // cleared and both can be applied again.
         coinapplied.setText("");
         couponapply = true;
         coinapplied_wallet.setText("");
         walletapply = true;
         discountcoupan="0";
         discountcoupanid="0";
         walletcoins="0";
        try {
            Intent intent = getIntent();
            // Totals are reread from the launching intent on every resume. Any price lowered
            // earlier by a coupon or wallet call is therefore replaced by the original amount
            // before the addresses reload.
            totalamount = intent.getExtras().getString("amount");
            shippingcharge = intent.getExtras().getString("shipcharge");
            subtotal = intent.getExtras().getString("subtotal");
            extraship = intent.getExtras().getString("extraship");
            cashon = intent.getExtras().getString("cashon");
            total_price.setText("₹ " + totalamount);
            amount_payable.setText("₹ " + totalamount);
            price_value.setText("₹ " + subtotal);
            delivery_value.setText("₹ " + shippingcharge);
            // This is reached only when every extra was read without an exception, so the request
            // uses the freshly read subtotal.
            getUserAddress();

        } catch (Exception e) {
             // Reached when reading the extras throws, such as when the intent has none. A total
             // of "0" keeps the continue button inert.
             totalamount = "0";
             // addressid is cleared as well, and getUserAddress is skipped, so no address or
             // delivery slots load on this pass.
             addressid = "0";
            total_price.setText("₹ " + totalamount);
        }
    }

}
