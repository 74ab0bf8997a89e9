/*
 * Shows a paged course list for the user's selected company, and runs a tapped course through two
 * server checks before opening CourseDetailsActivity. The selected company is kept in three
 * SharedPreferences files (orgId6, readInterval3, Mark3). initCompany or the company popup writes
 * them, and requestData and the launch code read them back. The tapped course's tcSn is kept in
 * courseSupermarktcSn. Network results come back through onSuccess, onFail and onFailure, told
 * apart by the tag sent with the request: 1 is a list page, 3 the course check and 4 the date
 * check. A code-0 course check sends the date check, whose rows either open the course at once or
 * fill a date popup.
 */
package com.garsalix.drivertransport.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.CourseDetailsActivity;
import com.garsalix.drivertransport.adapter.CourseSuperAdatper;
import com.garsalix.drivertransport.adapter.PopWindowApt;
import com.garsalix.drivertransport.adapter.PopWindowDateApt;
import com.garsalix.drivertransport.bean.CheckBean;
import com.garsalix.drivertransport.bean.CheckDateBean;
import com.garsalix.drivertransport.bean.CourseSuperBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.CustomProgressDialog;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEvent;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseSupermarketFragment extends TwoBaseFgt {

    /**
     * Companies from the user's org list whose mark is not 2, in server order. The first entry
     * becomes the default selection. The popup adapter is built over this same list, so
     * initCompany clears and refills it in place.
     */
    ArrayList<LoginUserBean.DataBean.CurUserOrgBean> cusList = new ArrayList<>();
    TextView tv_course;
    View empty_view;
    LRecyclerView lv_course;
    TextView img_coursesupermarket;
    private LRecyclerViewAdapter lRecyclerViewAdapter1;
    private PopWindowApt popWindowApt;
    private PopupWindow mPopWindow;
    private CourseSuperAdatper courseSuperAdatper;
    private PopWindowDateApt popWindowDateApt;
    private PopupWindow mPopWindowDate;
    private CustomProgressDialog dialog;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    /**
     * A one-based row offset for the next page request, not a page number. It goes 1, 11, 21 as
     * load-more adds pageSize, and onRefresh resets it to 1. onSuccess replaces the list only when
     * this is 1 and appends otherwise.
     */
    private int firstIndex = 1;
    /**
     * Rows asked for per request. A response with fewer rows than this is treated as the last
     * page.
     */
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_supermarket;
    }

    @Override
    public void initData() {
        // These views are looked up in the host activity's view tree, not under a fragment root
        // view.
        tv_course = getActivity().findViewById(R.id.tv_course7);
        empty_view = getActivity().findViewById(R.id.empty_view);
        lv_course = getActivity().findViewById(R.id.lv_coursesupermarket);
        img_coursesupermarket = getActivity().findViewById(R.id.img_coursesupermarket);
        tv_course.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // only offer the company list when there is more than one to choose from
                if (popWindowApt != null && popWindowApt.getCount() != 1) {
                    showPopupWindow();
                }
            }
        });
        EventBus.getDefault().register(this);
        // initUi must run first because it creates courseSuperAdatper and lRecyclerViewAdapter1,
        // which onSuccess uses when the list request started by initCompany returns.
        initUi();
        initCompany(UserManger.getUserInfo());
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the view updates inside
     * initCompany happen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        initCompany(messageEvent.getUserInfo());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initData, so EventBus stops delivering events to this
        // fragment and stops holding it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Picks the default company from the given user info, stores it as the current selection,
     * starts a list load and rebuilds the popup adapter. With no user data it does nothing. With
     * no usable company it hides img_coursesupermarket and returns before anything is stored or
     * requested, so the previously stored selection stays.
     */
    private void initCompany(LoginUserBean userBean) {
        LoginUserBean.DataBean data = userBean.getData();
        if (data == null) {
            return;
        }
        LogUtils.e("userId", data.getUserId());
        List<LoginUserBean.DataBean.CurUserOrgBean> curUserOrg = data.getCur_userOrg();
        if (curUserOrg.size() == 0) {
            img_coursesupermarket.setVisibility(View.INVISIBLE);
            return;
        }
        cusList.clear();
        // Entries with mark 2 are left out of the selection list; every other mark value is kept.
        for(int i = 0; i<curUserOrg.size();i++){
            if(curUserOrg.get(i).getMark() != 2)
                cusList.add(curUserOrg.get(i));
        }
        if (cusList.isEmpty()) {
            img_coursesupermarket.setVisibility(View.INVISIBLE);
            return;
        }
        // The first remaining entry becomes the selection. For example, orgs with marks 2, 1, 0
        // leave the mark-1 entry first.
        String orgName = cusList.get(0).getOrgName();
        String orgId = cusList.get(0).getOrgId();
        int mark = cusList.get(0).getMark();
        int minPer = cusList.get(0).getMinPer();
        int readInterval = cusList.get(0).getReadInterval();
        tv_course.setText(orgName);
        // These files hold the current selection. They must be written before requestData, because
        // it reads orgId and readInterval back from them instead of taking arguments.
        SharedPreferences orgIds = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
        SharedPreferences.Editor orgIdsedits = orgIds.edit();
        orgIdsedits.putString("orgId", orgId);
        orgIdsedits.putInt("minPer", minPer);
        orgIdsedits.commit();

        SharedPreferences orgIdsxunlian = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
        SharedPreferences.Editor orgIdseditsinterval = orgIdsxunlian.edit();
        orgIdseditsinterval.putInt("readInterval", readInterval);
        orgIdseditsinterval.commit();

        SharedPreferences Mark = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE);
        SharedPreferences.Editor MarkEdit = Mark.edit();
        MarkEdit.putInt("Mark", mark);
        MarkEdit.commit();

        requestData();

        // The adapter is rebuilt on each call over the refilled cusList. A count of 1 hides the
        // arrow image, and the tv_course click listener also skips the popup in that case.
        popWindowApt = new PopWindowApt(getActivity(), cusList, R.layout.popwindow_item_layout);

        if (popWindowApt.getCount() == 1) {
            img_coursesupermarket.setVisibility(View.INVISIBLE);
        } else {
            img_coursesupermarket.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows cusList as a full-screen list. Picking an entry stores that company with the same
     * files and keys as initCompany uses, then reloads the course list for it.
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_layout, null);
        // The last argument makes the popup focusable, so it takes touch and key input while
        // shown.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        final ListView lv = contentView.findViewById(R.id.lv_company);

        lv.setAdapter(popWindowApt);
        mPopWindow.showAtLocation(tv_course, Gravity.CENTER, 0, 0);

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popWindowApt != null) {
                    String name = popWindowApt.getItem(position).getOrgName();
                    String orgId = popWindowApt.getItem(position).getOrgId();
                    int minPer = popWindowApt.getItem(position).getMinPer();
                    int readInterval = popWindowApt.getItem(position).getReadInterval();
                    int mark = popWindowApt.getItem(position).getMark();
                    SharedPreferences orgIds = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                    SharedPreferences.Editor orgIdsedits = orgIds.edit();
                    orgIdsedits.putString("orgId", orgId);
                    orgIdsedits.putInt("minPer", minPer);
                    orgIdsedits.commit();

                    SharedPreferences orgIdsxunlian = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor orgIdseditsinterval = orgIdsxunlian.edit();
                    orgIdseditsinterval.putInt("readInterval", readInterval);
                    orgIdseditsinterval.commit();

                    SharedPreferences Mark = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE);
                    SharedPreferences.Editor MarkEdit = Mark.edit();
                    MarkEdit.putInt("Mark", mark);
                    MarkEdit.commit();

                    mPopWindow.dismiss();
                    tv_course.setText(name);
                    // firstIndex is not reset here. Only the refresh listener in initUi sets it
                    // back to 1, and onSuccess replaces rather than appends rows only when it is
                    // 1.
                    lv_course.refresh();
                    requestData();
                }
            }
        });

    }

    /**
     * Loads the course page starting at firstIndex for the stored company, with tag 1. It takes no
     * arguments because the company, readInterval and offset all come from preferences and fields.
     */
    @Override
    public void requestData() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();

        SharedPreferences orgId1 = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
        int readInterval = orgId1.getInt("readInterval", 0);

        SharedPreferences orgId2 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
        String orgId = orgId2.getString("orgId", "");
        // With no stored company there is nothing to load: the empty view is shown and
        // refreshComplete(0) ends any refresh or load-more indicator already running.
        if (orgId.equals("")) {
            lv_course.setEmptyView(empty_view);
            lv_course.refreshComplete(0);
            return;
        }
        // The empty string and 2 are passed as fixed values. The final 1 is the tag that
        // onSuccess, onFail and onFailure use to recognise a list response.
        new Login().getPreJobTrainingandcoursesupermaket(userId, orgId, "", 2, readInterval, firstIndex, pageSize, this,1);
    }

    /**
     * Dispatches on the tag given when the request was sent. The base class onSuccess runs at the
     * end for every tag, except on the tag-4 path where the camera check fails and the method
     * returns early.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int method) {
        if (method == 1) {
            CourseSuperBean trainingMarketBean = JSON.parseObject(result, CourseSuperBean.class);
            if (trainingMarketBean != null) {
                try {
                    if (trainingMarketBean.getRows() != null && trainingMarketBean.getRows().size() > 0) {
                        lv_course.setVisibility(View.VISIBLE);
                        // A firstIndex of 1 means a refresh, so the adapter is emptied and
                        // refilled; any larger offset appends the page.
                        if (firstIndex == 1) {
                            courseSuperAdatper.clear();
                            courseSuperAdatper.setDataList(trainingMarketBean.getRows());
                        } else {
                            courseSuperAdatper.addAll(trainingMarketBean.getRows());
                        }
                        // A short page ends paging. With pageSize 10, a page of 7 rows sets
                        // no-more, so load-more stops asking.
                        if (trainingMarketBean.getRows().size() < pageSize) {
                            lv_course.setNoMore(true);
                        }
                    } else {
                        // An empty first page shows the empty view and clears old rows. An empty
                        // later page only marks the end of the data.
                        if (firstIndex == 1) {
                            lv_course.setEmptyView(empty_view);
                            courseSuperAdatper.clear();
                        } else {
                            lv_course.setNoMore(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs whether or not the block above threw, so the indicator is always ended. The
                // count passed is 0 when rows is null.
                lv_course.refreshComplete(trainingMarketBean.getRows() != null ? trainingMarketBean.getRows().size() : 0);
                lRecyclerViewAdapter1.notifyDataSetChanged();
            }
        } else if (method == 2) {
            // Code 0 leads into the same course check that an item tap sends.
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {//可以培训
                initcoursesupermaketCheckData();
            }
        } else if (method == 3) {
            CheckBean checkBean = JSON.parseObject(result, CheckBean.class);
            int code = checkBean.getCode();
            String msg = checkBean.getMsg();
            if (code == 0) {
                initcoursesupermaketCheckDateData();
            }
        } else if (method == 4) {
            CheckDateBean checkDateBean = JSON.parseObject(result, CheckDateBean.class);
            // rows must be non-null here, since size() is called on it directly.
            List<CheckDateBean.RowsBean> rows = checkDateBean.getRows();

            // With no dates returned, the course opens directly with an empty setYm, but only if
            // the camera can be used. Otherwise a toast asks the user to allow camera access in
            // the phone settings.
            if (rows.size() == 0) {//说明可以进行培训
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                // The bundle carries the stored tcSn of the tapped course and the stored company
                // values. Each value falls back to 0 or the empty string when its key was never
                // written.
                SharedPreferences tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE);
                int tcsn = tcSn.getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcsn);
                SharedPreferences readInterval2 = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
                int readInterval = readInterval2.getInt("readInterval", 0);
                bundle.putInt("readInterval", readInterval);
                //公司id
                SharedPreferences orgIds1 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId1 = orgIds1.getString("orgId", "");
                int minPer = orgIds1.getInt("minPer", 0);
                bundle.putString("orgId", orgId1);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", "");
                startActivity(CourseDetailsActivity.class, bundle);
            } else {//可以继续培训,但是要弹出dialog
                // The adapter must exist before showPopupWindowDate runs, because that method
                // measures its first row and sets it on the list.
                popWindowDateApt = new PopWindowDateApt(getContext(), rows, R.layout.popwindow_dateitem_layout);
                showPopupWindowDate(rows);
            }
        }
        super.onSuccess(result, call, response, method);
    }

    /**
     * Full-screen popup for choosing one of the returned dates. Every way out either just closes
     * it or opens CourseDetailsActivity with the chosen setYm or an empty one.
     */
    private void showPopupWindowDate(List<CheckDateBean.RowsBean> rows) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popwindowdate_layout, null);
        mPopWindowDate = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        LinearLayout checkdate_le = contentView.findViewById(R.id.checkdate_le);
        ListView lv_date = contentView.findViewById(R.id.lv_date);
        TextView tv_checkdate2 = contentView.findViewById(R.id.tv_checkdate2);
        TextView tv_checkdate4 = contentView.findViewById(R.id.tv_checkdate4);
        // This button only closes the popup; nothing is opened.
        tv_checkdate4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowDate.dismiss();
            }
        });
        TextView tv_checkdate3 = contentView.findViewById(R.id.tv_checkdate3);
        // Opens the course without choosing a date. It passes an empty setYm like the no-dates
        // path in onSuccess and checks the camera first in the same way.
        tv_checkdate3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//跳过
                if (!CameraCanUseUtils.isCameraCanUse()) {
                    ToastUtil.showShortToast(getActivity(), "请到手机设置界面里找驾运宝允许开启照相");
                    return;
                }
                // The loading dialog is shown and dismissed within this one handler, around work
                // that does not wait on anything.
                showLoadingDialog("正在加载");
                SharedPreferences tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE);
                int tcsn = tcSn.getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcsn);
                SharedPreferences readInterval2 = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
                int readInterval = readInterval2.getInt("readInterval", 0);
                bundle.putInt("readInterval", readInterval);
                //公司id
                SharedPreferences orgIds1 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId1 = orgIds1.getString("orgId", "");
                int minPer = orgIds1.getInt("minPer", 0);
                bundle.putString("orgId", orgId1);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", "");
                dismissLoadingDialog();
                startActivity(CourseDetailsActivity.class, bundle);
                mPopWindowDate.dismiss();
            }
        });

        mPopWindowDate.showAtLocation(tv_course, Gravity.CENTER, 0, 0);

        // with three or more dates, limit the list to three rows and show the scroll hint
        if (rows.size() >= 3) {
            // getView with a null convertView builds a fresh row, and measure(0, 0) passes
            // UNSPECIFIED specs for both axes, so the row reports its natural height.
            View itemView = popWindowDateApt.getView(0, null, lv_date);
            itemView.measure(0, 0);
            int itemHeight = itemView.getMeasuredHeight();
            int dividerHeight = lv_date.getDividerHeight();
            // Gives room for exactly three rows; more dates scroll. For example, a 120-pixel row
            // with a 2-pixel divider gives (120 + 2) * 3 = 366 pixels.
            int listHeight = (itemHeight + dividerHeight) * 3;
            ViewGroup.LayoutParams layoutParams = lv_date.getLayoutParams();
            // The height is changed on the list's existing LayoutParams object, so it applies the
            // next time the list is laid out.
            layoutParams.height = listHeight;
            lv_date.setAdapter(popWindowDateApt);
            tv_checkdate2.setVisibility(View.VISIBLE);
        } else {
            lv_date.setAdapter(popWindowDateApt);
            tv_checkdate2.setVisibility(View.INVISIBLE);
        }


        // Tapping a date opens the course with that row's setYm, plus the same stored values as
        // the other launch paths.
        lv_date.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showLoadingDialog("正在加载");
                String setYm = popWindowDateApt.getItem(position).getSetYm();

                SharedPreferences tcSn = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE);
                int tcsn = tcSn.getInt("tcSn", 0);
                Bundle bundle = new Bundle();
                bundle.putInt("tcsn", tcsn);
                SharedPreferences readInterval2 = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
                int readInterval = readInterval2.getInt("readInterval", 0);
                bundle.putInt("readInterval", readInterval);
                //公司id
                SharedPreferences orgIds1 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
                String orgId1 = orgIds1.getString("orgId", "");
                int minPer = orgIds1.getInt("minPer", 0);
                bundle.putString("orgId", orgId1);
                bundle.putInt("minPer", minPer);
                bundle.putString("setYm", setYm);
                dismissLoadingDialog();
                startActivity(CourseDetailsActivity.class, bundle);
                mPopWindowDate.dismiss();
            }
        });
    }

    /**
     * Sends the date check with tag 4 for the stored company. Its result in onSuccess decides
     * between opening the course and showing the date popup.
     */
    private void initcoursesupermaketCheckDateData() {
        SharedPreferences orgId1 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
        String orgId = orgId1.getString("orgId", "");
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        new Login().getcoursesupermaketCheckDate(userId, orgId, this,4);
    }

    /**
     * A transport failure on a list request (tag 1) rolls back the offset and ends the indicator.
     * Other tags get only the base handling.
     */
    @Override
    public void onFailure(Call call, int what) {
        super.onFailure(call, what);
        if (what == 1) {
            listRequestFailed();
        }
    }

    /**
     * A failed page load steps firstIndex back to the page before it, so the next load-more asks
     * for the same page again, and ends the refresh or load-more indicator.
     */
    private void listRequestFailed() {
        if (firstIndex > 1) {
            firstIndex -= pageSize;
        }
        lv_course.refreshComplete(0);
    }

    /**
     * Handles server-side failures by tag. A list failure rolls back like a transport failure. For
     * tags 2 and 3, only codes 2813 and 1812 respectively show the server's message in a dialog;
     * other codes get no handling here.
     */
    @Override
    public void onFail(int code, String json, String data, String msg, int method) {
        if (method == 1) {
            listRequestFailed();
        }
        if (method == 2) {
            if (code == 2813) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        } else if (method == 3) {
            if (code == 1812) {
                TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
                builder.setMessage(msg);
                builder.setTitle("提示:");
                builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        }
    }

    /**
     * Reloads the list each time the fragment becomes visible, so it follows the company currently
     * stored in preferences.
     */
    @Override
    public void onUserVisible() {
        lv_course.refresh();
        requestData();
    }

    /**
     * Sets up the list, its two adapters, the paging and refresh listeners and the item tap
     * handler, then starts the first refresh. onSuccess depends on the adapters created here.
     */
    private void initUi() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        lv_course.setLayoutManager(layoutManager);
        courseSuperAdatper = new CourseSuperAdatper(getContext());
        lRecyclerViewAdapter1 = new LRecyclerViewAdapter(courseSuperAdatper);
        lv_course.setAdapter(lRecyclerViewAdapter1);
        lv_course.setFooterViewColor(R.color.colorAccent, R.color.dark, android.R.color.white);
        lv_course.setFooterViewHint("拼命加载中", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
        // Pull-to-refresh goes back to the first row, so onSuccess replaces the list.
        lv_course.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                firstIndex = 1;
                requestData();
            }
        });
        // Each load-more moves the offset by one page, for example from 11 to 21.
        // listRequestFailed moves it back if that request fails.
        lv_course.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                firstIndex += pageSize;
                requestData();
            }
        });
        empty_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lv_course.refresh();
            }
        });

        lRecyclerViewAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (Utils.isFastDoubleClick()) {
                    return;
                }
                try {
                    SharedPreferences Mark = getActivity().getSharedPreferences("Mark3", Context.MODE_PRIVATE);
                    // Mark defaults to 1 when never stored, so only an explicit 0 blocks the tap,
                    // with a dialog saying the company administrator has disabled the user.
                    int markf = Mark.getInt("Mark", 1);
                    if (markf == 0) {
                        TiShiDialog.Builder builder = new TiShiDialog.Builder(getActivity());
                        builder.setMessage("您已被企业管理员禁用,请联系企业管理员");
                        builder.setTitle("提示:");
                        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    } else {
                        // The tapped course's tcSn is stored first, because
                        // initcoursesupermaketCheckData and every CourseDetailsActivity launch
                        // read it back from courseSupermarktcSn. The surrounding try catches a
                        // position outside the data list.
                        int tcSn = courseSuperAdatper.getDataList().get(position).getTcSn();
                        SharedPreferences orgId2 = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE);
                        SharedPreferences.Editor orgId2edits = orgId2.edit();
                        orgId2edits.putInt("tcSn", tcSn);
                        orgId2edits.commit();
                        initcoursesupermaketCheckData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Puts the list into its refresh state for the first load once all listeners are attached.
        lv_course.refresh();
    }

    /**
     * Sends the course check with tag 3, using the stored user, company, tcSn and readInterval. A
     * code-0 answer leads on to the date check.
     */
    private void initcoursesupermaketCheckData() {
        LoginUserBean.DataBean data = UserManger.getUserInfo().getData();
        if (data == null) {
            return;
        }
        String userId = data.getUserId();
        SharedPreferences orgId1 = getActivity().getSharedPreferences("readInterval3", Context.MODE_PRIVATE);
        int readInterval = orgId1.getInt("readInterval", 0);
        SharedPreferences orgId2 = getActivity().getSharedPreferences("courseSupermarktcSn", Context.MODE_PRIVATE);
        int tcSn = orgId2.getInt("tcSn", 0);
        SharedPreferences orgId3 = getActivity().getSharedPreferences("orgId6", Context.MODE_PRIVATE);
        String orgId = orgId3.getString("orgId", "");
        new Login().getPreJobTrainingandcoursesupermaketCheck(userId, orgId, tcSn, readInterval, this,3);
    }
}
