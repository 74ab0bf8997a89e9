/*
 * Hosts the bottom-navigation screen, where each tab item maps to one fragment. A tab's fragment
 * is created on its first selection and tagged "tab" plus the item id; after that it is only
 * hidden or shown, so its state survives tab switches. onCreate registers a push receiver and
 * onDestroy removes it. The receiver posts messages to a main-looper handler, which refreshes the
 * unread count on the notifications tab's badge.
 */
package com.dalvino.qyd;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dalvino.qyd.receiver.MyMobPushReceiver;
import com.dalvino.qyd.ui.home.fragment.HomeFragment;
import com.dalvino.qyd.ui.my.fragment.MyFragment;
import com.dalvino.qyd.ui.word.fragment.WorkBenchFragment;
import com.dalvino.qyd.util.home.HttpNoReadNum;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.mob.pushsdk.MobPush;

public class MainActivity extends AppCompatActivity {

    public BottomNavigationView navView;
    private Fragment currentFragment;
    // 推送到达或被点开（what = 1）：重新取未读消息数，显示在“我的”角标上
    private final Handler pushHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // A new HttpNoReadNum is built for each message, but getOrCreateBadge returns the
                // existing badge once it is created, so repeated pushes update one badge.
                new HttpNoReadNum(MainActivity.this, null, navView.getOrCreateBadge(R.id.navigation_notifications)).getNoReadNum();
            }
        }
    };
    /**
     * Field initialisers run before onCreate, so the receiver already holds the handler when it is
     * registered there.
     */
    private final MyMobPushReceiver pushReceiver = new MyMobPushReceiver(pushHandler);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navView = findViewById(R.id.nav_view);
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                showTab(item.getItemId());
                return true;
            }
        });
        // Shows the initially selected tab; the listener does not fire for the default selection,
        // so the first fragment has to be added explicitly.
        showTab(navView.getSelectedItemId());
        MobPush.addPushReceiver(pushReceiver);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first and then dropping queued messages stops a late push from reaching
        // navView after the activity is gone.
        MobPush.removePushReceiver(pushReceiver);
        pushHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showTab(int itemId) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag is the only link between a menu id and its fragment, so reselecting a tab finds
        // the same instance.
        String tag = "tab" + itemId;
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction ft = fm.beginTransaction();
        // When the same tab is reselected, fragment equals currentFragment, so it is not hidden
        // and the else branch just shows it again.
        if (currentFragment != null && currentFragment != fragment) {
            ft.hide(currentFragment);
        }
        if (fragment == null) {
            // Any id other than the dashboard and notifications items falls back to the home
            // fragment.
            if (itemId == R.id.navigation_dashboard) {
                fragment = new WorkBenchFragment();
            } else if (itemId == R.id.navigation_notifications) {
                fragment = new MyFragment();
            } else {
                fragment = new HomeFragment();
            }
            ft.add(R.id.container, fragment, tag);
        } else {
            ft.show(fragment);
        }
        // commitNow applies the transaction synchronously, so currentFragment matches what is on
        // screen before the next selection arrives.
        ft.commitNow();
        currentFragment = fragment;
    }
}
