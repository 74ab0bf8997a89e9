/*
 * Drives the logged-in MainActivity and the screens it opens against the server AppTest starts,
 * checking Home, work bench and My tab flows. Activities are built with Robolectric controllers
 * and driven by hand: started() reads and checks the intent a screen launched, a new controller is
 * built from it, and lifecycle calls such as pause().resume() model leaving and returning to a
 * screen. Replies arrive on OkHttp threads, so checks wait with AppTest.waitFor, often idling the
 * main looper in 100 ms steps or waiting for the OkHttp dispatcher to have no running or queued
 * calls. row() lays a list out at a fixed size so its view holders exist.
 */
package com.dalvino.qyd.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.base.httplibray.okhttp.OkHttpFinal;
import com.dalvino.qyd.AppTest;
import com.dalvino.qyd.MainActivity;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.adapter.TaskListAdapter;
import com.dalvino.qyd.adapter.VideoRecordAdapter;
import com.dalvino.qyd.adapter.YHTZListAdapter;
import com.dalvino.qyd.adapter.YHZGXFAdapter;
import com.dalvino.qyd.greedao.database.DaoUtilsStore;
import com.dalvino.qyd.greedao.entity.VedioCheckData;
import com.dalvino.qyd.model.home.PointPage;
import com.dalvino.qyd.model.home.TaskList;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.ui.home.activity.ListEnterpriseActivity;
import com.dalvino.qyd.ui.home.activity.krtc.TabVedioCheckActivity;
import com.dalvino.qyd.ui.home.activity.pcyh.PCRWActivity;
import com.dalvino.qyd.ui.home.activity.pcyh.PCRWCQJCDetailsActivity;
import com.dalvino.qyd.ui.home.activity.shp.yhtz.YHTZActivity;
import com.dalvino.qyd.ui.home.activity.shp.yhtz.YHTZDetailsActivity;
import com.dalvino.qyd.ui.home.fragment.RCRWCQJCDetailsFragment;
import com.dalvino.qyd.ui.word.YHZGActivity;
import com.dalvino.qyd.util.KMUtil;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import okhttp3.Dispatcher;

/** The Home and My tabs' jobs: 教育培训, task paging, the version check, 视频检查, the enterprise switch and the work bench's 隐患整改 paging. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabJobsTest {

    /** Logs in as 张三 and opens the main screen the login starts (its Home tab). */
    private static ActivityController<MainActivity> login() throws Exception {
        // Returns an unstarted controller, so a test can change preferences, the package info or
        // server data before onCreate runs.
        return Robolectric.buildActivity(MainActivity.class, AppTest.login("13800000001", "123456"));
    }

    private static Intent started(Activity from, Class<?> screen) throws InterruptedException {
        // Fails unless the next started activity is of the given class, and returns its intent for
        // building that screen.
        Intent intent = AppTest.next(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static RecyclerView.ViewHolder row(RecyclerView list, int position) {
        // RecyclerView creates holders only for laid-out rows; an exact 1080 by 20000 pixel size
        // leaves room for many rows, so the positions the tests use have holders.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static List<TaskList.DataBean.ListBean> tasks(Activity main) {
        // The home list's rows, read straight from its adapter.
        return ((TaskListAdapter) ((RecyclerView) main.findViewById(R.id.rv_main_list)).getAdapter()).getData();
    }

    private static Dialog updateDialog() throws InterruptedException {
        // Requires a showing dialog that contains tv_lnq_ok, so no other dialog passes as the
        // update dialog.
        AppTest.waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_lnq_ok) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void trainingShortcutOpensTheModuleForTheUsersEnterprise() throws Exception {
        MainActivity main = login().setup().get();
        main.findViewById(R.id.text_main_home_fragment_jyb).performClick();
        // The shortcut hands the module screen the creditCode and idcNo extras checked below.
        Intent intent = started(main, ModuleListActivity.class);
        assertEquals("91110000MA00000001", intent.getStringExtra("creditCode"));
        assertEquals("110101199001011234", intent.getStringExtra("idcNo"));
        ModuleListActivity module = Robolectric.buildActivity(ModuleListActivity.class, intent).setup().get();
        GridView modules = module.findViewById(com.garsalix.drivertransport.R.id.learn_gv);
        // The module screen fills its grid asynchronously, so the test waits for a non-empty
        // adapter.
        AppTest.waitFor("the module grid", () -> modules.getAdapter() != null && modules.getAdapter().getCount() > 0);
    }

    @Test
    public void taskListLoadsTheNextPage() throws Exception {
        ActivityController<MainActivity> controller = login();
        // Adds 14 hazards to o2 before the screen starts, so o2's task list runs past one page of
        // 10.
        postHazards("o2", "货车例检");
        Enterprise logistics = new Enterprise();
        logistics.oderId = "o2";
        logistics.name = "安和物流有限公司";
        // Stored as the chosen enterprise before setup, so the Home tab loads o2's tasks from the
        // start.
        KMUtil.storeOderId(MyApplication.mPreferences, logistics);
        MainActivity main = controller.setup().get();
        AppTest.waitFor("the first page", () -> tasks(main).size() == 10);

        SmartRefreshLayout refresh = main.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        AppTest.waitFor("the second page", () -> {
            // The refresh layout's callbacks and animations run on the main looper, so each poll
            // advances it by 100 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return tasks(main).size() > 10;
        });
        int all = tasks(main).size();
        // The second page is appended after the first, so the list's last row is a row of the
        // later page.
        assertEquals("车辆灭火器过期", tasks(main).get(all - 1).name);
        TextView footer = refresh.getRefreshFooter().getView().findViewById(ClassicsFooter.ID_TEXT_TITLE);
        AppTest.waitFor("the end of the list", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // A load is started again whenever the layout is idle, until the footer shows the
            // no-more-data text.
            if (refresh.getState() == RefreshState.None) refresh.autoLoadMore();
            return "No More Data".contentEquals(footer.getText());
        });

        controller.pause().resume();  // back from a row: page 1 again, and the list pages on
        AppTest.waitFor("the first page again", () -> tasks(main).size() == 10);
        // autoLoadMore returns true only when a load actually starts, so the reload of page 1 must
        // have switched paging back on.
        assertTrue(refresh.autoLoadMore());
        AppTest.waitFor("the second page again", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Paging again from page 1 must reach the same total as before, with no row repeated
            // or lost.
            return tasks(main).size() == all;
        });

        main.findViewById(R.id.main_home_text_2).performClick();  // the picker: its answer and onResume each load page 1
        Intent pick = started(main, ListEnterpriseActivity.class);
        // The main screen is stopped while the picker is in front.
        controller.pause().stop();
        ActivityController<ListEnterpriseActivity> picker = Robolectric.buildActivity(ListEnterpriseActivity.class, pick);
        RecyclerView orgs = picker.setup().get().findViewById(R.id.mRecyclerView);
        AppTest.waitFor("the enterprises", () -> orgs.getAdapter().getItemCount() == 2);
        // The order of the two enterprises is not fixed, so the index of the one wanted is taken
        // from row 0's text.
        int same = "安和物流有限公司".contentEquals(((TextView) row(orgs, 0).itemView.findViewById(R.id.text_listenterprise_item_discription_item)).getText()) ? 0 : 1;
        row(orgs, same).itemView.performClick();
        // The picker's result is handed back by hand before the main screen restarts and resumes;
        // the existing note says both load page 1.
        shadowOf(main).receiveResult(pick, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        controller.restart().resume();
        Dispatcher calls = OkHttpFinal.getInstance().getOkHttpClient().dispatcher();
        // Both page-1 loads must finish before paging, so a late page 1 cannot replace the rows
        // page 2 added.
        AppTest.waitFor("both first pages", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0 && tasks(main).size() == 10);
        AppTest.waitFor("rows 11-15", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (refresh.getState() == RefreshState.None) refresh.autoLoadMore();
            return tasks(main).size() == 15;
        });
        // Index 10 is the first row of page 2, so this name shows that page 2 follows page 1 in
        // order.
        assertEquals("货车例检4", tasks(main).get(10).name);
    }

    @Test
    public void versionCheckOffersTheNewerVersion() throws Exception {
        ActivityController<MainActivity> first = login();
        Application app = RuntimeEnvironment.getApplication();
        // The installed package info is edited in place before setup, so the version check reads
        // 0.9.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.versionName = "0.9";
        MainActivity forced = first.setup().get();
        Dialog dialog = updateDialog();
        assertEquals("1.1版本更新内容：\n1. 首页视频检查\n2. 1.0以下版本须升级", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Below the required version, cancelling the dialog finishes the main screen.
        assertTrue(forced.isFinishing());

        installed.versionName = "1.0";
        // At 1.0 the update is optional: cancelling leaves the screen open.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        updateDialog().findViewById(R.id.tv_cancel).performClick();
        assertFalse(main.isFinishing());

        // Storage permission is granted first, so the download may be written.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.setupActivity(MainActivity.class);
        updateDialog().findViewById(R.id.tv_ok).performClick();
        File apk = new File(main.getExternalFilesDirs(null)[0], "hjyh/hyjk_gcd.apk");
        // The file is complete at 22 bytes; waiting for that length avoids reading it part-way
        // through.
        AppTest.waitFor("the downloaded file", () -> apk.length() == 22);
        assertArrayEquals(Base64.getDecoder().decode("UEsFBgAAAAAAAAAAAAAAAAAAAAAAAA=="), Files.readAllBytes(apk.toPath()));

        main = Robolectric.setupActivity(MainActivity.class);
        updateDialog().findViewById(R.id.tv_lnq_ok).performClick();  // 快速升级: the browser gets the same file's address
        // The browser's data is the image server's base address followed by apk/anzetong-1.1.apk.
        assertEquals(System.getProperty("qyd.server.image") + "apk/anzetong-1.1.apk", AppTest.next(main).getDataString());
    }

    @Test
    public void videoCheckListsPagesAndDeletesTheUsersLocalRecords() throws Exception {
        MainActivity main = login().setup().get();
        // 22 records with start times a minute apart; records 0 to 20 belong to p1 and record 21
        // to p2.
        for (int i = 0; i < 22; i++) {
            VedioCheckData record = new VedioCheckData(null, String.valueOf(1700000000000L + i * 60000L), "张三", "巡检点" + i, "65000",
                    null, null, i == 21 ? "p2" : "p1");
            DaoUtilsStore.getInstance().getUserDaoUtils().insert(record);
        }
        main.findViewById(R.id.text_main_home_fragment_spjc).performClick();
        TabVedioCheckActivity check = Robolectric.buildActivity(TabVedioCheckActivity.class, started(main, TabVedioCheckActivity.class)).setup().get();
        RecyclerView list = check.findViewById(R.id.mRecyclerView);
        VideoRecordAdapter records = (VideoRecordAdapter) list.getAdapter();
        assertEquals(10, records.getData().size());
        // The first row is record 20, not 21: the list runs newest first and leaves out the p2
        // record.
        assertEquals("巡检点20", records.getData().get(0).getInspectionObject());

        // The inspection duration 65000 ms is 65 s, shown as 01分05秒.
        assertEquals("01分05秒", ((TextView) row(list, 0).itemView.findViewById(R.id.text_inspectionDuration)).getText().toString());
        row(list, 0).itemView.findViewById(R.id.text_shp_lxbc_delete).performClick();
        assertEquals("巡检点19", records.getData().get(0).getInspectionObject());
        // Deleting a row removes its record from the database too: 22 records become 21.
        assertEquals(21, DaoUtilsStore.getInstance().getUserDaoUtils().queryAll().size());

        ((SmartRefreshLayout) check.findViewById(R.id.refreshLayout)).autoLoadMore();
        AppTest.waitFor("the second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return records.getData().size() > 10;
        });
        assertEquals("巡检点10", records.getData().get(9).getInspectionObject());  // moved up into the first page by the deletion
        // After the delete 20 of p1's records remain, so two pages of 10 hold them all and the
        // last row is record 0.
        assertEquals(20, records.getData().size());
        assertEquals("巡检点0", records.getData().get(19).getInspectionObject());
    }

    @Test
    public void enterpriseChosenOnMyTabReachesHomeAndWorkBench() throws Exception {
        ActivityController<MainActivity> controller = login().setup();
        MainActivity main = controller.get();
        assertEquals("安和化工有限公司", ((TextView) main.findViewById(R.id.main_home_text_2)).getText().toString());
        // The work bench tab is opened before the My tab, so both have been shown before the
        // enterprise changes.
        main.navView.setSelectedItemId(R.id.navigation_dashboard);
        main.navView.setSelectedItemId(R.id.navigation_notifications);
        shadowOf(Looper.getMainLooper()).idle();

        main.findViewById(R.id.relative_main_my_qy).performClick();
        ActivityController<ListEnterpriseActivity> picker = Robolectric.buildActivity(ListEnterpriseActivity.class, started(main, ListEnterpriseActivity.class));
        controller.pause().stop();
        RecyclerView orgs = picker.setup().get().findViewById(R.id.mRecyclerView);
        AppTest.waitFor("the enterprises", () -> orgs.getAdapter().getItemCount() == 2);
        int logistics = "安和物流有限公司".contentEquals(((TextView) row(orgs, 0).itemView.findViewById(R.id.text_listenterprise_item_discription_item)).getText()) ? 0 : 1;
        row(orgs, logistics).itemView.performClick();
        // Picking a row finishes the picker.
        assertTrue(picker.get().isFinishing());
        controller.restart().resume();

        main.navView.setSelectedItemId(R.id.navigation_home);
        assertEquals("安和物流有限公司", ((TextView) main.findViewById(R.id.main_home_text_2)).getText().toString());
        // Waits until the first task belongs to o2, then checks that every row does.
        AppTest.waitFor("the enterprise's tasks", () -> !tasks(main).isEmpty() && "o2".equals(tasks(main).get(0).organId));
        for (TaskList.DataBean.ListBean task : tasks(main)) {
            assertEquals("o2", task.organId);
        }

        main.navView.setSelectedItemId(R.id.navigation_dashboard);
        shadowOf(Looper.getMainLooper()).idle();
        // The button in the work bench's first row opens PCRWActivity with the newly chosen orgId.
        row(main.findViewById(R.id.recycler_work_yhpczl), 0).itemView.findViewById(R.id.text_main_workbench_yhpc).performClick();
        assertEquals("o2", started(main, PCRWActivity.class).getStringExtra("orgId"));
    }

    @Test
    public void hazardLedgerKeepsItsFilterOnReturn() throws Exception {
        AppTest.login("13800000002", "654321");  // 李四: 员工未佩戴安全帽 is not his
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YHTZActivity.class).putExtra("orgId", "o1");
        ActivityController<YHTZActivity> controller = Robolectric.buildActivity(YHTZActivity.class, open).setup();
        YHTZActivity ledger = controller.get();
        YHTZListAdapter hazards = (YHTZListAdapter) ((RecyclerView) ledger.findViewById(R.id.rv_yhtz_list)).getAdapter();
        Dispatcher calls = OkHttpFinal.getInstance().getOkHttpClient().dispatcher();
        AppTest.waitFor("all hazards", () -> hazards.getData().stream().anyMatch(h -> "员工未佩戴安全帽".equals(h.name)));
        ledger.findViewById(R.id.text_fxsh_select_1).performClick();
        // Opens the filter popup and picks its second entry, whose label is checked after the
        // reload.
        row(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_poppup), 1).itemView.performClick();
        AppTest.waitFor("his hazards", () -> hazards.getData().stream().noneMatch(h -> "员工未佩戴安全帽".equals(h.name)));

        controller.pause().resume();  // back from a hazard's details
        // Waits for the reload the resume starts; the filter label and the filtered rows must both
        // survive it.
        AppTest.waitFor("the reload", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("与我有关", ((TextView) ledger.findViewById(R.id.text_fxsh_select_1)).getText().toString());
        assertTrue(hazards.getData().stream().noneMatch(h -> "员工未佩戴安全帽".equals(h.name)));
    }

    @Test
    public void rectificationListPagesOnAfterARow() throws Exception {
        login();
        postHazards("o1", "整改项");
        ActivityController<YHZGActivity> controller = Robolectric.buildActivity(YHZGActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YHZGActivity.class).putExtra("orgId", "o1")).setup();
        YHZGXFAdapter rows = (YHZGXFAdapter) ((RecyclerView) controller.get().findViewById(R.id.mRecyclerView_yhzg)).getAdapter();
        Dispatcher calls = OkHttpFinal.getInstance().getOkHttpClient().dispatcher();
        AppTest.waitFor("the first page", () -> rows.getData().size() == 10);
        controller.pause().resume();  // back from a row: page 1 again
        // The reload the resume starts must finish before paging, so page 1 cannot arrive after
        // page 2.
        AppTest.waitFor("the first page again", () -> calls.runningCallsCount() + calls.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        ((SmartRefreshLayout) controller.get().findViewById(R.id.refreshLayout)).autoLoadMore();
        AppTest.waitFor("the second page", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return calls.runningCallsCount() + calls.queuedCallsCount() == 0 && rows.getData().size() > 10;
        });
        // Index 10 is the first row of page 2.
        assertEquals("整改项4", rows.getData().get(10).name);
    }

    /** Saves 14 hazards (NAME1 … NAME14) for the organisation through the stand-in, as the logged-in user. */
    private static void postHazards(String orgId, String name) throws Exception {
        // The hazards are saved as the user AppTest logged in, with the stored token as
        // Authorization.
        String token = KMUtil.getToken(MyApplication.mApplicationContext);
        for (int i = 1; i <= 14; i++) {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("qyd.server") + "/api/hid/hid/hidrectify/save").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.setRequestProperty("Authorization", token);
            try (OutputStream o = c.getOutputStream()) {
                // All hazards share the same level, duty user and find time, so only the name's
                // number differs; the JSON is built by string concatenation, so orgId and name
                // must not contain quotes.
                o.write(("{\"organId\":\"" + orgId + "\",\"name\":\"" + name + i + "\",\"level\":\"2\",\"dutyUser\":\"p1\",\"findTime\":\"20261210090000\"}").getBytes(StandardCharsets.UTF_8));
            }
            // Any status but 200 fails the test at once.
            assertEquals(200, c.getResponseCode());
        }
    }

    @Test
    public void inspectionPointThatArrivesAfterTheUserLeftShowsOnReturn() throws Exception {
        login();
        PointPage.DataBean.ListBean point = new PointPage.DataBean.ListBean();
        point.id = "pt1";
        // The listBean extra holds the single point pt1, read at position 0; an ArrayList is used
        // because the extra must be Serializable.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PCRWCQJCDetailsActivity.class).putExtra("orgId", "o1")
                .putExtra("position", 0).putExtra("listBean", new ArrayList<>(List.of(point)));
        ActivityController<PCRWCQJCDetailsActivity> controller = Robolectric.buildActivity(PCRWCQJCDetailsActivity.class, open)
                .create().start().resume().pause().stop();  // the user leaves before the point arrives
        TextView state = controller.get().findViewById(R.id.text_main_home_item_zt);
        // The point's reply is applied to the view while the activity is stopped.
        AppTest.waitFor("the point", () -> "未排查".contentEquals(state.getText()));
        controller.restart().start().resume();
        // After the return, the fragment tagged One must be an RCRWCQJCDetailsFragment.
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("One") instanceof RCRWCQJCDetailsFragment);
    }

    @Test
    public void hazardAwaitingAcceptanceShowsItsRectifierAndDeadline() throws Exception {
        login();
        // Opens hazard h2 of o1 by id.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), YHTZDetailsActivity.class).putExtra("orgId", "o1").putExtra("id", "h2");
        YHTZDetailsActivity details = Robolectric.buildActivity(YHTZDetailsActivity.class, open).setup().get();
        TextView measure = details.findViewById(R.id.text_pyhtz_details_zgyq);
        AppTest.waitFor("the rectification", () -> "更换液位计".contentEquals(measure.getText()));
        assertEquals("李四", ((TextView) details.findViewById(R.id.text_pyhtz_details_zgr)).getText().toString());
        // The deadline is shown as yyyy-MM-dd HH:mm.
        assertEquals("2026-12-15 18:00", ((TextView) details.findViewById(R.id.text_pyhtz_details_zgqx)).getText().toString());
    }
}
