/*
 * Checks how delivered and opened push messages route into the app, and drives several qyd screens
 * directly with Robolectric. Screens that need data log in first through AppTest, which also
 * points the app at the test backend. Text shown on a screen is gathered by walking its view tree,
 * lists are laid out by hand so rows can be clicked, and voice input is steered through the speech
 * system property.
 */
package com.dalvino.qyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvino.qyd.model.home.shp.ChatResultContract;
import com.dalvino.qyd.model.home.shp.HidInspData;
import com.dalvino.qyd.ui.home.activity.msg.MessageNotificationActivity;
import com.dalvino.qyd.ui.home.activity.pcyh.HidInspPointActivity;
import com.dalvino.qyd.ui.home.activity.shp.ChatUIActivity;
import com.dalvino.qyd.ui.home.activity.shp.SHPTabActivity;
import com.dalvino.qyd.ui.home.activity.shp.ZGQXActivity;
import com.dalvino.qyd.ui.home.activity.shp.chat.ChatDialgActivity;
import com.dalvino.qyd.ui.push.LinkActivity;
import com.dalvino.qyd.ui.push.LinkGirdActivity;
import com.google.android.material.badge.BadgeDrawable;
import com.library.common.ProgressManager;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

/** Push messages reaching and opening the app, and the qyd screens nothing else starts: notices, inspection points, deadline picker, voice input. */
@RunWith(RobolectricTestRunner.class)
public class PushAndScreensJobsTest {

    /**
     * The voice tests set the speech property before recognising; clearing it after every test
     * keeps one test's value from reaching the next.
     */
    @After
    public void noSpeech() {
        System.clearProperty("speech");
    }

    /**
     * Joins the text of every TextView in the tree, depth-first, one per line; a view that is
     * neither a TextView nor a ViewGroup adds nothing.
     */
    private static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "\n";
        }
        StringBuilder sb = new StringBuilder();
        // The instanceof check sits in the loop condition, so a non-group view leaves the loop at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Reads from the decor view, so the whole window, including any title bar, is included.
     */
    private static String shown(Activity a) {
        return text(a.getWindow().getDecorView());
    }

    /** The user opens a push with this link: returns the intent the push service starts. */
    private static Intent openPush(Context ctx, int id, String link) {
        // Delivers the message, asserts that opening it by id succeeds, and takes the intent from
        // the application, where the started activity is recorded.
        MobPush.deliver(ctx, new MobPushNotifyMessage(id, "m" + id, "推送", link), link);
        assertTrue(MobPush.open(ctx, id));
        return shadowOf(app()).getNextStartedActivity();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void pushArrivingAtMainScreenRefreshesUnreadBadge() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTest.login("13800000001", "123456")).setup().get();
        // No badge exists right after the main screen is set up.
        assertNull(main.navView.getBadge(R.id.navigation_notifications));
        // Delivered while the main screen is running; the badge must then appear with a positive
        // count.
        MobPush.deliver(main, new MobPushNotifyMessage(1, "m1", "隐患整改提醒", "您有一条隐患待整改"), "qyd://push/link?sendId=s2");
        AppTest.waitFor("the unread count on the badge", () -> {
            BadgeDrawable badge = main.navView.getBadge(R.id.navigation_notifications);
            return badge != null && badge.isVisible() && badge.getNumber() > 0;
        });
    }

    @Test
    public void pushLinksOpenTheirScreens() throws Exception {
        AppTest.login("13800000002", "654321");
        Context app = app();
        Intent web = openPush(app, 2, "qyd://push/web/link?sendId=s3");
        // The web link and the plain link lead to two different classes both named LinkActivity,
        // so the web one is written fully qualified.
        assertEquals(com.dalvino.qyd.ui.push.web.LinkActivity.class.getName(), web.getComponent().getClassName());
        Intent link = openPush(app, 3, "qyd://push/link?sendId=s3");
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        LinkActivity screen = Robolectric.buildActivity(LinkActivity.class, link).setup().get();
        AppTest.waitFor("the pushed message", () -> shown(screen).contains("安全生产月活动通知"));
    }

    @Test
    public void gridPushCarriesItsRouteToThePage() throws Exception {
        AppTest.login("13800000001", "123456");
        Intent grid = openPush(app(), 4, "qyd://push/grid?routeUri=/pages/grid/event?id=7");
        assertEquals(LinkGirdActivity.class.getName(), grid.getComponent().getClassName());
        LinkGirdActivity screen = Robolectric.buildActivity(LinkGirdActivity.class, grid).setup().get();
        WebView web = screen.findViewById(R.id.myWebView);
        AppTest.waitFor("the grid page", () -> shadowOf(web).getLastLoadedUrl() != null);
        // The route is appended as the last query parameter with its own "?id=7" left as written;
        // the URL is the assertion message, so a failure shows it.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().endsWith("&routeUri=/pages/grid/event?id=7"));
    }

    @Test
    public void homeNoticesOpenTheNotificationList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppTest.login("13800000001", "123456")).setup().get();
        TextView notices = main.findViewById(R.id.text_ceshi);
        // The notice label only becomes visible once the notice names have loaded.
        AppTest.waitFor("the notice names", () -> notices.getVisibility() == View.VISIBLE);
        assertTrue(notices.getText().toString().contains("新员工三级安全教育"));
        notices.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        MessageNotificationActivity list = Robolectric.buildActivity(MessageNotificationActivity.class, started).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_main_home_message_notification);
        AppTest.waitFor("the notices", () -> rv.getAdapter().getItemCount() >= 3);
        // RecyclerView makes view holders only during layout, so without measure and layout
        // findViewHolderForAdapterPosition would return null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The notice detail opens in a dialog, so its text is read from the dialog's window.
        AppTest.waitFor("the notice detail", () -> ShadowDialog.getLatestDialog() != null
                && text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本周五下午在三楼会议室开展新员工三级安全教育。"));
    }

    @Test
    public void inspectionPointsSearchAndReturnTheChosenPoint() throws Exception {
        AppTest.login("13800000001", "123456");
        Intent intent = new Intent(app(), HidInspPointActivity.class).putExtra("orgId", "o1");
        HidInspPointActivity points = Robolectric.buildActivity(HidInspPointActivity.class, intent).setup().get();
        RecyclerView rv = points.findViewById(R.id.mRecyclerView);
        // Three points are listed before any search.
        AppTest.waitFor("the points", () -> rv.getAdapter().getItemCount() == 3);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();  // row 3 chosen, then a search replaces the list
        ((EditText) points.findViewById(R.id.edit_shp_ss)).setText("消防");
        points.findViewById(R.id.text_shp_ss).performClick();
        AppTest.waitFor("the search", () -> rv.getAdapter().getItemCount() == 1);
        points.findViewById(R.id.shp_lryh_tj).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(points).getResultCode());
        // The returned bean is read after the search, so it checks which point survives the list
        // being replaced.
        assertEquals("ip2", ((HidInspData) shadowOf(points).getResultIntent().getSerializableExtra("bean")).id);
    }

    @Test
    public void deadlinePickerReturnsTheChosenDateAndTime() {
        ZGQXActivity picker = Robolectric.setupActivity(ZGQXActivity.class);
        NumberPickerView hour = picker.findViewById(R.id.picker_hour);
        NumberPickerView minute = picker.findViewById(R.id.picker_minute);
        // The pickers span whole hours and minutes.
        assertEquals(23, hour.getMaxValue());
        assertEquals(59, minute.getMaxValue());
        hour.setValue(9);
        minute.setValue(5);
        picker.findViewById(R.id.text_shp_yes).performClick();
        assertTrue(picker.isFinishing());
        // Today's date plus zero-padded time: hour 9 and minute 5 give "09:05".
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 09:05", shadowOf(picker).getResultIntent().getStringExtra("time"));

        ZGQXActivity cancelled = Robolectric.setupActivity(ZGQXActivity.class);
        cancelled.findViewById(R.id.text_shp_no).performClick();
        assertTrue(cancelled.isFinishing());
        // Cancelling finishes without a result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void voiceDialogSendsTheRecognisedDescription() {
        System.setProperty("speech", "隐患描述隐蔽工程未验收");
        ChatDialgActivity chat = Robolectric.setupActivity(ChatDialgActivity.class);
        chat.mBtnAudio.performClick();
        // The audio button starts the recognition dialog for a result; that intent is used to
        // build the dialog activity.
        Intent dialog = shadowOf(chat).getNextStartedActivityForResult().intent;
        Activity asr = Robolectric.buildActivity(com.baidu.voicerecognition.android.ui.BaiduASRDigitalDialog.class, dialog).setup().get();
        // Hands the dialog's result back to the chat screen, as the system would on return.
        shadowOf(chat).receiveResult(dialog, shadowOf(asr).getResultCode(), shadowOf(asr).getResultIntent());
        List<Intent> sent = shadowOf(app()).getBroadcastIntents();
        // The recognised text leaves as a broadcast; the latest one sent carries the bean.
        ChatResultContract bean = (ChatResultContract) sent.get(sent.size() - 1).getSerializableExtra("bean");
        assertEquals(1, bean.type);
        // The message is the spoken text without its leading keyword.
        assertEquals("隐蔽工程未验收", bean.msg);
    }

    @Test
    public void spokenDescriptionFillsTheHazardForm() throws Exception {
        AppTest.login("13800000001", "123456");
        Intent intent = new Intent(app(), SHPTabActivity.class).putExtra("orgId", "o1");
        SHPTabActivity form = Robolectric.buildActivity(SHPTabActivity.class, intent).setup().get();
        form.findViewById(R.id.fab).performClick();
        ChatUIActivity chat = Robolectric.buildActivity(ChatUIActivity.class, shadowOf(form).getNextStartedActivity()).setup().get();
        System.setProperty("speech", "隐患描述隐蔽工程未验收");
        holdAndRelease(chat.findViewById(R.id.btnAudio));
        EditText description = form.findViewById(R.id.edit_shp_yhms);
        // The text spoken in the chat screen must end up in the form's description field.
        AppTest.waitFor("the description", () -> "隐蔽工程未验收".equals(description.getText().toString()));

        System.setProperty("speech", "车间地面有油污");  // no keyword: the user is asked again and the form keeps its text
        holdAndRelease(chat.findViewById(R.id.btnAudio));
        AppTest.waitFor("the prompt", () -> shown(chat).contains("没有匹配到者隐患描述或整改要求，请重新录入"));
        // The rejected speech leaves the earlier description in place.
        assertEquals("隐蔽工程未验收", description.getText().toString());
    }

    /** The hold-to-talk button held and let go, as a user does. */
    private static void holdAndRelease(android.view.View button) {
        // A press and release at the same point, with times of 0, are enough to trigger the
        // hold-to-talk handling.
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        button.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void uploadScreenRecreatedAddsNoProgressListener() throws Exception {
        // requestListeners is private, so it is read by reflection; the list taken from it is
        // counted again after recreate.
        java.lang.reflect.Field field = ProgressManager.class.getDeclaredField("requestListeners");
        field.setAccessible(true);
        ActivityController<com.dalvino.qyd.uploadservice.MainActivity> upload = Robolectric.buildActivity(com.dalvino.qyd.uploadservice.MainActivity.class).setup();
        List<?> listeners = ((Map<String, List<?>>) field.get(ProgressManager.getInstance())).get("");
        int registered = listeners.size();
        upload.recreate();
        // Recreating the upload screen must leave the number of registered listeners unchanged.
        assertEquals(registered, listeners.size());
    }
}
