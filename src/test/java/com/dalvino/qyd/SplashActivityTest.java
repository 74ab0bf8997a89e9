/*
 * Exercises the splash screen's three starts: first launch with the consent dialog and its two
 * policy links, refusal ending the process, and stored consent leading after a delay to login or
 * to the main screen depending on whether a token is saved. Consent is read from the same shared
 * preferences entry the screen writes.
 */
package com.dalvino.qyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.util.KMUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * False when the consent flag was never written.
     */
    private static boolean agreed(Context ctx) {
        return ctx.getSharedPreferences("hjyh_yqyd_privacy", Context.MODE_PRIVATE).getBoolean("agree", false);
    }

    @Before
    public void setUp() throws Exception {
        // Runs before every test so KMUtil and the app settings refer to this test's Application.
        AppTest.start();
    }

    @Test
    public void firstStartAsksConsentAndAgreeOpensLogin() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // Without stored consent, the consent dialog shows as soon as the splash is set up.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("隐私政策授权提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().startsWith("用户协议和隐私政策"));

        Spanned links = (Spanned) ((TextView) dialog.findViewById(R.id.tv_argee)).getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        // The agreement text holds exactly two links: the service agreement first, then the
        // privacy policy.
        assertEquals(2, spans.length);
        assertEquals("《用户服务协议》", links.subSequence(links.getSpanStart(spans[0]), links.getSpanEnd(spans[0])).toString());
        // Each span is invoked directly rather than by tapping the text.
        spans[0].onClick(null);
        Intent agreement = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewXYActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("file:///android_asset/userServices.html", ((CollectData) agreement.getSerializableExtra("collectData")).url);
        spans[1].onClick(null);
        Intent privacy = shadowOf(splash).getNextStartedActivity();
        // Only the page name is checked for the privacy link, not its full address.
        assertTrue(((CollectData) privacy.getSerializableExtra("collectData")).url.endsWith("/userPrivacy.html"));

        // Agreeing saves consent, opens login and finishes the splash.
        dialog.findViewById(R.id.btn_agree).performClick();
        assertTrue(agreed(splash));
        assertEquals(MyLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeEndsTheProcess() {
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        View disagree = ShadowDialog.getLatestDialog().findViewById(R.id.btn_disagree);
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into an exception so the test JVM keeps running; the empty
        // checkPermission lets every other check pass, including restoring the old manager.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            disagree.performClick();
            fail("the process should end");
        } catch (IllegalStateException | SecurityException e) {
            Throwable cause = e;
            while (!(cause instanceof SecurityException)) cause = cause.getCause();
            assertEquals("exit 0", cause.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Refusing stores no consent.
        assertTrue(!agreed(splash));
    }

    @Test
    public void storedConsentWaitsTwoSecondsThenChoosesByToken() {
        Context ctx = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the splash sees consent when it is created.
        ctx.getSharedPreferences("hjyh_yqyd_privacy", Context.MODE_PRIVATE).edit().putBoolean("agree", true).commit();

        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        // After 1900 ms nothing has started and after 2100 ms login has, which brackets the
        // two-second delay.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(MyLoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // With a token saved, the same delay leads to the main screen instead.
        KMUtil.saveToken(ctx, "token-1");
        SplashActivity again = Robolectric.setupActivity(SplashActivity.class);
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
