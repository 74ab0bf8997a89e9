/*
 * Drives the login, SMS code, register and password reset screens against the test server and
 * checks what each leaves behind: the toast shown, the next activity started and the login data
 * saved through KMUtil. requestCode is shared by the SMS login, register and reset flows; it waits
 * for the code the server recorded and checks the button countdown before returning it.
 * passwordLogin returns either a toast text or a started activity's class name, so one string
 * covers both success and refusal. The reset test changes a shared account's password and sets it
 * back at the end.
 */
package com.dalvino.qyd.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvino.qyd.MainActivity;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.LazySingleton;
import com.dalvino.qyd.model.home.ListEnterprise;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.net.OkDyjDataLoad;
import com.dalvino.qyd.net.OkJobHttp;
import com.dalvino.qyd.parser.http.CommonParser;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.ui.my.activity.MyWJMMActivity;
import com.dalvino.qyd.ui.my.activity.MyZhuCeActivity;
import com.dalvino.qyd.util.KMUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import com.dalvino.qyd.AppTest;

import server.BackendServer;

/** Login, SMS code, register, reset and token expiry, through the app's screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The same account ShpJobTest logs into.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "123456";
    /**
     * The organisation id expected to be stored after PHONE logs in.
     */
    private static final String DEFAULT_ORG = "o1";
    /**
     * A separate account for the reset test, so changing its password never affects logins as
     * PHONE.
     */
    private static final String RESET_PHONE = "13800000002";
    /**
     * The password RESET_PHONE has before the reset test, restored when that test ends.
     */
    private static final String RESET_PASSWORD = "654321";

    private Context ctx;

    @Before
    public void setUp() throws Exception {
        ctx = AppTest.start();
        // Resets the singleton's time to 0 so no test starts from a value an earlier test left
        // behind.
        LazySingleton.getInstance().setTime(0L);
    }

    private static String toastAfter(View clicked) throws InterruptedException {
        // Clearing first stops a toast from an earlier action from satisfying the wait.
        ShadowToast.reset();
        clicked.performClick();
        AppTest.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String nextStarted(Activity a) throws InterruptedException {
        return AppTest.next(a).getComponent().getClassName();
    }

    /** Taps 获取验证码, waits for the code the server issued, checks the countdown runs, then lets it end. */
    private static String requestCode(Activity a, String phone) throws InterruptedException {
        TextView button = a.findViewById(R.id.tv_verify_code);
        button.performClick();
        // Needs both the server's recorded code and the button's countdown label, so the code is
        // read only once the app has reacted to the reply.
        AppTest.waitFor("the SMS code", () -> BackendServer.lastCode(phone) != null && button.getText().toString().startsWith("重新获取"));
        assertFalse(button.isEnabled());
        // For example, if the label reads 59 now, after five seconds of main-looper time it must
        // read 55 or less; allowing 4 rather than 5 covers a tick falling on the boundary.
        int first = seconds(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(seconds(button) <= first - 4);
        // Sixty more seconds run the countdown out, so the label and enabled state must be back to
        // normal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        return BackendServer.lastCode(phone);
    }

    private static int seconds(TextView button) {
        // Keeps only the digits of the label, e.g. 重新获取58 gives 58; a label with no digits throws
        // NumberFormatException.
        return Integer.parseInt(button.getText().toString().replaceAll("\\D", ""));
    }

    private static MyLoginActivity loginScreen() {
        MyLoginActivity a = Robolectric.setupActivity(MyLoginActivity.class);
        // Ticks the agreement box; loginErrorsShowTheirMessages shows that login is refused
        // without it.
        a.findViewById(R.id.my_text_9).performClick();
        return a;
    }

    private static String passwordLogin(String phone, String password) throws InterruptedException {
        MyLoginActivity a = loginScreen();
        type(a, R.id.my_editText_4, phone);
        type(a, R.id.my_editText_5, password);
        ShadowToast.reset();
        a.findViewById(R.id.my_text_7).performClick();
        AppTest.waitFor("the login result", () -> ShadowToast.getTextOfLatestToast() != null || shadowOf(a).peekNextStartedActivity() != null);
        // A toast means the login was refused and its text is returned; otherwise the started
        // activity's class name is returned.
        return ShadowToast.getTextOfLatestToast() != null ? ShadowToast.getTextOfLatestToast() : nextStarted(a);
    }

    @Test
    public void passwordLoginStoresTheLoginAndOpensMain() throws Exception {
        assertEquals(MainActivity.class.getName(), passwordLogin(PHONE, PASSWORD));
        assertFalse(KMUtil.getToken(ctx).isEmpty());
        assertEquals(PHONE, KMUtil.getCurrentPhone(ctx));
        assertNotNull(KMUtil.getUser(MyApplication.mPreferences).data.token);
        assertEquals(DEFAULT_ORG, KMUtil.getOderId(MyApplication.mPreferences).oderId);
        assertNotNull(KMUtil.getLoginInfo(MyApplication.mPreferences));
    }

    @Test
    public void loginErrorsShowTheirMessages() throws Exception {
        MyLoginActivity a = Robolectric.setupActivity(MyLoginActivity.class);
        View login = a.findViewById(R.id.my_text_7);
        // The checks run in this order: agreement, empty phone, missing password, length, then the
        // server's answer, so each step fixes only the previous failure.
        assertEquals("请勾选用户协议和隐私政策", toastAfter(login));
        a.findViewById(R.id.my_text_9).performClick();
        assertEquals("手机号不能为空", toastAfter(login));
        type(a, R.id.my_editText_4, PHONE);
        assertEquals("请输入登录密码", toastAfter(login));
        // Five characters is one short of the required six.
        type(a, R.id.my_editText_5, "12345");
        assertEquals("密码必须大于或等于六位数", toastAfter(login));
        type(a, R.id.my_editText_5, "wrong-password");
        assertEquals("用户名或密码错误", toastAfter(login));
        assertTrue(KMUtil.getToken(ctx).isEmpty());
        // A refused login must neither save a token nor leave the login screen.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void smsCodeLogin() throws Exception {
        MyLoginActivity a = loginScreen();
        // Switches to code login, which shows the code field and hides the password field.
        a.findViewById(R.id.my_login_qihuan).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_login_verify_code).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.my_password).getVisibility());
        type(a, R.id.my_editText_4, PHONE);
        assertEquals("请输入登录验证码", toastAfter(a.findViewById(R.id.my_text_7)));
        type(a, R.id.edit_verify_code, requestCode(a, PHONE));
        a.findViewById(R.id.my_text_7).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(a));
        assertFalse(KMUtil.getToken(ctx).isEmpty());
    }

    @Test
    public void registerThenTheNewUserCanLogIn() throws Exception {
        // An 8-digit zero-padded tail from nanoTime, e.g. ...12345678 gives 13912345678, so each
        // run registers a new number.
        String phone = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        MyZhuCeActivity a = Robolectric.setupActivity(MyZhuCeActivity.class);
        type(a, R.id.my_editText_4, phone);
        type(a, R.id.my_editText_5, "abc12345");
        type(a, R.id.edit_verify_code, requestCode(a, phone));
        a.findViewById(R.id.my_text_7).performClick();
        assertEquals(MyLoginActivity.class.getName(), nextStarted(a));
        // A wrong password for the new account is refused as usual.
        assertEquals("用户名或密码错误", passwordLogin(phone, "abc1234x"));
        // The server accepts the new account; a user in no enterprise is then stopped by the app.
        assertEquals("您还未加入任何企业，请联系企业管理员开通登录权限", passwordLogin(phone, "abc12345"));
    }

    private static MyWJMMActivity resetScreen(String phone, String password) {
        MyWJMMActivity a = Robolectric.setupActivity(MyWJMMActivity.class);
        type(a, R.id.my_editText_4, phone);
        type(a, R.id.my_editText_5, password);
        // Fills both the password and its confirmation with the same text.
        type(a, R.id.my_editText_7, password);
        return a;
    }

    private static void resetPassword(String phone, String password) throws InterruptedException {
        MyWJMMActivity a = resetScreen(phone, password);
        type(a, R.id.edit_verify_code, requestCode(a, phone));
        a.findViewById(R.id.my_text_7).performClick();
        // A successful reset returns to the login screen.
        assertEquals(MyLoginActivity.class.getName(), nextStarted(a));
    }

    @Test
    public void resetPasswordWithSmsCode() throws Exception {
        MyWJMMActivity a = resetScreen(RESET_PHONE, "new-pass-1");
        // The differing confirmation is caught before a code is requested.
        type(a, R.id.my_editText_7, "new-pass-2");
        assertEquals("确认密码和输入密码不一致", toastAfter(a.findViewById(R.id.my_text_7)));
        resetPassword(RESET_PHONE, "new-pass-1");
        assertEquals("用户名或密码错误", passwordLogin(RESET_PHONE, RESET_PASSWORD));
        assertEquals(MainActivity.class.getName(), passwordLogin(RESET_PHONE, "new-pass-1"));
        // Sets the password back, so the next run finds RESET_PHONE with RESET_PASSWORD again.
        resetPassword(RESET_PHONE, RESET_PASSWORD);
    }

    @Test
    public void expiredTokenClearsTheLoginAndReturnsToLogin() throws Exception {
        // An invalid token plus a stored organisation makes the next request be refused, and lets
        // the test see that both are cleared.
        KMUtil.saveToken(ctx, "expired-token");
        Enterprise org = new Enterprise();
        org.oderId = DEFAULT_ORG;
        KMUtil.storeOderId(MyApplication.mPreferences, org);
        Activity a = Robolectric.setupActivity(MyLoginActivity.class);
        // Fires the enterprise list request from the login screen; the server's refusal of the
        // token is what starts the return to login.
        new OkDyjDataLoad().listEnterprise(new OkJobHttp<ListEnterprise>("", a, 1011, null, new CommonParser<>(ListEnterprise.class)));
        AppTest.waitFor("the return to login", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent back = shadowOf(a).getNextStartedActivity();
        assertEquals(MyLoginActivity.class.getName(), back.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen replaces every activity in the task.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(KMUtil.getToken(ctx).isEmpty());
        assertNull(KMUtil.getOderId(MyApplication.mPreferences));
    }
}
