package zensavan.cch.splash;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import zensavan.cch.home.HomeActivity;

/**
 * The launcher. It keeps the application context for the rest of the app, then opens the home
 * screen.
 */
public class SplashActivity extends AppCompatActivity {
    private static Context mContext;

    public static Context getContext() {
        return mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        HomeActivity.start(this);
        finish();
    }
}
