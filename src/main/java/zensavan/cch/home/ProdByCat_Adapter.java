/*
 * Fills a RecyclerView with category product rows from ProdByCat_Model items, showing name, price,
 * short description, old price and first image. Tapping the image, name, description, old price or
 * price opens ProductDetails, and share goes to the hosting ProdByCategory's createshortlink. Add
 * to cart opens ProductDetails for products whose attr has a size or color, posts an add-to-cart
 * call through addtocartapi when a USER_DATA value is stored, and otherwise shows a sign-up
 * dialog. The SharePreferenceUtils singleton is the shared state: it is read for the user,
 * language and per-product refer id, and written with the quote id and cart count after a
 * successful add.
 */
package zensavan.cch.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.AddtoCart;
import zensavan.cch.login.SignUpActivity;
import zensavan.cch.productpreview.ProductDetails;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProdByCat_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<ProdByCat_Model> mModelList;
    private String TAG = "ProdBycat_adapter";

    /**
     * The context must be a ProdByCategory, since the share listener casts it to reach
     * createshortlink.
     */
    public ProdByCat_Adapter(Context c, List<ProdByCat_Model> list ) {
        mContext = c;
        mModelList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_prodbycat_item, viewGroup, false);
        return new ProdByCatHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final ProdByCat_Model model = mModelList.get(i);
        ((ProdByCatHolder) holder).prod_name.setText(model.getProd_name());

        // Price and old price are compared as text, ignoring case. Price 90 against mrp 100 shows
        // the old price and the pricearray text. Equal strings hide the old price and clear
        // view_more; INVISIBLE keeps the view's space in the layout.
        if (model.getPrice().equalsIgnoreCase(model.getMrp())){
            ((ProdByCatHolder) holder).prod_mrp.setVisibility(View.INVISIBLE);
            ((ProdByCatHolder) holder).view_more.setText("");
        } else {
            ((ProdByCatHolder) holder).prod_mrp.setVisibility(View.VISIBLE);
            ((ProdByCatHolder) holder).prod_mrp.setText(model.getMrp());
            ((ProdByCatHolder) holder).view_more.setText(model.getPricearray());
        }
        ((ProdByCatHolder) holder).prod_price.setText("\u20B9 "+model.getPrice());
        ((ProdByCatHolder) holder).prod_weight.setText(model.getShortdesc());

        Boolean sizeflag = false;
        Boolean colorflag = false;
        // attr must be JSON object text, and a non-empty size or color marks the product as having
        // options. A missing key throws, and the catch keeps whatever flag was set before it, so a
        // non-empty size with no color key still sets sizeflag.
        try{
            JSONObject obj = new JSONObject(model.getAttr());
            if (!obj.getString("size").equalsIgnoreCase("")){
                sizeflag = true;
            }
            if (!obj.getString("color").equalsIgnoreCase("")){
                colorflag = true;
            }
        }catch (Exception e){

        }
        // Set Image
        String imgurl = "";
        // Clears any pending load on the recycled view first, so a picture from an earlier row
        // does not show here.
        Glide.clear(((ProdByCatHolder)holder).prod_img);
        try{
            // Only the first image in the JSON array is loaded; an empty array or bad JSON leaves
            // the image empty and the share link without an image.
            JSONArray imgArray = new JSONArray(model.getImg_ulr());
            if (imgArray.length()>0){
                JSONObject obj = imgArray.getJSONObject(0);
                imgurl = obj.getString("url");
                imgurl = Constant.BASE_URL + Constant.SERVER_main_folder + Constant.SERVER_media_folder + imgurl;
                Glide
                        .with(mContext)
                        .load(imgurl)
                        .into(((ProdByCatHolder)holder).prod_img);
            }
        } catch (JSONException je){}

        // Final copy of the link so the listener can capture it; it stays empty when no image was
        // found.
        final String finalImgurl = imgurl;
        ((ProdByCatHolder) holder).prod_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing requires a stored USER_DATA value. For price 90 and mrp 100, the text
                // sent reads Discounted Price Rs.90/- Only (Old Price 100).
                if (!SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")){
                    ((ProdByCategory)mContext).createshortlink(model.getProd_id(),model.getProd_name()
                            ,"Discounted Price Rs."+model.getPrice() +"/- Only (Old Price "+model.getMrp()+")"
                            , finalImgurl);
                } else
                    AppUtilits.displayMessage(mContext,mContext.getString(R.string.already_register_or_login));
            }
        });

        ((ProdByCatHolder) holder).prod_img.setOnClickListener(new View.OnClickListener() {
            // This listener and the next four, on name, description, old price and price, each
            // open the same ProductDetails page with isrefer set to no.
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((ProdByCatHolder) holder).prod_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((ProdByCatHolder) holder).prod_weight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((ProdByCatHolder) holder).prod_mrp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });
        ((ProdByCatHolder) holder).prod_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });

        // Final copies let the add-to-cart listener capture the flags.
        final Boolean finalSizeflag = sizeflag;
        final Boolean finalColorflag = colorflag;
        ((ProdByCatHolder) holder).addtocart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Products with size or color options go to ProductDetails instead of being added
                // from the list. This check runs before the USER_DATA check, so users without it
                // also get there.
                if (finalSizeflag || finalColorflag){
                    Intent intent = new Intent(mContext,ProductDetails.class);
                    intent.putExtra("prod_id",model.getProd_id());
                    intent.putExtra("isrefer","no");
                    mContext.startActivity(intent);
                }else if (!SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")){
                    // The refer id is read from preferences keyed by product id, and an empty
                    // value is sent as 0.
                    String referid = SharePreferenceUtils.getInstance().getString(model.getProd_id());
                    if (SharePreferenceUtils.getInstance().getString(model.getProd_id()).equalsIgnoreCase(""))
                        referid = "0";
                    // The price is read back from the TextView by stripping the
                    // rupee-sign-and-space prefix set during binding, so the two formats must
                    // match. The weight sent is the displayed short description.
                    String price = ((ProdByCatHolder)holder).prod_price.getText().toString().replace("\u20B9 ","");
                    addtocartapi(model.getProd_id(),((ProdByCatHolder)holder).prod_weight.getText().toString()
                            ,price,referid);
                }else{
                    AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                    View popupView = LayoutInflater.from(mContext).
                            inflate(R.layout.display_message_popup, null);
                    TextView txtview = (TextView) popupView.findViewById(R.id.txt_msg);
                    TextView btn_ok = (TextView)popupView.findViewById(R.id.btn_ok);

                    txtview.setText(mContext.getString(R.string.please_create_account));
                    builder.setView(popupView);
                    final AlertDialog alert = builder.create();
                    // Not cancelable, so only the OK button closes the dialog, and that button
                    // always leads to SignUpActivity with activity set to prodbycat.
                    alert.setCancelable(false);
                    alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                    btn_ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            alert.dismiss();
                            Intent intent = new Intent(mContext, SignUpActivity.class);
                            intent.putExtra("activity","prodbycat");
                            mContext.startActivity(intent);
                        }
                    });
                    alert.show();
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mModelList.size();
    }

    /**
     * addtocart is a LinearLayout and prod_share a TextView here, so these casts must match the
     * views in activity_prodbycat_item.
     */
    private class ProdByCatHolder extends  RecyclerView.ViewHolder {
        public ImageView prod_img;
        public TextView prod_name,prod_mrp,prod_weight,prod_price;
        LinearLayout addtocart;
        public TextView prod_share,view_more;

        public ProdByCatHolder(View v) {
            super(v);
            prod_img = (ImageView) v.findViewById(R.id.prod_img);
            view_more = (TextView) v.findViewById(R.id.prod_more);
            prod_name = (TextView) v.findViewById(R.id.prod_name);
            prod_mrp = (TextView) v.findViewById(R.id.price_old);
            prod_price = (TextView) v.findViewById(R.id.prod_price);
            prod_weight = (TextView) v.findViewById(R.id.prod_weight);
            addtocart = (LinearLayout) v.findViewById(R.id.add_to_cart);
            prod_share = (TextView) v.findViewById(R.id.prod_share);
        }
    }

    /**
     * Sends one add-to-cart request without blocking. With no network it only shows a message.
     * Otherwise it enqueues the call with the stored language (default when unset), the user
     * value, the given product id, weight, price and refer id, and the fixed literals as written.
     */
    public void addtocartapi(String prodid,String weight, String price,String referid){
        if (!NetworkUtility.isNetworkConnected(mContext)){
            AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_not_connected));
        }else {
            ServiceWrapper service = new ServiceWrapper(null);
            Call<AddtoCart> call = service.addtoCartCall(SharePreferenceUtils.getInstance().getString("LANGUAGE","default")
                    ,"12345",prodid,weight,"",SharePreferenceUtils.getInstance().getString("USER_DATA")
                    ,price,"1",referid);

            call.enqueue(new Callback<AddtoCart>() {
                @Override
                public void onResponse(Call<AddtoCart> call, Response<AddtoCart> response) {

                    // Only a non-null body from a successful HTTP response counts; status 1 means
                    // added, and any other status shows the failure message.
                    if (response.body() != null && response.isSuccessful()){
                        if (response.body().getStatus()==1){
                            AppUtilits.displayMessage(mContext,mContext.getString(R.string.add_to_cart));
                            // The quote id and cart count are saved before the cart count shown in
                            // the menu is updated; that menu is read from ProdByCategory's static
                            // mainmenu field.
                            SharePreferenceUtils.getInstance().saveString("QUOTE_ID",response.body().getInformation().getQouteId());
                            SharePreferenceUtils.getInstance().saveInt(" CART_ITEM_COUNT",response.body().getInformation().getCartCount());
                            AppUtilits.UpdateCartCount(mContext,ProdByCategory.mainmenu);
                        }else
                            AppUtilits.displayMessage(mContext,mContext.getString(R.string.fail_add_to_cart));
                    }else
                        AppUtilits.displayMessage(mContext,mContext.getString(R.string.network_error));
                }

                @Override
                public void onFailure(Call<AddtoCart> call, Throwable t) {
                    // Transport failures, such as getting no response, show the add-to-cart
                    // failure message, while an unsuccessful response shows the network error
                    // message above.
                    AppUtilits.displayMessage(mContext,mContext.getString(R.string.fail_add_to_cart));
                }
            });
        }
    }
}
