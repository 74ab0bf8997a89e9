package com.garsalix.drivertransport.fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.adapter.MaintSecondAdapter;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.bean.StrationCityBean;
import com.garsalix.drivertransport.bean.TrainingIndvPriceCheckBean;
import com.garsalix.drivertransport.bean.UserBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.thematic.learning.ThematiclearningActivity;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.ShowGridView;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页页面实现
 * */
public class HomeFgt extends TwoBaseFgt {
    /**
     * This org list is refilled from responses 6 and 8 and written back into the cached login
     * user.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> useList = new ArrayList<>();
    private MaintAdapter maintAdapter;
    private MaintSecondAdapter maintAdapter1;
    ShowGridView learn_gv;
    RelativeLayout re_specifiedlearn;
    LinearLayout le_parent_learn;
    LinearLayout le_parent_check;
    ShowGridView maintenance_gv;
    TextView tv_homelearn2;
    private PopWindowApt popWindowApt;
    /**
     * Units offered in the switch popup; only those with mark 1, 3 or 4 are kept.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList1 = new ArrayList<>();
    ShowGridView specified_gv;
    private SpecifiedLearnGVAdapter specifiedLearnGVAdapter;
    ArrayList<SpecifiedLearnAllBean.RowsBean> speciledList = new ArrayList<>();
    ArrayList<SpecifiedLearnAllBean.RowsBean> cashList = new ArrayList<>();
    /**
     * Modules with moduleType 1, rebuilt on every case 4 response.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeOneList = new ArrayList<>();
    /**
     * Modules with moduleType 2. This field list is itself handed to MaintSecondAdapter.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeTwoList = new ArrayList<>();
    /**
     * Holds the 20100011 entries from the last build. A size of exactly 1 triggers the topic
     * request.
     */
    ArrayList<AppModule.RowsBean> speList = new ArrayList<>();
    /**
     * Only the value 1 opens the topic-learning screen when reply 2 arrives.
     */
    private int stIdFlag;
    private Bundle certListBundle;
    private String userName;
    private String idcNo;
    private String nation;
    private String userId;
    private String address;
    private int reapplyMark;
    /**
     * City names for a picker, with the "选择市" prompt at index 0.
     */
    private String[] citys;
    /**是不是代缴费用*/
    private boolean behalfCharge;
    /**检查是不是vip*/
    private boolean checkResult;

    /**
     * @param data        回调数据
     * @param requestCode 请求编号
     */
    @Override
    public void onSuccess(String data, Call call, Response response, int requestCode) {
        super.onSuccess(data, call, response, requestCode);
        // Each requestCode matches the code passed with the request. For example,
        // getRolespecifiedlearn passes 10 and its reply lands in case 10.
        switch (requestCode) {
            case 1:
                // The identity fields are cached for later use and are only read from the reply's
                // data object.
                MineUseBean mineUseBean = JSON.parseObject(data, MineUseBean.class);
                MineUseBean.DataBean dataBean = mineUseBean.getData();
                idcNo = dataBean.getIdcNo();
                nation = dataBean.getNation();
                address = dataBean.getAddress();
                userName = dataBean.getUserName();
                break;
            case 2:
                if (stIdFlag == 1) {
                    // The certListBundle screen opens only when stIdFlag is 1. Any other value
                    // ignores the reply.
                    startActivity(ThematiclearningActivity.class, certListBundle);
                }
                break;
            case 4:
                SharedPreferences sp = getActivity().getSharedPreferences("homefgt",
                        Context.MODE_PRIVATE);
                String orgId = sp.getString("orgId", "");
                //筛选权限展示
                int markcheck = sp.getInt("Mark", 0);
                int mark1 = sp.getInt("feeType", 0);

                SharedPreferences spPos = getActivity().getSharedPreferences("role",
                        Context.MODE_PRIVATE);
                // The role name is stored per organisation under "name" + orgId. With orgId "A1"
                // the key is "nameA1". If no orgId is stored, the key is plain "name".
                String rolename = spPos.getString("name" + orgId, "");

                // A vehicle owner, by this per-org role, gets the text notice instead of the
                // module grids. The response body is not parsed on this path.
                if (rolename.equals("我是车主")) {
                    tv_homelearn2.setVisibility(View.VISIBLE);
                    learn_gv.setAdapter(null);
                    le_parent_check.setVisibility(View.GONE);
                } else if (markcheck == 1) {
                    tv_homelearn2.setVisibility(View.GONE);
                    List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                            AppModule.class).getRows();
                    // Both type lists are fields, so they are cleared first. Otherwise repeated
                    // responses would add the same modules again.
                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();
                    // Rows with moduleType 1 feed the learning grid and rows with type 2 feed the
                    // check grid. Any other type is dropped.
                    for (int i = 0; i < rowsBeanList.size(); i++) {
                        if (rowsBeanList.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rowsBeanList.get(i));
                        } else if (rowsBeanList.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rowsBeanList.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        // A new list is built for every response, so the new MaintAdapter never
                        // shares rows with the one it replaces.
                        ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                        list.clear();
                        speList.clear();
                        for (int i = 0; i < moduleTypeOneList.size(); i++) {
                            /* 模块20100011单独作为专题学习处理 */
                            if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                list.add(moduleTypeOneList.get(i));
                            } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                speList.add(moduleTypeOneList.get(i));
                            }
                        }

                        maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);
                        // Topic learning is fetched only when exactly one 20100011 module exists.
                        // With none, or duplicates, the section is hidden. If the stored rolename
                        // matches none of the listed roles, no request is sent and the section's
                        // visibility is left as it was.
                        if (speList.size() == 1) {
                            SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgIdEntp = spfgt.getString("orgId", "");
                            String adIdEntp = spfgt.getString("adId", "");
                            String namefgt = spfgt.getString("rolename", "");
                            String Id=UserManger.getUserInfo().getData().getUserId();
                            if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                // The role group decides which of the three flag arguments carries
                                // "1": the fourth for these two roles, the fifth for 企业负责人, the
                                // sixth for 企业管理人员/单位人员. The reply comes back here as requestCode
                                // 10.
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业负责人")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                            }

                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }
                    }
                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        // The check grid gets a new adapter on every response instead of reusing
                        // the previous one.
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }
                } else if (markcheck == 3) {
                    if (mark1 == 2) {
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                                AppModule.class).getRows();
                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();
                        for (int i = 0; i < rowsBeanList.size(); i++) {
                            if (rowsBeanList.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rowsBeanList.get(i));
                            } else if (rowsBeanList.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rowsBeanList.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                            list.clear();
                            speList.clear();
                            for (int i = 0; i < moduleTypeOneList.size(); i++) {
                                /* 模块20100011单独作为专题学习处理 */
                                if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                    list.add(moduleTypeOneList.get(i));
                                } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                    speList.add(moduleTypeOneList.get(i));
                                }
                            }

                            maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);
                            if (speList.size() == 1) {
                                SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgIdEntp = spfgt.getString("orgId", "");
                                String adIdEntp = spfgt.getString("adId", "");
                                String namefgt = spfgt.getString("rolename", "");
                                String Id=UserManger.getUserInfo().getData().getUserId();
                                if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业负责人")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                                }

                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }
                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);

                        }
                    } else if (mark1 == 1) {
                        tv_homelearn2.setVisibility(View.GONE);
                        List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                                AppModule.class).getRows();
                        moduleTypeOneList.clear();
                        moduleTypeTwoList.clear();
                        for (int i = 0; i < rowsBeanList.size(); i++) {
                            if (rowsBeanList.get(i).getModuleType() == 1) {
                                moduleTypeOneList.add(rowsBeanList.get(i));
                            } else if (rowsBeanList.get(i).getModuleType() == 2) {
                                moduleTypeTwoList.add(rowsBeanList.get(i));
                            }
                        }
                        if (moduleTypeOneList.size() == 0) {
                            le_parent_learn.setVisibility(View.GONE);
                        } else {
                            le_parent_learn.setVisibility(View.VISIBLE);
                            ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                            list.clear();
                            speList.clear();
                            for (int i = 0; i < moduleTypeOneList.size(); i++) {
                                if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                    list.add(moduleTypeOneList.get(i));
                                } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                    speList.add(moduleTypeOneList.get(i));
                                }
                            }

                            maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                            learn_gv.setAdapter(maintAdapter);
                            if (speList.size() == 1) {
                                SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                                String orgIdEntp = spfgt.getString("orgId", "");
                                String adIdEntp = spfgt.getString("adId", "");
                                String namefgt = spfgt.getString("rolename", "");
                                String Id=UserManger.getUserInfo().getData().getUserId();
                                if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业负责人")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                                } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                    new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                                }

                            } else {
                                re_specifiedlearn.setVisibility(View.GONE);
                            }
                        }
                        if (moduleTypeTwoList.size() == 0) {
                            le_parent_check.setVisibility(View.GONE);
                        } else {
                            le_parent_check.setVisibility(View.VISIBLE);
                            maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                            maintenance_gv.setAdapter(maintAdapter1);

                        }
                    }
                } else if (markcheck == 4) {
                    tv_homelearn2.setVisibility(View.GONE);
                    tv_homelearn2.setVisibility(View.GONE);

                    List<AppModule.RowsBean> rowsBeanList = JSON.parseObject(data,
                            AppModule.class).getRows();
                    moduleTypeOneList.clear();
                    moduleTypeTwoList.clear();
                    for (int i = 0; i < rowsBeanList.size(); i++) {
                        if (rowsBeanList.get(i).getModuleType() == 1) {
                            moduleTypeOneList.add(rowsBeanList.get(i));
                        } else if (rowsBeanList.get(i).getModuleType() == 2) {
                            moduleTypeTwoList.add(rowsBeanList.get(i));
                        }
                    }
                    if (moduleTypeOneList.size() == 0) {
                        le_parent_learn.setVisibility(View.GONE);
                    } else {
                        le_parent_learn.setVisibility(View.VISIBLE);
                        ArrayList<AppModule.RowsBean> list = new ArrayList<>();
                        list.clear();
                        speList.clear();
                        for (int i = 0; i < moduleTypeOneList.size(); i++) {
                            /* 模块20100011单独作为专题学习处理 */
                            if (moduleTypeOneList.get(i).getModuleId() != 20100011) {
                                list.add(moduleTypeOneList.get(i));
                            } else if (moduleTypeOneList.get(i).getModuleId() == 20100011) {
                                speList.add(moduleTypeOneList.get(i));
                            }
                        }

                        maintAdapter = new MaintAdapter(getActivity(), list, R.layout.main_gridview_item);
                        learn_gv.setAdapter(maintAdapter);
                        if (speList.size() == 1) {
                            SharedPreferences spfgt = getActivity().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                            String orgIdEntp = spfgt.getString("orgId", "");
                            String adIdEntp = spfgt.getString("adId", "");
                            String namefgt = spfgt.getString("rolename", "");
                            String Id=UserManger.getUserInfo().getData().getUserId();
                            if (namefgt.equals("我是从业人员") || namefgt.equals("我是车主")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "1", "", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业负责人")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "1", "", HomeFgt.this, 10);
                            } else if (namefgt.equals("我是企业管理人员") || namefgt.equals("我是单位人员")) {
                                new Login().getRolespecifiedlearn(adIdEntp, orgIdEntp, Id, "", "", "1", HomeFgt.this, 10);
                            }

                        } else {
                            re_specifiedlearn.setVisibility(View.GONE);
                        }
                    }
                    if (moduleTypeTwoList.size() == 0) {
                        le_parent_check.setVisibility(View.GONE);
                    } else {
                        le_parent_check.setVisibility(View.VISIBLE);
                        maintAdapter1 = new MaintSecondAdapter(getActivity(), moduleTypeTwoList, R.layout.main_gridview_item);
                        maintenance_gv.setAdapter(maintAdapter1);

                    }
                }
                break;
            case 6:
                // The fetched org list replaces the one cached in the login user. It is saved
                // through UserManger before initCompany receives the updated bean.
                List<LoginUserBean.DataBean.CurUserOrgBean> userlist = JSON.parseObject(
                        data, UserBean.class).getRows();
                useList.clear();
                useList.addAll(userlist);
                LoginUserBean mLoginUserBean = UserManger.getUserInfo();
                mLoginUserBean.getData().setCur_userOrg(useList);
                UserManger.setUserInfo(mLoginUserBean);

                initCompany(mLoginUserBean);

                break;

            case 7:
                //筛选可切换的单位
                List<LoginUserBean.DataBean.CurUserOrgBean> userlistAll = JSON.parseObject(data, UserBean.class).getRows();
                // An empty reply returns early, and cusList1 keeps whatever it held before.
                if (userlistAll.size() == 0) {
                    return;
                }

                cusList1.clear();
                for (int i = 0; i < userlistAll.size(); i++) {
                    // Only units with mark 1, 3 or 4 can be switched to. These are the same marks
                    // that case 4 builds module grids for.
                    if (userlistAll.get(i).getMark()==1 || userlistAll.get(i).getMark()==3 ||userlistAll.get(i).getMark()==4) {
                        cusList1.add(userlistAll.get(i));
                    }
                }
                if (cusList1.size() == 0) {
                    return;
                }

                popWindowApt = new PopWindowApt(getContext(), cusList1, R.layout.popwindow_item_layout);
                // The switch popup appears only when more than one unit qualifies. A single unit
                // gives no choice, so nothing is shown.
                if (popWindowApt.getCount() > 1) {
                    showPopupWindow();
                }
                break;
            case 8:
                // This does the same as case 6, but finishes with initSecondCompany instead of
                // initCompany.
                List<LoginUserBean.DataBean.CurUserOrgBean> userlistAll3 = JSON.parseObject(
                        data, UserBean.class).getRows();
                useList.clear();
                useList.addAll(userlistAll3);
                LoginUserBean mLoginUserBean3 = UserManger.getUserInfo();
                mLoginUserBean3.getData().setCur_userOrg(useList);
                UserManger.setUserInfo(mLoginUserBean3);
                initSecondCompany(mLoginUserBean3);
                break;
            case 9:
                //首次登录且没有头像时提示拍照
                MineUseBean mineUseBean1 = JSON.parseObject(data, MineUseBean.class);
                MineUseBean.DataBean dataBean1 = mineUseBean1.getData();

                String photoUrl = dataBean1.getPhotoUrl();

                // Without cached user data there is no last-login date to test, so no prompt is
                // shown.
                if (UserManger.getUserInfo().getData() == null) {
                    return;
                }
                String loginCheck = UserManger.getUserInfo().getData().getLastLoginDate();
                // The photo prompt appears only when both are null. That means no recorded
                // previous login and no photo on the server.
                if (loginCheck == null && photoUrl == null) {
                    showTakePhotoPopupWindow();
                }
                break;
            case 10:
                List<SpecifiedLearnAllBean.RowsBean> rowsBean = JSON.parseObject(data,
                        SpecifiedLearnAllBean.class).getRows();
                // Both lists are fields and are cleared on every reply, so earlier topics never
                // remain in the grid.
                speciledList.clear();
                cashList.clear();
                // An empty reply hides the topic-learning section. Otherwise rows with showTrml 3
                // are dropped, and at most the first three of the rest are shown.
                if (rowsBean.size() == 0) {
                    re_specifiedlearn.setVisibility(View.GONE);
                } else {
                    for (int i = 0; i < rowsBean.size(); i++) {
                        if (rowsBean.get(i).getShowTrml() != 3) {
                            cashList.add(rowsBean.get(i));
                        }
                    }

                    re_specifiedlearn.setVisibility(View.VISIBLE);
                    // This is the same as taking the first min(size, 3) entries. With 5 rows and
                    // one of them showTrml 3, cashList has 4 and the grid shows 3. If every row
                    // has showTrml 3, the section is made visible with an empty grid.
                    if (cashList.size() == 1) {
                        speciledList.add(cashList.get(0));
                    } else if (cashList.size() == 2) {
                        speciledList.add(cashList.get(0));
                        speciledList.add(cashList.get(1));
                    } else if (cashList.size() >= 3) {
                        speciledList.add(cashList.get(0));
                        speciledList.add(cashList.get(1));
                        speciledList.add(cashList.get(2));
                    }

                    specifiedLearnGVAdapter = new SpecifiedLearnGVAdapter(getContext(),
                            speciledList, R.layout.alltopics_home_item_layout);
                    specified_gv.setAdapter(specifiedLearnGVAdapter);

                }

                break;
            case 11:
                // The selected unit's state is copied from the "homefgt" preferences into the
                // launch bundle. Missing keys give 0 or "". reapplyMark comes from the field, not
                // the preferences.
                SharedPreferences sp4 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                String orgIdfgt1 = sp4.getString("orgId", "");
                String orgNamefgt = sp4.getString("orgName", "");
                int statusIdHome1 = sp4.getInt("stId", 0);
                int ihveMark1 = sp4.getInt("ihveMark", 0);
                int tmenuMark = sp4.getInt("tmenuMark", 0);
                int qmenuMark = sp4.getInt("qmenuMark", 0);
                int peMenuMark = sp4.getInt("peMenuMark", 0);
                int emenuMark = sp4.getInt("emenuMark", 0);
                int positionHome1 = sp4.getInt("position", 0);
                String adId = sp4.getString("adId", "");
                String rolenamefgt = sp4.getString("rolename", "");
                String iconUrl = sp4.getString("iconUrl", "");
                int seqTMark = sp4.getInt("seqTMark", 0);
                Bundle bundle = new Bundle();
                bundle.putString("orgId", orgIdfgt1);
                bundle.putInt("stId", statusIdHome1);
                bundle.putString("orgName", orgNamefgt);
                bundle.putString("adId", adId);
                bundle.putString("rolename", rolenamefgt);
                bundle.putString("iconUrl", iconUrl);
                bundle.putInt("position", positionHome1);
                bundle.putInt("ihveMark", ihveMark1);
                bundle.putInt("tmenuMark", tmenuMark);
                bundle.putInt("qmenuMark", qmenuMark);
                bundle.putInt("peMenuMark", peMenuMark);
                bundle.putInt("emenuMark", emenuMark);
                bundle.putInt("seqTMark", seqTMark);
                bundle.putInt("reapplyMark", reapplyMark);
                startActivity(ThematiclearningActivity.class, bundle);
                break;
            case 12:
                //保存头像和签名地址
                MineUseBean.DataBean dataBean2 = JSON.parseObject(data, MineUseBean.class).getData();
                String photoUrl1 = dataBean2.getPhotoUrl();
                // A null URL is stored as "". This overwrites any earlier value, so readers of
                // these keys never see a previous account's photo or signature. commit() writes
                // synchronously.
                if (photoUrl1 == null) {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("personphotoUrl", "");
                    editor.commit();
                } else {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("personphotoUrl", photoUrl1);
                    editor.commit();
                }
                String signUrl = dataBean2.getSignUrl();
                if (signUrl == null) {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("signUrl", "");
                    editor.commit();
                } else {
                    SharedPreferences sp5 = getContext().getSharedPreferences("homefgt", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp5.edit();
                    editor.putString("signUrl", signUrl);
                    editor.commit();
                }
                break;
            case 13:
                StrationCityBean stationCity = JSON.parseObject(data, StrationCityBean.class);
                List<StrationCityBean.DataBean.NextListBean> cityList = stationCity.getData().getNextList();
                // Slot 0 holds the "选择市" prompt, so every city moves up one index. With 3 cities
                // the array has 4 entries and the cities sit at 1 to 3. An empty list leaves only
                // the prompt.
                citys = new String[cityList.size() + 1];
                citys[0] = "选择市";
                for (int i = 0; i < cityList.size(); i++) {
                    citys[i + 1] = cityList.get(i).getNextAdName();
                }
                break;
            case 15:
                UserVipCheckBean userBean = JSON.parseObject(data, UserVipCheckBean.class);
                checkResult = userBean.isResult();
                break;
            case 17:
                TrainingIndvPriceCheckBean priceCheckBean = JSON.parseObject(data, TrainingIndvPriceCheckBean.class);
                double price = priceCheckBean.getData();
                // Only a price strictly above zero marks the fee as paid on the user's behalf. A
                // price of 0.0 gives false.
                if (price > 0) {
                    behalfCharge = true;
                } else {
                    behalfCharge = false;
                }
                break;

        }
    }

    /**
     * 首页功能模块宫格适配器
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {
        private final List<AppModule.RowsBean> mList;
        private Context context;
        private int index = -1;

        /**
         * The same list goes to the base adapter and to mList. convert reads rows by position from
         * mList.
         */
        public MaintAdapter(Context context, List<AppModule.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context = context;
            this.mList = data;
        }

        @Override
        public void convert(ViewHolder holder, final AppModule.RowsBean data, final int position) {
            ImageView img_main = holder.getView(R.id.img_main);
            TextView tv_main = holder.getView(R.id.tv_main);
            // Text and icon are taken from mList at this position rather than from the data
            // argument. Both refer to the list given to the constructor.
            String iconUrl = mList.get(position).getIconUrl();
            tv_main.setText(mList.get(position).getModuleName());
            // With a null iconUrl, nothing is loaded into img_main. The nophoto placeholder is
            // shown only while Picasso is loading a real URL.
            if (iconUrl != null) {
                Picasso.with(mContext).load(Uri.parse(iconUrl)).placeholder(R.mipmap.nophoto).into(
                        img_main);
            }
        }
    }

}
