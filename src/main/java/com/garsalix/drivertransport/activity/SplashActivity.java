/*
 * A tab screen on top of TwoBaseAty: the base inflates the layout and calls initData, which checks
 * sign-in and then swaps fragments in module_container as tabs change. requestData stays empty, so
 * no request starts here.
 */
package com.garsalix.drivertransport.activity;

import android.content.Intent;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.LoginActivity;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.fragment.HomeFgt;
import com.garsalix.drivertransport.fragment.LearnRecordsFgt;
import com.garsalix.drivertransport.fragment.MineFgt;
import com.garsalix.drivertransport.utils.UserManger;

/**
 * The module's start after sign-in: without a signed-in user it goes to LoginActivity, otherwise it
 * shows the module home, the learning records and the user page as tabs.
 */
public class SplashActivity extends TwoBaseAty {

    @Override
    public int getLayoutId() {
        return R.layout.activity_module_home;
    }

    @Override
    public void initData() {
        if (!UserManger.isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            // Returning after finish stops the tab wiring from running on a closing screen.
            return;
        }
        RadioGroup tabs = findViewById(R.id.module_tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A new fragment is built on every change; any other id, including -1 when the
                // group is cleared, shows home.
                if (checkedId == R.id.module_tab_records) {
                    show(new LearnRecordsFgt());
                } else if (checkedId == R.id.module_tab_mine) {
                    show(new MineFgt());
                } else {
                    show(new HomeFgt());
                }
            }
        });
        // Shown directly because registering the listener does not call it.
        show(new HomeFgt());
    }

    private void show(Fragment fragment) {
        // commit is asynchronous, so the replacement lands after this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.module_container, fragment).commit();
    }

    @Override
    public void requestData() {
    }
}
