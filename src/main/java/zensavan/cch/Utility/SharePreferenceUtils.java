/*
 * Reads and writes string and int values in one private preferences file through a single lazily
 * created instance. Each call fetches the preferences again from SplashActivity's context, so that
 * context must exist before the first call.
 */
package zensavan.cch.Utility;

import android.content.Context;
import android.content.SharedPreferences;

import zensavan.cch.splash.SplashActivity;

/**
 * The app's preferences, reached through the application context that SplashActivity keeps.
 */
public class SharePreferenceUtils {
    private static final String PREF_NAME = "zensavan_pref";
    private static SharePreferenceUtils mInstance;

    public static SharePreferenceUtils getInstance() {
        if (mInstance == null)
            mInstance = new SharePreferenceUtils();
        return mInstance;
    }

    private SharedPreferences getPreferences() {
        return SplashActivity.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // A missing key reads as an empty string, just as getInteger gives 0.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public int getInteger(String key) {
        return getPreferences().getInt(key, 0);
    }

    public void saveString(String key, String value) {
        // apply writes to disk in the background, but the new value can be read back at once.
        getPreferences().edit().putString(key, value).apply();
    }

    public void saveInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }
}
