package com.garsalix.drivertransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.SubActivity.DataStatisticsActivity;
import com.garsalix.drivertransport.SubActivity.EnterpriseAdministratorCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.EnterpriseAuditActivity;
import com.garsalix.drivertransport.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransport.SubActivity.IllegallearningCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.PreJobCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SignillegallearningActivity;
import com.garsalix.drivertransport.SubActivity.SubBusinessManagemenSafeLearnActivity;
import com.garsalix.drivertransport.SubActivity.SubCompanySafeLearnActivity;
import com.garsalix.drivertransport.SubActivity.SubIllegalLearningActivity;
import com.garsalix.drivertransport.SubActivity.TakePhotoIllegallearningActivity;
import com.garsalix.drivertransport.SubActivity.TypesofViolationTrainingActivity;
import com.garsalix.drivertransport.SubActivity.UnfinishLearnRecordActivity;
import com.garsalix.drivertransport.SubActivity.UnfinishedLearningActivity;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.garsalix.drivertransport.accident.training.QuestionAccidenttrainingExaminationFragment;
import com.garsalix.drivertransport.bean.AuditBean;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.examination.fragment.QuestionFragment;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.activity.ModuleListGatesTest;
import com.garsalix.drivertransport.prejobtraining.ChildPreJobTrainingActivity;
import com.garsalix.drivertransport.prejobtraining.PrejobApplyExamActivity;
import com.garsalix.drivertransport.prejobtraining.PrejobExamingActivity;
import com.garsalix.drivertransport.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransport.specifiedLearning.business.SpecifiedLearningBusinessActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningBusinessDetailsActivity;
import com.garsalix.drivertransport.specifiedLearning.business.SubCourseLearnBusinessItemActivity;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.garsalix.drivertransport.utils.UserManger;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/** Pre-job plans and study, violation training, enterprise plans, the monthly audit and the statistics, started as their starters start them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp") // a screen tall enough to show every row of the lists
public class PrejobViolationAuditJobsTest {
    private long lastTap;
    private Context app;

    @Before
    public void setUp() throws Exception {
        app = AppTest.start();
        lastTap = System.currentTimeMillis(); // a tap of an earlier test may still hold the screens' fast-click guards
        // the user allowed the storage and camera permissions the screens ask for
        shadowOf((Application) app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void prejobPlanIsBoughtFreeAndItsCourseStudied() throws Exception {
        SubPreJobTrainingActivity plans = start(tile("岗前培训"), SubPreJobTrainingActivity.class).get();
        waitText(plans, "岗前安全培训");
        tap(plans, "购买");
        waitText(plans, "驾驶员岗前安全培训");
        tap(plans, "驾驶员岗前安全培训");
        ActivityController<ChildPreJobTrainingActivity> courses = start(next(plans), ChildPreJobTrainingActivity.class);
        waitText(courses.get(), "岗前安全须知");
        tap(courses.get(), "开始学习");
        Intent course = next(courses.get());
        assertEquals(801, course.getIntExtra("qpSn", 0)); // the chapter's exam, which the course lists once the chapter is learnt
        ActivityController<PreJobCourseDetailsActivity> studying = start(course, PreJobCourseDetailsActivity.class);
        PreJobCourseDetailsActivity study = studying.get();
        courses.pause().stop();
        TextView clock = study.findViewById(R.id.tv_course3);
        AppTest.waitFor("2 s of the 2-minute course", () -> clock.getText().toString().compareTo("00:00:03") >= 0);
        tap(study, "提交");
        Dialog submitting = ShadowDialog.getLatestDialog();
        AppTest.waitFor("the submit", () -> !submitting.isShowing());
        studying.pause().stop().destroy(); // the user leaves during the next course's countdown, which stops with the screen
        courses.restart().start().resume();
        waitText(courses.get(), "学习时间: " + new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
        assertNotNull(find(courses.get(), "已学习"));
        assertNotNull(find(courses.get(), "16%"));
    }

    /** 返回 on a pre-job course while the plan's next course counts down: the time is saved and the screen closes. */
    @Test
    public void prejobCourseLeftDuringTheNextCoursesCountdownIsSavedAndClosed() throws Exception {
        SpecifiedLearningCourseBean.RowsBean next = new SpecifiedLearningCourseBean.RowsBean();
        next.setTcSn(501);
        next.setSn(501);
        next.setUtcSn(714);
        // the user's pre-job hours 702 as their course list opens course 503, studied 15 s before, with 501 still to learn
        Intent course = home(PreJobCourseDetailsActivity.class).putExtra("tcsn", 503).putExtra("otcSn", 503).putExtra("learnsn", 702)
                .putExtra("utcSn", 715).putExtra("readLength", 0.25).putExtra("pbcourselist", new ArrayList<>(Collections.singletonList(next)));
        ActivityController<PreJobCourseDetailsActivity> studying = start(course, PreJobCourseDetailsActivity.class);
        PreJobCourseDetailsActivity study = studying.get();
        TextView clock = study.findViewById(R.id.tv_course3);
        AppTest.waitFor("the course's clock", () -> clock.getText().toString().compareTo("00:00:16") >= 0);
        tap(study, "提交");
        Dialog submitting = ShadowDialog.getLatestDialog();
        AppTest.waitFor("the submit", () -> !submitting.isShowing());
        study.onBackPressed();
        AppTest.waitFor("the save on leaving", study::isFinishing);
        studying.pause().stop().destroy();
    }

    @Test
    public void freeViolationTrainingIsRecordedWhenApplied() throws Exception {
        ActivityController<IllegalLearningActivity> list = start(tile("违规培训"), IllegalLearningActivity.class);
        waitText(list.get(), "违章描述: 超速违规培训");
        int before = all(list.get(), "违章描述: 超速违规培训").size();
        tap(list.get(), "申请违章培训");
        TypesofViolationTrainingActivity types = start(next(list.get()), TypesofViolationTrainingActivity.class).get();
        list.pause().stop();
        waitText(types, "超速违规培训");
        tap(types, "超速违规培训");
        waitText(types, "京A12345");
        tap(types, "确定");
        Intent training = next(types);
        assertEquals(SubIllegalLearningActivity.class.getName(), training.getComponent().getClassName());
        list.restart().start().resume();
        AppTest.waitFor("the new training listed", () -> all(list.get(), "违章描述: 超速违规培训").size() == before + 1);
    }

    @Test
    public void violationCourseTakesItsTimedPhotoThenItsSignatureIsSavedAndShown() throws Exception {
        // an organisation that asks for a study photo; the training's course was studied 1 of its 10 minutes before
        ActivityController<IllegalLearningActivity> rows = start(tile("违规培训", "tPhotoMark", 1), IllegalLearningActivity.class);
        IllegalLearningActivity list = rows.get();
        waitText(list, "违章描述: 疲劳驾驶违规培训");
        tap(list, "违章描述: 疲劳驾驶违规培训");
        SubIllegalLearningActivity training = start(next(list), SubIllegalLearningActivity.class).get();
        // the extra-courses tab lists the course too, with no time studied: the tap is on the training's own list
        View own = training.findViewById(R.id.illegal_expandablelistview);
        AppTest.waitFor("the training's own course", () -> find(own, "消防安全基础知识") != null);
        tap(find(own, "消防安全基础知识"));
        IllegallearningCourseDetailsActivity study = start(next(training), IllegallearningCourseDetailsActivity.class).get();
        Intent camera = nextForResult(study, TakePhotoIllegallearningActivity.class.getName());
        TakePhotoIllegallearningActivity photo = start(camera, TakePhotoIllegallearningActivity.class).get();
        Intent capture = nextForResult(photo, MediaStore.ACTION_IMAGE_CAPTURE);
        shadowOf(photo).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        AppTest.waitFor("the photo taken", photo::isFinishing);
        shadowOf(study).receiveResult(camera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        TextView clock = study.findViewById(R.id.tv_course3);
        AppTest.waitFor("the clock running again once the photo is stored", () -> clock.getText().toString().compareTo("00:01:01") >= 0);
        while (shadowOf(study).getNextStartedActivity() != null) {
            // the photo screen's start, taken above from the list of starts for a result, is in the list of starts too
        }
        tap(study, "提交");
        Intent sign = next(study);
        assertEquals(SignillegallearningActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(312, sign.getIntExtra("sn", 0));
        assertEquals(1, JSON.parseObject(ModuleListGatesTest.post("course/userVtcPhoto/findByUvtSn/312", "{}")).getJSONArray("rows").size());
        SignillegallearningActivity pad = start(sign, SignillegallearningActivity.class).get();
        StudyAndExamJobsTest.sign(pad.findViewById(R.id.signatureview));
        tap(pad.findViewById(R.id.tv_sure));
        AppTest.waitFor("the signature saved", pad::isFinishing);
        rows.pause().stop().restart().start().resume(); // back on the list, which reloads
        waitText(list, "查看签名");
        assertNull(find(list, "签名"));
    }

    @Test
    public void enterprisePlansOpenTheirCoursesAndTheCourseScreenHearsItsSubmit() throws Exception {
        SubBusinessManagemenSafeLearnActivity learn = start(home(SubBusinessManagemenSafeLearnActivity.class), SubBusinessManagemenSafeLearnActivity.class).get();
        waitText(learn, "企业安全生产规章制度学习");
        AppTest.waitFor("the user's photo kept", () -> !app.getSharedPreferences("CourseSupermarketBusinessFragment", 0).getString("photoUrl", "").isEmpty());
        tap(learn, "企业安全生产规章制度学习");
        SubCourseLearnBusinessItemActivity courses = start(next(learn), SubCourseLearnBusinessItemActivity.class).get();
        waitText(courses, "危险化学品安全管理");
        assertNull("a course of another plan", find(courses, "消防安全基础知识"));
        tap(learn, "行管发布");
        waitText(learn, "2026年冬季道路运输安全专项学习");
        tap(learn, "2026年冬季道路运输安全专项学习");
        tap(learn, "确定");
        SpecifiedLearningBusinessActivity plan = start(next(learn), SpecifiedLearningBusinessActivity.class).get();
        waitText(plan, "危险化学品安全管理");
        tap(plan, "危险化学品安全管理");
        EnterpriseAdministratorCourseDetailsActivity study = start(next(plan), EnterpriseAdministratorCourseDetailsActivity.class).get();
        waitText(study, "课程时长:15分钟"); // the course's answer, which sets the minimum time the submit checks
        TextView clock = study.findViewById(R.id.tv_course3);
        AppTest.waitFor("the course's clock", () -> clock.getText().toString().compareTo("00:00:01") >= 0);
        tap(study, "提交");
        waitText(study, "学习时间不足，不能提交。");
        tap(study, "继续学习");
        tap(study.findViewById(R.id.img_Courseback)); // leaving stops the course's clock
        tap(study, "确认退出");
        AppTest.waitFor("the course left", study::isFinishing);
    }

    /** The enterprise learning screen (started as the home starts its screens): the month's plan opens its courses, and the course supermarket lists the region's courses. */
    @Test
    public void companyLearningListsTheMonthsPlanAndTheRegionsCourses() throws Exception {
        SubCompanySafeLearnActivity learn = start(home(SubCompanySafeLearnActivity.class), SubCompanySafeLearnActivity.class).get();
        ExpandableListView plans = learn.findViewById(R.id.specified_companyexpandablelistview);
        waitText(learn, "2026年12月企业安全学习计划");
        AppTest.waitForRequests(); // the start's and onResume's loads: each answer sets a new adapter, which closes the plan
        tap(learn, "2026年12月企业安全学习计划");
        plans.setSelectedChild(0, 1, true); // the user scrolls down to the plan's last course
        AppTest.waitFor("the plan's courses", () -> find(plans, "消防安全基础知识") != null);
        tap(find(plans, "消防安全基础知识"));
        Intent study = next(learn);
        assertEquals(SpecifiedLearningBusinessDetailsActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(742, study.getIntExtra("atpSn", 0));
        assertEquals(503, study.getIntExtra("tcsn", 0));

        tap(learn, "课程超市");
        androidx.recyclerview.widget.RecyclerView market = learn.findViewById(R.id.lv_coursesupercompanymarket);
        AppTest.waitFor("the region's courses", () -> find(market, "危险化学品安全管理") != null && find(market, "安全生产法律法规") != null);
        market.scrollToPosition(market.getAdapter().getItemCount() - 1); // and scrolls to the last
        AppTest.waitFor("the region's last course", () -> find(market, "消防安全基础知识") != null);
    }

    @Test
    public void auditListsTheMonthAndLeadsToItsUnfinishedLearners() throws Exception {
        EnterpriseAuditActivity audit = start(home(EnterpriseAuditActivity.class), EnterpriseAuditActivity.class).get();
        month(audit, R.id.tv_audit2, 2026, 12);
        waitText(audit, "李四");
        assertNotNull(find(audit, "张三"));
        tap(audit, "未完成学习人员");
        UnfinishedLearningActivity unfinished = start(next(audit), UnfinishedLearningActivity.class).get();
        month(unfinished, R.id.tv_Unfinish, 2026, 12);
        waitText(unfinished, "李四");
        tap(unfinished, "李四");
        Intent record = next(unfinished);
        assertEquals(UnfinishLearnRecordActivity.class.getName(), record.getComponent().getClassName());
        assertEquals("u3", record.getStringExtra("userId"));
    }

    @Test
    public void auditListsTheChosenFinishAndAuditStatesOfTheNamedLearner() throws Exception {
        EnterpriseAuditActivity audit = start(home(EnterpriseAuditActivity.class), EnterpriseAuditActivity.class).get();
        month(audit, R.id.tv_audit2, 2026, 12);
        waitText(audit, "张三");
        AppTest.waitForRequests();
        audit.<EditText>findViewById(R.id.ed_audit).setText("李");
        filter(audit, R.id.img_unsign); // 未完成
        assertEquals(Collections.singletonList("李四"), learners(audit));
        filter(audit, R.id.img_examine1); // 审核通过: 李四's month is not audited yet
        assertEquals(Collections.emptyList(), learners(audit));
    }

    /** The audit's filter opened, one choice tapped and confirmed, and the list's answer in. */
    private void filter(EnterpriseAuditActivity audit, int choice) throws InterruptedException {
        audit.findViewById(R.id.tv_audit3).performClick();
        View panel = shadowOf((Application) app).getLatestPopupWindow().getContentView();
        panel.findViewById(choice).performClick();
        panel.findViewById(R.id.tv_sure).performClick();
        AppTest.waitForRequests();
    }

    /** The learners' names the audit list holds. */
    private static List<String> learners(EnterpriseAuditActivity audit) {
        ListAdapter rows = audit.<ListView>findViewById(R.id.lv_audit).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; rows != null && i < rows.getCount(); i++) {
            out.add(((AuditBean.RowsBean) rows.getItem(i)).getUserName());
        }
        return out;
    }

    @Test
    public void statisticsAreComputedFromTheStudyHours() throws Exception {
        DataStatisticsActivity stats = start(home(DataStatisticsActivity.class), DataStatisticsActivity.class).get();
        TextView passed = stats.findViewById(R.id.tv_data20);
        TextView failed = stats.findViewById(R.id.tv_data21);
        AppTest.waitFor("the audit figures", () -> passed.getText().length() > 0);
        assertEquals("2学时", passed.getText().toString());
        assertEquals("2学时", failed.getText().toString());
    }

    /** Opens the module entry as the work bench does (organisation settings optionally replaced in the stand-in's reply) and taps a tile. */
    private Intent tile(String name, Object... orgMarks) throws Exception {
        Intent entry = new Intent(app, ModuleListActivity.class).putExtra("creditCode", "91110000MA00000001")
                .putExtra("idcNo", "110101199001011234");
        ModuleListActivity modules = start(entry, ModuleListActivity.class).get();
        GridView grid = modules.findViewById(R.id.learn_gv);
        AppTest.waitFor("the module tiles", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 0
                && UserManger.getUserInfo() != null && UserManger.getUserInfo().getData() != null);
        if (orgMarks.length > 0) {
            AppTest.waitForRequests(); // the screen's own reply, come later, would put the stand-in's settings back
            JSONObject reply = JSON.parseObject(ModuleListGatesTest.post("sys/userOrg/findForFgnAPP", "{\"name\":\"91110000MA00000001\",\"idcNo\":\"110101199001011234\"}"));
            for (int i = 0; i < orgMarks.length; i += 2) {
                reply.getJSONObject("data").put((String) orgMarks[i], orgMarks[i + 1]);
            }
            ListAdapter before = grid.getAdapter();
            modules.onSuccess(reply.toJSONString(), null, null, 2);
            AppTest.waitFor("the module tiles again", () -> grid.getAdapter() != before && grid.getAdapter().getCount() > 0);
        }
        waitText(modules, name);
        tap(modules, name);
        return next(modules);
    }

    /** The module home's start of a screen: the same organisation settings as a module tile hands on. */
    private Intent home(Class<? extends Activity> screen) throws Exception {
        return new Intent(app, screen).putExtras(tile("岗前培训"));
    }

    private static <T extends Activity> ActivityController<T> start(Intent intent, Class<T> screen) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** The next screen of the app started (the device's own screens, as the camera's, are passed over). */
    private static Intent next(Activity from) throws InterruptedException {
        Intent[] started = new Intent[1];
        AppTest.waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null && started[0].getComponent() != null);
        return started[0];
    }

    /**
     * The next screen started for a result, named by its class or action (a plain start, request code -1, and
     * a start left by another screen, as the started list is the whole test's, passed over).
     */
    private static Intent nextForResult(Activity from, String screen) throws InterruptedException {
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        AppTest.waitFor("a screen started for a result from " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivityForResult()) != null && started[0].requestCode >= 0
                        && screen.equals(started[0].intent.getComponent() != null
                                ? started[0].intent.getComponent().getClassName() : started[0].intent.getAction()));
        return started[0].intent;
    }

    /** Picks a year and month in the screen's month picker. */
    private static void month(Activity screen, int id, int year, int month) {
        screen.findViewById(id).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        List<View> wheels = new ArrayList<>();
        collect(picker.getWindow().getDecorView(), v -> v instanceof NumberPicker, wheels);
        ((NumberPicker) wheels.get(0)).setValue(year);
        ((NumberPicker) wheels.get(1)).setValue(month);
        find(picker.getWindow().getDecorView(), "确定").performClick();
    }

    private static void waitText(Activity screen, String text) throws InterruptedException {
        AppTest.waitFor("「" + text + "」 on " + screen.getClass().getSimpleName(), () -> find(screen, text) != null);
    }

    /** A user's tap on the text: the view or its clickable parent, or the list item it is in; taps come a second apart, as the screens' fast-click guards want. */
    private void tap(Activity screen, String text) throws InterruptedException {
        View v = find(screen, text);
        assertNotNull("「" + text + "」 on " + screen.getClass().getSimpleName(), v);
        tap(v);
    }

    private void tap(View v) throws InterruptedException {
        Thread.sleep(Math.max(0, lastTap + 1100 - System.currentTimeMillis()));
        lastTap = System.currentTimeMillis();
        while (!v.isClickable() && v.getParent() instanceof View) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                AppTest.waitFor("the tap", () -> true);
                return;
            }
            v = (View) v.getParent();
        }
        v.performClick();
        AppTest.waitFor("the tap", () -> true);
    }

    private static View find(Activity screen, String text) {
        List<View> found = all(screen, text);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The shown views with this text on the screen's windows, the top window's first. */
    private static List<View> all(Activity screen, String text) {
        List<View> found = new ArrayList<>();
        List<View> roots = new ArrayList<>(WindowManagerGlobal.getInstance().getWindowViews());
        Collections.reverse(roots);
        for (View root : roots) {
            Context c = root.getContext();
            while (c instanceof ContextWrapper && c != screen) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == screen || root == screen.getWindow().getDecorView()) {
                collect(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
            }
        }
        return found;
    }

    private static View find(View root, String text) {
        List<View> found = new ArrayList<>();
        collect(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()), found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View v, java.util.function.Predicate<View> wanted, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (wanted.test(v)) {
            out.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), wanted, out);
        }
    }

    /** 学习照片 on a pre-job course shows that course's photos, the popup's five of its six, not those of the course drawn last. */
    @Test
    public void prejobCoursePhotosAreThoseOfTheTappedCourse() throws Exception {
        // the user studied the plan's first course (714) a minute with six photos, and its second (715) a minute with none
        StringBuilder six = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            six.append(i > 1 ? "," : "").append("{\"url\":\"upload/course714-").append(i).append(".png\",\"snapTime\":\"0").append(i).append(":00\"}");
        }
        ModuleListGatesTest.post("course/userCourse/savePreJob", "{\"utcSn\":\"714\",\"readLength\":\"1\",\"photoList\":[" + six + "]}");
        ModuleListGatesTest.post("course/userCourse/savePreJob", "{\"utcSn\":\"715\",\"readLength\":\"1\",\"photoList\":[]}");
        SubPreJobTrainingActivity plans = start(tile("岗前培训"), SubPreJobTrainingActivity.class).get();
        waitText(plans, "岗前安全培训");
        tap(plans, "岗前安全培训");
        ChildPreJobTrainingActivity courses = start(next(plans), ChildPreJobTrainingActivity.class).get();
        waitText(courses, "消防安全基础知识");
        ListView rows = courses.findViewById(R.id.lv_course);
        tap(find(rows.getChildAt(0), "学习照片"));
        AppTest.waitFor("the course's photos", () -> shadowOf((Application) app).getLatestPopupWindow() != null
                && shadowOf((Application) app).getLatestPopupWindow().isShowing());
        View photos = shadowOf((Application) app).getLatestPopupWindow().getContentView();
        assertNotNull(((ImageView) photos.findViewById(R.id.img_photo5)).getDrawable());
        assertNull(find(courses, "您在本课程没有学习照片。"));
    }

    /** The question list's panel, tapped on a question left unanswered, records no answer for it. */
    @Test
    public void prejobExamPanelRecordsNoAnswerForAnUnansweredQuestion() throws Exception {
        SubPreJobTrainingActivity plans = start(tile("岗前培训"), SubPreJobTrainingActivity.class).get();
        AppTest.waitFor("the plan's exam", () -> plans.findViewById(R.id.ac_specifiedLearning_iv_startExam) != null);
        tap(plans.findViewById(R.id.ac_specifiedLearning_iv_startExam));
        PrejobApplyExamActivity papers = start(next(plans), PrejobApplyExamActivity.class).get();
        waitText(papers, "申请考试");
        tap(papers, "申请考试");
        ActivityController<PrejobExamingActivity> examining = start(next(papers), PrejobExamingActivity.class);
        PrejobExamingActivity exam = examining.get();
        waitText(exam, "B. 119");
        tap(exam, "B. 119");
        tap(exam, "确认答案，下一题");
        TextView process = exam.findViewById(R.id.tv_process);
        AppTest.waitFor("the first answer", () -> "1/3".contentEquals(process.getText()));
        // the user goes back to the first question by its cell in the list, swipes to the second and taps the panel, not answering it
        androidx.recyclerview.widget.RecyclerView list = exam.findViewById(R.id.list);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        exam.<androidx.viewpager.widget.ViewPager>findViewById(R.id.readerViewPager).setCurrentItem(1);
        tap(exam.findViewById(R.id.dragView));
        AppTest.waitForRequests();
        assertEquals("1/3", process.getText().toString());
        examining.pause().stop().destroy();
    }

    /** What an exam's question page tells its exam screen of the page's multi-choice answer. */
    public static class HeardAnswers {
        final List<String> checked = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEventTest1 e) {
            checked.add(e.getCheckboxopition());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEventTest e) {
            checked.add(e.getCheckboxopition());
        }
    }

    /** A multi-choice question answered AB before, in the 代考 exam and in the accident exam: B unticked stays unticked, and unsent, when the user comes back to the page. */
    @Test
    public void examMultiChoicePagesKeepAnUntickedOptionWhenTheUserComesBack() {
        keepsTheUntick(QuestionFragment.newInstance(answeredAB(), 0));
        keepsTheUntick(QuestionAccidenttrainingExaminationFragment.newInstance(answeredAB(), 0));
    }

    private static DaikaoAndHavetestCourseBean.RowsBean answeredAB() {
        return JSON.parseObject("{\"sn\":9002,\"qtype\":2,\"questionDesc\":\"灭火的基本方法有哪些？\",\"optionA\":\"冷却\","
                + "\"optionB\":\"窒息\",\"optionC\":\"加热\",\"optionD\":\"通风\",\"userOption\":\"AB\",\"question_select1\":0,\"question_select2\":1,"
                + "\"question_select3\":-1,\"question_select4\":-1,\"question_select5\":-1,\"question_select6\":-1}", DaikaoAndHavetestCourseBean.RowsBean.class);
    }

    private static void keepsTheUntick(Fragment page) {
        HeardAnswers heard = new HeardAnswers();
        EventBus.getDefault().register(heard);
        try {
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            page.setUserVisibleHint(true);
            assertEquals("AB", heard.checked.get(heard.checked.size() - 1));
            option(page, "窒息").performClick();
            assertEquals("A", heard.checked.get(heard.checked.size() - 1));
            page.setUserVisibleHint(false); // to the next question and back
            page.setUserVisibleHint(true);
            assertEquals("A", heard.checked.get(heard.checked.size() - 1));
            assertFalse(option(page, "窒息").isChecked());
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    /** The page's option box whose text ends with the option. */
    private static CheckBox option(Fragment page, String text) {
        List<View> found = new ArrayList<>();
        collect(page.getView(), v -> v instanceof CheckBox && ((CheckBox) v).getText().toString().endsWith(text), found);
        return (CheckBox) found.get(0);
    }

    /** A pre-job course studied with six photos opens again and shows the five its photo slots hold. */
    @Test
    public void prejobCourseWithSixPhotosOpensAgain() throws Exception {
        StringBuilder six = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            six.append(i > 1 ? "," : "").append("{\"url\":\"upload/course714-").append(i).append(".png\",\"snapTime\":\"0").append(i).append(":00\"}");
        }
        ModuleListGatesTest.post("course/userCourse/savePreJob", "{\"utcSn\":\"714\",\"readLength\":\"1\",\"photoList\":[" + six + "]}");
        Intent course = home(PreJobCourseDetailsActivity.class).putExtra("tcsn", 501).putExtra("otcSn", 501).putExtra("learnsn", 702)
                .putExtra("utcSn", 714).putExtra("readLength", 1.0).putExtra("pbcourselist", new ArrayList<SpecifiedLearningCourseBean.RowsBean>());
        ActivityController<PreJobCourseDetailsActivity> studying = start(course, PreJobCourseDetailsActivity.class);
        View secondRow = studying.get().findViewById(R.id.le_course1);
        AppTest.waitFor("the course's photos", () -> secondRow.getVisibility() == View.VISIBLE);
        studying.pause().stop().destroy();
    }

    /** An extra course of a violation training, tapped on its tab, opens with the loading dialog closed. */
    @Test
    public void violationExtraCourseOpensWithTheLoadingDialogClosed() throws Exception {
        // the speeding training (311), as its list starts it: its extra course is not studied by the other cases
        Intent start = new Intent(app, SubIllegalLearningActivity.class).putExtras(tile("违规培训")).putExtra("uvtSn", 311).putExtra("jumpType", "homeFgt");
        SubIllegalLearningActivity training = start(start, SubIllegalLearningActivity.class).get();
        tap(training, "附加课程");
        View extra = training.findViewById(R.id.lv_additioncourse);
        AppTest.waitFor("the extra course", () -> find(extra, "安全生产法律法规") != null);
        tap(find(extra, "安全生产法律法规"));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertEquals(IllegallearningCourseDetailsActivity.class.getName(), next(training).getComponent().getClassName());
        assertFalse(loading.isShowing());
    }

    /** A violation course's timed photo screen left without a photo asks whether to go on; going on asks for the photo again. */
    @Test
    public void violationCoursePhotoScreenLeftWithoutAPhotoAsksToGoOn() throws Exception {
        // the speeding training's course (716), studied 1 of its 10 minutes, with one photo asked of it and none taken, as its list opens it
        Intent course = new Intent(app, IllegallearningCourseDetailsActivity.class).putExtras(tile("违规培训")).putExtra("tcsn", 501).putExtra("sn", 716)
                .putExtra("minPer", 80).putExtra("photoMark", 1).putExtra("havedLength", 1.0).putExtra("photoList", new ArrayList<>());
        ActivityController<IllegallearningCourseDetailsActivity> studying = start(course, IllegallearningCourseDetailsActivity.class);
        IllegallearningCourseDetailsActivity study = studying.get();
        Intent camera = nextForResult(study, TakePhotoIllegallearningActivity.class.getName());
        TakePhotoIllegallearningActivity photo = start(camera, TakePhotoIllegallearningActivity.class).get();
        photo.onBackPressed(); // no photo taken
        shadowOf(study).receiveResult(camera, shadowOf(photo).getResultCode(), shadowOf(photo).getResultIntent());
        waitText(study, "是否继续学习");
        tap(study, "继续学习");
        nextForResult(study, TakePhotoIllegallearningActivity.class.getName());
        studying.pause().stop().destroy();
    }
}
