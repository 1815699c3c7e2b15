/*
 * Shows the products of one category in a vertical list, loaded once in onCreate from the catid
 * extra, with the cart count in the toolbar. The inflated menu is kept in the static mainmenu so
 * that ProdByCat_Adapter can refresh the badge after an add. Sharing goes through
 * HomeActivity.shareProduct, so both screens build the same text and link.
 */
package zensavan.cch.home;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.ProgressBar;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.GetProdByCat;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The products of one category, whose id comes in the "catid" extra, with the cart badge in the
 * toolbar.
 */
public class ProdByCategory extends AppCompatActivity {
    /**
     * The toolbar menu holding the cart badge; ProdByCat_Adapter refreshes it after adding to the
     * cart.
     */
    public static Menu mainmenu;
    private ProgressBar progressBar;
    /**
     * The adapter gets this list before loading. The reply appends to the same object and then
     * notifies the adapter, so the list must not be replaced.
     */
    private ArrayList<ProdByCat_Model> list = new ArrayList<>();
    private ProdByCat_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prodbycategory);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.products));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_prodbycat);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProdByCategory.this, LinearLayoutManager.VERTICAL, false));
        adapter = new ProdByCat_Adapter(ProdByCategory.this, list);
        recyclerView.setAdapter(adapter);
        // If the extra is missing, getStringExtra gives null, and that null is passed on as the
        // category id.
        getProdByCategory(getIntent().getStringExtra("catid"));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cart, menu);
        // The static field keeps this menu after the screen closes, until another call replaces
        // it.
        mainmenu = menu;
        // Fills the badge as soon as the menu exists, not only after an add.
        AppUtilits.UpdateCartCount(ProdByCategory.this, mainmenu);
        return true;
    }

    public void getProdByCategory(String catid) {
        if (!NetworkUtility.isNetworkConnected(ProdByCategory.this)) {
            AppUtilits.displayMessage(ProdByCategory.this, getString(R.string.network_not_connected));
            return;
        }
        AppUtilits.showLoading(ProdByCategory.this, progressBar);
        // catid goes to the server as given; the first argument is a fixed value passed as it
        // stands.
        Call<GetProdByCat> call = new ServiceWrapper(null).getProdbyCategory("12345", catid);
        call.enqueue(new Callback<GetProdByCat>() {
            @Override
            public void onResponse(Call<GetProdByCat> call, Response<GetProdByCat> response) {
                AppUtilits.hideLoading(ProdByCategory.this, progressBar);
                if (response.body() != null && response.isSuccessful()) {
                    if (response.body().getStatus() == 1) {
                        for (GetProdByCat.Information item : response.body().getInformation()) {
                            // Positions this reply has no data for are filled with empty strings.
                            // attribute keeps its raw JSON text with the size and color options,
                            // and imgUrl stays raw JSON text.
                            list.add(new ProdByCat_Model(item.getId(), item.getName(), item.getImgUrl(), item.getMrp(),
                                    item.getPrice(), item.getShortDesc(), "", "", item.getAttribute(), "", ""));
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        AppUtilits.displayMessage(ProdByCategory.this, response.body().getMsg());
                    }
                } else {
                    AppUtilits.displayMessage(ProdByCategory.this, getString(R.string.network_error));
                }
            }

            @Override
            public void onFailure(Call<GetProdByCat> call, Throwable t) {
                // This screen uses its layout's progress bar instead of a popup, and hides it on
                // both the reply and the failure paths.
                AppUtilits.hideLoading(ProdByCategory.this, progressBar);
                AppUtilits.displayMessage(ProdByCategory.this, getString(R.string.network_error));
            }
        });
    }

    public void createshortlink(String prodId, String name, String description, String imageUrl) {
        // Delegates to HomeActivity so the shared text and referrer link are built in one place.
        HomeActivity.shareProduct(ProdByCategory.this, prodId, name, description);
    }
}
