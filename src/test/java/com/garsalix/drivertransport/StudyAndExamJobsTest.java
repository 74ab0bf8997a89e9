/*
 * Robolectric tests that drive the training module's study, exam, questionnaire and payment
 * screens through the intents their starting screens send, against the server that
 * AppInterfaceConfig points at. Each test starts from enter(), which prepares the app, grants the
 * storage and camera permissions, opens ModuleListActivity and waits for the user's info. leave()
 * waits for outstanding requests. Helpers find views by their text, take the intents a screen
 * starts, answer camera and face-photo requests, draw signatures, read stored minutes over HTTP,
 * and reach into private fields by reflection to fix random checkpoints, edit the served course
 * data or swap the HTTP client. State that outlives a test (SharedPreferences, the served course
 * JSON, the static OkHttp client, EventBus subscribers) is reset in finally blocks or by the test
 * that writes it.
 */
package com.garsalix.drivertransport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.frame.http.OkHttpUtils;
import com.dalvino.qyd.AppTest;
import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.SubActivity.AccidentTrainingCourseDetalisActivity;
import com.garsalix.drivertransport.SubActivity.AutonomousLearningCourseDetailActivity;
import com.garsalix.drivertransport.bean.SpecifiedLearningCourseBean;
import com.garsalix.drivertransport.accident.training.AccidentTrainingExaminationActivity;
import com.garsalix.drivertransport.accident.training.AccidentTrainingExaminationItemActivity;
import com.garsalix.drivertransport.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.LearnthemticlearningDetailsActivity;
import com.garsalix.drivertransport.SubActivity.NewPrejobCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransport.SubActivity.SpecifiedLearningCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.TakefacePhotoActivity;
import com.garsalix.drivertransport.SubActivity.TakefacePhotoScrollsActivity;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.safelearn.CourseSupermarketHomeActivity;
import com.garsalix.drivertransport.safelearn.SubSpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.activity.ModuleListActivity;
import com.garsalix.drivertransport.activity.ModuleListGatesTest;
import com.garsalix.drivertransport.examination.ExaminationActivity;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.prejobtraining.PrejobApplyExamActivity;
import com.garsalix.drivertransport.prejobtraining.PrejobExamingActivity;
import com.garsalix.drivertransport.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransport.safelearn.DailyTrainingExaminationActivity;
import com.garsalix.drivertransport.safelearn.DailyTrainingExaminationItemActivity;
import com.garsalix.drivertransport.safelearn.QuestionInvestigationActivity;
import com.garsalix.drivertransport.safelearn.QuestionDailyTrainingExaminationFragment;
import com.garsalix.drivertransport.safelearn.ViewQuestionActivity;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.garsalix.drivertransport.SubActivity.SignDailyTrainingExamActivity;
import com.garsalix.drivertransport.utils.UserManger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import org.robolectric.shadows.ShadowLooper;

import okhttp3.OkHttpClient;

/** The training module's study and exam jobs, driven from the screens their starters open. */
@RunWith(RobolectricTestRunner.class)
public class StudyAndExamJobsTest {
    /**
     * Set by enter() before each test; used to build intents, reach SharedPreferences and read the
     * latest popup through its shadow.
     */
    private Application app;

    @Before
    public void enter() throws Exception {
        // AppTest.start() runs first, so the server and app setup it provides exist before any
        // screen is built.
        AppTest.start();
        app = RuntimeEnvironment.getApplication();
        // Granted up front, so screens that check these permissions before saving documents or
        // starting the camera find them held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Intent in = new Intent(app, ModuleListActivity.class).putExtra("creditCode", "91110000MA00000001").putExtra("idcNo", "110101199001011234");
        // setup() takes the module entry through create, start and resume, which starts its
        // user-info request.
        Robolectric.buildActivity(ModuleListActivity.class, in).setup();
        // Polls until UserManger holds the user's data, so screens opened later in the test can
        // read the logged-in user.
        AppTest.waitFor("the module entry's user", () -> UserManger.getUserInfo().getData() != null);
    }

    @After
    public void leave() throws Exception {
        AppTest.waitForRequests(); // a closed screen's late reply comes in its own test, not in the next one's
    }

    /**
     * Copies the intent before setting its class, so the caller's intent is left as it was. This
     * lets a bare extras-only intent or one captured from another screen be opened the same way.
     * The activity is returned after setup(), that is, created, started and resumed.
     */
    private <T extends Activity> T open(Class<T> c, Intent in) {
        return Robolectric.buildActivity(c, new Intent(in).setClass(app, c)).setup().get();
    }

    /** The intent with which the screen started the named one. */
    private static Intent started(Activity from, Class<?> c) throws InterruptedException {
        // A one-element array, because the lambda below can only capture an effectively final
        // local and must hand back what it found.
        Intent[] found = new Intent[1];
        AppTest.waitFor(c.getSimpleName(), () -> {
            // Each poll drains the shadow's whole queue of started intents and keeps the last one
            // whose component is the target. Any other intents are dropped, so a later call on the
            // same screen sees only intents started after this one. For example, if the screen
            // started A and then B, started(from, B) consumes both.
            for (Intent i = shadowOf(from).getNextStartedActivity(); i != null; i = shadowOf(from).getNextStartedActivity()) {
                // Implicit intents such as the camera's capture action have no component and are
                // skipped rather than dereferenced.
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static TextView text(View v, String s) {
        // The match is by substring, so a search for a short label also finds a longer text that
        // contains it. Buttons, check boxes and radio buttons are TextViews too, which is why
        // callers can cast the result.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        // Depth-first, in child order. The first match wins; null comes back when nothing in the
        // subtree matches.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = text(((ViewGroup) v).getChildAt(i), s);
            if (t != null) return t;
        }
        return null;
    }

    private static String texts(View v) {
        // Every TextView's text in pre-order, each followed by "|", so assertions can use
        // contains() over a whole list or dialog without knowing which view holds the text.
        StringBuilder b = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        return b.toString();
    }

    private PopupWindow popup() {
        // The last popup the application shadow saw, which may be an earlier one that is already
        // dismissed. That is why callers check isShowing() or compare it with a popup they saw
        // before.
        return shadowOf(app).getLatestPopupWindow();
    }

    /** Takes the face photo the screen asks for: the camera screen it starts, the camera app's picture, its result. */
    private void photo(Activity exam) throws Exception {
        // The screen's most recent start-for-result is the face-photo screen. Its class is read
        // from the intent, so the same helper serves each exam screen's own photo activity.
        Intent take = shadowOf(exam).getNextStartedActivityForResult().intent;
        // Opened with the same intent, so the photo screen gets the extras the exam screen gave
        // it.
        Activity camera = open(Class.forName(take.getComponent().getClassName()).asSubclass(Activity.class), take);
        // The photo screen in turn asks the camera app for a picture with the standard capture
        // action.
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // Answers as a camera does for a thumbnail request: RESULT_OK with a Bitmap under "data".
        // An 8x8 image is enough for the screen to handle and upload it.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The photo screen sets its result only after it has handled the picture, so the result is
        // polled for rather than read at once.
        AppTest.waitFor("the photo's result", () -> shadowOf(camera).getResultIntent() != null);
        // Hands the photo screen's result code and data back to the exam screen as the result of
        // its original request, as the system would on return.
        shadowOf(exam).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** The accident-training course as SubAccidentTrainingActivity opens it: the stored minutes come as a double. */
    private String studyAndLeave(double stored) throws Exception {
        // readLength is put as a double, the type its starter uses. learnsn 7901 names the study
        // hours that stored() reads back.
        AccidentTrainingCourseDetalisActivity course = open(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0).putExtra("readLength", stored).putExtra("learnsn", 7901));
        TextView clock = course.findViewById(R.id.tv_course3);
        // The clock shows HH:MM:SS, so a "00:0" prefix means it has been filled from the stored
        // minutes and is under ten minutes.
        AppTest.waitFor("the course and its clock", () -> text(course.getWindow().getDecorView(), "消防安全基础知识") != null && clock.getText().toString().startsWith("00:0"));
        // Read as soon as the clock shows, so it is the point the course resumed from, before it
        // counts on.
        String resumed = clock.getText().toString();
        // The back button triggers the save on leaving. Finishing is awaited, so the save has been
        // sent before the stored value is checked.
        course.findViewById(R.id.img_Courseback).performClick();
        AppTest.waitFor("the save on leaving", course::isFinishing);
        return resumed;
    }

    /** The stored minutes of the course in the study hours (sn), as the course list its starter reads gives them. */
    private static double stored(int sn, int tcSn) throws Exception {
        // Asks the course-list endpoint for study hours sn and course tcSn of user u1, the same
        // request the course's starter makes.
        HttpURLConnection c = (HttpURLConnection) new URL(AppInterfaceConfig.getRequestUrl("course/userCourse/courseList")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"userId\":\"u1\",\"sn\":\"" + sn + "\",\"tcSn\":\"" + tcSn + "\"}").getBytes(StandardCharsets.UTF_8));
        // The "\A" delimiter makes Scanner return the whole body as one token. The first row's
        // readLength is the stored minutes; an empty rows array makes this throw instead of
        // returning.
        return JSON.parseObject(new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next()).getJSONArray("rows").getJSONObject(0).getDoubleValue("readLength");
    }

    @Test
    public void studyResumesAtTheSavedTimeAndASaveKeepsTheTimeTheClockShows() throws Exception {
        // Stored 1.0 minute: the clock resumes in the first ten seconds of minute one, as
        // 00:01:0x.
        assertTrue(studyAndLeave(1.0).startsWith("00:01:0"));
        // Exceptions while the save is still in flight count as "not yet", so the poll retries
        // until the server reports exactly one minute.
        AppTest.waitFor("the saved minute", () -> { try { return stored(7901, 503) == 1; } catch (Exception e) { return false; } });
        // The second session starts from what the server now holds, and resumes at the same minute
        // as the first.
        assertTrue(studyAndLeave(stored(7901, 503)).startsWith("00:01:0"));
        // The second session also left before its clock reached 00:02:00. A second later the
        // stored value is still 1: leaving mid-minute does not add a minute.
        Thread.sleep(1000);
        assertEquals(1, stored(7901, 503), 0);
    }

    @Test
    public void electiveTapPassesThePlanAndIntervalChecksOpensTheCourseAndEachSessionAddsItsMinutesUpToItsLength() throws Exception {
        // The extras the electives screen's starter passes: the plan (701, its month, 30 minutes
        // to set), the paper 801, and the limits the screen checks before it lets a course open.
        Intent start = new Intent().putExtra("readInterval", 10).putExtra("orgId", "t1").putExtra("minPer", 2).putExtra("Mark", 1)
                .putExtra("actualChLength", 0).putExtra("setChLength", 30).putExtra("learnsn", 701).putExtra("statYm", "2026-12")
                .putExtra("forbidHour", "").putExtra("photoUrl", "").putExtra("qpSn", 801).putExtra("allowMuT", 1);
        CourseSupermarketHomeActivity electives = open(CourseSupermarketHomeActivity.class, start);
        // The listed elective's title, awaited so the adapter has bound its rows.
        AppTest.waitFor("the electives", () -> text(electives.getWindow().getDecorView(), "危险化学品安全管理") != null);
        // Waits past one second before the tap, the same margin tap() gives the screens'
        // repeated-tap guard.
        Thread.sleep(1050);
        View row = text(electives.getWindow().getDecorView(), "危险化学品安全管理");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent course = started(electives, CourseDetailsActivity.class);
        // The course started is the elective 502.
        assertEquals(502, course.getIntExtra("tcsn", 0));
        // Three sessions. Each starts two seconds before a minute, so each must count the minute
        // it crosses before leaving.
        for (String from : new String[] {"00:00:58", "00:00:58", "00:13:58"}) {
            // the screen's clock starts from its own progress file: 2 s before a minute there, as a session cut off before its save leaves it
            app.getSharedPreferences("CourseDetailsActivity", 0).edit().putString("format", from).commit();
            // Reopened each time with the captured intent, as the elective list would start it
            // again.
            CourseDetailsActivity study = open(CourseDetailsActivity.class, course);
            TextView clock = study.findViewById(R.id.tv_course3);
            // The minute the session must reach is the starting minute plus one. "00:00:58" gives
            // "00" + 1 = "00:01:00"; "00:13:58" gives 13 + 1 = "00:14:00".
            String minutes = String.format("00:%02d:00", Integer.parseInt(from.substring(3, 5)) + 1);
            // Comparing strings works here because the clock text is fixed-width and zero-padded,
            // so the string order is the time order.
            AppTest.waitFor("the course and " + minutes + " on its clock", () -> text(study.getWindow().getDecorView(), "课程时长:15分钟") != null
                    && clock.getText().toString().compareTo(minutes) >= 0);
            // The save on leaving sends the minutes of this session before the next one starts.
            study.findViewById(R.id.img_Courseback).performClick();
            AppTest.waitFor("the save on leaving", study::isFinishing);
        }
        assertEquals(15, stored(701, 502), 0); // 1 + 1 + 14 minutes, stopped at the 15-minute course's length
    }

    @Test
    public void reStudiedCourseCountsOnlyTheTimeItIsShown() throws Exception {
        // a studied record's course as the records tab starts it again (LearnRecordsFgt)
        Intent in = new Intent(app, NewSpecifiedAndCourseDetailsActivity.class).putExtra("utchSn", 721).putExtra("sn", 722).putExtra("tcSn", 501).putExtra("minPer", 80);
        // A controller rather than an opened activity, so the test can drive pause, stop and
        // restart by hand.
        ActivityController<NewSpecifiedAndCourseDetailsActivity> course = Robolectric.buildActivity(NewSpecifiedAndCourseDetailsActivity.class, in).setup();
        // The main looper's shadow advances the simulated clock, so idleFor() stands for time
        // passing on the screen without real waiting.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Three seconds shown before leaving.
        main.idleFor(Duration.ofSeconds(3));
        course.pause().stop(); // five minutes in another app
        // Five simulated minutes while stopped; none of them should count.
        main.idleFor(Duration.ofMinutes(5));
        // Back in the foreground, where the clock resumes.
        course.restart().start().resume();
        main.idleFor(Duration.ofSeconds(2));
        // The expected 05 is the 3 s before stop plus the 2 s after resume; the five stopped
        // minutes add nothing.
        assertEquals("本次学习:00分05秒", course.get().<TextView>findViewById(R.id.tv_course3).getText().toString());
    }

    /** The month's daily plan as the module's plan list starts it. */
    private static Intent dailyPlan() {
        // The month's plan extras: plan 701, paper 801, one photo asked (photoMark 1), and 30
        // minutes to set.
        return new Intent().putExtra("orgId", "t1").putExtra("sn", 701).putExtra("statYm", "2026-12").putExtra("photoMark", 1)
                .putExtra("minPer", 2).putExtra("Mark", 1).putExtra("forbidHour", "").putExtra("photoUrl", "").putExtra("chName", "2026年12月日常培训")
                .putExtra("setChLength", 30).putExtra("qpSn", 801).putExtra("allowMuT", 1);
    }

    /** The daily plan's course as the plan's screen opens it, once the plan's photos are in. */
    private Intent dailyCourse(Intent plan) throws Exception {
        // The plan's screen loads its course list and its photo grid separately; the course is
        // started only once both have arrived.
        SubSpecifiedLearningHomeActivity courses = open(SubSpecifiedLearningHomeActivity.class, plan);
        AdapterView<?> list = courses.findViewById(R.id.lv_course);
        AdapterView<?> photos = courses.findViewById(R.id.gv_parent);
        // The seeded plan has three courses. Waiting for that count means the list holds the
        // server's answer and not a partly filled adapter.
        AppTest.waitFor("the plan's courses and photos", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3 && photos.getAdapter() != null);
        // performItemClick needs a view, so one is made from the adapter for position 0. It fires
        // the list's item listener just as a tap on the first course would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The intent the plan's screen built for the course, which carries the photo extras
        // checked by the callers.
        return started(courses, SpecifiedLearningCourseDetailsActivity.class);
    }

    @Test
    public void dailyCourseLeftBeforeItsPhotoStillAsksForItWhenOpenedAgain() throws Exception {
        app.getSharedPreferences("StaticData", 0).edit().putInt("mtPhotoNo", 1).putString("adId", "110000").commit(); // as the module home keeps them
        Intent first = dailyCourse(dailyPlan());
        // The first opening asks for a photo.
        assertEquals(1, first.getIntExtra("photoMark", 0));
        SpecifiedLearningCourseDetailsActivity course = open(SpecifiedLearningCourseDetailsActivity.class, first);
        // the course's answer makes the study task that the save on leaving stops before it closes the screen
        AppTest.waitFor("the course's answer", () -> text(course.getWindow().getDecorView(), "课程时长:10分钟") != null);
        // tap() waits out the repeated-tap guard before pressing back, so the press is not
        // dropped.
        tap(course.findViewById(R.id.img_Courseback));
        // The screen must have finished its save before the plan is opened again.
        AppTest.waitFor("the save on leaving", course::isFinishing);
        Intent again = dailyCourse(dailyPlan());
        // -1 as the default tells a missing extra apart from zero. The course must be started with
        // photoNum 0, since no photo was taken before leaving.
        assertEquals(0, again.getIntExtra("photoNum", -1));
        // The photo is still asked for.
        assertEquals(1, again.getIntExtra("photoMark", 0));
    }

    /** What the course screens hear back from the face-photo screen. */
    public static class Heard {
        /**
         * Kept in arrival order, so get(0) is the first answer after registering.
         */
        final List<MessageEvent> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEvent e) {
            events.add(e);
        }
    }

    /** The course face-photo screen as the course screens start it: the camera app's picture taken; what the course screen hears. */
    private MessageEvent courseFacePhoto(int faceRecgMark, String headPhoto, TakefacePhotoActivity[] screen) throws Exception {
        // Registered before the photo screen opens, so an event posted as soon as its upload ends
        // is not missed.
        Heard heard = new Heard();
        EventBus.getDefault().register(heard);
        TakefacePhotoActivity take = open(TakefacePhotoActivity.class, new Intent().putExtra("faceRecgMark", faceRecgMark).putExtra("photoUrl", headPhoto));
        // An out-parameter, so callers can read the photo screen's result intent after this
        // returns the event.
        screen[0] = take;
        // The photo screen starts the camera capture itself as it opens; its pending request is
        // taken from the shadow.
        Intent capture = shadowOf(take).getNextStartedActivityForResult().intent;
        shadowOf(take).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        // The event is posted once the upload answers, so its arrival marks the upload's end.
        AppTest.waitFor("the uploaded photo", () -> !heard.events.isEmpty());
        // Unregistered so later posts, including ones from later tests, do not reach this
        // subscriber.
        EventBus.getDefault().unregister(heard);
        return heard.events.get(0);
    }

    @Test
    public void courseFacePhotoIsUploadedAndItsUrlHandedToTheCourseScreen() throws Exception {
        TakefacePhotoActivity[] take = new TakefacePhotoActivity[1];
        // faceRecgMark 0 with no head photo: only the upload runs, with no face comparison.
        MessageEvent heard = courseFacePhoto(0, "", take);
        assertTrue(heard.isIsphoto());
        // The uploaded photo's path is carried in the message. The assertion prints it when the
        // check fails.
        assertTrue(heard.getMessage(), heard.getMessage().contains("/fastdfs/"));
        // The URL the screen returns to the course screen is the same one it announced on the bus.
        assertEquals(shadowOf(take[0]).getResultIntent().getStringExtra("url"), heard.getMessageurl());
    }

    @Test
    public void courseFacePhotoOfAnOrganisationThatComparesFacesMatchesTheHeadPhoto() throws Exception {
        // The user's head photo as the user-info endpoint returns it, so the comparison has a real
        // photo to match.
        String head = JSON.parseObject(ModuleListGatesTest.post("user/userAccount/userInfo", "{\"userId\":\"u1\"}")).getJSONObject("data").getString("photoUrl");
        TakefacePhotoActivity[] take = new TakefacePhotoActivity[1];
        MessageEvent heard = courseFacePhoto(1, head, take);
        // The assertion message carries the server's code and msg, to show why a match failed.
        assertTrue(heard.getCode() + " " + heard.getMsg(), heard.isIsphoto());
        // the daily course that took it has the shot checked as it uploads it
        app.getSharedPreferences("StaticData", 0).edit().putString("adId", "110000").commit();
        // The daily course opened from the plan, with face recognition turned on and the same head
        // photo added to its intent.
        SpecifiedLearningCourseDetailsActivity course = open(SpecifiedLearningCourseDetailsActivity.class,
                dailyCourse(dailyPlan()).putExtra("faceRecgMark", 1).putExtra("photoUrl", head));
        // Gives the course screen the photo screen's result directly, as onActivityResult would
        // receive it. The course then checks the shot as it uploads it.
        course.onActivityResult(0, shadowOf(take[0]).getResultCode(), shadowOf(take[0]).getResultIntent());
        // Success is the toast the course screen shows after the face check.
        AppTest.waitFor("the course's face check", () -> ShadowToast.showedToast("✓ 人脸识别成功！"));
    }

    /** Takes the photo the course's checkpoint popup asks for and comes back from the face-photo screen: onRestart, then the photo's result. */
    private void checkpointPhotoTakenAndBack(ActivityController<? extends Activity> course) throws Exception {
        // The checkpoint is a popup that the course raises at its checkpoint second.
        AppTest.waitFor("the photo checkpoint", () -> popup() != null && popup().isShowing());
        // The popup's photo button starts the face-photo screen.
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        course.pause().stop(); // under the face-photo screen
        // As in the system's order on return, onRestart runs before the result is delivered and
        // onResume runs after it.
        course.restart();
        photo(course.get());
        course.resume();
        // getShownDialogs() lists every dialog shown so far. None of them may be showing the
        // leaving prompt, since taking the photo is not leaving the course.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d.isShowing() && texts(d.getWindow().getDecorView()).contains("确认退出"));
        }
    }

    /** The daily plan's (701) course 502 as CourseDetailsActivity opens it. */
    private Intent planCourse() {
        // The daily plan's elective 502 with its paper 801 and no head photo. Callers add
        // photoMark when a checkpoint is wanted.
        return new Intent(app, CourseDetailsActivity.class).putExtra("tcsn", 502).putExtra("orgId", "t1").putExtra("minPer", 2).putExtra("setYm", "2026-12")
                .putExtra("learnsn", 701).putExtra("qpSn", 801).putExtra("photoUrl", "");
    }

    /** The daily plan's course 502 with one photo check, 19 s studied, its check drawn at 21 s. */
    private ActivityController<CourseDetailsActivity> checkpointCourse() throws Exception {
        // Cleared first, so no earlier test's progress is read. The clock then starts at 19 s, two
        // seconds before the checkpoint set below.
        app.getSharedPreferences("CourseDetailsActivity", 0).edit().clear().putString("format", "00:00:19").commit();
        ActivityController<CourseDetailsActivity> course = Robolectric.buildActivity(CourseDetailsActivity.class, planCourse().putExtra("photoMark", 1)).setup();
        // firsttime is the private field the screen drew its checkpoint second into. It is set by
        // reflection so the checkpoint comes at a known time: from 19 s, the popup shows about 2 s
        // later.
        Field checkpoint = CourseDetailsActivity.class.getDeclaredField("firsttime");
        checkpoint.setAccessible(true);
        checkpoint.setInt(course.get(), 21); // the second the screen drew at random, made known
        return course;
    }

    /** A pre-job course with no time counted yet, its photo check drawn at 2 s. */
    private ActivityController<NewPrejobCourseDetailsActivity> preJobCheckpointCourse() throws Exception {
        // Cleared so the clock starts at zero and reaches the 2 s checkpoint two seconds after
        // opening.
        app.getSharedPreferences("NewPrejobCourseDetailsActivity", 0).edit().clear().commit(); // no time counted yet
        // The same pre-job record that the records tab starts: hours 721, record 722, course 501.
        Intent in = new Intent(app, NewPrejobCourseDetailsActivity.class).putExtra("utchSn", 721).putExtra("sn", 722).putExtra("tcSn", 501).putExtra("minPer", 80);
        ActivityController<NewPrejobCourseDetailsActivity> course = Robolectric.buildActivity(NewPrejobCourseDetailsActivity.class, in).setup();
        // The screen's randomly drawn checkpoint field, overwritten so the popup comes at second
        // 2.
        Field checkpoint = NewPrejobCourseDetailsActivity.class.getDeclaredField("firsttime");
        checkpoint.setAccessible(true);
        checkpoint.setInt(course.get(), 2); // the second the screen drew at random, made known
        return course;
    }

    @Test
    public void courseFacePhotoCheckpointTakenGoesOnWithoutTheLeavingPrompt() throws Exception {
        // The daily elective with its checkpoint at 21 s.
        ActivityController<CourseDetailsActivity> course = checkpointCourse();
        checkpointPhotoTakenAndBack(course);
        course.pause().stop().destroy(); // its clock stops with it
        // a topic's course with a photo check
        ActivityController<LearnthemticlearningDetailsActivity> topic = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, topicCourse(1)).setup();
        app.getSharedPreferences("LearnthemticlearningDetailsActivityu1", 0).edit().putInt("intfirsttime501", 2).commit(); // the second the screen drew at random, made known
        checkpointPhotoTakenAndBack(topic);
        // Stopped and destroyed so its clock and popup do not run on into the next test.
        topic.pause().stop().destroy();
    }

    /** A topic's first course, not studied yet, as the topic's course list opens it. */
    private Intent topicCourse(int tphotoMark) {
        // Cleared so no earlier checkpoint second or counted time carries over into this course.
        app.getSharedPreferences("LearnthemticlearningDetailsActivityu1", 0).edit().clear().commit();
        Bundle b = new Bundle();
        b.putInt("tcsn", 501);
        b.putInt("uschSn", 742);
        b.putInt("sn", 742);
        // Not studied yet: no stored minutes.
        b.putDouble("readLength", 0);
        b.putInt("tphotoMark", tphotoMark);
        b.putInt("stId", 700101);
        // The screen reads this list as a Serializable, so an empty ArrayList is given rather than
        // leaving it out.
        b.putSerializable("CourseDetailList", new ArrayList<>());
        return new Intent(app, LearnthemticlearningDetailsActivity.class).putExtras(b);
    }

    /** The stand-in's course (its course/course/ answer), to give it a document. */
    private static com.alibaba.fastjson.JSONObject servedCourse(int tcSn) throws Exception {
        // AppTest keeps its server in a static field named server, hence get(null). The course
        // data sits in that server's training part under seed.
        Field server = AppTest.class.getDeclaredField("server");
        server.setAccessible(true);
        Field training = server.getType().getDeclaredField("training");
        training.setAccessible(true);
        Object t = training.get(server.get(null));
        Field seed = t.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        // Returns the live JSONObject held by the server, not a copy, so put() and remove() on it
        // change what the server answers for the course.
        for (Object c : ((com.alibaba.fastjson.JSONObject) seed.get(t)).getJSONArray("courses")) {
            if (((com.alibaba.fastjson.JSONObject) c).getIntValue("tcSn") == tcSn) return (com.alibaba.fastjson.JSONObject) c;
        }
        // A course number the seeded data lacks fails the test at once.
        throw new AssertionError("no course " + tcSn);
    }

    /** A document host on this machine that answers each request with the reply made from it, until closed. */
    private static ServerSocket documentHost(java.util.function.UnaryOperator<String> reply) throws IOException {
        // Port 0 lets the system choose a free port, which callers read back with getLocalPort().
        // Only loopback connections are accepted, with a backlog of 5.
        ServerSocket host = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            while (true) {
                // Each connection is closed once the reply is written. A reply whose
                // Content-Length is larger than the bytes sent therefore reaches the client cut
                // short.
                try (Socket s = host.accept()) {
                    byte[] b = new byte[8192];
                    // A single read of up to 8192 bytes is taken as the request; callers only look
                    // for a file name in it.
                    String request = new String(b, 0, s.getInputStream().read(b), StandardCharsets.US_ASCII);
                    s.getOutputStream().write(reply.apply(request).getBytes(StandardCharsets.US_ASCII));
                } catch (IOException closed) {
                    // Closing the host makes accept() throw, which ends this thread.
                    return;
                }
            }
        }).start();
        return host;
    }

    @Test
    public void courseDocumentCutOffMidDownloadClosesItsPopupAndSaysSo() throws Exception {
        // a document host whose connection drops after the first bytes, as a network failure midway leaves it
        try (ServerSocket host = documentHost(request -> "HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n%PDF-1.4\n")) {
            // Every course below points at this host, each under its own file name so their copies
            // can be told apart.
            String docs = "http://127.0.0.1:" + host.getLocalPort() + "/docs/";
            try {
                // Each screen's course is given its document just before that screen opens, so it
                // downloads the document as it loads.
                servedCourse(502).put("fileUrl", docs + "chemicals.pdf");
                documentCutOff(CourseDetailsActivity.class, planCourse());
                servedCourse(501).put("fileUrl", docs + "laws.pdf");
                documentCutOff(LearnthemticlearningDetailsActivity.class, topicCourse(0));
                servedCourse(501).put("fileUrl", docs + "prejob.pdf");
                documentCutOff(NewPrejobCourseDetailsActivity.class, new Intent().putExtra("utchSn", 721).putExtra("sn", 722).putExtra("tcSn", 501).putExtra("minPer", 80));
                servedCourse(503).put("fileUrl", docs + "fire.pdf");
                documentCutOff(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0));
                // no broken copy is kept in place of a document, so the next opening downloads it again
                for (String doc : new String[] {"chemicals.pdf", "laws.pdf", "prejob.pdf", "fire.pdf"}) {
                    // The screens keep downloaded documents under 007/ on external storage. A
                    // broken download must leave no file there.
                    assertFalse(doc, new File(Environment.getExternalStorageDirectory(), "007/" + doc).exists());
                }
            } finally {
                // Removed even when an assertion fails, so courses in later tests have no document
                // pointing at a closed host.
                servedCourse(502).remove("fileUrl");
                servedCourse(501).remove("fileUrl");
                servedCourse(503).remove("fileUrl");
            }
        }
    }

    /** Opens the course screen, whose document download is cut off: its popup closes with the failure told. */
    private void documentCutOff(Class<? extends Activity> screen, Intent in) throws InterruptedException {
        // The toast count is taken before opening, so a matching toast left by an earlier screen
        // cannot satisfy the wait.
        int told = ShadowToast.shownToastCount();
        ActivityController<? extends Activity> course = Robolectric.buildActivity(screen, new Intent(in).setClass(app, screen)).setup();
        // There must be a new toast, and the latest toast must be the network error text.
        AppTest.waitFor("the download's failure told", () -> ShadowToast.shownToastCount() > told && "网络连接错误".equals(ShadowToast.getTextOfLatestToast()));
        // The download popup must not stay up once the failure is told.
        assertFalse(popup().isShowing());
        course.pause().stop().destroy(); // its clock stops with it
    }

    /** The questionnaire as a month's study screen (SubSpecifiedLearningHomeActivity) opens it for its plan, once its item shows. */
    private RadioButton satisfiedIn(int relSn) throws InterruptedException {
        // The questionnaire for plan relSn with no signature asked (signMark 0).
        QuestionInvestigationActivity q = open(QuestionInvestigationActivity.class, new Intent().putExtra("orgId", "t1").putExtra("relSn", relSn).putExtra("signMark", 0));
        AppTest.waitFor("the questionnaire", () -> text(q.getWindow().getDecorView(), "A. 满意") != null);
        // The first option's radio button; text() finds it because RadioButton is a TextView.
        return (RadioButton) text(q.getWindow().getDecorView(), "A. 满意");
    }

    @Test
    public void questionnaireAnswerIsKeptWithItsOwnPlan() throws Exception {
        RadioButton satisfied = satisfiedIn(701);
        // Ticks the first option, then saves it with the next button.
        satisfied.performClick();
        TextView next = ((Activity) satisfied.getContext()).findViewById(R.id.bt_next);
        next.performClick();
        // The next button's label turns to the submit label once the answer is taken and the last
        // question is reached.
        AppTest.waitFor("the answer saved", () -> next.getText().toString().equals("提交问卷"));
        // A second plan, 724, must not show the first plan's answer.
        assertFalse(satisfiedIn(724).isChecked());
        // Reopening plan 701 shows the saved answer again.
        assertTrue(satisfiedIn(701).isChecked());
    }

    /** 申请考试 on the exam list, then the first face photo the exam screen asks for; returns the exam screen. */
    private <T extends Activity> T applyAndTakeTheFirstPhoto(Activity list, Class<T> examScreen) throws Exception {
        TextView apply = list.findViewById(R.id.tv_application);
        // The apply button shows this label only once the list has loaded and an exam may be
        // applied for.
        AppTest.waitFor("申请考试", () -> apply.getText().toString().equals("申请考试"));
        apply.performClick();
        // The exam screen is opened with the exact intent the list started.
        T exam = open(examScreen, started(list, examScreen));
        // The exam raises its photo prompt as it opens. Waiting for the label in the popup tells
        // it apart from any other popup.
        AppTest.waitFor("the photo prompt", () -> popup() != null && popup().isShowing() && text(popup().getContentView(), "拍照") != null);
        // The first popup is confirmed, and then the photo button on the popup showing next is
        // pressed; popup() is read again for each step.
        text(popup().getContentView(), "确认并拍照").performClick();
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        // Answers the photo request with a picture, as the camera would.
        photo(exam);
        return exam;
    }

    /** An exam from its list: applied, photographed, answered, signed, and then listed finished with the score of the stored answers. */
    private void examToTheFinishedList(Class<? extends Activity> listScreen, Class<? extends Activity> examScreen, Intent start) throws Exception {
        Activity exam = applyAndTakeTheFirstPhoto(open(listScreen, start), examScreen);
        // With three right answers the exam asks for a signature before it is handed in.
        answerAndSubmit(exam);
        AppTest.waitFor("the signature pad", this::signing);
        // A stroke drawn on the signature pad in the popup.
        sign(popup().getContentView());
        text(popup().getContentView(), "确定").performClick();
        // The latest dialog after confirming is the one shown while the paper is handed in; it
        // closing marks the answer.
        Dialog submitting = ShadowDialog.getLatestDialog();
        AppTest.waitFor("the paper handed in", () -> !submitting.isShowing());
        // the pass the screen shows from the answer's own thread, waited for so that it does not come in a later test
        AppTest.waitFor("the pass", () -> ShadowDialog.getLatestDialog() != submitting
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您此次考得100.0分及格") != null);
        // Reopened with the same start intent, so the list loads again and must now show the paper
        // among the finished ones.
        Activity again = open(listScreen, start);
        // Three right answers out of three make 100.
        AppTest.waitFor("the finished paper", () -> texts(again.findViewById(R.id.lv_havetest)).contains("100分"));
    }

    @Test
    public void dailyExamAppliesTakesItsPhotoScoresTheAnswersAndIsListedFinished() throws Exception {
        // One photo set in the module's preferences for the daily exam.
        app.getSharedPreferences("StaticData", 0).edit().putInt("mtPhotoNo", 1).commit();
        // examType 0 is the daily exam, with face recognition off and no head photo.
        examToTheFinishedList(DailyTrainingExaminationItemActivity.class, DailyTrainingExaminationActivity.class, new Intent().putExtra("orgId", "t1")
                .putExtra("qpSn", 801).putExtra("learnsn", 7903).putExtra("faceRecgMark", 0).putExtra("photoUrl", "").putExtra("examType", 0));
    }

    @Test
    public void accidentExamAppliesTakesItsPhotoAndIsSignedAndListedFinished() throws Exception {
        // The accident exam list takes only the organisation, the paper and its hours 7902.
        examToTheFinishedList(AccidentTrainingExaminationItemActivity.class, AccidentTrainingExaminationActivity.class,
                new Intent().putExtra("orgId", "t1").putExtra("qpSn", 801).putExtra("learnsn", 7902));
    }

    @Test
    public void continuingEducationExamKeepsItsFacePhoto() throws Exception {
        // Face recognition off and no head photo, so the photo is only taken and kept.
        Intent start = new Intent().putExtra("orgId", "t1").putExtra("orgName", "安和化工有限公司").putExtra("faceRecgMark", 0).putExtra("personphotoUrl", "");
        OnlineEducationActivity papers = open(OnlineEducationActivity.class, start);
        ViewGroup list = papers.findViewById(R.id.listview_online);
        // The paper list is filled by its request; its first row is the paper to take.
        AppTest.waitFor("the paper to take", () -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        ExaminationActivity exam = open(ExaminationActivity.class, started(papers, ExaminationActivity.class));
        // The exam first raises an identity prompt, recognised by its tv_photo8 view.
        AppTest.waitFor("the identity prompt", () -> popup() != null && popup().isShowing() && popup().getContentView().findViewById(R.id.tv_photo8) != null);
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        // Confirming it brings up the photo prompt on the popup, recognised by le_takepicture1.
        AppTest.waitFor("the photo prompt", () -> popup().getContentView().findViewById(R.id.le_takepicture1) != null);
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        photo(exam);
        ImageView first = exam.findViewById(R.id.id_show_camera_iv);
        // The taken photo must appear in the exam's first photo slot.
        AppTest.waitFor("the photo kept", () -> first.getDrawable() != null);
    }

    @Test
    public void preJobPracticeExamOpensFromItsPlanCountsDownAsksForThePhotoIsSubmittedAndOpensItsSignature() throws Exception {
        // Pre-job mode (Mark 1) with face recognition off.
        Intent start = new Intent().putExtra("orgId", "t1").putExtra("Mark", 1).putExtra("faceRecgMark", 0).putExtra("personphotoUrl", "");
        SubPreJobTrainingActivity plans = open(SubPreJobTrainingActivity.class, start);
        // The start-exam button exists only once the plan has loaded.
        AppTest.waitFor("the pre-job plan", () -> plans.findViewById(R.id.ac_specifiedLearning_iv_startExam) != null);
        plans.findViewById(R.id.ac_specifiedLearning_iv_startExam).performClick();
        PrejobApplyExamActivity list = open(PrejobApplyExamActivity.class, started(plans, PrejobApplyExamActivity.class));
        PrejobExamingActivity exam = applyAndTakeTheFirstPhoto(list, PrejobExamingActivity.class);
        TextView clock = exam.findViewById(R.id.tv_time3);
        // Read just after the photo, so any later change shows the countdown is running.
        String shown = clock.getText().toString();
        AppTest.waitFor("the countdown", () -> !clock.getText().toString().equals(shown));
        // Unlike the daily exam, the pre-job exam closes once submitted, without a signature step.
        answerAndSubmit(exam);
        AppTest.waitFor("the submitted exam to close", exam::isFinishing);
        // The list's own intent, so the same paper list is loaded again.
        PrejobApplyExamActivity again = open(PrejobApplyExamActivity.class, list.getIntent());
        ViewGroup finished = again.findViewById(R.id.lv_havetest);
        AppTest.waitFor("the finished paper", () -> texts(finished).contains("100分"));
        // the unsigned paper's 签名 opens the signature pad with no earlier signature to show
        text(finished, "签名").performClick();
        SignDailyTrainingExamActivity pad = open(SignDailyTrainingExamActivity.class, started(again, SignDailyTrainingExamActivity.class));
        // img_sign2 is hidden because the paper has no earlier signature.
        assertEquals(View.GONE, pad.findViewById(R.id.img_sign2).getVisibility());
    }

    /** A daily exam's signature for a paper the server does not know: the server's refusal shows and the pad stays open for another try. */
    @Test
    public void dailyExamSignatureTheServerRefusesLeavesThePadOpen() throws Exception {
        // Paper 999999 is not known to the server, so the signature save must be refused.
        SignDailyTrainingExamActivity pad = open(SignDailyTrainingExamActivity.class, new Intent().putExtra("sn", 999999).putExtra("learnsn", 7911).putExtra("signPicUrl", ""));
        // Drawn over the whole screen; sign() finds the pad wherever it sits.
        sign(pad.getWindow().getDecorView());
        pad.findViewById(R.id.tv_sure).performClick();
        AppTest.waitFor("the server's refusal", () -> "签名保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // The pad stays open for another try rather than closing on the refusal.
        assertFalse(pad.isFinishing());
    }

    /** Picks the right option of each of the seeded paper's three questions, confirms each, then taps 提交考卷 unless the last confirmation already asks for the signature. */
    private void answerAndSubmit(Activity exam) throws InterruptedException {
        // The same button moves to the next question, and on the last question becomes the submit
        // button.
        TextView next = exam.findViewById(R.id.bt_next);
        // The right answer to each of the seeded paper's three questions, in the order the exam
        // shows them.
        for (String right : new String[]{"119", "全面责任", "拔出保险销"}) {
            // The button label and the progress counter are joined, so a change in either counts
            // as the answer taken and the next step shown.
            String before = next.getText().toString() + exam.<TextView>findViewById(R.id.tv_process).getText();
            AppTest.waitFor(right, () -> text(exam.getWindow().getDecorView(), right) != null);
            text(exam.getWindow().getDecorView(), right).performClick();
            // tap() waits out the repeated-tap guard, since the three taps come in quick
            // succession.
            tap(next);
            // The last confirmation may open the signature pad instead of changing the page, so
            // either ends the wait.
            AppTest.waitFor("the answer saved", () -> signing() || !before.equals(next.getText().toString() + exam.<TextView>findViewById(R.id.tv_process).getText()));
        }
        // If the pad did not open, the button must now submit the paper.
        if (!signing()) {
            assertEquals("提交考卷", next.getText().toString());
            tap(next);
        }
    }

    private boolean signing() {
        // The signature pad's popup, told apart from other popups by its instruction text.
        return popup() != null && popup().isShowing() && text(popup().getContentView(), "请在下方签名") != null;
    }

    /** A tap after the one-second guard the screens put on repeated taps (Utils.isFastClicker). */
    private static void tap(View v) throws InterruptedException {
        // 1050 ms clears the screens' one-second guard with 50 ms to spare.
        Thread.sleep(1050);
        v.performClick();
    }

    /** Draws a stroke on each signature pad (LinePathView) in the view. */
    static void sign(View v) {
        // Only LinePathView pads get the stroke; every other view is just searched through.
        if (v instanceof com.garsalix.drivertransport.view.LinePathView) {
            long t = SystemClock.uptimeMillis();
            // Down at (5,5), a move to (30,30), then up, 10 ms apart: one diagonal line, enough
            // for the pad to hold a signature.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 30, 30, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 30, 30, 0));
        }
        // Recursion into every child, so a pad nested anywhere in the popup or screen is found.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) sign(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void dailyExamPhotoCheckpointIsAskedOnceAndAPaperWithUnansweredQuestionsCanBeHandedIn() throws Exception {
        // One photo set in the module's preferences for the daily exam.
        app.getSharedPreferences("StaticData", 0).edit().putInt("mtPhotoNo", 1).commit();
        Activity exam = applyAndTakeTheFirstPhoto(open(DailyTrainingExaminationItemActivity.class, new Intent().putExtra("orgId", "t1")
                .putExtra("qpSn", 801).putExtra("learnsn", 7911).putExtra("faceRecgMark", 0).putExtra("photoUrl", "").putExtra("examType", 0)), DailyTrainingExaminationActivity.class);
        TextView clock = exam.findViewById(R.id.tv_time3);
        String shown = clock.getText().toString();
        // The clock moving shows the exam has started after the first photo.
        AppTest.waitFor("the clock to go on", () -> !clock.getText().toString().equals(shown));
        // No second photo popup after the one photo set, which is the "asked once" in the test's
        // name.
        assertFalse(popup().isShowing());
        // the user swipes past the first two questions, answers the last and hands the paper in
        exam.<ViewPager>findViewById(R.id.readerViewPager).setCurrentItem(2);
        TextView next = exam.findViewById(R.id.bt_next);
        AppTest.waitFor("拔出保险销", () -> text(exam.getWindow().getDecorView(), "拔出保险销") != null);
        text(exam.getWindow().getDecorView(), "拔出保险销").performClick();
        tap(next);
        // On the last question, once answered, the button turns to submit.
        AppTest.waitFor("提交考卷", () -> next.getText().toString().equals("提交考卷"));
        tap(next);
        // Handing in a paper with unanswered questions shows the questions to check, rather than
        // blocking the hand-in.
        AppTest.waitFor("the questions to check", () -> popup().isShowing() && text(popup().getContentView(), "检查下列测验题可完成考核") != null);
    }

    /** What a daily exam's question page tells its exam screen. */
    public static class HeardAnswers {
        final List<String> checked = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEventTest1 e) {
            checked.add(e.getCheckboxopition());
        }
    }

    /** What an exam screen hears back from its face-photo screen. */
    public static class HeardPhotos {
        final List<MessageEventTest1> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(MessageEventTest1 e) {
            events.add(e);
        }
    }

    /** An exam's face photo whose upload the network drops is reported to the exam screen as a failed upload. */
    @Test
    public void examFacePhotoLostToTheNetworkIsReportedAsAFailedUpload() throws Exception {
        // Opened for pending exam 821 with face recognition off; the capture request starts as the
        // screen opens.
        TakefacePhotoScrollsActivity take = open(TakefacePhotoScrollsActivity.class, new Intent().putExtra("daikaosn", 821).putExtra("snapTime", "00:10")
                .putExtra("faceRecgMark", 0).putExtra("personphotoUrl", ""));
        // The screen's private HTTP client is replaced after setup but before the picture arrives,
        // so the upload the picture triggers goes through it.
        Field client = TakefacePhotoScrollsActivity.class.getDeclaredField("client");
        client.setAccessible(true);
        // An interceptor that throws IOException for every call, as a device with no network gets.
        client.set(take, new OkHttpClient.Builder().addInterceptor(chain -> {
            throw new IOException("offline");
        }).build());
        HeardPhotos heard = new HeardPhotos();
        EventBus.getDefault().register(heard);
        try {
            Intent capture = shadowOf(take).getNextStartedActivityForResult().intent;
            shadowOf(take).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
            AppTest.waitFor("the upload's outcome", () -> !heard.events.isEmpty());
            // The event reports the upload as failed.
            assertFalse(heard.events.get(0).isIsphoto());
            // The URL the screen returns must match the one it posted, even on failure.
            assertEquals(shadowOf(take).getResultIntent().getStringExtra("url"), heard.events.get(0).getMessageurl());
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    @Test
    public void dailyExamMultiChoicePageKeepsAnUntickedOptionWhenTheUserComesBackToIt() throws Exception {
        // an earlier exam left its own letters for this question on the device
        app.getSharedPreferences("DailyTrainingExaminationActivity", 0).edit().putString("checkboxopition9001", "A").commit();
        // A multiple-choice question answered "AB" before, with options 0 and 1 marked; the other
        // marks are -1. The preference written just above holds a different "A" for the same
        // question sn.
        DaikaoAndHavetestCourseBean.RowsBean q = JSON.parseObject("{\"sn\":9001,\"qtype\":2,\"questionDesc\":\"灭火的基本方法有哪些？\",\"optionA\":\"冷却\","
                + "\"optionB\":\"窒息\",\"optionC\":\"加热\",\"optionD\":\"通风\",\"userOption\":\"AB\",\"question_select1\":0,\"question_select2\":1,"
                + "\"question_select3\":-1,\"question_select4\":-1,\"question_select5\":-1,\"question_select6\":-1}", DaikaoAndHavetestCourseBean.RowsBean.class);
        HeardAnswers heard = new HeardAnswers();
        EventBus.getDefault().register(heard);
        try {
            // A bare FragmentActivity is enough to host the page; commitNow() adds it
            // synchronously, so its view exists once this returns.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            QuestionDailyTrainingExaminationFragment page = QuestionDailyTrainingExaminationFragment.newInstance(q, 0);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            // Being shown makes the page report its current options on the bus.
            page.setUserVisibleHint(true);
            // The page takes its answer from the question's userOption "AB", not from the stored
            // "A" left by the earlier exam.
            assertEquals("AB", heard.checked.get(heard.checked.size() - 1));
            text(page.getView(), "窒息").performClick();
            // Unticking the second option leaves "A".
            assertEquals("A", heard.checked.get(heard.checked.size() - 1));
            page.setUserVisibleHint(false); // to the next question and back
            page.setUserVisibleHint(true);
            // Coming back keeps the user's "A", not the question's original "AB".
            assertEquals("A", heard.checked.get(heard.checked.size() - 1));
            // The unticked box stays unticked on screen.
            assertFalse(((CheckBox) text(page.getView(), "窒息")).isChecked());
        } finally {
            EventBus.getDefault().unregister(heard);
        }
    }

    @Test
    public void answeredQuestionsScreenShowsThePaperItIsOpenedFor() throws Exception {
        // Applies for paper 801 on hours 7913; data is the new paper's sn.
        int paper = JSON.parseObject(ModuleListGatesTest.post("course/userPaper/applyMt", "{\"userId\":\"u1\",\"orgId\":\"t1\",\"qpSn\":\"801\",\"utchSn\":\"7913\"}")).getIntValue("data");
        // The first question of that paper, from its first page of up to ten.
        int first = JSON.parseObject(ModuleListGatesTest.post("course/userQpQuestion/list", "{\"sn\":\"" + paper + "\",\"firstIndex\":\"1\",\"pageSize\":\"10\"}"))
                .getJSONArray("rows").getJSONObject(0).getIntValue("sn");
        // Only the first question is answered, with B.
        ModuleListGatesTest.post("course/userQpQuestion/update", "{\"sn\":\"" + first + "\",\"userOption\":\"B\"}");
        ViewQuestionActivity answers = open(ViewQuestionActivity.class, new Intent().putExtra("relSn", paper).putExtra("orgId", "t1"));
        AdapterView<?> list = answers.findViewById(R.id.listview_havetesttest);
        AppTest.waitFor("the answered questions", () -> list.getAdapter() != null);
        // The screen lists only answered questions, so exactly one row.
        assertEquals(1, list.getAdapter().getCount());
        // The row is built from the adapter and its text checked for the first question's wording.
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains("发现火灾时首先应当拨打的电话是？"));
    }

    @Test
    public void balancePaymentTheServerLeavesUnpaidCanBeTriedAgain() throws Exception {
        // the daily plan's 去付费 with a balance that covers the price; the billing stand-in answers unpaid
        Intent in = new Intent().putExtra("utchSn", 701).putExtra("orgId", "t1").putExtra("amount", 30.0).putExtra("balance", 40.0)
                .putExtra("chName", "2026年12月日常培训");
        // Opened with a balance of 40.0 against a price of 30.0, so the balance payment is
        // offered.
        com.garsalix.drivertransport.safelearn.SpecifiedLearningPayActivity pay = open(com.garsalix.drivertransport.safelearn.SpecifiedLearningPayActivity.class, in);
        TextView button = pay.findViewById(R.id.tv_pay3);
        // Pays from the balance; the server answers that the payment is not complete.
        button.performClick();
        // Waits for the dialog with the unpaid message.
        AppTest.waitFor("the server's answer", () -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付未完成") != null);
        // The pay button is enabled again, so the payment can be tried again.
        assertTrue(button.isEnabled());
        // The pay screen stays open.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void dailyPlanOfAnOrganisationThatPaysOpensWithItsExam() throws Exception {
        app.getSharedPreferences("StaticData", 0).edit().putString("adId", "110000").commit(); // as the module home keeps it
        // feeType 1 is the paying organisation's plan list.
        Intent start = new Intent().putExtra("orgId", "t1").putExtra("orgName", "安和化工有限公司").putExtra("feeType", 1).putExtra("signMark", 0)
                .putExtra("mtSeqMark", 0).putExtra("allowMuT", 1).putExtra("forbidHour", "").putExtra("personphotoUrl", "");
        com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity months = open(com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity.class, start);
        // The month's plan title, awaited so its row is bound.
        AppTest.waitFor("the month's plan", () -> text(months.getWindow().getDecorView(), "2026年12月日常培训") != null);
        View row = text(months.getWindow().getDecorView(), "2026年12月日常培训");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click listener sits on rl_specified_learning inside the row; tap() waits out the
        // repeated-tap guard.
        tap(row.findViewById(R.id.rl_specified_learning));
        // The plan's screen is started with its exam, paper 801.
        assertEquals(801, started(months, SubSpecifiedLearningHomeActivity.class).getIntExtra("qpSn", 0));
        Thread.sleep(1050); // so that a next test's first tap is not taken for a repeat of this one (Utils.isFastClicker)
    }

    /** What the questionnaire screen hears from its question pages. */
    public static class Answers {
        final List<com.garsalix.drivertransport.utils.MessageEventTest2> events = new ArrayList<>();

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void on(com.garsalix.drivertransport.utils.MessageEventTest2 e) {
            events.add(e);
        }
    }

    /** A question's page as the questionnaire's pager shows it. */
    private static com.garsalix.drivertransport.safelearn.QuestionInvestigationFragment shown(
            com.garsalix.drivertransport.bean.QuestionInvestigationBean.DataBean.UqItemListBean item) {
        // A bare FragmentActivity hosts the page; commitNow() makes its view exist once this
        // returns.
        androidx.fragment.app.FragmentActivity screen = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.garsalix.drivertransport.safelearn.QuestionInvestigationFragment page = com.garsalix.drivertransport.safelearn.QuestionInvestigationFragment.newInstance(item, 0);
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Shown, as the pager marks the page in view.
        page.setUserVisibleHint(true);
        return page;
    }

    /** Swipes to the next question and back; returns the answer the page then reports. */
    private static com.garsalix.drivertransport.utils.MessageEventTest2 swipedBack(com.garsalix.drivertransport.safelearn.QuestionInvestigationFragment page) {
        // Registered only around the two hint changes, so the last event recorded is the one from
        // coming back.
        Answers heard = new Answers();
        EventBus.getDefault().register(heard);
        // Hidden and shown again, as a swipe to the next page and back does.
        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        EventBus.getDefault().unregister(heard);
        // The last event is the answer as the page reports it on return; this throws if none was
        // posted.
        return heard.events.get(heard.events.size() - 1);
    }

    @Test
    public void questionnaireAnswersAreKeptWhenTheirPageIsShownAgain() {
        com.garsalix.drivertransport.bean.QuestionInvestigationBean.DataBean.UqItemListBean text =
                new com.garsalix.drivertransport.bean.QuestionInvestigationBean.DataBean.UqItemListBean();
        text.setSn(9601);
        // fillType 4 is the written-answer question, whose answer box is edit_options.
        text.setFillType(4);
        text.setItemTitle("您对本月培训有何建议？");
        com.garsalix.drivertransport.safelearn.QuestionInvestigationFragment page = shown(text);
        ViewGroup box = page.getView().findViewById(R.id.edit_options);
        ((TextView) box.getChildAt(0)).setText("增加实操演练");
        // The typed text survives leaving and coming back, both in what the page reports and on
        // screen.
        assertEquals("增加实操演练", swipedBack(page).getEditoption());
        assertEquals("增加实操演练", ((TextView) box.getChildAt(0)).getText().toString());

        // a multiple-choice question answered A before, as the questionnaire screen marks it, with B ticked now
        com.garsalix.drivertransport.bean.QuestionInvestigationBean.DataBean.UqItemListBean choice =
                new com.garsalix.drivertransport.bean.QuestionInvestigationBean.DataBean.UqItemListBean();
        choice.setSn(9602);
        // fillType 2 is multiple choice; userOption "A" with question_select1 0 and the other
        // marks -1 is how an earlier "A" arrives.
        choice.setFillType(2);
        choice.setItemTitle("您希望增加哪些培训形式？");
        choice.setOptionA("视频");
        choice.setOptionB("实操");
        choice.setUserOption("A");
        choice.setQuestion_select1(0);
        choice.setQuestion_select2(-1);
        choice.setQuestion_select3(-1);
        choice.setQuestion_select4(-1);
        choice.setQuestion_select5(-1);
        choice.setQuestion_select6(-1);
        page = shown(choice);
        ((ViewGroup) page.getView().findViewById(R.id.check_options)).getChildAt(1).performClick();
        // The earlier A and the new B are both reported.
        assertEquals("AB", swipedBack(page).getCheckboxopition());
    }

    @Test
    public void courseReachingItsLengthWithoutItsQuestionsStopsItsClock() throws Exception {
        // the course's questions never arrive, as when the network drops that request
        OkHttpClient before = OkHttpUtils.getInstance();
        useClient(before.newBuilder().addInterceptor(chain -> {
            // Only the course's question request fails; every other request goes on to the server.
            if (chain.request().url().encodedPath().contains("/course/question/")) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
        try {
            // Three seconds before the 15-minute course's length.
            app.getSharedPreferences("CourseDetailsActivity", 0).edit().putString("format", "00:14:57").commit();
            CourseDetailsActivity study = open(CourseDetailsActivity.class, planCourse());
            TextView clock = study.findViewById(R.id.tv_course3);
            // The clock reaches the course's length.
            AppTest.waitFor("the course's 15 minutes on its clock", () -> clock.getText().toString().equals("00:15:00"));
            // Another 1.5 s of real time and an idle main looper would show a tick if the clock
            // were still running.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            // The clock has stopped at the course's length without its questions.
            assertEquals("00:15:00", clock.getText().toString());
        } finally {
            // Restored even when an assertion fails, so later tests reach the questions again.
            useClient(before);
        }
    }

    private static void useClient(OkHttpClient c) throws Exception {
        // OkHttpUtils keeps its client in a static field, so get(null) and set(null) act on every
        // request made through it.
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, c);
    }

    /** The accident-training course 503 as SubAccidentTrainingActivity opens it, for the user's course record sn (0: none yet). */
    private Intent accidentCourse(int sn) {
        Bundle b = new Bundle();
        // Course 503 both as tcsn and otcSn, as its starter gives it.
        b.putInt("tcsn", 503);
        b.putInt("otcSn", 503);
        // The user's course record; 0 means the course has no record yet.
        b.putInt("sn", sn);
        b.putSerializable("CourseDetailList", new ArrayList<>());
        b.putString("orgId", "t1");
        // minPer 100 with hours 7904 and paper 801.
        b.putInt("minPer", 100);
        b.putInt("learnsn", 7904);
        b.putInt("qpSn", 801);
        return new Intent(app, AccidentTrainingCourseDetalisActivity.class).putExtras(b);
    }

    @Test
    public void coursePhotosThatFailToLoadCloseTheLoadingDialogAndSaySo() throws Exception {
        OkHttpClient before = OkHttpUtils.getInstance();
        useClient(before.newBuilder().addInterceptor(chain -> {
            // Only the course photos request fails.
            if (chain.request().url().encodedPath().contains("/course/userTcPhoto/findTc/")) throw new IOException("offline");
            return chain.proceed(chain.request());
        }).build());
        // Record 713, so the screen asks for the course's photos as it opens.
        ActivityController<AccidentTrainingCourseDetalisActivity> course = Robolectric.buildActivity(AccidentTrainingCourseDetalisActivity.class, accidentCourse(713)).setup();
        try {
            // The network error toast, shown when the photo request fails.
            AppTest.waitFor("the failure told", () -> ShadowToast.showedToast("网络连接错误"));
            // The loading dialog is closed, not left up over the screen.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            // Stopped before the client is restored, so no later request of this screen goes
            // through the failing client.
            course.pause().stop().destroy(); // its clock stops
            useClient(before);
        }
    }

    @Test
    public void preJobCourseLeftWithHomeAsksToGoOnAndCountsOnWhenTapped() throws Exception {
        app.getSharedPreferences("NewPrejobCourseDetailsActivity", 0).edit().clear().commit(); // no time counted yet
        // a studied record's pre-job course as the records tab starts it again (LearnRecordsFgt)
        Intent in = new Intent(app, NewPrejobCourseDetailsActivity.class).putExtra("utchSn", 721).putExtra("sn", 722).putExtra("tcSn", 501).putExtra("minPer", 80);
        ActivityController<NewPrejobCourseDetailsActivity> course = Robolectric.buildActivity(NewPrejobCourseDetailsActivity.class, in).setup();
        TextView clock = course.get().findViewById(R.id.tv_course3);
        // The clock's first tick from zero.
        AppTest.waitFor("the clock", () -> clock.getText().toString().equals("00:00:01"));
        course.pause().stop(); // home
        // Idled so anything posted while stopping has run before the clock is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The clock's reading when the course went to the background.
        String left = clock.getText().toString();
        course.restart().start().resume();
        // The course asks whether to go on as soon as it is back in the foreground.
        assertTrue(popup().isShowing());
        // The popup's button goes on with the course.
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        assertFalse(popup().isShowing());
        // The clock counts on past the time it was left at.
        AppTest.waitFor("the clock going on", () -> clock.getText().toString().compareTo(left) > 0);
    }

    @Test
    public void preJobCourseLeftWithHomeAfterItsCheckpointPhotoStillAsksToGoOn() throws Exception {
        ActivityController<NewPrejobCourseDetailsActivity> course = preJobCheckpointCourse();
        // The checkpoint photo is taken and the course resumed without the leaving prompt.
        checkpointPhotoTakenAndBack(course);
        course.pause().stop(); // home
        // A later trip home must still raise the go-on popup, as it did before the checkpoint.
        course.restart().start().resume();
        assertTrue(popup().isShowing());
        course.pause().stop().destroy();
    }

    /** A pre-job exam failed once is judged by its own paper's retake limit, not one another exam left stored. */
    @Test
    public void preJobExamFailedOnceReadsItsOwnPapersRetakeLimit() throws Exception {
        // Applies for a pre-job paper on hours 7950.
        String applied = ModuleListGatesTest.post("course/userPaper/applyMtPre", "{\"userId\":\"u1\",\"orgId\":\"t1\",\"qpSn\":\"801\",\"utchSn\":\"7950\"}");
        // The new paper is handed in through its sn from the answer's data.
        ModuleListGatesTest.post("app/paper/finishMtForT", "{\"sn\":\"" + JSON.parseObject(applied).getJSONObject("data").get("sn") + "\"}"); // handed in unanswered: failed
        app.getSharedPreferences("DailyTrainingExaminationItemActivity", 0).edit().putInt("allowMuNo", 5).commit(); // a daily exam's limit, read before
        Activity list = open(DailyTrainingExaminationItemActivity.class, new Intent().putExtra("orgId", "t1").putExtra("qpSn", 801).putExtra("learnsn", 7950)
                .putExtra("faceRecgMark", 0).putExtra("photoUrl", "").putExtra("examType", 1));
        TextView apply = list.findViewById(R.id.tv_application);
        // the stand-in's paper 801 names no retake (allowMuNo 0)
        AppTest.waitFor("the paper's limit applied", () -> "您考试未合格，您本月需要重新学习！".contentEquals(apply.getText()));
        // Applying is no longer possible.
        assertFalse(apply.isEnabled());
    }

    @Test
    public void courseLeaveSaveTheServerRefusesClosesItsSpinnerAndSaysWhy() throws Exception {
        // the server refuses the save on leaving
        OkHttpClient before = OkHttpUtils.getInstance();
        // Only the save request gets an answer made up here: HTTP 200 with result false and a
        // refusal message. Every other request reaches the server.
        useClient(before.newBuilder().addInterceptor(chain -> !chain.request().url().encodedPath().endsWith("/course/userCourse/save") ? chain.proceed(chain.request())
                : new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1).code(200).message("OK")
                .body(okhttp3.ResponseBody.create(okhttp3.MediaType.get("application/json"), "{\"result\":false,\"code\":1,\"msg\":\"本月学习已结束\",\"data\":\"\"}")).build()).build());
        // Two seconds before a minute, so a minute is on the clock soon after opening.
        app.getSharedPreferences("CourseDetailsActivity", 0).edit().putString("format", "00:00:58").commit();
        ActivityController<CourseDetailsActivity> course = Robolectric.buildActivity(CourseDetailsActivity.class, planCourse()).setup();
        try {
            TextView clock = course.get().findViewById(R.id.tv_course3);
            // A full minute, so the save on leaving has time to send.
            AppTest.waitFor("a minute on the clock", () -> clock.getText().toString().compareTo("00:01:00") >= 0);
            // Back starts the save with its progress dialog.
            course.get().findViewById(R.id.img_Courseback).performClick();
            // The refusal's message is shown in a dialog.
            AppTest.waitFor("the refusal told", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本月学习已结束"));
            // No ProgressDialog may still be showing once the refusal is told.
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                assertFalse("离开保存... still shown", d instanceof android.app.ProgressDialog && d.isShowing());
            }
        } finally {
            course.pause().stop().destroy(); // its clock stops with it
            useClient(before);
        }
    }

    @Test
    public void courseClosedWhileItsPhotoCountdownRunsStopsTheCountdown() throws Exception {
        // The daily elective with its checkpoint at 21 s.
        ActivityController<CourseDetailsActivity> course = checkpointCourse();
        countdownStopsWithTheScreen(course);
        // a topic's course with a photo check
        ActivityController<LearnthemticlearningDetailsActivity> topic = Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, topicCourse(1)).setup();
        // The checkpoint second is set through the screen's preferences, keyed by user u1 and
        // course 501.
        app.getSharedPreferences("LearnthemticlearningDetailsActivityu1", 0).edit().putInt("intfirsttime501", 2).commit(); // the second the screen drew at random, made known
        countdownStopsWithTheScreen(topic);
        // the accident and company plans' courses with a photo check
        ActivityController<AccidentTrainingCourseDetalisActivity> accident = Robolectric.buildActivity(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0).putExtra("photoMark", 1)).setup();
        // The checkpoint second is set the same way, for course 503.
        app.getSharedPreferences("AccidentTrainingCourseDetalisActivityu1", 0).edit().putInt("intfirsttime503", 2).commit();
        countdownStopsWithTheScreen(accident);
        // The company plan's course with one photo asked.
        ActivityController<AutonomousLearningCourseDetailActivity> company = Robolectric.buildActivity(AutonomousLearningCourseDetailActivity.class, companyCourse(1)).setup();
        // The checkpoint second is set the same way, for course 502.
        app.getSharedPreferences("AutonomousLearningCourseDetailActivityu1", 0).edit().putInt("intfirsttime502", 2).commit();
        countdownStopsWithTheScreen(company);
        // a pre-job course
        countdownStopsWithTheScreen(preJobCheckpointCourse());
    }

    /** Closes the course (as the system does) while its checkpoint popup counts down: the count stops with it. */
    private void countdownStopsWithTheScreen(ActivityController<? extends Activity> course) throws Exception {
        // The popup before this course's, so a popup left by an earlier screen in this test is not
        // taken for this one.
        PopupWindow before = popup();
        // The checkpoint popup with its countdown view tv_photo3.
        AppTest.waitFor("the photo checkpoint", () -> popup() != before && popup().isShowing() && popup().getContentView().findViewById(R.id.tv_photo3) != null);
        TextView countdown = popup().getContentView().findViewById(R.id.tv_photo3);
        // Closed while the countdown runs, in the order the system closes a screen.
        course.pause().stop().destroy();
        // The countdown's reading when the screen went away.
        String left = countdown.getText().toString();
        // Real time passes for a thread-driven countdown, then the main looper is idled for
        // anything it posted.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        // The reading has not moved after the screen was gone.
        assertEquals(left, countdown.getText().toString());
    }

    @Test
    public void courseAudioStillPreparingWhenItsBarStartsPlaysWithItsBarFollowing() throws Exception {
        // a player that answers a call made while it prepares with an error, as a device's does
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // No server is reached here: ShadowMediaPlayer serves the media info registered below for
        // this URL.
        String audio = "http://127.0.0.1:1/audio/course.mp3";
        // A 60000 ms track that takes 500 ms to prepare.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(audio), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(60000, 500));
        try {
            // Each course is given the audio before its screen opens, and it is removed in
            // finally.
            servedCourse(502).put("accessAudioUrl", audio);
            audioPlaysWithItsBar(CourseDetailsActivity.class, planCourse());
            servedCourse(501).put("accessAudioUrl", audio);
            audioPlaysWithItsBar(LearnthemticlearningDetailsActivity.class, topicCourse(0));
            audioPlaysWithItsBar(AutonomousLearningCourseDetailActivity.class, companyCourse(0));
            servedCourse(503).put("accessAudioUrl", audio);
            audioPlaysWithItsBar(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0));
            // The daily plan's screen needs the organisation's area code to open its course.
            app.getSharedPreferences("StaticData", 0).edit().putString("adId", "110000").commit();
            audioPlaysWithItsBar(SpecifiedLearningCourseDetailsActivity.class, dailyCourse(dailyPlan()));
        } finally {
            servedCourse(502).remove("accessAudioUrl");
            servedCourse(501).remove("accessAudioUrl");
            servedCourse(503).remove("accessAudioUrl");
        }
    }

    /** Opens the course screen, whose audio takes half a second to prepare: once ready it plays and its bar moves along the audio's minute. */
    private void audioPlaysWithItsBar(Class<? extends Activity> screen, Intent in) throws Exception {
        // A controller, so the screen can be stopped and destroyed once checked.
        ActivityController<? extends Activity> course = Robolectric.buildActivity(screen, new Intent(in).setClass(app, screen)).setup();
        android.widget.SeekBar bar = course.get().findViewById(R.id.music_seekbar);
        // The course length label marks the course's answer, which carries the audio.
        AppTest.waitFor("the course and its audio", () -> text(course.get().getWindow().getDecorView(), "课程时长:") != null);
        // Two simulated seconds: 500 ms of preparing, then playing, so the bar has moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The bar's maximum is the track's 60000 ms, and it has moved from zero; the message shows
        // both on failure.
        assertTrue(bar.getProgress() + " of " + bar.getMax(), bar.getMax() == 60000 && bar.getProgress() > 0);
        course.pause().stop().destroy(); // its clock stops with it
    }

    @Test
    public void preJobCoursePhotoScreenLeftWithoutAPhotoAsksForThePhotoAgain() throws Exception {
        ActivityController<NewPrejobCourseDetailsActivity> course = preJobCheckpointCourse();
        // The checkpoint popup, at second 2.
        AppTest.waitFor("the photo checkpoint", () -> popup() != null && popup().isShowing());
        popup().getContentView().findViewById(R.id.img_photo1).performClick();
        // Stopped as the face-photo screen covers the course.
        course.pause().stop(); // under the face-photo screen
        // The course's start-for-result for the photo screen.
        Intent take = shadowOf(course.get()).getNextStartedActivityForResult().intent;
        Activity camera = open(Class.forName(take.getComponent().getClassName()).asSubclass(Activity.class), take);
        // Back without a photo, so the photo screen finishes with whatever result it holds.
        camera.onBackPressed(); // no photo taken
        course.restart();
        // That result is delivered after onRestart, as the system orders it.
        shadowOf(course.get()).receiveResult(take, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        course.resume();
        // The checkpoint popup asks for the photo again.
        assertTrue(popup().isShowing());
        course.pause().stop().destroy();
    }

    @Test
    public void violationCourseDocumentThatFailsToDownloadIsNotKeptAndSaysSo() throws Exception {
        // a document host that answers one document with an error and cuts the other off after its first bytes
        try (ServerSocket host = documentHost(request -> request.contains("gone.pdf") ? "HTTP/1.1 404 Not Found\r\nContent-Length: 9\r\n\r\nnot found"
                : "HTTP/1.1 200 OK\r\nContent-Length: 100000\r\n\r\n%PDF-1.4\n")) {
            try {
                for (String doc : new String[] {"gone.pdf", "cut.pdf"}) {
                    // Course 503's document points at each file in turn.
                    servedCourse(503).put("fileUrl", "http://127.0.0.1:" + host.getLocalPort() + "/docs/" + doc);
                    // the fatigue-driving training's course as its list opens it, with no photo asked of it
                    Intent in = new Intent(app, com.garsalix.drivertransport.SubActivity.IllegallearningCourseDetailsActivity.class).putExtra("tcsn", 503)
                            .putExtra("sn", 736).putExtra("minPer", 80).putExtra("photoMark", 0).putExtra("havedLength", 1.0).putExtra("photoList", new ArrayList<>());
                    // Record 736, with a minute already read and no photo asked.
                    ActivityController<?> course = Robolectric.buildActivity(com.garsalix.drivertransport.SubActivity.IllegallearningCourseDetailsActivity.class, in).setup();
                    // The dialog telling that the download failed.
                    AppTest.waitFor("the download's failure told", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                            && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "文件下载失败") != null);
                    Dialog told = ShadowDialog.getLatestDialog();
                    // The dialog's confirm button closes it.
                    text(told.getWindow().getDecorView(), "确定").performClick();
                    assertFalse(told.isShowing());
                    // The download popup is closed too.
                    assertFalse(popup().isShowing());
                    // No copy of the failed document is left under 007/.
                    assertFalse(doc, new File(Environment.getExternalStorageDirectory(), "007/" + doc).exists());
                    course.pause().stop().destroy(); // its clock stops with it
                }
            } finally {
                // Removed even when an assertion fails, so later courses have no document pointing
                // at this host.
                servedCourse(503).remove("fileUrl");
            }
        }
    }

    /** The company plan's course 502 (724) as its course list (SubCourseLearnBusinessItemActivity) opens it, not studied yet. */
    private Intent companyCourse(int photoMark) {
        // Company plan 724's course 502 with record 735 and no minutes read, face recognition off,
        // no paper.
        return new Intent(app, AutonomousLearningCourseDetailActivity.class).putExtra("tcsn", 502).putExtra("otcSn", 502).putExtra("sn", 735)
                .putExtra("readLength", 0.0).putExtra("CourseDetailList", new ArrayList<>()).putExtra("minPer", 100).putExtra("photoMark", photoMark)
                .putExtra("learnsn", 724).putExtra("faceRecgMark", 0).putExtra("photoUrl", "").putExtra("qpSn", 0);
    }

    private boolean empty(ImageView slot) {
        // A slot is empty when its drawable is the placeholder mipmap R.mipmap.tongming.
        // getCurrent() unwraps state or level drawables first, and the ConstantStates are compared
        // because each load makes a new Drawable.
        return slot.getDrawable().getCurrent().getConstantState().equals(ContextCompat.getDrawable(app, R.mipmap.tongming).getConstantState());
    }

    @Test
    public void accidentCourseHandedInWithTwoPhotosStartsTheNextCourseWithItsPhotoSlotsEmpty() throws Exception {
        // The next course in the list: 501 with record 714.
        SpecifiedLearningCourseBean.RowsBean next = new SpecifiedLearningCourseBean.RowsBean();
        next.setTcSn(501);
        next.setOtcSn(501);
        next.setSn(714);
        // course 503 of the hours 702, which keep time to study after it, with 501 next: two photos asked, no minimum, a minute read before
        Intent in = accidentCourse(715).putExtra("learnsn", 702).putExtra("photoMark", 2).putExtra("minPer", 0).putExtra("readLength", 1.0)
                .putExtra("CourseDetailList", new ArrayList<>(Collections.singletonList(next)));
        // Record 715 on hours 702 with two photos asked, no minimum, one minute read, and 501 next
        // in the list.
        ActivityController<AccidentTrainingCourseDetalisActivity> course = Robolectric.buildActivity(AccidentTrainingCourseDetalisActivity.class, in).setup();
        AccidentTrainingCourseDetalisActivity study = course.get();
        TextView clock = study.findViewById(R.id.tv_course3);
        // The course is loaded, and the clock resumed from the one minute read.
        AppTest.waitFor("the course and its clock", () -> text(study.getWindow().getDecorView(), "课程时长:10分钟") != null && clock.getText().toString().startsWith("00:01"));
        ImageView second = study.findViewById(R.id.id_show_camera_iv1);
        TakefacePhotoActivity[] take = new TakefacePhotoActivity[1];
        // Each call takes one photo; the course screen hears each upload's event on the bus and
        // fills a slot.
        courseFacePhoto(0, "", take);
        courseFacePhoto(0, "", take);
        // Both slots hold the photos.
        AppTest.waitFor("both photos in their slots", () -> !empty(study.findViewById(R.id.id_show_camera_iv)) && !empty(second));
        // Hands in the course after the repeated-tap guard.
        tap(study.findViewById(R.id.tv_course10));
        AppTest.waitFor("the next course offered", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否想学习下一课程") != null);
        // Accepts the next course, which reloads the screen for 501.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.positiveButton).performClick();
        // The next course's requests are all answered before its slots are checked.
        AppTest.waitForRequests();
        // The next course starts with its second slot empty, not carrying the earlier photo.
        assertTrue(empty(second));
        course.pause().stop().destroy();
    }

    @Test
    public void courseDocumentLeftEmptyOnTheDeviceIsDownloadedAgain() throws Exception {
        // a document host that serves the whole document
        try (ServerSocket host = documentHost(request -> "HTTP/1.1 200 OK\r\nContent-Length: 9\r\nConnection: close\r\n\r\n%PDF-1.4\n")) {
            // documents whose names hold "http", so the screens take their copies on the device for links and download them
            String docs = "http://127.0.0.1:" + host.getLocalPort() + "/docs/";
            try {
                servedCourse(503).put("fileUrl", docs + "https-fire.pdf");
                emptyDocumentDownloaded(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0), "https-fire.pdf");
                servedCourse(502).put("fileUrl", docs + "https-chemicals.pdf");
                emptyDocumentDownloaded(AutonomousLearningCourseDetailActivity.class, companyCourse(0), "https-chemicals.pdf");
            } finally {
                servedCourse(503).remove("fileUrl");
                servedCourse(502).remove("fileUrl");
            }
        }
    }

    /** Opens the course with an empty copy of its document on the device: the document is downloaded and its popup closes. */
    private void emptyDocumentDownloaded(Class<? extends Activity> screen, Intent in, String doc) throws Exception {
        // The zero-length copy the screen finds on the device.
        File copy = new File(Environment.getExternalStorageDirectory(), "007/" + doc);
        copy.getParentFile().mkdirs();
        // Opened and closed at once, so the file exists with length 0.
        new FileOutputStream(copy).close();
        ActivityController<? extends Activity> course = Robolectric.buildActivity(screen, in).setup();
        // The popup is closed and the copy is now the nine-byte document.
        AppTest.waitFor("the document", () -> popup() != null && !popup().isShowing() && copy.length() == 9);
        course.pause().stop().destroy(); // its clock stops with it
    }

    @Test
    public void courseClosedBeforeItsClockMessageIsPostedStaysClosed() throws Exception {
        // Each screen with one photo asked, so it starts the worker that can post the clock's
        // message.
        clockMessageAfterTheScreenIsGone(Robolectric.buildActivity(CourseDetailsActivity.class, planCourse().putExtra("photoMark", 1)).setup());
        clockMessageAfterTheScreenIsGone(Robolectric.buildActivity(LearnthemticlearningDetailsActivity.class, topicCourse(1)).setup());
        clockMessageAfterTheScreenIsGone(Robolectric.buildActivity(AccidentTrainingCourseDetalisActivity.class, accidentCourse(0).putExtra("photoMark", 1)).setup());
        clockMessageAfterTheScreenIsGone(Robolectric.buildActivity(AutonomousLearningCourseDetailActivity.class, companyCourse(1)).setup());
    }

    /** Closes the course (as the system does), then its worker (started after a face photo or a course reply) posts the clock's message: nothing runs. */
    private void clockMessageAfterTheScreenIsGone(ActivityController<? extends Activity> course) throws Exception {
        // The screen's private clock handler, read by reflection.
        Field field = course.get().getClass().getDeclaredField("mHandler");
        field.setAccessible(true);
        android.os.Handler clock = (android.os.Handler) field.get(course.get());
        // Waited before closing, so each reply lands while the screen is up and starts its worker.
        AppTest.waitForRequests(); // the screen's replies come while it is up
        // Closed in the order the system closes a screen.
        course.pause().stop().destroy();
        // A message sent from another thread after the screen is gone, as a late worker would send
        // it.
        Thread worker = new Thread(() -> clock.sendEmptyMessage(0));
        worker.start();
        // join() makes sure the message is queued before the main looper runs.
        worker.join();
        // Passes if handling the late message raises nothing.
        shadowOf(Looper.getMainLooper()).idle(); // threw "Timer already cancelled"
    }
}
