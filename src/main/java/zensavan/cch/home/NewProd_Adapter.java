/*
 * Fills a RecyclerView with product cards built from NewProd_Model items. Each row shows the name,
 * the extra1 value behind a rupee sign, and the first image from the model's JSON image list,
 * turned into a full server link. Tapping the card opens ProductDetails with the product id and
 * isrefer set to no. Tapping share passes the id, name, a price line and the image link to the
 * hosting HomeActivity's createshortlink, but only when a USER_DATA value is stored; otherwise it
 * shows a login message.
 */
package zensavan.cch.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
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
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.productpreview.ProductDetails;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewProd_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    private List<NewProd_Model> mNewProdModelList;
    private String TAG = "NewProd_adapter";
    /**
     * Screen width as passed to the constructor; each holder sizes its card from it.
     */
    private int mScrenwith;

    public NewProd_Adapter(Context c, List<NewProd_Model> list,int scrrenwidht) {
        mContext = c;
        mNewProdModelList = list;
        mScrenwith = scrrenwidht;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_home_newproduct, viewGroup, false);
        return new NewProductHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int i) {
        final  NewProd_Model model = mNewProdModelList.get(i);
        ((NewProductHolder) holder).prod_name.setText(model.getProd_name());
        ((NewProductHolder) holder).prod_price.setText("\u20B9 "+model.getExtra1());
        // extra1 work as a price key
        String imgurl = "";
        // Cancels any load still pending on this recycled image view, so an earlier row's picture
        // cannot land here; when the image list is empty the view stays cleared.
        Glide.clear(((NewProductHolder)holder).prod_img);
        try{
            // img_ulr must hold JSON array text whose entries carry a url field, which is joined
            // onto the server media path below.
            JSONArray imgArray = new JSONArray(model.getImg_ulr());
            if (imgArray.length()>0){
                JSONObject obj = imgArray.getJSONObject(0);
                // A JSON error here leaves imgurl empty, so the share action passes an empty image
                // link and the image view stays empty.
                imgurl = obj.getString("url");
                imgurl = Constant.BASE_URL + Constant.SERVER_main_folder + Constant.SERVER_media_folder + imgurl;
                Glide
                        .with(mContext)
                        .load(imgurl)
                        .into(((NewProductHolder)holder).prod_img);
            }
        } catch (JSONException je){}

        ((NewProductHolder)holder).cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetails.class);
                intent.putExtra("prod_id",model.getProd_id());
                intent.putExtra("isrefer","no");
                mContext.startActivity(intent);
            }
        });

        // Copied into a final local so the share listener below can capture the value computed
        // above.
        final String finalImgurl = imgurl;
        ((NewProductHolder)holder).prod_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a non-empty USER_DATA preference, and the cast needs this adapter
                // to be built with a HomeActivity context, or tapping share throws
                // ClassCastException.
                if (!SharePreferenceUtils.getInstance().getString("USER_DATA").equalsIgnoreCase("")){
                    ((HomeActivity)mContext).createshortlink(model.getProd_id(),model.getProd_name()
                            ,""+"Discounted Price Rs."+model.getExtra1() +"/- Only)"
                            , finalImgurl);
                } else
                    AppUtilits.displayMessage(mContext,mContext.getString(R.string.already_register_or_login));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNewProdModelList.size();
    }

    /**
     * Inner, non-static class, so it can read mScrenwith when sizing the card.
     */
    private class NewProductHolder extends  RecyclerView.ViewHolder {
        public ImageView prod_img,prod_share;
        public TextView prod_name,prod_price;
        public CardView cardView;

        public NewProductHolder(View v) {
            super(v);
            prod_img = (ImageView) v.findViewById(R.id.prod_img);
            prod_price = (TextView) v.findViewById(R.id.prod_price);
            prod_name = (TextView) v.findViewById(R.id.prod_name);
            prod_share = (ImageView) v.findViewById(R.id.prod_share);

            cardView = (CardView) v.findViewById(R.id.card_view);
            // The card keeps about 35% of the screen width, using integer division: for a width of
            // 1080, 1080/100 is 10, times 65 is 650, leaving 430.
            LinearLayout.LayoutParams linearParams =  new LinearLayout.LayoutParams(mScrenwith-(mScrenwith/100)*65,ViewGroup.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(10,10,10,10);
            cardView.setLayoutParams(linearParams);
            cardView.setPadding(5,5,5,5);
        }
    }
}
