/*
 * Drives ModuleListActivity under Robolectric through the checks a module tap must pass before a
 * page opens. Each step fetches an organisation reply over HTTP, overwrites chosen fields of its
 * data object, hands it to the activity's onSuccess and waits for the grid and user info to
 * reload. tap then clicks one module by id and reports either a new dialog's text or the started
 * activity's short class name, which the assertions match by substring. open must run first,
 * because org and tap use the activity and grid it stores.
 */
package com.garsalix.drivertransport.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.UserManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** The gates a module tap passes (C.md §7), fed the stand-in's own replies with the organisation's marks changed. */
@RunWith(RobolectricTestRunner.class)
public class ModuleListGatesTest {
    private static final String CREDIT_CODE = "91110000MA00000001";
    private static final String IDC_NO = "110101199001011234";
    private ModuleListActivity a;
    private GridView grid;

    /**
     * Posts the JSON as UTF-8 to the URL AppInterfaceConfig builds for the path and returns the
     * whole response body; an error status makes getInputStream throw, which fails the test.
     */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppInterfaceConfig.getRequestUrl(path)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream o = c.getOutputStream()) {
            o.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter matches only at the start of input, so next() returns the entire
            // stream as one token; an empty body throws NoSuchElementException.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** Hands the screen the organisation reply with these marks and waits for the module and user lookups it starts. */
    private void org(Object... marks) throws Exception {
        JSONObject reply = JSON.parseObject(post("sys/userOrg/findForFgnAPP", "{\"name\":\"" + CREDIT_CODE + "\",\"idcNo\":\"" + IDC_NO + "\"}"));
        // Marks come as key, value pairs written into data, e.g. org("orgMark", 3) sets
        // data.orgMark to 3; an odd count throws on marks[i + 1], and each call starts from a
        // fresh reply, so earlier marks never carry over.
        for (int i = 0; i < marks.length; i += 2) {
            reply.getJSONObject("data").put((String) marks[i], marks[i + 1]);
        }
        // Clearing the user first lets the wait below tell the fresh lookup from the one a
        // previous org call left.
        UserManger.setUserInfo(null);
        ListAdapter before = grid.getAdapter();
        // Code 2 is the one the organisation reply arrives with here; the photo test feeds a user
        // reply with 3.
        a.onSuccess(reply.toJSONString(), null, null, 2);
        // The wait ends only on a new adapter holding 4 modules and a user with data, so taps
        // never hit the previous grid.
        AppTest.waitFor("the module and user lookups", () -> grid.getAdapter() != before && grid.getAdapter().getCount() == 4
                && UserManger.getUserInfo() != null && UserManger.getUserInfo().getData() != null);
    }

    /**
     * Collects texts depth first, each followed by '|', so a dialog's title, message and buttons
     * become one searchable string.
     */
    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the module and returns the text of the dialog it shows, or the class of the page it opens, or "". */
    private String tap(int moduleId) throws Exception {
        Thread.sleep(1050);
        // Drops activities started earlier so getNextStartedActivity below reports only this
        // tap's.
        shadowOf(a).clearNextStartedActivities();
        // A dialog from an earlier tap stays the latest until a new one shows, so it is compared
        // by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((AppModule.RowsBean) grid.getAdapter().getItem(i)).getModuleId() == moduleId) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // Runs work posted by the click so any dialog or activity start happens before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d != before && d.isShowing()) {
            StringBuilder out = new StringBuilder();
            texts(d.getWindow().getDecorView(), out);
            d.dismiss();
            return out.toString();
        }
        Intent started = shadowOf(a).getNextStartedActivity();
        return started == null ? "" : started.getComponent().getShortClassName();
    }

    private void open() throws Exception {
        AppTest.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModuleListActivity.class)
                .putExtra("creditCode", CREDIT_CODE).putExtra("idcNo", IDC_NO);
        a = Robolectric.buildActivity(ModuleListActivity.class, intent).setup().get();
        grid = a.findViewById(R.id.learn_gv);
    }

    private static void assertHas(String shown, String part) {
        assertTrue(shown, shown.contains(part));
    }

    @Test
    public void organisationStatusAndEmployeeAndHoursGates() throws Exception {
        open();
        org();
        assertHas(tap(20100001), "SpecifiedLearningHomeActivity");
        // Each pair is an orgMark value and a fragment of the dialog that module 20100004 must
        // show for it.
        String[][] refused = {{"0", "是无效状态"}, {"2", "是待审核状态"}, {"3", "还未审核通过"}, {"4", "“余额”或者“学时”不足"}};
        for (String[] r : refused) {
            org("orgMark", Integer.parseInt(r[0]));
            assertHas(tap(20100004), r[1]);
        }
        // With eeMark 0, modules 20100001 and 20100003 are refused with a dialog, yet 20100009
        // still opens its page.
        org("eeMark", 0);
        assertHas(tap(20100001), "此功能仅供从业人员使用");
        assertHas(tap(20100003), "此功能仅供从业人员使用");
        assertHas(tap(20100009), "IllegalLearningActivity");
        // With these marks, modules 20100001, 20100003 and 20100009 report too few hours while
        // 20100004 still opens; chNoMark 1 below then lets 20100003 through.
        org("feeType", 1, "mtPeriodMark", 0, "chNoMark", 0);
        for (int module : new int[]{20100001, 20100003, 20100009}) {
            assertHas(tap(module), "学时不足");
        }
        assertHas(tap(20100004), "OnlineEducationActivity");
        org("feeType", 1, "mtPeriodMark", 0, "chNoMark", 1);
        assertHas(tap(20100003), "SubPreJobTrainingActivity");
    }

    @Test
    public void noPhotoOnRecordAsksForOneInsteadOfOpeningAModule() throws Exception {
        open();
        org();
        JSONObject user = JSON.parseObject(post("user/userAccount/userInfo", "{\"userId\":\"u1\"}"));
        // Removing photoUrl from a real user reply and feeding it with code 3 replaces the user
        // the organisation step loaded.
        user.getJSONObject("data").remove("photoUrl");
        a.onSuccess(user.toJSONString(), null, null, 3);
        String shown = tap(20100004);
        assertHas(shown, "请上传您的个人照片");
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void anInterruptedCameraRequestIsTakenWithoutACrashOrToast() throws Exception {
        open();
        // the system hands back empty arrays when the permission dialog is interrupted
        a.onRequestPermissionsResult(102, new String[0], new int[0]);
        // Null means no toast at all has been shown in this test.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
