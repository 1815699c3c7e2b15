/*
 * Opens the home screen and fetches the new-product list once in onCreate. The list is shown
 * horizontally, and its adapter also gets the screen width. The toolbar menu opens notifications
 * or the language dialog. shareProduct builds a share text with a product link that carries the
 * signed-in user's id as referrer, and ProdByCategory reuses it.
 */
package zensavan.cch.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import zensavan.cch.Notification.NotificationActivity;
import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.NewProdResopnce;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen: the server's new products in a horizontal list.
 */
public class HomeActivity extends AppCompatActivity {
    private ProgressBar progressBar;
    /**
     * Created empty and given to the adapter before loading. The reply appends to this same list
     * and then notifies the adapter, so the two must keep sharing one list object.
     */
    private ArrayList<NewProd_Model> list = new ArrayList<>();
    private NewProd_Adapter adapter;

    /**
     * Static so any activity can open the home screen without building the intent itself.
     */
    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, HomeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.app_name));

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_newprod);
        recyclerView.setLayoutManager(new LinearLayoutManager(HomeActivity.this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewProd_Adapter(HomeActivity.this, list, AppUtilits.GetScreenWidth(HomeActivity.this));
        recyclerView.setAdapter(adapter);
        getNewProduct();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.notification) {
            startActivity(new Intent(HomeActivity.this, NotificationActivity.class));
            return true;
        } else if (item.getItemId() == R.id.language) {
            AppUtilits.setLanguageDialog(HomeActivity.this);
            return true;
        }
        // Any other item, including the home button, falls through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    public void getNewProduct() {
        if (!NetworkUtility.isNetworkConnected(HomeActivity.this)) {
            AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_not_connected));
            return;
        }
        // The progress bar stays up until hideLoading runs, which happens first in both the reply
        // and the failure callback.
        AppUtilits.showLoading(HomeActivity.this, progressBar);
        Call<NewProdResopnce> call = new ServiceWrapper(null).getNewProductRes("12345");
        call.enqueue(new Callback<NewProdResopnce>() {
            @Override
            public void onResponse(Call<NewProdResopnce> call, Response<NewProdResopnce> response) {
                AppUtilits.hideLoading(HomeActivity.this, progressBar);
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        // Appends to whatever the list already holds; since getNewProduct runs
                        // once from onCreate, the list starts empty.
                        for (NewProdResopnce.Information item : response.body().getInformation()) {
                            // The image field is passed on as raw JSON text, not as a single URL.
                            list.add(new NewProd_Model(item.getId(), item.getName(), item.getImgUrl(), item.getPrice()));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtilits.displayMessage(HomeActivity.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<NewProdResopnce> call, Throwable t) {
                AppUtilits.hideLoading(HomeActivity.this, progressBar);
                AppUtilits.displayMessage(HomeActivity.this, getString(R.string.network_error));
            }
        });
    }

    /**
     * Shares the product as text: its name, the description and a link to it on the shop that
     * names the signed-in user as referrer. The image link is not part of the text.
     */
    public void createshortlink(String prodId, String name, String description, String imageUrl) {
        shareProduct(HomeActivity.this, prodId, name, description);
    }

    static void shareProduct(Activity mActivity, String prodId, String name, String description) {
        // With prodId 42 and a saved user id u7, the link ends in
        // product.php?prod_id=42&referid=u7; with no saved id, referid is empty. The values are
        // joined as they are, without URL encoding.
        String link = Constant.BASE_URL + Constant.SERVER_main_folder + "product.php?prod_id=" + prodId
                + "&referid=" + SharePreferenceUtils.getInstance().getString(Constant.USER_DATA);
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, name);
        share.putExtra(Intent.EXTRA_TEXT, name + "\n" + description + "\n" + link);
        // createChooser makes the system show its app picker every time, titled with
        // share_product.
        mActivity.startActivity(Intent.createChooser(share, mActivity.getString(R.string.share_product)));
    }
}
