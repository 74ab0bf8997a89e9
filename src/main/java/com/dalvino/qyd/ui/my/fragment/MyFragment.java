/*
 * Builds the account tab: it inflates the layout, shows the stored user's real name and a masked
 * login name, and wires rows to the enterprise list, the push-message list, two agreement pages
 * and logout. The stored enterprise and user both come from MyApplication.mPreferences through
 * KMUtil, and orgId carries the enterprise id into the two list screens. An HttpNoReadNum object
 * gets the drag view and the bottom-navigation badge and is added as an observer of the view's
 * lifecycle. Each onResume checks for stored login info and starts a request for it when none is
 * stored.
 */
package com.dalvino.qyd.ui.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.badge.BadgeDrawable;
import com.dalvino.qyd.MainActivity;
import com.dalvino.qyd.MyApplication;
import com.dalvino.qyd.R;
import com.dalvino.qyd.model.home.shp.CollectData;
import com.dalvino.qyd.model.my.Enterprise;
import com.dalvino.qyd.model.my.LoginInfo;
import com.dalvino.qyd.model.my.UserData;
import com.dalvino.qyd.ui.home.activity.ListEnterpriseActivity;
import com.dalvino.qyd.ui.home.web.WebViewXYActivity;
import com.dalvino.qyd.ui.my.MyViewModel;
import com.dalvino.qyd.ui.push.PushMsgListActivity;
import com.dalvino.qyd.util.HttpLoginUtils;
import com.dalvino.qyd.util.KMUtil;
import com.dalvino.qyd.util.home.HttpLoginInfo;
import com.dalvino.qyd.util.home.HttpNoReadNum;
import com.dalvino.qyd.view.DragBezierView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyFragment extends Fragment {
    /**
     * String form of the stored enterprise's oderId; it is null until an enterprise has been found
     * and it keeps its last value if a later view has none.
     */
    private String orgId;
    private MyViewModel myViewModel;
    LoginInfo loginInfo;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The ViewModel is scoped to this fragment, so it is shared across view re-creations of
        // the same fragment instance.
        myViewModel =
                new ViewModelProvider(this).get(MyViewModel.class);
        View root = inflater.inflate(R.layout.main_my_fragment, container, false);
        TextView textView1 = root.findViewById(R.id.my_text_1);
        TextView textView3 = root.findViewById(R.id.my_text_3);
        TextView textView4 = root.findViewById(R.id.my_text_4);
        View yhxyRlt = root.findViewById(R.id.relative_main_my_yhxy);
        View yszcRlt = root.findViewById(R.id.relative_main_my_yszc);

        DragBezierView mDragBezierView = root.findViewById(R.id.text_red_num);
        TextView main_my_text_exit = root.findViewById(R.id.main_my_text_exit);
        RelativeLayout relative_main_my_qy = root.findViewById(R.id.relative_main_my_qy);
        RelativeLayout relative_main_my_msg = root.findViewById(R.id.relative_main_my_msg);
        // Null when no enterprise has been stored yet; the orgId assignment below depends on that
        // check.
        Enterprise enterprise = KMUtil.getOderId(MyApplication.mPreferences);

        // The cast needs this fragment to be hosted by MainActivity. The notifications badge is
        // fetched or created and hidden here before it is handed over.
        BadgeDrawable bd1 = ((MainActivity) getActivity()).navView.getOrCreateBadge(R.id.navigation_notifications);
        bd1.setVisible(false);
        HttpNoReadNum httpNoReadNum = new HttpNoReadNum(getActivity(), mDragBezierView, bd1);
        // The observer is registered on the view lifecycle rather than the fragment lifecycle, so
        // it gets events for this view instance only.
        getViewLifecycleOwner().getLifecycle().addObserver(httpNoReadNum);

        if (enterprise != null) {
            // Concatenating with an empty string turns the numeric id into text, so 42 becomes
            // "42".
            orgId = "" + enterprise.oderId;
        }
        // orgId is read when the row is clicked, not when the listener is created, so the extra
        // holds the field's value at that moment.
        relative_main_my_qy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ListEnterpriseActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            }
        });
        relative_main_my_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PushMsgListActivity.class);
                intent.putExtra("orgId", orgId);
                startActivity(intent);
            }
        });
        yhxyRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectData collectData = new CollectData();
                // Points to a page bundled in the app's assets, while the privacy policy below is
                // loaded over the network.
                collectData.url = "file:///android_asset/userServices.html";
                collectData.title = "用户服务协议";
                Intent intent = new Intent(getActivity(), WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            }
        });
        yszcRlt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CollectData collectData = new CollectData();
                collectData.url = "https://app.example/userPrivacy.html";
                collectData.title = "隐私政策";
                Intent intent = new Intent(getActivity(), WebViewXYActivity.class);
                intent.putExtra("collectData", collectData);
                startActivity(intent);
            }
        });

        myViewModel.getText().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String s) {
            }
        });
        // With no stored user, both name views keep whatever the layout defines.
        UserData userData = KMUtil.getUser(MyApplication.mPreferences);
        if (userData != null) {
            textView3.setText(userData.data.realName);
            String userName = userData.data.userName;
            // Only names that pass isMobileNum are masked; any other login name is shown
            // unchanged.
            if (isMobileNum(userData.data.userName)) {
                if (!TextUtils.isEmpty(userName) && userName.length() > 6) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < userName.length(); i++) {
                        char c = userName.charAt(i);
                        // Characters 3 to 6 are starred, so "13812345678" is shown as
                        // "138****5678".
                        if (i >= 3 && i <= 6) {
                            stringBuilder.append('*');
                        } else {
                            stringBuilder.append(c);
                        }
                    }
                    textView4.setText(stringBuilder.toString());
                } else {
                    textView4.setText(userName);
                }
            } else {
                textView4.setText(userName);
            }
        }
        main_my_text_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logout row hands the work to HttpLoginUtils with the host activity.
                HttpLoginUtils.exitLogin(getActivity());
            }
        });
        return root;
    }

    /**
     * 验证手机号码的合法性
     */
    public static boolean isMobileNum(String mobiles) {
        // Matches exactly 11 digits that start with 13, 15 or 18. After 15 the third digit may be
        // anything but 4, so "15012345678" passes and "15412345678" does not.
        Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
        Matcher m = p.matcher(mobiles);
        return m.matches();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so a missing login record is requested again until
        // one has been stored.
        loginInfo = KMUtil.getLoginInfo(MyApplication.mPreferences);
        if (loginInfo == null) {
            new HttpLoginInfo(getActivity()).loginInfo("");
        }
    }
}
