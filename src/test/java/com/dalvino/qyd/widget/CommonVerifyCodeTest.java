/*
 * Types a phone into the register screen's phone field, taps the code button and returns the first
 * toast that follows. The toast record is cleared before each tap, so an earlier toast is never
 * read. Four malformed numbers must each draw the app's own phone message and leave BackendServer
 * with no code for that number. A well-formed but registered number then draws the server's
 * refusal. After that the button must come back enabled with its first label, and the
 * LazySingleton time must still be 0, the value setUp gives it.
 */
package com.dalvino.qyd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dalvino.qyd.AppTest;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.LazySingleton;
import com.dalvino.qyd.ui.my.activity.MyZhuCeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** 获取验证码 on the register screen: the app's own phone check, and the server's refusal shown with the button ready again. */
@RunWith(RobolectricTestRunner.class)
public class CommonVerifyCodeTest {

    @Before
    public void setUp() throws Exception {
        AppTest.start();
        // Set before each test so the final assertion starts from a known value.
        LazySingleton.getInstance().setTime(0L);
    }

    private static String requestCode(MyZhuCeActivity a, String phone) throws InterruptedException {
        ((EditText) a.findViewById(R.id.my_editText_4)).setText(phone);
        ShadowToast.reset();
        a.findViewById(R.id.tv_verify_code).performClick();
        AppTest.waitFor("a toast", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void malformedPhonesAreStoppedAndARefusalLeavesTheButtonReady() throws Exception {
        MyZhuCeActivity a = Robolectric.setupActivity(MyZhuCeActivity.class);
        // Ten digits, twelve digits, a leading 2 and a trailing letter: each breaks the phone rule
        // in a different way.
        for (String phone : new String[]{"1390000000", "139000000001", "23900000001", "1390000000a"}) {
            assertEquals(phone, "请输入正确的手机号码", requestCode(a, phone));
            assertNull(BackendServer.lastCode(phone));
        }
        TextView button = a.findViewById(R.id.tv_verify_code);
        assertEquals("该手机号已注册", requestCode(a, "13800000001"));
        // The button comes back after the toast, so the test waits for it rather than checking at
        // once.
        AppTest.waitFor("the button to come back", button::isEnabled);
        assertEquals("获取验证码", button.getText().toString());
        assertEquals(0L, LazySingleton.getInstance().getTime());
    }
}
