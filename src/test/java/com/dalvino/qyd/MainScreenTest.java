package com.dalvino.qyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.util.KMUtil;
import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/** After a login against the backend stand-in: the main screen's tabs, the My tab, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void mainScreenMyTabAndLogout() throws Exception {
        if (System.getProperty("qyd.server") == null) {
            BackendServer server = new BackendServer(0);
            server.start();
            String base = "http://127.0.0.1:" + server.port();
            System.setProperty("qyd.server", base);
            System.setProperty("qyd.server.image", base + "/fastdfs/");
            System.setProperty("qyd.server.h5", base + "/h5/#");
        }
        Context ctx = RuntimeEnvironment.getApplication();
        Field f = KMUtil.class.getDeclaredField("mCtx");
        f.setAccessible(true);
        f.set(null, ctx);

        ActivityController<MyLoginActivity> controller = Robolectric.buildActivity(MyLoginActivity.class);
        controller.get().setTheme(R.style.AppTheme_ActionBar);
        MyLoginActivity login = controller.setup().get();
        login.findViewById(R.id.my_text_9).performClick();
        ((EditText) login.findViewById(R.id.my_editText_4)).setText("13800000001");
        ((EditText) login.findViewById(R.id.my_editText_5)).setText("123456");
        login.findViewById(R.id.my_text_7).performClick();
        waitFor("MainActivity", () -> shadowOf(login).peekNextStartedActivity() != null);
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(KMUtil.getToken(ctx).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Menu menu = main.navView.getMenu();
        assertEquals(3, menu.size());
        assertEquals("首页", menu.findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("工作台", menu.findItem(R.id.navigation_dashboard).getTitle().toString());
        assertEquals("我的", menu.findItem(R.id.navigation_notifications).getTitle().toString());
        assertEquals(R.id.navigation_home, main.navView.getSelectedItemId());

        main.navView.setSelectedItemId(R.id.navigation_notifications);
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.my_text_3);
        assertEquals("张三", name.getText().toString());
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.my_text_4)).getText().toString());
        TextView red = main.findViewById(R.id.text_red_num);
        BadgeDrawable badge = main.navView.getBadge(R.id.navigation_notifications);
        waitFor("the unread count", () -> red.getVisibility() == View.VISIBLE);
        assertEquals("2", red.getText().toString());
        assertTrue(badge.isVisible());
        assertEquals(2, badge.getNumber());

        main.findViewById(R.id.main_my_text_exit).performClick();
        Intent out = shadowOf(main).getNextStartedActivity();
        assertEquals(MyLoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue(KMUtil.getToken(ctx).isEmpty());
        assertNull(KMUtil.getUser(MyApplication.mPreferences));
    }
}
