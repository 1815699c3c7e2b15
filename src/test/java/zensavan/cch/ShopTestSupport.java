/*
 * Shared Robolectric base for the app tests. It starts the stub shop server once per test JVM,
 * reloads its data before each test and boots SplashActivity so that the app's static context
 * exists. Helpers start screens with string extras and pump the main looper until asynchronous
 * replies land. Others read list rows and message dialogs, and list the forms the server recorded
 * for each endpoint.
 */
package zensavan.cch;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import shopstub.ShopServer;
import zensavan.cch.Utility.Constant;
import zensavan.cch.Utility.SharePreferenceUtils;
import zensavan.cch.splash.SplashActivity;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the stub shop server, started once on loopback with stubs/shop.json and
 * reloaded before each test; the app is started from SplashActivity, which keeps its context.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestSupport {
    /**
     * The field is static, so one server serves every test class in the run; the null check below
     * starts it only on first use.
     */
    protected static ShopServer server;
    protected Context app;

    @Before
    public void startServerAndApp() throws Exception {
        if (server == null) {
            server = ShopServer.start(0, Paths.get("stubs/shop.json"));
            // The property is set only together with the start, since the server's url does not
            // change afterwards.
            System.setProperty("shop.url", server.url());
        }
        // Reloading before every test drops any data that an earlier test installed with
        // serveData.
        server.load(Paths.get("stubs/shop.json"));
        app = RuntimeEnvironment.getApplication();
        // Creating SplashActivity fills its static context, which the app code reads.
        // SplashActivity also starts the home screen; that start is cleared so that nextStarted
        // returns only activities a test starts.
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Serves the given data instead of stubs/shop.json. */
    protected void serveData(String json) throws Exception {
        // load takes a path, so the text goes through a new temp file on each call.
        Path file = Files.createTempFile("shop", ".json");
        Files.writeString(file, json);
        server.load(file);
    }

    protected void signIn(String userId) {
        SharePreferenceUtils.getInstance().saveString(Constant.USER_DATA, userId);
    }

    protected void disconnect() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Extras come as key, value pairs in order; an odd count throws ArrayIndexOutOfBoundsException
     * on the last key. setup takes the activity through create, start and resume.
     */
    protected <T extends Activity> ActivityController<T> start(Class<T> screen, String... extras) {
        Intent intent = new Intent(app, screen);
        for (int i = 0; i < extras.length; i += 2)
            intent.putExtra(extras[i], extras[i + 1]);
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Each pass first idles the main looper so that callbacks posted from network threads run.
        // It then checks the condition before the deadline, so a condition that holds on the last
        // pass still succeeds. The 20 ms sleep lets background work move on.
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call())
                return;
            if (System.currentTimeMillis() > deadline)
                fail("condition not met in time");
            Thread.sleep(20);
        }
    }

    /** Waits until the list holds that many rows and has laid out the first ones. */
    protected static void awaitRows(RecyclerView list, int rows) throws Exception {
        // A child count above zero makes sure row can find laid-out holders. The item count must
        // match exactly, so waiting for 2 after 3 waits for a reload to finish.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows
                && list.getChildCount() > 0);
    }

    protected static View row(RecyclerView list, int position) {
        // For a position that is not laid out, the holder is null and this throws
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the latest AppUtilits.displayMessage, once it shows. */
    protected static String awaitMessage() throws Exception {
        // If the latest dialog lacks txt_msg, as the custom info dialog does, the wait goes on
        // until it fails at the deadline.
        await(() -> latestDialog() != null && latestDialog().isShowing()
                && latestDialog().findViewById(R.id.txt_msg) != null);
        return text(latestDialog().getWindow().getDecorView(), R.id.txt_msg);
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The forms the server received at the endpoint, oldest first. */
    protected static List<Map<String, String>> received(String endpoint) {
        // Keeps the server's recorded forms whose endpoint entry matches, in the order received.
        return server.received().stream().filter(f -> f.get("endpoint").equals(endpoint)).toList();
    }
}
