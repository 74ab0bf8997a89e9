/*
 * Checks what a caller of OkDyjDataLoad and OkJobHttp, and the login screen built on them, sees
 * when no parsed reply arrives. Each test points Constant.PHP_SERVER_HTTP, a static every request
 * reads, at a bad address. setUp records the real base after AppTest.start, and tearDown puts it
 * back so later tests reach the server again.
 */
package com.dalvino.qyd.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;

import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.AppTest;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;

import static org.robolectric.Shadows.shadowOf;

/** What reaches the caller when a qyd request ends in no parsed reply: a page instead of JSON, an HTTP error, no server. */
@RunWith(RobolectricTestRunner.class)
public class OkJobHttpTest {
    /**
     * Server base recorded after AppTest.start and put back after each test.
     */
    private String base;

    @Before
    public void setUp() throws Exception {
        AppTest.start();
        base = Constant.PHP_SERVER_HTTP;
    }

    @After
    public void tearDown() {
        Constant.PHP_SERVER_HTTP = base;
    }

    /**
     * Binds a free port and closes it again, so the returned URL names a port where nothing
     * listens.
     */
    private static String deadServer() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort();
        }
    }

    /** Logs in through OkDyjDataLoad against the given base and returns what the callback heard, once onFinish has run. */
    private static String login(Activity a, String server) throws InterruptedException {
        // Each call repoints the shared base; tearDown undoes the last of them.
        Constant.PHP_SERVER_HTTP = server;
        StringBuilder got = new StringBuilder();
        // A one-element array, so the anonymous callback can set it while the variable stays
        // effectively final.
        boolean[] finished = {false};
        JobHttpCallback cb = new JobHttpCallback() {
            public <T> void onSuccess(int id, T result, Exception e) {
                got.append("success:").append(id);
            }
            public <T> void onEtagSuccess(int id, T result, Exception e) { }
            public <T> void onCacheSuccess(int id, T result, Exception e) { }
            public void onFailure(int id, int status, Throwable e) {
                got.append("failure:").append(id).append(':').append(status);
            }
            public void onFinish(int id) {
                finished[0] = true;
            }
        };
        // Request id 1001 comes back in every callback, so the recorded text shows which request
        // reported.
        new OkDyjDataLoad().login(new OkJobHttp<UserData>("", a, 1001, cb, new CommonParser<>(UserData.class)), "13800000001", "wrong-password");
        // onFinish ends the wait whether success or failure was reported, so the returned text
        // holds exactly what came before it.
        AppTest.waitFor("onFinish", () -> finished[0]);
        return got.toString();
    }

    @Test
    public void repliesThatAreNotAnEnvelopeReachTheCallerAsFailures() throws Exception {
        Activity a = Robolectric.setupActivity(MyLoginActivity.class);
        // A path that answers with something other than the JSON envelope reports status 0, a
        // missing path reports its 404, and a port with no server reports 0 as well.
        assertEquals("failure:1001:0", login(a, base + "/h5"));
        assertEquals("failure:1001:404", login(a, base + "/fastdfs"));
        assertEquals("failure:1001:0", login(a, deadServer()));
    }

    @Test
    public void loginScreenReportsAnUnreachableServerAndLetsTheUserRetry() throws Exception {
        // Set before the activity is built, so its very first request already goes to the dead
        // port.
        Constant.PHP_SERVER_HTTP = deadServer();
        MyLoginActivity a = Robolectric.setupActivity(MyLoginActivity.class);
        a.findViewById(R.id.my_text_9).performClick();
        ((EditText) a.findViewById(R.id.my_editText_4)).setText("13800000001");
        ((EditText) a.findViewById(R.id.my_editText_5)).setText("123456");
        // Two rounds, so the button must still work after a failure; reset clears the previous
        // toast, so each wait sees a new one.
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            a.findViewById(R.id.my_text_7).performClick();
            AppTest.waitFor("the error toast", () -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("登录出现异常,请稍后再试!", ShadowToast.getTextOfLatestToast());
        }
        // Neither attempt started another screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
