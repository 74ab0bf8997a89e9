/*
 * Logs in through the login screen against the test backend, then opens the main screen with the
 * intent that login started. It checks the three bottom tabs, the My tab's profile fields, and
 * that the unread count in the My tab and on the tab badge both match the server's own count. It
 * ends by logging out and checking that the stored token and user are cleared.
 */
package com.dalvino.qyd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;


import com.alibaba.fastjson.JSON;
import com.base.httplibray.okhttp.Constant;
import com.dalvino.qyd.ui.my.activity.MyLoginActivity;
import com.dalvino.qyd.util.KMUtil;
import com.google.android.material.badge.BadgeDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/** After a login against the backend stand-in: the main screen's tabs, the My tab, and logout. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** The stand-in's own count of the user's unread messages (other tests may have read some). */
    private static int unreadOnServer(String token) throws Exception {
        // Posts to the same unread-count endpoint the app uses, with the login token as the
        // Authorization header.
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.PHP_SERVER_HTTP + Constant.URL_noReadNum).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", token);
        try (InputStream in = c.getInputStream()) {
            // The "\A" delimiter makes Scanner return the whole body as one token, whose data
            // field is the count.
            return JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getIntValue("data");
        }
    }

    @Test
    public void mainScreenMyTabAndLogout() throws Exception {
        Context ctx = AppTest.start();

        Intent started = AppTest.login("13800000001", "123456");
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(KMUtil.getToken(ctx).isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        Menu menu = main.navView.getMenu();
        assertEquals(3, menu.size());
        assertEquals("首页", menu.findItem(R.id.navigation_home).getTitle().toString());
        assertEquals("工作台", menu.findItem(R.id.navigation_dashboard).getTitle().toString());
        assertEquals("我的", menu.findItem(R.id.navigation_notifications).getTitle().toString());
        // The home tab is selected first.
        assertEquals(R.id.navigation_home, main.navView.getSelectedItemId());

        main.navView.setSelectedItemId(R.id.navigation_notifications);
        // Idling runs the tab switch, so the My tab's views exist before they are looked up.
        ShadowLooper.idleMainLooper();
        TextView name = main.findViewById(R.id.my_text_3);
        assertEquals("张三", name.getText().toString());
        // The phone number is shown with its middle four digits masked.
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.my_text_4)).getText().toString());
        TextView red = main.findViewById(R.id.text_red_num);
        BadgeDrawable badge = main.navView.getBadge(R.id.navigation_notifications);
        int unread = unreadOnServer(KMUtil.getToken(ctx));
        assertTrue(unread > 0);
        // The count arrives asynchronously; once the red label shows, it and the tab badge must
        // both equal the server count.
        AppTest.waitFor("the unread count", () -> red.getVisibility() == View.VISIBLE);
        assertEquals(String.valueOf(unread), red.getText().toString());
        assertTrue(badge.isVisible());
        assertEquals(unread, badge.getNumber());

        // Logging out starts the login screen and clears both the token and the stored user.
        main.findViewById(R.id.main_my_text_exit).performClick();
        Intent out = shadowOf(main).getNextStartedActivity();
        assertEquals(MyLoginActivity.class.getName(), out.getComponent().getClassName());
        assertTrue(KMUtil.getToken(ctx).isEmpty());
        assertNull(KMUtil.getUser(MyApplication.mPreferences));
    }
}
