/*
 * Static helpers shared by activities: message popups, the cart badge on a menu, a chooser dialog
 * that switches the app locale, progress bar toggling, screen width and an info dialog. The locale
 * switch first stores a choice in preferences. It then applies a locale to the resources taken
 * from SplashActivity's context, restarts HomeActivity and finishes the caller. The cart count and
 * the language are read and written through the SharePreferenceUtils singleton.
 */
package zensavan.cch.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import zensavan.cch.R;
import zensavan.cch.cart.CartDetails;
import zensavan.cch.home.HomeActivity;
import zensavan.cch.splash.SplashActivity;

import java.util.Locale;

public class AppUtilits {
    /**
     * Creates a new MessageDialog on each call and shows it at once.
     */
    public static void displayMessage(Context mContext, String message) {
        new MessageDialog(mContext, message).displayMessageShow();
    }

    /**
     * Expects the menu to contain an item with id cart whose action view holds a cart_count
     * TextView; if either is missing, a NullPointerException follows.
     */
    public static void UpdateCartCount(final Context mContext, Menu mainmenu) {
        MenuItem item = mainmenu.findItem(R.id.cart);
        TextView cartcount = (TextView) item.getActionView().findViewById(R.id.cart_count);
        // The badge shows the stored CART_ITEM_COUNT. With a count of 0 the text is set to "0",
        // but the view is hidden below.
        cartcount.setText(String.valueOf(SharePreferenceUtils.getInstance().getInteger(Constant.CART_ITEM_COUNT)));
        if (SharePreferenceUtils.getInstance().getInteger(Constant.CART_ITEM_COUNT) > 0)
            cartcount.setVisibility(View.VISIBLE);
        else
            cartcount.setVisibility(View.GONE);

        // The click listener goes on the action view, because a custom action view does not pass
        // clicks to onOptionsItemSelected.
        item.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CartDetails.class);
                mContext.startActivity(intent);
            }
        });
    }

    public static void setApplicationlanguage(String language) {
        // Uses the context held by SplashActivity, so that context must be set before any language
        // change.
        Resources res = SplashActivity.getContext().getResources();
        // Change locale settings in the app.
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        // setLocale exists from API 17, so older versions assign the locale field directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(new Locale(language));
        } else {
            conf.locale = new Locale(language);
        }
        // updateConfiguration only changes this resources object, so text already on screen keeps
        // its old language until its activity is recreated.
        res.updateConfiguration(conf, dm);
    }


    /**
     * The choice stores one value under LANGUAGE but applies a different locale code: ENGLISH is
     * stored while ENGLISH_xml is applied, and HINDI while HINDI_xml. The dialog then restarts
     * HomeActivity and finishes the calling activity.
     */
    public static void setLanguageDialog(final Activity mActivity) {
        AlertDialog.Builder alert = new AlertDialog.Builder(mActivity);
        alert.setMessage(mActivity.getResources().getString(R.string.select_language));
        LayoutInflater li = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.dialog_language, null);
        alert.setView(v);

        LinearLayout ll_english = (LinearLayout) v.findViewById(R.id.ll_english);
        // The view with id ll_arabic is the one that selects HINDI.
        LinearLayout ll_hindi = (LinearLayout) v.findViewById(R.id.ll_arabic);
        // Not cancelable, so the dialog closes only through one of the two choices.
        alert.setCancelable(false);
        final AlertDialog alertDialog = alert.create();
        alertDialog.show();

        ll_english.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceUtils.getInstance().saveString(Constant.LANGUAGE, Constant.ENGLISH);
                AppUtilits.setApplicationlanguage(Constant.ENGLISH_xml);
                alertDialog.dismiss();
                HomeActivity.start(mActivity);
                mActivity.finish();
            }
        });

        ll_hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharePreferenceUtils.getInstance().saveString(Constant.LANGUAGE, Constant.HINDI);
                AppUtilits.setApplicationlanguage(Constant.HINDI_xml);
                alertDialog.dismiss();
                HomeActivity.start(mActivity);
                mActivity.finish();

            }
        });

    }

    /**
     * A null bar is replaced only in the local parameter: the new ProgressBar is not added to any
     * layout and the caller's variable stays unchanged. Any exception is swallowed.
     */
    public static void showLoading(Context mContext, ProgressBar mProgressBar) {
        try {
            if (mProgressBar == null)
                mProgressBar = new ProgressBar(mContext);
            mProgressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    public static void hideLoading(Context mContext, ProgressBar mProgressBar) {
        // Null is ignored, and exceptions from setVisibility are swallowed.
        if (mProgressBar != null) {
            try {
                mProgressBar.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Returns the default display's width in pixels, read through the application context.
     */
    public static int GetScreenWidth(Context mContext) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    public static void showCustomDialog(Context mContext, String title, String message, String buttonname) {
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_info);
        dialog.setCancelable(true);

        // The window's attributes are copied first, so only the width and height change, both to
        // WRAP_CONTENT.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        ((TextView) dialog.findViewById(R.id.title)).setText(title);
        ((TextView) dialog.findViewById(R.id.content)).setText(message);
        ((AppCompatButton) dialog.findViewById(R.id.bt_close)).setText(buttonname);
        ((AppCompatButton) dialog.findViewById(R.id.bt_close)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        try {
            dialog.show();
            // The attributes are applied after show(). A failure in either call is only logged
            // under the tag dialog.
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Log.e("dialog", "failed");
        }
    }
}
