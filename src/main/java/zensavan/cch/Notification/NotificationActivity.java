/*
 * Shows a vertical list of notifications fetched from the server when the screen is created.
 * onCreate wires the toolbar and binds an adapter to the list field, then calls getNotification.
 * That method checks connectivity and queues an asynchronous request. Its callback turns each
 * returned item into a Noti_Model, reformats the date, appends it to that same list and tells the
 * adapter to redraw. A progress bar is visible while the request is in flight and is hidden on
 * every response and failure path.
 */
package zensavan.cch.Notification;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import zensavan.cch.R;
import zensavan.cch.Utility.AppUtilits;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.NetworkUtility;
import zensavan.cch.WebServices.ServiceWrapper;
import zensavan.cch.beanResponse.NotificationAPI;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private LinearLayoutManager mLayoutManager;
    /**
     * Shared by reference with the adapter, and rows are only appended to it, so the adapter sees
     * them once it is notified.
     */
    private ArrayList<Noti_Model> list = new ArrayList<>();
    private Noti_Adapter adapter;
    private String TAG = "notification";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_notification);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Context.getColor(int) exists from API 23, so older devices go through the Resources
        // call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            toolbar.setTitleTextColor(getColor(R.color.white));
        } else {
            toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        }
        getSupportActionBar().setTitle(getString(R.string.notification));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_news);
        mLayoutManager = new LinearLayoutManager(NotificationActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);


        // The adapter must hold this list before getNotification runs, because the callback fills
        // the list and then only calls notifyDataSetChanged.
        adapter = new Noti_Adapter(list, NotificationActivity.this);
        recyclerView.setAdapter(adapter);
        getNotification();
    }

    public void getNotification() {
        // Without a network, only a message is shown and no request is queued.
        if (!NetworkUtility.isNetworkConnected(NotificationActivity.this)) {
            AppUtilits.displayMessage(NotificationActivity.this, getString(R.string.network_not_connected));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // The arguments "1234" and the USER_ALL key string are passed as they stand, with a
            // null ServiceWrapper argument.
            Call<NotificationAPI> call = new ServiceWrapper(null).getNotification("1234", Constant.USER_ALL);
            call.enqueue(new Callback<NotificationAPI>() {
                @Override
                public void onResponse(Call<NotificationAPI> call, Response<NotificationAPI> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // Only status 1 counts as success; any other status shows the server's
                            // msg text instead.
                            if (response.body().getStatus() == 1) {
                                for (int i = 0; i < response.body().getInformation().size(); i++) {

                                    // Starts as the raw server date, so if parsing fails that raw
                                    // text is kept.
                                    String strdate = response.body().getInformation().get(i).getDate();
                                    try {
                                        // Parses with the yyyy-MM-dd pattern and re-formats as
                                        // dd-MM-yyyy, so the day and year swap ends while the
                                        // month stays in the middle.
                                        Date startdate = Constant.dateFormatSTD.parse(response.body().getInformation().get(i).getDate());
                                        strdate = Constant.dateFormatUser.format(startdate);

                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    // Sno becomes the id, Details the subtitle and Docjson the
                                    // image value. The list is not cleared first, so a second call
                                    // appends the rows again.
                                    list.add(new Noti_Model(response.body().getInformation().get(i).getSno(),
                                            response.body().getInformation().get(i).getTitle(),
                                            response.body().getInformation().get(i).getDetails(),
                                            response.body().getInformation().get(i).getDocjson(),
                                            response.body().getInformation().get(i).getZoneId(),
                                            strdate));

                                }
                                // One notify after the loop redraws all appended rows at once.
                                adapter.notifyDataSetChanged();
                            } else
                                AppUtilits.displayMessage(NotificationActivity.this, response.body().getMsg());
                        } else {
                            AppUtilits.displayMessage(NotificationActivity.this, getString(R.string.network_error));
                        }
                    } else
                        AppUtilits.displayMessage(NotificationActivity.this, getString(R.string.network_error));
                    // Reached on every onResponse path, success or error.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<NotificationAPI> call, Throwable t) {
                    // A failed call only hides the progress bar and shows no message.
                    progressBar.setVisibility(View.GONE);
                }
            });
        }
    }
}
