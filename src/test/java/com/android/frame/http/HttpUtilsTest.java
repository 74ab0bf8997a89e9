/*
 * Drives the training HTTP client's doCall1 against three endpoints and checks how each answer is
 * reported: a local server returning a failure envelope, a URL on the configured host that returns
 * a page, and a port with nothing listening. Each outcome is read from the listener calls, the
 * latest toast and the next started activity.
 */
package com.android.frame.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Response;

/** The training client's envelope branches: result false goes to onFail, code -9999 to the waiting page, a page or no server to onFailure. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    /**
     * Each listener callback appends a tag here, so one call's outcome can be compared as a single
     * string.
     */
    private final StringBuilder heard = new StringBuilder();
    private final HttpListener listener = new HttpListener() {
        public void onFailure(Call call, int what) { heard.append("failure:").append(what); }
        public void onFail(int code, String json, String data, String msg, int what) { heard.append("fail:").append(code).append(msg); }
        public void onSuccess(String json, Call call, Response response, int what) { heard.append("success"); }
        public void onParseFail() { heard.append("parseFail"); }
    };

    /**
     * Resets the recorded callbacks and toasts, sends with request code 7, and waits until any one
     * of the three outcome signals appears.
     */
    private String call(String url) throws InterruptedException {
        heard.setLength(0);
        ShadowToast.reset();
        new HttpUtils().doCall1(url, new RequestParams(), listener, 7);
        AppTest.waitFor("an answer", () -> heard.length() > 0 || ShadowToast.getTextOfLatestToast() != null
                || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return heard.toString();
    }

    @Test
    public void envelopeBranches() throws Exception {
        AppTest.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleListActivity.class)
                .putExtra("creditCode", "91110000MA99999999").putExtra("idcNo", "110101199001011234");
        ModuleListActivity a = Robolectric.buildActivity(ModuleListActivity.class, intent).setup().get();
        AppTest.waitFor("the error panel", () -> a.findViewById(R.id.showError).getVisibility() == View.VISIBLE);
        assertEquals("未找到您所在的企业信息", ((TextView) a.findViewById(R.id.errorMsg)).getText().toString());
        // Clears activities started so far, so the wait in call only ends on an activity the
        // client itself starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // Port 0 lets the system pick a free port.
        HttpServer waiting = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        waiting.createContext("/", ex -> {
            byte[] b = "{\"result\":false,\"code\":-9999,\"msg\":\"系统升级中\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) {
                o.write(b);
            }
        });
        waiting.start();
        try {
            Thread.sleep(1100);
            Application app = RuntimeEnvironment.getApplication();
            // No listener method ran; this envelope is reported only by starting the waiting page,
            // whose intent carries the envelope's msg as hintMsg.
            assertEquals("", call("http://127.0.0.1:" + waiting.getAddress().getPort() + "/"));
            Intent wait = shadowOf(app).getNextStartedActivity();
            assertEquals("garsalix.jiayunbao.waiting.activity", wait.getAction());
            assertEquals("系统升级中", wait.getStringExtra("hintMsg"));
        } finally {
            waiting.stop(0);
        }

        // This path on the configured host returns something other than an envelope, which reaches
        // onFailure with request code 7 and shows a toast.
        assertEquals("failure:7", call(AppInterfaceConfig.BASE_URL.replace("/jyb/", "/wx/azt/notice")));
        assertEquals("服务器异常，请重试", ShadowToast.getTextOfLatestToast());

        String dead;
        // Binding port 0 and closing the socket leaves a free port with nothing listening, so the
        // connection fails; the toast text differs from the page case.
        try (ServerSocket s = new ServerSocket(0)) {
            dead = "http://127.0.0.1:" + s.getLocalPort() + "/";
        }
        assertEquals("failure:7", call(dead));
        assertEquals("服务器异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // Neither failure opens the waiting page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
