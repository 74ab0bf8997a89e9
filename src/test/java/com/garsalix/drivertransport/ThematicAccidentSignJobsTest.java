/*
 * Robolectric tests that drive the topic list, topic screens, accident training list, signature
 * pads, payment screen and practice test against a live server reached through
 * ModuleListGatesTest.post. Before each test the user is logged in, and the values the screens
 * read are stored in shared preferences. Screens are built from Robolectric controllers with
 * bundles shaped like the ones their callers pass. AppTest.waitFor polls until asynchronous
 * replies have changed the views, and AppTest.next is read as the intent a screen started. Some
 * tests post to the server to reach states the UI would otherwise produce, then pause and resume
 * the screen. Others hand crafted JSON to a screen's onSuccess to reach states the server data
 * lacks.
 */
package com.garsalix.drivertransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.garsalix.drivertransport.activity.ModuleListGatesTest.post;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.SubActivity.SignExaminationthematiclearningActivity;
import com.garsalix.drivertransport.SubActivity.SignSpeciedlearningActivity;
import com.garsalix.drivertransport.SubActivity.SignillegallearningActivity;
import com.garsalix.drivertransport.bean.ExeciseCourseBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnIngHomeBean;
import com.garsalix.drivertransport.safelearn.StubActivity;
import com.garsalix.drivertransport.thematic.learning.AlltopicsActivity;
import com.garsalix.drivertransport.thematic.learning.ThematicLearnRecordActivity;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningFinishedActivity;
import com.garsalix.drivertransport.thematic.learning.finishedfragment.LearnthematiclearnedFragment;
import com.garsalix.drivertransport.thematic.learning.test.TestthematiclearningActivity;
import com.garsalix.drivertransport.utils.MD5;
import com.garsalix.drivertransport.utils.UserManger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.util.Scanner;

/** Thematic learning, accident training and the signature screens, started as the module's home starts them. */
@RunWith(RobolectricTestRunner.class)
public class ThematicAccidentSignJobsTest {

    /** Logs in as the seeded 张三 and leaves what the module's home stores on loading. */
    @Before
    public void signIn() throws Exception {
        // AppTest.start runs before any request, because post and the screens rely on the
        // application it returns. The password goes to the server as MD5.encodeByMd5AndSalt of the
        // plain text.
        Context app = AppTest.start();
        String reply = post("user/userAccount/loginForApp", "{\"userAccount\":\"13800000001\",\"userPwd\":\"" + MD5.encodeByMd5AndSalt("123456") + "\"}");
        // The parsed login reply becomes the current user, so later screens and requests run as
        // that account.
        UserManger.setUserInfo(JSON.parseObject(reply, LoginUserBean.class));
        // commit writes synchronously, so adId and orgId are stored before any screen in the test
        // reads them. The values match the ones homeTopics puts in its extras.
        app.getSharedPreferences("StaticData", Context.MODE_PRIVATE).edit().putString("adId", "110000").putString("orgId", "t1").commit();
        // Storage permissions are granted up front, so a screen that checks them finds them held
        // and no permission prompt gets in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * setup takes the activity through create, start, resume and visible. Only the activity is
     * returned, so tests that must later pause or destroy a screen build their own controller.
     */
    private static <T extends Activity> T open(Class<T> cls, Bundle extras) {
        return Robolectric.buildActivity(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtras(extras)).setup().get();
    }

    /**
     * tap asks the adapter for a fresh view of the row and clicks it with an id equal to the
     * position. That view is never attached to the list.
     */
    private static void tap(AdapterView<?> list, int position) throws Exception {
        // Every tap and click in this class waits 1050 ms before acting.
        Thread.sleep(1050);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Throws if the id is missing or is not a TextView, so a layout change shows up as an
     * exception rather than a wrong text.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** HomeFgt's 全部专题 starts the topic list with these. */
    private static Bundle homeTopics() {
        // A new bundle on each call lets tests add or override keys, as the Sichuan test does with
        // photoUrl, without touching other tests. The empty photoUrl is what makes a Sichuan topic
        // ask for a photo.
        Bundle b = new Bundle();
        b.putString("adId", "110000");
        b.putString("orgId", "t1");
        b.putString("rolename", "我是单位人员");
        b.putString("orgName", "安和化工有限公司");
        b.putInt("orgMark", 1);
        b.putInt("ihveMark", 0);
        b.putString("photoUrl", "");
        return b;
    }

    @Test
    public void freeTopicIsJoinedAndItsLearnTabListsTheCourses() throws Exception {
        AlltopicsActivity topics = open(AlltopicsActivity.class, homeTopics());
        AdapterView<?> list = topics.findViewById(R.id.gv_alltopics);
        // Exactly three topics are awaited, so that position 0 is stable when it is tapped.
        AppTest.waitFor("the topics", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        tap(list, 0);
        Intent learn = AppTest.next(topics);
        assertEquals(ThematiclearningActivity.class.getName(), learn.getComponent().getClassName());
        // Robolectric records started intents but does not launch them, so the topic screen is
        // built by hand from the intent the list produced.
        ThematiclearningActivity screen = Robolectric.buildActivity(ThematiclearningActivity.class, learn).setup().get();
        AdapterView<?> courses = screen.findViewById(R.id.lv_course);
        // The header's hours text and the adapter are awaited together, so the count check below
        // runs after the course reply has been applied.
        AppTest.waitFor("the topic's courses", () -> courses.getAdapter() != null && "2学时".equals(text(screen, R.id.tv_learn)));
        assertEquals(2, courses.getAdapter().getCount());
        assertEquals("未完成", text(screen, R.id.tv_learn6));
        // its exam waits until every course is learnt
        AppTest.waitFor("the exam tab", () -> screen.findViewById(R.id.tv_exam3).getVisibility() == View.VISIBLE);
        // The exam tab appears, but its apply button stays disabled while courses are unfinished.
        assertFalse(screen.findViewById(R.id.tv_exam_learning).isEnabled());
    }

    @Test
    public void examOfTheTopicIsAppliedForAndAPassLeadsToTheCertificate() throws Exception {
        Bundle b = homeTopics();
        // The stId, position 2, emenuMark and chargeMark extras select a topic whose exam can be
        // applied for at once.
        b.putInt("stId", 700103);
        b.putInt("position", 2);
        b.putInt("emenuMark", 1);
        b.putInt("chargeMark", 1);
        ActivityController<ThematiclearningActivity> c = Robolectric.buildActivity(ThematiclearningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThematiclearningActivity.class).putExtras(b)).setup();
        ThematiclearningActivity screen = c.get();
        TextView apply = screen.findViewById(R.id.tv_exam_learning);
        // Waiting for re_test to be gone, as well as for the button to be enabled, ensures the
        // exam state has loaded and not just the button.
        AppTest.waitFor("the exam tab", () -> apply.isEnabled() && screen.findViewById(R.id.re_test).getVisibility() == View.GONE);
        Thread.sleep(1050);
        apply.performClick();
        Intent exam = AppTest.next(screen);
        // The paper started by the apply button is expected to carry qpsn 805.
        assertEquals(805, exam.getIntExtra("qpsn", 0));

        // the exam screen's answers and its submission
        int sn = exam.getIntExtra("sn", 0);
        // The test answers as the exam screen would: it lists the paper's questions by the sn from
        // the intent and stores an option for each.
        com.alibaba.fastjson.JSONArray questions = JSON.parseObject(post("course/userQpQuestion/list", "{\"sn\":\"" + sn + "\"}")).getJSONArray("rows");
        for (Object q : questions) {
            // A question whose qSn is 902 gets option A; every other question gets B.
            String right = ((JSONObject) q).getIntValue("qSn") == 902 ? "A" : "B";
            post("course/userQpQuestion/update", "{\"sn\":\"" + ((JSONObject) q).getString("sn") + "\",\"userOption\":\"" + right + "\"}");
        }
        // finishForT with mark 1 submits the paper.
        post("app/paper/finishForT", "{\"sn\":\"" + sn + "\",\"reSubmitMark\":\"0\",\"mark\":\"1\"}");

        // Pausing and resuming lets the screen reload after the server-side submission, after
        // which the button text is expected to change.
        c.pause().resume();
        AppTest.waitFor("the passed exam", () -> "查看结业证书".equals(apply.getText().toString()));
        Thread.sleep(1050);
        apply.performClick();
        // The certificate's URL is fetched over the network. Scanner with the \A delimiter reads
        // the whole stream as one token, and the page is the assertion message so a failure prints
        // it.
        String cert = shadowOf(screen).getNextStartedActivity().getStringExtra("certUrl");
        String page = new Scanner(new URL(cert).openStream(), "UTF-8").useDelimiter("\\A").next();
        assertTrue(page, page.contains("驾驶员安全考核证书") && page.contains("张三") && page.contains("100分"));
    }

    /** A refresh pulled on the 考试 tab just before the topic is left does not run after it. */
    @Test
    public void examTabsRefreshLeftBehindIsDropped() throws Exception {
        Bundle b = homeTopics();
        b.putInt("stId", 700103);
        b.putInt("position", 2);
        b.putInt("emenuMark", 1);
        ActivityController<ThematiclearningActivity> c = Robolectric.buildActivity(ThematiclearningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThematiclearningActivity.class).putExtras(b)).setup();
        // The initial loads are waited for first, so that the only request still in flight at
        // destroy time is the pulled refresh.
        AppTest.waitForRequests();
        ((in.srain.cube.views.ptr.PtrFrameLayout) c.get().findViewById(R.id.ptr_main)).autoRefresh(true);
        c.pause().stop().destroy();
        // Two seconds of main-looper time let any delayed or posted refresh work run after
        // destroy. The test has no assertion and fails only if that work throws.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** The 习题练习 tab of a topic: its type picker and its search reload the topic's questions for the chosen type and the typed keyword. */
    @Test
    public void exercisesTabListsTheQuestionsOfTheChosenTypeAndKeyword() throws Exception {
        Bundle b = homeTopics();
        b.putInt("stId", 700101);
        // Every menu mark is set to 1. The exercises tab is then chosen by its text, not its
        // index, so the order of the tabs does not matter.
        for (String mark : new String[]{"tmenuMark", "qmenuMark", "peMenuMark", "emenuMark"}) {
            b.putInt(mark, 1);
        }
        ThematiclearningActivity screen = open(ThematiclearningActivity.class, b);
        com.google.android.material.tabs.TabLayout tabs = screen.findViewById(R.id.tab_FindFragment_title2);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("习题练习".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AdapterView<?> questions = screen.findViewById(R.id.lv_exercise);
        AppTest.waitFor("the topic's questions", () -> questions.getAdapter() != null && questions.getAdapter().getCount() == 3);

        screen.findViewById(R.id.tv_exercise2).performClick();
        AdapterView<?> types = null;
        // The type picker lives in its own window, so every window's root view is searched. The
        // last root holding lv_role wins, and if none holds it, types stays null and tap throws.
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            types = root.findViewById(R.id.lv_role) != null ? root.findViewById(R.id.lv_role) : types;
        }
        // Picking a type reloads the list, so the count drops from 3 to 2. The picker's text also
        // becomes the chosen type.
        tap(types, 1); // 单选题
        AppTest.waitFor("the single-choice questions", () -> questions.getAdapter().getCount() == 2);
        assertEquals("单选题", text(screen, R.id.tv_exercise2));

        ((TextView) screen.findViewById(R.id.ed_exercise)).setText("危险化学品运输");
        // The search button reloads with both the type and the keyword, which narrows 2 questions
        // to 1. That question's description contains the asserted word.
        screen.findViewById(R.id.img_exercise).performClick();
        AppTest.waitFor("the single-choice questions with the keyword", () -> questions.getAdapter().getCount() == 1);
        assertTrue(((ExeciseCourseBean.RowsBean) questions.getAdapter().getItem(0)).getQuestionDesc().contains("泄漏"));

        // The delete icon clears the keyword field.
        screen.findViewById(R.id.img_delet).performClick();
        assertEquals("", text(screen, R.id.ed_exercise));
    }

    @Test
    public void accidentPlanIsListedAndAppliedForAndHandsOnThePhotoMark() throws Exception {
        Bundle b = new Bundle();
        b.putString("orgId", "t1");
        b.putString("orgName", "安和化工有限公司");
        b.putString("adId", "110000");
        // jumpType homeFgt is passed here as the home screen passes it. The later study-button
        // test omits it.
        b.putString("jumpType", "homeFgt");
        b.putInt("photoMark", 1); // the organisation's tPhotoMark: its courses ask for a photo
        ActivityController<AccidentTrainingActivity> c = Robolectric.buildActivity(AccidentTrainingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AccidentTrainingActivity.class).putExtras(b)).setup();
        AccidentTrainingActivity plans = c.get();
        AdapterView<?> list = plans.findViewById(R.id.listview_message);
        AppTest.waitFor("the accident plans", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // The row is built through the adapter, so the click uses the listeners the adapter
        // attached to it.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("道路交通事故警示教育", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        Thread.sleep(1050);
        row.findViewById(R.id.re_specified1).performClick();
        Intent course = AppTest.next(plans);
        // Applying for the plan creates a learning record whose sn comes back as learnsn. It must
        // be positive, and the course intent also carries qpSn 806 and the photoMark it was given.
        int learnsn = course.getIntExtra("learnsn", 0);
        assertTrue(learnsn > 0);
        assertEquals(806, course.getIntExtra("qpSn", 0));
        assertEquals(1, course.getIntExtra("photoMark", 0));

        c.pause().resume();
        // After resume, the list should show the new record: its first row's sn must equal
        // learnsn.
        AppTest.waitFor("the plan's record", () -> ((SpecifiedLearnIngHomeBean.RowsBean) list.getAdapter().getItem(0)).getSn() == learnsn);
        Thread.sleep(1050);
        // The second click, on the now-applied plan, must still pass photoMark 1 on to the course.
        list.getAdapter().getView(0, null, list).findViewById(R.id.re_specified1).performClick();
        assertEquals(1, AppTest.next(plans).getIntExtra("photoMark", 0));

        // the course screen's submit of each of the plan's courses, read to its end: the plan is learnt and its exam offered
        for (String tcSn : new String[]{"501", "503"}) {
            post("course/userCourse/saveAccident", "{\"utchSn\":\"" + learnsn + "\",\"userId\":\"u1\",\"orgId\":\"t1\",\"tcSn\":\""
                    + tcSn + "\",\"otcSn\":\"" + tcSn + "\",\"readLength\":\"10.00\",\"mark\":\"1\"}");
        }
        c.pause().resume();
        AppTest.waitFor("the plan's exam", () -> "考试".equals(((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_specified_learning)).getText().toString()));
    }

    /** A plan already applied for: its row's 学习 button starts the course with the photoMark too. */
    @Test
    public void accidentPlansStudyButtonHandsOnThePhotoMark() throws Exception {
        // The plan is applied for through the server before the screen opens, so the list shows it
        // as already joined.
        post("course/useTcHour/addAccident", "{\"orgId\":\"t1\",\"userId\":\"u1\",\"otpSn\":\"61\"}");
        Bundle b = new Bundle();
        b.putString("orgId", "t1");
        b.putString("orgName", "安和化工有限公司");
        b.putInt("photoMark", 1);
        AccidentTrainingActivity plans = open(AccidentTrainingActivity.class, b);
        AdapterView<?> list = plans.findViewById(R.id.listview_message);
        // A positive sn on the first row shows the applied record has loaded, not just the plan.
        AppTest.waitFor("the applied plan", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1
                && ((SpecifiedLearnIngHomeBean.RowsBean) list.getAdapter().getItem(0)).getSn() > 0);
        Thread.sleep(1050);
        TextView study = list.getAdapter().getView(0, null, list).findViewById(R.id.tv_specified_learning);
        assertEquals("学习", study.getText().toString());
        study.performClick();
        assertEquals(1, AppTest.next(plans).getIntExtra("photoMark", 0));
    }

    /** 查看签名 of a finished topic in the records opens the signature screen; what is signed there is stored, and the topic's screen shows it signed. */
    @Test
    public void signatureOfAFinishedTopicIsStoredAndShownAgain() throws Exception {
        // The record's option button starts the signature screen for record 742 with an empty
        // signPicUrl, meaning it has not yet been signed.
        Intent sign = recordOfFinishedTopic(R.id.item_thematicLearnRecord_tv_optionBtn);
        assertEquals(742, sign.getIntExtra("sn", 0));
        assertEquals("", sign.getStringExtra("signPicUrl"));
        SignActivity pad = signOn(SignActivity.class, sign);
        // The pad finishing itself is taken as the signature having been saved.
        AppTest.waitFor("the signature to be saved", pad::isFinishing);

        // Passing id 0 clicks the row itself, which opens the finished topic's own screen for the
        // same record.
        Intent topic = recordOfFinishedTopic(0);
        assertEquals(742, topic.getIntExtra("sn", 0));
        Activity screen = Robolectric.buildActivity(ThematiclearningFinishedActivity.class, topic).setup().get();
        AppTest.waitFor("the topic signed", () -> "已完成已签名".equals(text(screen, R.id.tv_learn6)) && "查看签名".equals(text(screen, R.id.tv_sign)));
        screen.findViewById(R.id.tv_sign).performClick();
        // The picture URL the topic screen now hands on points into the server's /fastdfs/
        // storage.
        String stored = AppTest.next(screen).getStringExtra("signPicUrl");
        assertTrue(stored, stored.contains("/fastdfs/"));
    }

    /** The training certificate (safelearn.StubActivity, which no screen starts: by intent, with a record of 张三) shows the user as stored. */
    @Test
    public void certificateOfARecordShowsTheUser() throws Exception {
        Bundle b = new Bundle();
        b.putInt("sn", 701);
        b.putString("chName", "2026年12月日常培训");
        // endDate is epoch milliseconds, and the picture URL is built from the qyd.server.image
        // system property.
        b.putLong("endDate", 1798646400000L);
        b.putString("orgId", "t1");
        b.putString("signPicUrl", System.getProperty("qyd.server.image") + "upload/head-u1.png");
        StubActivity certificate = open(StubActivity.class, b);
        // The name and sex fields are filled from the stored profile of the logged-in user.
        AppTest.waitFor("the user", () -> "张三".equals(text(certificate, R.id.ac_stub_tv_name)));
        assertEquals("男", text(certificate, R.id.ac_stub_tv_sex));
    }

    @Test
    public void signatureOfAnUnknownRecordIsRefusedWithTheServersMessage() throws Exception {
        Bundle b = new Bundle();
        // An sn of 999999 is a record the server does not know, so the save is refused.
        b.putInt("sn", 999999);
        b.putString("signPicUrl", "");
        b.putInt("signMark", 1);
        SignActivity pad = signOn(SignActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtras(b));
        AppTest.waitFor("the server's message", () -> ShadowDialog.getLatestDialog() instanceof com.garsalix.drivertransport.utils.TiShiDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // The refusal dialog is shown and the pad stays open for another attempt.
        assertFalse(pad.isFinishing());
    }

    /** The other signature pads, for a record the server does not know: each shows the server's refusal and stays open for another try. */
    @Test
    public void signatureRefusedOnTheOtherPadsLeavesThemOpen() throws Exception {
        for (Class<? extends Activity> cls : java.util.Arrays.<Class<? extends Activity>>asList(SignExaminationthematiclearningActivity.class,
                SignSpeciedlearningActivity.class, SignillegallearningActivity.class)) {
            // Toasts are reset before each pad, so the latest toast can only come from the current
            // pad and not from the one before.
            ShadowToast.reset();
            Activity pad = signOn(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("sn", 999999).putExtra("signPicUrl", ""));
            AppTest.waitFor("the server's refusal on " + cls.getSimpleName(), () -> "签名保存失败".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(cls.getSimpleName(), pad.isFinishing());
        }
    }

    /** Opens the signature screen, draws a stroke and confirms. */
    private static <T extends Activity> T signOn(Class<T> cls, Intent sign) {
        // signOn draws one stroke on signatureview: down at (20,20), move to (120,80) at 50 ms, up
        // at (200,60) at 100 ms, all sharing downTime t0. It then confirms with tv_sure and
        // returns without waiting for the save.
        T pad = Robolectric.buildActivity(cls, sign).setup().get();
        View view = pad.findViewById(R.id.signatureview);
        long t0 = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 50, MotionEvent.ACTION_MOVE, 120, 80, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + 100, MotionEvent.ACTION_UP, 200, 60, 0));
        pad.findViewById(R.id.tv_sure).performClick();
        return pad;
    }

    /** Taps the finished topic's row in the records (its view with this id, or the row itself for 0); the screen it starts. */
    private Intent recordOfFinishedTopic(int id) throws Exception {
        Bundle b = new Bundle();
        b.putString("rolename", "我是单位人员");
        b.putString("adId", "110000");
        // The records list loads for the role and area given in the bundle.
        ThematicLearnRecordActivity records = open(ThematicLearnRecordActivity.class, b);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.ac_thematicLearnRecord_rv);
        // Laid-out children are counted rather than adapter items, because the loop below clicks
        // real child views.
        AppTest.waitFor("the records", () -> list.getAdapter() != null && list.getChildCount() >= 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row is matched by its topic name. If several rows match, each one is clicked.
            if ("危险化学品运输安全专题".equals(((TextView) row.findViewById(R.id.item_thematicLearnRecord_tv_stName)).getText().toString())) {
                (id == 0 ? row : row.findViewById(id)).performClick();
            }
        }
        return AppTest.next(records);
    }

    /** A free order that the server refuses (its topic is charged): the screen shows the refusal, stays open, and 支付 can be tapped again. */
    @Test
    public void refusedOrderLeavesThePayButtonForAnotherTry() throws Exception {
        Bundle b = new Bundle();
        // A zero-price order for this charged topic, with paytag 3, is expected to be refused by
        // the server.
        b.putInt("stId", 700102);
        b.putString("orgId", "t1");
        b.putString("stName", "企业安全管理人员培训专题");
        b.putInt("paytag", 3);
        b.putFloat("price", 0f);
        com.garsalix.drivertransport.thematic.learning.NewPaymentActivity pay = open(com.garsalix.drivertransport.thematic.learning.NewPaymentActivity.class, b);
        TextView button = pay.findViewById(R.id.tv_pay3);
        button.performClick();
        AppTest.waitFor("the refusal", () -> ShadowDialog.getLatestDialog() instanceof com.garsalix.drivertransport.utils.TiShiDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // After the refusal, the pay button must still be enabled and the screen still open.
        assertTrue(button.isEnabled());
        assertFalse(pay.isFinishing());
    }

    /** A topic's practice test as the 测验 tab's 申请测验 starts it: the paper's sn and qpsn. */
    private static Intent practiceTest() throws Exception {
        // The practice paper is applied for directly. The server's qpSn key is passed on as the
        // lowercase qpsn extra the test screen reads, and the intent is only built here, not
        // launched.
        JSONObject paper = JSON.parseObject(post("course/userPaper/applyPractice",
                "{\"userId\":\"u1\",\"orgId\":\"t1\",\"stId\":\"700101\"}")).getJSONObject("data");
        return new Intent(RuntimeEnvironment.getApplication(), TestthematiclearningActivity.class)
                .putExtra("sn", paper.getIntValue("sn")).putExtra("qpsn", paper.getIntValue("qpSn"));
    }

    /** 上一题 tapped on the practice test before its questions arrive leaves the screen working; the questions then show. */
    @Test
    public void practiceTestsPreviousButtonBeforeTheQuestionsArrive() throws Exception {
        // Only create runs, so the previous button is clicked before the screen has started or
        // received its question list.
        TestthematiclearningActivity test = Robolectric.buildActivity(TestthematiclearningActivity.class, practiceTest()).create().get();
        test.findViewById(R.id.bt_pre).performClick();
        // testlist is read directly. Reaching three questions shows the early click left the load
        // working.
        AppTest.waitFor("the questions", () -> test.testlist.size() == 3);
    }

    /**
     * A multi-choice answer stored as ACEF (the stand-in's papers hold no such question: the screen is handed a question
     * list with one) shows its four boxes checked, and a box changed there is what stays stored after the page is left
     * and shown again.
     */
    @Test
    public void practiceTestsStoredMultiChoiceAnswerIsShownAndItsChangeKept() throws Exception {
        TestthematiclearningActivity test = Robolectric.buildActivity(TestthematiclearningActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestthematiclearningActivity.class).putExtra("qpsn", 804)).setup().get();
        // The screen's own load for paper 804 has to finish first, or its reply could replace the
        // crafted list below.
        AppTest.waitForRequests();
        JSONObject multi = new JSONObject();
        multi.put("sn", 9101);
        multi.put("qtype", 2);
        multi.put("questionDesc", "危险化学品运输车辆应当配备哪些物品？");
        for (String o : new String[]{"A", "B", "C", "D", "E", "F"}) {
            multi.put("option" + o, "物品" + o);
        }
        multi.put("userOption", "ACEF");
        JSONObject single = new JSONObject();
        single.put("sn", 9102);
        single.put("qtype", 1);
        single.put("questionDesc", "运输危险化学品的车辆应当悬挂什么标志？");
        single.put("optionA", "危险品警示标志");
        single.put("optionB", "广告标志");
        JSONObject reply = new JSONObject();
        reply.put("result", true);
        reply.put("rows", new com.alibaba.fastjson.JSONArray(java.util.Arrays.asList(multi, single)));
        // Request code 1 is the tag under which the screen handles its question list. The reply
        // holds a six-option multi-choice question with stored answer ACEF and a single-choice
        // question.
        test.onSuccess(reply.toJSONString(), null, null, 1);
        androidx.viewpager.widget.ViewPager pager = test.findViewById(R.id.readerViewPager);
        // A one-element array holds the result because the lambda can only capture effectively
        // final locals.
        android.widget.LinearLayout[] boxes = new android.widget.LinearLayout[1];
        AppTest.waitFor("the multi-choice page", () -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                android.widget.LinearLayout l = pager.getChildAt(i).findViewById(R.id.check_options);
                // The multi-choice page is told apart from the single-choice one by having six
                // option boxes.
                boxes[0] = l != null && l.getChildCount() == 6 ? l : boxes[0];
            }
            return boxes[0] != null;
        });
        String checked = "";
        for (int i = 0; i < 6; i++) {
            // Each checked box adds its letter. With boxes 0, 2, 4 and 5 checked, "ABCDEF" gives
            // A, C, E and F, so the result is "ACEF".
            checked += ((android.widget.CheckBox) boxes[0].getChildAt(i)).isChecked() ? "ABCDEF".charAt(i) : "";
        }
        assertEquals("ACEF", checked);

        // Clicking box A unchecks it. Paging away and back then checks that the change survived a
        // rebind.
        boxes[0].getChildAt(0).performClick();
        pager.setCurrentItem(1);
        AppTest.waitFor("the next page", () -> pager.getCurrentItem() == 1);
        pager.setCurrentItem(0);
        AppTest.waitFor("the multi-choice page again", () -> pager.getCurrentItem() == 0);
        assertFalse(((android.widget.CheckBox) boxes[0].getChildAt(0)).isChecked());
        // The answer is stored under a key built from the question's sn 9101. With A removed from
        // ACEF, the stored value is "CEF".
        assertEquals("CEF", test.getSharedPreferences("opition", Context.MODE_PRIVATE).getString("checkboxopition9101", ""));
    }

    /** A refresh pulled on the 考试 tab of a topic opened from the records, just before it is left, does not run after it. */
    @Test
    public void recordsTopicsExamRefreshLeftBehindIsDropped() throws Exception {
        ActivityController<ThematiclearningFinishedActivity> c = Robolectric.buildActivity(ThematiclearningFinishedActivity.class, recordOfFinishedTopic(0)).setup();
        AppTest.waitForRequests();
        // The refresh is pulled on the exam fragment's own ptr_main, found among the activity's
        // fragments by type.
        for (androidx.fragment.app.Fragment f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof com.garsalix.drivertransport.thematic.learning.finishedfragment.ExaminationthematiclearnedFragment) {
                ((in.srain.cube.views.ptr.PtrFrameLayout) f.getView().findViewById(R.id.ptr_main)).autoRefresh(true);
            }
        }
        c.pause().stop().destroy();
        // As in the topic version, the looper runs on after destroy, and only a thrown exception
        // fails the test.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
    }

    /** 开始学习 of a course not yet learnt, in a topic opened from the records, opens that course. */
    @Test
    public void recordsTopicsStartLearningOpensTheCourse() throws Exception {
        ThematiclearningFinishedActivity screen = Robolectric.buildActivity(ThematiclearningFinishedActivity.class, recordOfFinishedTopic(0)).setup().get();
        AdapterView<?> courses = screen.findViewById(R.id.lv_course);
        AppTest.waitFor("the topic's courses", () -> courses.getAdapter() != null && courses.getAdapter().getCount() == 2);
        AppTest.waitForRequests();
        // the topic's first course as yet unread
        JSONObject reply = JSON.parseObject(post("course/userStCourse/findForT", "{\"sn\":\"742\"}"));
        reply.getJSONArray("rows").getJSONObject(0).fluentPut("mark", 0).put("readLength", 0);
        for (androidx.fragment.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof LearnthematiclearnedFragment) {
                ((LearnthematiclearnedFragment) f).onSuccess(reply.toJSONString(), null, null, 2);
            }
        }
        TextView start = courses.getAdapter().getView(0, null, courses).findViewById(R.id.tv_learn);
        assertEquals("开始学习", start.getText().toString());
        start.performClick();
        assertEquals(LearnthemticlearningDetailsActivity.class.getName(), AppTest.next(screen).getComponent().getClassName());
    }

    /** The topic list, with its first topic as one of the Sichuan topics (stId 510016), which the user has not joined. */
    private AlltopicsActivity sichuanTopics(Bundle b) throws Exception {
        AlltopicsActivity topics = open(AlltopicsActivity.class, b);
        AdapterView<?> list = topics.findViewById(R.id.gv_alltopics);
        // The real topic list and its other requests must settle first, so no late reply
        // overwrites the altered one handed in below.
        AppTest.waitFor("the topics", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        AppTest.waitForRequests();
        JSONObject reply = JSON.parseObject(post("course/specTrainAd/list", "{\"adId\":\"110000\",\"orgId\":\"t1\",\"userId\":\"u1\",\"saMark\":\"1\"}"));
        // The first topic gets stId 510016 and a null uschSn, which makes it an unjoined Sichuan
        // topic.
        reply.getJSONArray("rows").getJSONObject(0).fluentPut("stId", 510016).put("uschSn", null);
        topics.onSuccess(reply.toJSONString(), null, null, 1);
        return topics;
    }

    /**
     * The profile form is a separate window, so it counts as shown if any visible window root
     * contains its nation field.
     */
    private static boolean profileFormShown() {
        boolean form = false;
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            form |= root.isShown() && root.findViewById(R.id.dg_moreInput_et_nation) != null;
        }
        return form;
    }

    /** A Sichuan topic asks for a photo. The one chosen from the gallery is uploaded and left there as it was, and a second tap goes on to the profile form instead of asking again. */
    @Test
    public void sichuanTopicsPhotoIsUploadedLeftAsItWasAndNotAskedForAgain() throws Exception {
        // homeTopics keeps photoUrl empty, so tapping the topic asks for a photo first.
        AlltopicsActivity topics = sichuanTopics(homeTopics());
        AdapterView<?> list = topics.findViewById(R.id.gv_alltopics);
        // the cities of Sichuan for its profile form (the stand-in's divisions are Beijing's)
        topics.onSuccess("{\"result\":true,\"data\":{\"nextList\":[{\"nextAdName\":\"成都市\"}]}}", null, null, 5);
        // The stored photoUrl is read before the upload so a change can be detected later.
        String before = JSON.parseObject(post("user/userAccount/userInfo", "{\"userId\":\"u1\"}")).getJSONObject("data").getString("photoUrl");
        // a photo in the phone's gallery
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, "topic.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            // A 1600×1200 JPEG at quality 90 is written under DCIM. Its bytes are kept to prove
            // the upload does not rewrite the gallery file.
            android.graphics.Bitmap.createBitmap(1600, 1200, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        byte[] taken = java.nio.file.Files.readAllBytes(photo.toPath());
        // the topic tapped and, in the photo prompt, that photo chosen; its upload and what follows it waited for
        tap(list, 0);
        // The prompt's gallery option starts an activity for result, and the file's Uri is then
        // returned to the list as if it had been picked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo5).performClick();
        Intent gallery = shadowOf(topics).getNextStartedActivityForResult().intent;
        shadowOf(topics).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        // The upload goes through the screen's own OkHttpClient, held in a private field, so its
        // dispatcher is read to wait until no call is running or queued.
        java.lang.reflect.Field client = AlltopicsActivity.class.getDeclaredField("client");
        client.setAccessible(true);
        okhttp3.Dispatcher upload = ((okhttp3.OkHttpClient) client.get(topics)).dispatcher();
        AppTest.waitFor("the upload", () -> upload.runningCallsCount() + upload.queuedCallsCount() == 0);
        AppTest.waitForRequests();
        // A changed photoUrl shows the upload was stored for the user, and the byte comparison
        // shows the gallery file was left as it was.
        assertFalse(before.equals(JSON.parseObject(post("user/userAccount/userInfo", "{\"userId\":\"u1\"}")).getJSONObject("data").getString("photoUrl")));
        assertTrue(java.util.Arrays.equals(taken, java.nio.file.Files.readAllBytes(photo.toPath())));
        // With the photo now held, a second tap goes straight to the profile form.
        tap(list, 0);
        assertTrue(profileFormShown());
    }

    /** A Sichuan topic tapped while its city list has not come (the stand-in's divisions are Beijing's, so it fails) opens the profile form instead of crashing. */
    @Test
    public void sichuanTopicsProfileFormOpensWithoutTheCityList() throws Exception {
        Bundle b = homeTopics();
        // A non-empty photoUrl skips the photo prompt. No city list is handed in here, so the tap
        // reaches the form without one.
        b.putString("photoUrl", "p.jpg");
        AlltopicsActivity topics = sichuanTopics(b);
        AdapterView<?> list = topics.findViewById(R.id.gv_alltopics);
        tap(list, 0);
        assertTrue(profileFormShown());
    }
}
