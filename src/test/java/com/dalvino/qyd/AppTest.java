package com.dalvino.qyd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.android.frame.http.OkHttpUtils;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.util.KMUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import server.BackendServer;

/** Test support: the backend stand-in, started once with the app's settings pointed at it, and waits on the main looper. */
public final class AppTest {
    private static BackendServer server;

    /** Starts the stand-in if needed and returns this test's Application, which KMUtil (it keeps the first one it saw) then uses. */
    public static Context start() throws Exception {
        if (server == null) {
            server = new BackendServer(0);
            server.start();
            System.getProperties().putAll(server.appSettings());
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Field f = KMUtil.class.getDeclaredField("mCtx");
        f.setAccessible(true);
        f.set(null, ctx);
        return ctx;
    }

    /** Logs in as a user would on the login screen (with the stand-in started) and answers the intent it starts. */
    public static Intent login(String phone, String password) throws Exception {
        start();
        MyLoginActivity login = Robolectric.setupActivity(MyLoginActivity.class);
        login.findViewById(R.id.my_text_9).performClick();
        ((EditText) login.findViewById(R.id.my_editText_4)).setText(phone);
        ((EditText) login.findViewById(R.id.my_editText_5)).setText(password);
        login.findViewById(R.id.my_text_7).performClick();
        return next(login);
    }

    /** The intent the screen starts next, waiting for the reply that starts it. */
    public static Intent next(Activity screen) throws InterruptedException {
        waitFor("a screen started from " + screen.getClass().getSimpleName(), () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    /**
     * Waits until OkHttpUtils' client (the one HttpUtils and XUtil send through; OkGo's calls are not counted) has no
     * call left and the answers they posted have run.
     */
    public static void waitForRequests() throws InterruptedException {
        Dispatcher calls = OkHttpUtils.getInstance().dispatcher();
        do {
            waitFor("the app's requests", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() + calls.queuedCallsCount() > 0);
    }

    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}
