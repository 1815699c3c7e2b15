/*
 * The start command's launcher, not a test (the test command doesn't run it): Robolectric is the
 * app's host here, standing in for a device. It starts the stub shop server (ShopServer) on a
 * loopback port, points Constant.BASE_URL at it through the shop.url property, starts the app
 * from the manifest's launcher as a device would, waits until the screen has loaded and prints what
 * it shows: the toolbar, each visible text, each list row and any open dialog.
 *
 *   mvn -q test -Pstart                                   the launcher, then the screen it opens
 *   mvn -q test -Pstart -Dactivity=home.ProdByCategory -Dextras=catid=2 -Duser=1
 *
 * activity: a screen under zensavan.cch, started like a device's am start after the launcher ran
 * (the app keeps its context there); extras: key=value pairs split by commas, as string extras;
 * user: the signed-in user's id, saved as USER_DATA, since this part of the app has no sign-in.
 */
package shopstub;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.SharePreferenceUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0, Paths.get("stubs/shop.json"));
        System.setProperty("shop.url", server.url());
        System.out.println("Stub shop server: " + server.url());

        Application app = RuntimeEnvironment.getApplication();
        Activity screen = launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String user = System.getProperty("user", "");
        if (!user.isEmpty())
            SharePreferenceUtils.getInstance().saveString(Constant.USER_DATA, user);

        String activity = System.getProperty("activity", "");
        Intent next;
        if (activity.isEmpty()) {
            next = shadowOf(screen).getNextStartedActivity();
        } else {
            next = new Intent().setClassName(app, "zensavan.cch." + activity);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("="))
                    next.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        if (next != null)
            screen = launch(next);

        System.out.println(waitForScreen(screen));
        server.stop();
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's description once it has stayed the same for a while (at most 20 s). */
    private static String waitForScreen(Activity screen) throws InterruptedException {
        String last = "";
        long stableSince = System.currentTimeMillis();
        long deadline = stableSince + 20000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = describe(screen);
            if (!now.equals(last)) {
                last = now;
                stableSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stableSince > 1500) {
                break;
            }
            Thread.sleep(100);
        }
        return last;
    }

    private static String describe(Activity screen) {
        StringBuilder out = new StringBuilder("== " + screen.getClass().getName() + " ==\n");
        describe(screen.getWindow().getDecorView(), out);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing())
                out.append("Dialog: ").append(texts(dialog.getWindow().getDecorView())).append('\n');
        }
        return out.toString();
    }

    private static void describe(View view, StringBuilder out) {
        if (!view.isShown())
            return;
        if (view instanceof Toolbar) {
            out.append("Toolbar: ").append(texts(view)).append('\n');
        } else if (view instanceof RecyclerView) {
            ViewGroup list = (ViewGroup) view;
            for (int i = 0; i < list.getChildCount(); i++)
                out.append("Row ").append(i + 1).append(": ").append(texts(list.getChildAt(i))).append('\n');
        } else if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0)
                out.append("Text: ").append(text.toString().replace("\n", " / ")).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                describe(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The visible texts under a view, joined with " | ". */
    private static String texts(View view) {
        List<String> found = new ArrayList<>();
        collect(view, found);
        return String.join(" | ", found);
    }

    private static void collect(View view, List<String> found) {
        if (!view.isShown())
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            found.add(((TextView) view).getText().toString().replace("\n", " / "));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
