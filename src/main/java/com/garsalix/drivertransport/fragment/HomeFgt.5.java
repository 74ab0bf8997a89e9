package com.garsalix.drivertransport.fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.PopWindowRoleApt;
import com.garsalix.drivertransport.bean.RoleNameBean;
import com.garsalix.drivertransport.utils.LogUtils;
import java.util.ArrayList;

public class HomeFgt extends TwoBaseFgt {

    /**
     * Shows the resolved role name and is set on every path that builds a role list.
     */
    TextView tv_role;
    /**
     * Arrow next to the role name. It is shown only when more than one role is offered.
     */
    ImageView img_role;
    /**
     * Section label; it reads "安全作业" only while "我是从业人员" is the resolved role.
     */
    TextView fgt_management;
    private PopWindowRoleApt popWindowRoleApt;
    /**
     * Options offered by the role popup. The list is cleared and refilled by each matching branch
     * of initroleData; its first entry is the default role and its order is the order shown.
     */
    ArrayList<RoleNameBean> roleList = new ArrayList<>();

    /**
     * Builds the selectable role list from the user's marks, restores the role saved
     * under "name" + secondMark, stores the resulting marks and updates the role views.
     */
    private void initroleData(int userMark, int eeMark, final String userId, String secondMark, int isManage, int isCarMaster) {
        int carMark;
        int companyMark;
        // With no orgId in "homefgt", the method leaves at once: no preference is written,
        // appModule is not called and the role views keep what they showed. getActivity() is
        // dereferenced without a check, so the fragment must be attached when this runs.
        if (getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE).getString("orgId", "").equals("")) {
            return;
        }
        LogUtils.e("测试", "initroleData: " + userMark + " " + eeMark + " " + isManage + " " + isCarMaster);
        // The label is reset to "安全管理" on every call because only the branches that settle on
        // "我是从业人员" overwrite it with "安全作业". Without this reset, a label left over from an earlier
        // 从业人员 selection would stay after the role changes.
        fgt_management.setText("安全管理");

        // carMark and companyMark are only tested for 0 and 1. Any other value reaches no inner
        // branch, so roleList, the preferences and the views stay as they were.
        carMark = isCarMaster;
        companyMark = isManage;
        // userMark 1 offers only "我是单位人员" and writes it without reading the saved name, so a role
        // chosen earlier in this scope is not restored.
        if (userMark == 1) {
            roleList.clear();
            roleList.add(new RoleNameBean("我是单位人员"));
            String name = roleList.get(0).getName();
            tv_role.setText(name);
            SharedPreferences.Editor homeEditor = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
            // The name key is scoped by secondMark, so secondMark "12" gives key "name12" and each
            // scope remembers its own role. "userMark" and "eeMark" are single keys shared across
            // scopes and only hold the last role resolved here.
            homeEditor.putString("name" + secondMark, name);
            homeEditor.putInt("userMark", userMark);
            homeEditor.putInt("eeMark", eeMark);
            // commit() writes synchronously and returns before appModule is called, whereas
            // apply() would only queue the write.
            homeEditor.commit();
            appModule(userId, userMark, eeMark, name);
            // The switch arrow is hidden when the adapter reports a single entry, since there is
            // no other role to switch to.
            popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
            if (popWindowRoleApt.getCount() == 1) {
                img_role.setVisibility(View.INVISIBLE);
            } else {
                img_role.setVisibility(View.VISIBLE);
            }
        } else if (userMark == 2 && eeMark == 0) {
            if (companyMark == 0) {
                // A management-only account gets a single role, which is saved without consulting
                // any previous choice.
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor2 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor2.putString("name" + secondMark, name);
                    homeEditor2.putInt("userMark", userMark);
                    homeEditor2.putInt("eeMark", eeMark);
                    homeEditor2.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    // An empty string means nothing has been saved for this secondMark yet. The
                    // default first entry is then shown and written back under the scoped key.
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    // Only this first-time path writes the name key. The matching paths below
                    // rewrite only userMark and eeMark, because the saved name is already correct.
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        // Saved names are compared with the exact labels put into roleList.
                        // Changing a label makes older saved values stop matching, and they are
                        // then handled as some other role.
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else {
                            homeEditor3.putInt("userMark", 2);
                            // eeMark 3 is written here instead of the eeMark argument because the
                            // car-owner role is identified by that value.
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是企业负责人")) {

                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 0) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    String name = roleList.get(0).getName();
                    // The single role is saved with userMark 2 even though the argument is 3, so
                    // later reads of "userMark" see 2.
                    SharedPreferences.Editor homeEditor4 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor4.putString("name" + secondMark, name);
                    homeEditor4.putInt("userMark", 2);
                    homeEditor4.putInt("eeMark", eeMark);
                    homeEditor4.commit();
                    appModule(userId, 2, eeMark, name);
                    tv_role.setText(name);
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, 2, eeMark, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 2 && eeMark == 1) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor5 = homeRoleName.edit();
                    if (home.equals("")) {
                        // In the eeMark 1 branches, the stored eeMark follows the resolved role
                        // rather than the argument. It is 0 for "我是企业管理人员" and "我是企业负责人", 1 for
                        // "我是从业人员", and 3 for "我是车主".
                        homeEditor5.putInt("userMark", userMark);
                        homeEditor5.putInt("eeMark", 0);
                        homeEditor5.putString("name" + secondMark, name);
                        homeEditor5.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 0);
                            homeEditor5.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 1);
                            homeEditor5.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor5.putString("name" + secondMark, name);
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 0);
                            homeEditor5.commit();
                            appModule(userId, userMark, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor5.putString("name" + secondMark, name);
                            homeEditor5.putInt("userMark", userMark);
                            homeEditor5.putInt("eeMark", 1);
                            homeEditor5.commit();
                            appModule(userId, userMark, 1, name);
                            fgt_management.setText("安全作业");
                            tv_role.setText("我是从业人员");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, userMark, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            // "我是企业负责人" stores the same userMark and eeMark 0 as the management
                            // role, so only the saved name key tells the two apart.
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    // The largest list holds four roles. Each saved name maps to one eeMark: 0 for
                    // the two management roles, 1 for 从业人员 and 3 for 车主.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, userMark, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, userMark, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, userMark, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 3 && eeMark == 1) {
            if (companyMark == 0) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    // The first-time path stores eeMark 0 because the default is the management
                    // role, even though the account's eeMark is 1.
                    SharedPreferences.Editor homeEditor6 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor6.putInt("userMark", 2);
                        homeEditor6.putInt("eeMark", 0);
                        homeEditor6.putString("name" + secondMark, name);
                        homeEditor6.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 0);
                            homeEditor6.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 1);
                            homeEditor6.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor6.putString("name" + secondMark, name);
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 0);
                            homeEditor6.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业管理人员");
                        } else if (name.equals("我是从业人员")) {
                            homeEditor6.putString("name" + secondMark, name);
                            homeEditor6.putInt("userMark", 2);
                            homeEditor6.putInt("eeMark", 1);
                            homeEditor6.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (companyMark == 1) {
                if (carMark == 0) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (name.equals("我是企业管理人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText(name);
                        } else if (name.equals("我是从业人员")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, name);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (name.equals("我是企业负责人")) {
                            homeEditor3.putString("name" + secondMark, name);
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, name);
                            tv_role.setText("我是企业负责人");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                } else if (carMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是企业管理人员"));
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是企业负责人"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", 2);
                        homeEditor3.putInt("eeMark", 0);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, 2, 0, name);
                        tv_role.setText(name);
                    } else {
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText(name);
                        } else if (home.equals("我是从业人员")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 1);
                            homeEditor3.commit();
                            appModule(userId, 2, 1, home);
                            tv_role.setText("我是从业人员");
                            fgt_management.setText("安全作业");
                        } else if (home.equals("我是企业负责人")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 0);
                            homeEditor3.commit();
                            appModule(userId, 2, 0, home);
                            tv_role.setText("我是企业负责人");
                        } else if (home.equals("我是车主")) {
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (userMark == 0) {
            // For userMark 0 the list depends only on carMark and eeMark; companyMark is not
            // consulted. With carMark 0, only eeMark 1 produces a list.
            if (carMark == 0) {
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor7 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor7.putString("name" + secondMark, name);
                    homeEditor7.putInt("userMark", userMark);
                    homeEditor7.putInt("eeMark", eeMark);
                    homeEditor7.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                    // The only role here is "我是从业人员", so the label switches to "安全作业" without any
                    // saved name being read.
                    fgt_management.setText("安全作业");
                    popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                    if (popWindowRoleApt.getCount() == 1) {
                        img_role.setVisibility(View.INVISIBLE);
                    } else {
                        img_role.setVisibility(View.VISIBLE);
                    }
                }
            } else if (carMark == 1) {
                // A 从业人员 who is also a car owner gets two roles, and the saved name decides
                // between them.
                if (eeMark == 1) {
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是从业人员"));
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences homeRoleName = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE);
                    String home = homeRoleName.getString("name" + secondMark, "");
                    SharedPreferences.Editor homeEditor3 = homeRoleName.edit();
                    if (home.equals("")) {
                        homeEditor3.putInt("userMark", userMark);
                        homeEditor3.putInt("eeMark", eeMark);
                        homeEditor3.putString("name" + secondMark, name);
                        homeEditor3.commit();
                        appModule(userId, userMark, eeMark, name);
                        tv_role.setText(name);
                    } else {
                        // Re-selecting the default stores the account's own userMark and eeMark
                        // and sets the "安全作业" label.
                        if (home.equals(name)) {
                            homeEditor3.putInt("userMark", userMark);
                            homeEditor3.putInt("eeMark", eeMark);
                            homeEditor3.commit();
                            appModule(userId, userMark, eeMark, home);
                            fgt_management.setText("安全作业");
                            tv_role.setText(name);
                        } else {
                            // Picking the car owner stores userMark 2 and eeMark 3 even though the
                            // account's userMark here is 0. eeMark 3 marks the car-owner role in
                            // every branch of this method.
                            homeEditor3.putInt("userMark", 2);
                            homeEditor3.putInt("eeMark", 3);
                            homeEditor3.commit();
                            appModule(userId, 2, 3, home);
                            tv_role.setText("我是车主");
                        }
                    }
                } else {
                    // For carMark 1 with any eeMark other than 1, the list holds only the car
                    // owner. The eeMark argument is stored unchanged here instead of being
                    // replaced with 3.
                    roleList.clear();
                    roleList.add(new RoleNameBean("我是车主"));
                    String name = roleList.get(0).getName();
                    SharedPreferences.Editor homeEditor8 = getActivity().getSharedPreferences("role", Context.MODE_PRIVATE).edit();
                    homeEditor8.putString("name" + secondMark, name);
                    homeEditor8.putInt("userMark", userMark);
                    homeEditor8.putInt("eeMark", eeMark);
                    homeEditor8.commit();
                    appModule(userId, userMark, eeMark, name);
                    tv_role.setText(name);
                }
                // This visibility step sits outside the eeMark check, so it runs after either
                // car-owner list is built.
                popWindowRoleApt = new PopWindowRoleApt(getContext(), roleList, R.layout.popwindow_item_layout);
                if (popWindowRoleApt.getCount() == 1) {
                    img_role.setVisibility(View.INVISIBLE);
                } else {
                    img_role.setVisibility(View.VISIBLE);
                }
            }
        }


    }
}
