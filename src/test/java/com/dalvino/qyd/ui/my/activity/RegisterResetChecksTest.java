/*
 * Exercises the register and reset screens' form checks one field at a time, each submit leading
 * to the next message. The register test ends with a made-up code, so the refusal comes from the
 * server, and sending it twice gives the same refusal.
 */
package com.dalvino.qyd.ui.my.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.dalvino.qyd.AppTest;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.LazySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks the register and reset screens make before and after sending, and the server's refusal on a wrong code. */
@RunWith(RobolectricTestRunner.class)
public class RegisterResetChecksTest {

    @Before
    public void setUp() throws Exception {
        AppTest.start();
        // Resets the singleton's time so the test does not inherit a value.
        LazySingleton.getInstance().setTime(0L);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Taps the submit button and returns the toast it produces, after clearing older toasts.
     */
    private static String submit(Activity a) throws InterruptedException {
        ShadowToast.reset();
        a.findViewById(R.id.my_text_7).performClick();
        AppTest.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void registerChecksTheFormThenShowsTheServersRefusal() throws Exception {
        MyZhuCeActivity a = Robolectric.setupActivity(MyZhuCeActivity.class);
        assertEquals("手机号不能为空", submit(a));
        type(a, R.id.my_editText_4, "13900000077");
        assertEquals("请输入登录密码", submit(a));
        type(a, R.id.my_editText_5, "12345");
        // Unlike login, this message says more than six, yet six characters pass.
        assertEquals("密码必须大于六位数", submit(a));
        type(a, R.id.my_editText_5, "123456");
        assertEquals("手机验证码不能为空", submit(a));
        type(a, R.id.edit_verify_code, "000000");
        assertEquals("验证码错误", submit(a));
        // A second send gets the same refusal, so the screen does not lock after one failure.
        assertEquals("验证码错误", submit(a));
        assertNull(shadowOf(a).peekNextStartedActivity());
    }

    @Test
    public void resetChecksPasswordAndConfirmation() throws Exception {
        MyWJMMActivity a = Robolectric.setupActivity(MyWJMMActivity.class);
        type(a, R.id.my_editText_4, "13800000002");
        type(a, R.id.my_editText_5, "12345");
        assertEquals("密码必须大于六位数", submit(a));
        type(a, R.id.my_editText_5, "123456");
        // An empty confirmation is caught after the password and before the code check.
        assertEquals("确认密码不能为空", submit(a));
        type(a, R.id.my_editText_7, "123456");
        assertEquals("手机验证码不能为空", submit(a));
        // No check passed, so no screen was opened.
        assertNull(shadowOf(a).peekNextStartedActivity());
    }
}
