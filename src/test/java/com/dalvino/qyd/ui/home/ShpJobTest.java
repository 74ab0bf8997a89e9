/*
 * Runs the hazard report screen end to end against the server named by the qyd.server system
 * property. setUp logs in over plain HTTP and stores the token, so the activity's own requests and
 * the final table query share one login. The main test fills every picker and text field, gets an
 * address by round-tripping through the map search screen, submits, and then reads the record back
 * from the server. A second test checks only that the address reply parser keeps fractional
 * distances.
 */
package com.dalvino.qyd.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.MapCameraChangeAdapter;
import com.dalvino.qyd.model.home.shp.ceshi;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.home.activity.shp.SHPTabActivity;
import com.dalvino.qyd.ui.home.activity.shp.map.SearchPOIActivity;
import com.dalvino.qyd.util.AES;
import com.dalvino.qyd.util.KMUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import com.dalvino.qyd.AppTest;

/** 隐患信息报送: fill the record form on SHPTabActivity and submit it to hidrectify/save on the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ShpJobTest {
    /**
     * Static because post is static; filled from the system property in each setUp, and every
     * request URL is this value plus a path.
     */
    private static String base;
    /**
     * The login token, reused as the Authorization header when the saved record is fetched back.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        Context ctx = AppTest.start();
        base = System.getProperty("qyd.server");
        // Both credentials are AES-encrypted with the app's own key and then URL-encoded, so any
        // '+', '/' or '=' in the encrypted text stays intact in the form body.
        String body = "userName=" + enc(AES.aesEncrypt("13800000001", OkDyjDataLoad.AESKEY))
                + "&password=" + enc(AES.aesEncrypt("123456", OkDyjDataLoad.AESKEY)) + "&rememberMe=true";
        // Takes data.token from the login reply; a reply without a data object throws here and
        // fails setUp before any test runs.
        token = JSON.parseObject(post("/auth/api/loginForApp.do", body, null)).getJSONObject("data").getString("token");
        // Saves the token where the app reads it, so the activity's submit is made as this user.
        KMUtil.saveToken(ctx, token);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /**
     * Sends a form-encoded POST and returns the reply body as a string; auth is null only for the
     * login call.
     */
    private static String post(String path, String form, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (auth != null) {
            c.setRequestProperty("Authorization", auth);
        }
        // The body must be written and the stream closed before getInputStream, which sends the
        // request and throws on an HTTP error status.
        try (OutputStream o = c.getOutputStream()) {
            o.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            // Decoding as UTF-8 lets the Chinese text in replies match the literals in the
            // assertions.
            return out.toString("UTF-8");
        }
    }

    /** Taps a form row, waits for its picker dialog and confirms the preselected entry. */
    private static String pick(Activity a, int row, int text) throws InterruptedException {
        // Remembering the current dialog stops the wait below from accepting a picker left over
        // from an earlier pick.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(row).performClick();
        AppTest.waitFor("a picker dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.text_shp_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_shp_yes).performClick();
        // Runs the work the confirm click posted, so the row's text is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        String value = ((TextView) a.findViewById(text)).getText().toString();
        // An empty text means the dialog closed without setting a value; the row's resource name
        // in the message tells which picker failed.
        assertTrue("nothing picked for " + a.getResources().getResourceEntryName(row), value.length() > 0);
        return value;
    }

    @Test
    public void recordHazardAndSubmit() throws Exception {
        // orgId o1 is the same organisation the table query below asks for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SHPTabActivity.class).putExtra("orgId", "o1");
        SHPTabActivity a = Robolectric.buildActivity(SHPTabActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Each pick confirms whatever entry the dialog preselects, so the test does not depend on
        // the choices the server offers.
        pick(a, R.id.relative_shp_yhlb, R.id.text_shp_yhlb);
        pick(a, R.id.relative_shp_qyzylb, R.id.text_shp_qyzylb);
        pick(a, R.id.relative_shp_zgr, R.id.text_shp_zgr);
        pick(a, R.id.relative_shp_zgqx, R.id.text_shp_zgqx);
        ((EditText) a.findViewById(R.id.edit_shp_yhmc)).setText("配电柜门未上锁");
        ((EditText) a.findViewById(R.id.edit_shp_yhms)).setText("二号车间配电柜门敞开");
        a.findViewById(R.id.zdButtonId).performClick();

        // The address row starts the map search for a result instead of changing this screen
        // directly.
        a.findViewById(R.id.relative_shp_dizhi).performClick();
        // Taking the intent off the queue leaves it available as the request key for receiveResult
        // below.
        Intent search = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SearchPOIActivity.class.getName(), search.getComponent().getClassName());
        SearchPOIActivity map = Robolectric.buildActivity(SearchPOIActivity.class, search).setup().get();  // no location fix
        RecyclerView places = map.findViewById(R.id.layout_recycle_container);
        MapCameraChangeAdapter shown = (MapCameraChangeAdapter) places.getAdapter();
        // The list is first filled with places near the map's centre; the search text is set only
        // after that, so the later wait sees the search results.
        AppTest.waitFor("the places near the map's centre", () -> !shown.getData().isEmpty());
        ((EditText) map.findViewById(R.id.et_search)).setText("消防");
        AppTest.waitFor("the places found", () -> "示范路消防站".equals(shown.getData().get(0).title));
        // The RecyclerView has not been laid out, so it has no view holders yet; measuring and
        // laying it out at 1000 by 3000 creates a holder for row 0, and without this the next line
        // gets null.
        places.measure(0, 0);
        places.layout(0, 0, 1000, 3000);
        places.findViewHolderForAdapterPosition(0).itemView.performClick();
        map.findViewById(R.id.ic_baseline_ok).performClick();
        // The two activities were built separately, so Robolectric does not pass the result back
        // itself; this hands the map screen's result code and intent to the report screen as the
        // answer to the search intent.
        shadowOf(a).receiveResult(search, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("北京市东城区示范路8号", ((TextView) a.findViewById(R.id.text_shp_dizhi)).getText().toString());
        assertEquals("116.4012", ((TextView) a.findViewById(R.id.edit_shp_lng)).getText().toString());

        // Clears earlier toasts so the wait below ends only on the submit reply.
        ShadowToast.reset();
        a.findViewById(R.id.shp_lryh_tj).performClick();
        AppTest.waitFor("the submit answer", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success the screen closes itself.
        assertTrue(a.isFinishing());

        String table = post("/api/hid/hid/hidrectify/table", "orgId=o1&page=1", token);
        // The whole table reply is the failure message, so a miss shows what the server returned.
        assertTrue(table, table.contains("配电柜门未上锁") && table.contains("110101"));
    }

    @Test
    public void addressReplyWithFractionalDistancesIsRead() throws Exception {
        String reply = "{\"status\":0,\"message\":\"query ok\",\"result\":{\"address\":\"北京市东城区示范路8号\",\"address_reference\":{"
                + "\"famous_area\":{\"title\":\"东城区\",\"_distance\":0.5},\"town\":{\"title\":\"东华门街道\",\"_distance\":812.3},"
                + "\"business_area\":{\"title\":\"王府井\",\"_distance\":653.7},\"landmark_l2\":{\"title\":\"示范路消防站\",\"_distance\":64.2}}}}";
        // objectParser returns Object, so the result is cast back to ceshi.
        ceshi address = (ceshi) new CommonParser<ceshi>(ceshi.class).objectParser(reply);
        assertEquals("北京市东城区示范路8号", address.result.address);
        // A delta of 0 needs the exact value; a distance cut to a whole number, 812, would fail.
        assertEquals(812.3, address.result.address_reference.town._distance, 0);
    }
}
