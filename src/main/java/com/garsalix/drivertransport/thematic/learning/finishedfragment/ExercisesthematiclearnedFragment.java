/*
 * Shows a searchable, type-filtered list of practice questions for one subject id passed in the
 * fragment arguments, and lets the user pick an answer on each question, after which the correct
 * option is shown. initData wires the search bar and type picker and stores the id in shared
 * preferences; initType then seeds the four type choices and sends the first query. initTypeData
 * reads the stored id and the search text, maps the type name to a code and asks Login for data
 * with request id 1. onSuccess parses the reply into rowslist and binds it through
 * ExerciseCourseAdatper. The chosen type name and the id live in one preferences file, which every
 * handler rereads instead of keeping them in fields.
 */
package com.garsalix.drivertransport.thematic.learning.finishedfragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.ExeciseCourseBean;
import com.garsalix.drivertransport.bean.ExerciseTypeBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.fragment.TwoBaseFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Extends TwoBaseFgt, whose onSuccess override below receives the network replies; the loading
 * dialog opened before each request is closed there.
 */
public class ExercisesthematiclearnedFragment extends TwoBaseFgt {

    /**
     * Rebuilt on each call to showTypePopupWindow, so this holds only the latest popup, which the
     * backdrop and item handlers dismiss.
     */
    private PopupWindow mPopWindowType;
    ListView lv_exercise;
    ImageView img_exercise,img_delet;
    TextView tv_exercise2;
    View empty_view;
    EditText ed_exercise;
    /**
     * Built in initType over typeList; stays null when the arguments carry stId 0, because
     * initType is then never called.
     */
    private PopWindowTypeApt popWindowTypeApt;
    RelativeLayout re_exercise;
    /**
     * First page index and page size sent with every query; a page of 10000 rows means the whole
     * filtered set arrives in one reply, with no paging.
     */
    private int firstIndex = 1;
    private int pageSize = 10000;
    /**
     * Replaced by a new instance on every non-empty reply; on an empty reply the previous
     * instance, if any, is only notified.
     */
    private ExerciseCourseAdatper exerciseCourseAdatper;
    /**
     * Shared backing list: each ExerciseCourseAdatper is built over this same list, so clearing it
     * in onSuccess also empties what the current adapter shows.
     */
    private ArrayList<ExeciseCourseBean.RowsBean> rowslist = new ArrayList<>();
    /**
     * Four type names in a fixed order; initTypeData maps the first to an empty type code and the
     * others to codes 1, 2 and 3.
     */
    ArrayList<ExerciseTypeBean> typeList = new ArrayList<>();



    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercisesthematiclearing;
    }








    @Override
    public void initData() {
        // Views are looked up in the whole activity, except empty_view: the learn tab uses the
        // same id, so it is looked up in this fragment's own view.
        empty_view=getView().findViewById(R.id.empty_view);
        lv_exercise = getActivity().findViewById(R.id.lv_exercise);
        ed_exercise=getActivity().findViewById(R.id.ed_exercise);
        img_exercise=getActivity().findViewById(R.id.img_exercise);
        img_delet=getActivity().findViewById(R.id.img_delet);
        tv_exercise2=getActivity().findViewById(R.id.tv_exercise2);
        re_exercise=getActivity().findViewById(R.id.re_exercise);

        // Acts as the search trigger: reruns the query with the current search text and the last
        // type stored in preferences. If nothing was stored, the default is an empty string, which
        // matches none of the four names, so no request is sent.
        re_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //取值
                SharedPreferences shp = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                String typename = shp.getString("typename", "");
                initTypeData(typename);
            }
        });

        // Clearing the text fires onTextChanged with length 0, which hides this button anyway;
        // hiding it here also covers the stId 0 case, where no watcher is attached.
        img_delet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ed_exercise.setText("");
                img_delet.setVisibility(View.GONE);
            }
        });

        img_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTypePopupWindow();
            }
        });


        // A missing stId key reads as 0, so it is treated the same as an explicit 0.
        Bundle bundle = getArguments();
        int stId = bundle.getInt("stId");

        // With stId 0 nothing is loaded and only the empty view is attached; no type list, text
        // watcher or touch listener is set up.
        if (stId == 0){
            lv_exercise.setEmptyView(empty_view);
        }else {
            // stId is saved before initType runs because initTypeData reads it back from
            // preferences, not from the arguments; in the reverse order the first query would use
            // the default 0 or an id stored earlier.
            SharedPreferences shp = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
            //存值
            SharedPreferences.Editor editor = shp.edit();
            editor.putInt("stId",stId);
            editor.commit();
            initType();
            ed_exercise.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Shows the clear button only while the box holds text.
                    if (s.length()==0){
                        img_delet.setVisibility(View.GONE);
                    }else {
                        img_delet.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            ed_exercise.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Only restores the cursor on each press; returning false lets the EditText
                    // still handle the touch, so focus and the keyboard work as usual.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_exercise.setCursorVisible(true);
                    }
                    return false;
                }
            });
        }

    }

    /**
     * 选择题型弹框
     */
    private void showTypePopupWindow() {
        // A new popup and content view are inflated on every call, but the adapter is the shared
        // popWindowTypeApt, so the type list itself is not rebuilt.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindowexercisetype_layout, null);
        // Full-screen and focusable, so the popup covers the screen and takes input until
        // dismissed; tv_exercise2 only supplies the window for showAtLocation.
        mPopWindowType = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lv_role = contentView.findViewById(R.id.lv_role);
        lv_role.setAdapter(popWindowTypeApt);

        mPopWindowType.showAtLocation(tv_exercise2, Gravity.CENTER, 0, 0);
        LinearLayout le_exercise=contentView.findViewById(R.id.le_exercise);

        // This local shadows the field of the same name. Setting a null listener on it still marks
        // the inner panel clickable, so taps inside it are consumed and do not reach the
        // backdrop's dismiss handler.
        RelativeLayout re_exercise = contentView.findViewById(R.id.re_exercise);
        // The outer full-screen layout is the backdrop: a tap outside the inner panel closes the
        // popup.
        le_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindowType.dismiss();
            }
        });
        re_exercise.setOnClickListener(null);

        lv_role.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a type updates the label, stores the name for the search button and
                // reruns the query. Example: choosing the second entry while the search box holds
                // "brake" sends stId, "brake" and type code "1".
                if (popWindowTypeApt != null) {
                    mPopWindowType.dismiss();
                   String typename = popWindowTypeApt.getItem(i).getTypename();
                    tv_exercise2.setText(typename);
                    SharedPreferences shp = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
                    //存值
                    SharedPreferences.Editor editor = shp.edit();
                    editor.putString("typename",typename);
                    editor.commit();
                    initTypeData(typename);
                }
            }
        });
    }

    public class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean> {

        private Context context;
        private List<ExerciseTypeBean> mList;

        public PopWindowTypeApt(Context context, List<ExerciseTypeBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        /**
         * Reads the name by position from mList, the list that was also passed to the base class,
         * rather than from the item argument.
         */
        @Override
        public void convert(ViewHolder holder, ExerciseTypeBean exerciseTypeBean, int position) {
            TextView tv_company = holder.getView(R.id.tv_company);
            tv_company.setText(mList.get(position).getTypename());
        }
    }

    /**
     * 初始化题型
     */
    private void initType() {
        // Cleared first so that a repeated call does not append duplicate entries.
        typeList.clear();
        typeList.add(new ExerciseTypeBean("全部"));
        typeList.add(new ExerciseTypeBean("单选题"));
        typeList.add(new ExerciseTypeBean("复选题"));
        typeList.add(new ExerciseTypeBean("判断题"));

        // The first entry is the default: it is shown on the label, stored in preferences and used
        // for the first query, so the list loads with no type filter.
        String typename = typeList.get(0).getTypename();
        tv_exercise2.setText(typename);
        SharedPreferences shp = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        //存值
        SharedPreferences.Editor editor = shp.edit();
        editor.putString("typename",typename);
        editor.commit();
        initTypeData(typename);

        // Created over typeList itself, not a copy, so the popup lists exactly the four entries
        // added above.
        popWindowTypeApt = new PopWindowTypeApt(getContext(), typeList, R.layout.popwindow_item_layout);
    }

    /**
     * 根据题型获取数据
     * @param typename 题型名称
     */
    private void initTypeData(String typename) {
        // Falls back to 0 if no id has been stored.
        SharedPreferences shp = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        int stId = shp.getInt("stId", 0);
        // Trimmed, so a box holding only spaces counts as empty and searches with no name filter.
        String name = ed_exercise.getText().toString().trim();
        // Example: type "判断题" with search text " brake " sends getExerciseData(stId, "brake", "3",
        // 1, 10000, this, 1), and an empty box sends "" as the name. A type name outside the four
        // listed sends nothing and opens no loading dialog.
        if (name.equals("")){
            if (typename.equals("全部")){
                showLoadingDialog("");
                // The last argument is the request id that onSuccess switches on; the dialog
                // opened here is closed only in that id-1 branch.
                new Login().getExerciseData(stId,"","",firstIndex,pageSize,this,1);
            }else if (typename.equals("单选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,"","1",firstIndex,pageSize,this,1);
            }else if (typename.equals("复选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,"","2",firstIndex,pageSize,this,1);
            }else if (typename.equals("判断题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,"","3",firstIndex,pageSize,this,1);
            }
        }else {
            if (typename.equals("全部")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,name,"",firstIndex,pageSize,this,1);
            }else if (typename.equals("单选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,name,"1",firstIndex,pageSize,this,1);
            }else if (typename.equals("复选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,name,"2",firstIndex,pageSize,this,1);
            }else if (typename.equals("判断题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId,name,"3",firstIndex,pageSize,this,1);
            }
        }

    }



    /**
     * Left empty; loading starts from initData and the search and type handlers instead.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response,int id) {

        // Only request id 1 is handled here; replies with other ids go straight to the base class.
        switch (id){
            case 1:
                dismissLoadingDialog();
                String json = result;
                // Expects the reply to contain a rows list, since its size is read directly below.
                ExeciseCourseBean exerciseCourseBean = JSON.parseObject(json, ExeciseCourseBean.class);
                List<ExeciseCourseBean.RowsBean> rows = exerciseCourseBean.getRows();
                // Cleared before the branch so that both paths start from an empty list.
                rowslist.clear();
                if (rows.size()==0){
                    // No new adapter on an empty reply: the old one, if any, shares rowslist, so
                    // notifying it redraws an empty list and the empty view takes over. This path
                    // returns before super.onSuccess.
                    if (exerciseCourseAdatper != null) {
                        exerciseCourseAdatper.notifyDataSetChanged();
                    }
                    lv_exercise.setEmptyView(empty_view);
                    return;
                }else {
                    // Each reply is parsed into new row objects, so answers picked before a reload
                    // are not carried over.
                    for (int i = 0; i <rows.size(); i++) {
                        rowslist.add(rows.get(i));
                    }
                    exerciseCourseAdatper = new ExerciseCourseAdatper(getContext(), rowslist, R.layout.exercise_item_layout);
                    lv_exercise.setAdapter(exerciseCourseAdatper);
                }
                break;
        }
        // Reached only for non-empty id-1 replies and for replies with other ids.
        super.onSuccess(result, call, response,id);

    }
    /**
     * Binds one question per row (text, optional image, options A to F and a type label) and keeps
     * the chosen answer on the row bean, so it survives view recycling.
     */
    public class ExerciseCourseAdatper extends CommonAdapter<ExeciseCourseBean.RowsBean> {
        private Context context;
        private List<ExeciseCourseBean.RowsBean> mList;

        public ExerciseCourseAdatper(Context context, List<ExeciseCourseBean.RowsBean> mList, int layoutId) {
            super(context, mList, layoutId);
            this.context = context;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, final ExeciseCourseBean.RowsBean courseBean, final int position) {
            // Display fields come from mList by position, while courseBean, the item passed in, is
            // used for the stored answer and the select flag.
            ExeciseCourseBean.RowsBean rowsBean = mList.get(position);
            String optionA = rowsBean.getOptionA();
            String optionB = rowsBean.getOptionB();
            String optionC = rowsBean.getOptionC();
            String optionD = rowsBean.getOptionD();
            String optionE = rowsBean.getOptionE();
            String optionF = rowsBean.getOptionF();
            String questionDesc = rowsBean.getQuestionDesc();
            final int getqType = rowsBean.getqType();
            String url = rowsBean.getUrl();
            String rightOptionValue = rowsBean.getRightOption();
            ImageView img_execise = holder.getView(R.id.img_execise);
            TextView tv_execise = holder.getView(R.id.tv_execise);
            final TextView tv_num = holder.getView(R.id.tv_num);
            TextView tv_numname = holder.getView(R.id.tv_numname);
            final TextView tv_execise8 = holder.getView(R.id.tv_execise8);
            LiumRadioGroup rg = holder.getView(R.id.rg);
            RadioButton rd_exercise = holder.getView(R.id.rd_exercise);
            RadioButton rd_exercise1 = holder.getView(R.id.rd_exercise1);
            RadioButton rd_exercise2 = holder.getView(R.id.rd_exercise2);
            RadioButton rd_exercise3 = holder.getView(R.id.rd_exercise3);
            RadioButton rd_exercise4 = holder.getView(R.id.rd_exercise4);
            RadioButton rd_exercise5 = holder.getView(R.id.rd_exercise5);
            final RelativeLayout re_checkbox = holder.getView(R.id.re_checkbox);
            // The image is shown only when a URL is present, with a placeholder while it loads.
            if (url==null){
                img_execise.setVisibility(View.GONE);
            }else {
                img_execise.setVisibility(View.VISIBLE);
                // URLs containing aliyuncs.com are loaded as they are; all other URLs go through
                // AppInterfaceConfig.getRequestUrl first.
                if (url.contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(img_execise);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data2).into(img_execise);
                }
            }
            if (questionDesc==null){
                tv_execise.setText("");
            }else {
                // Strips the literal <string> and <entry> tags, opening and closing, from the
                // description before display; any other markup is left in place.
                String replace = questionDesc.replaceAll("<string>", "").replaceAll("</string>","")
                        .replaceAll("<entry>","").replaceAll("</entry>", "");
                tv_execise.setText(replace);
            }
            tv_execise8.setText(rightOptionValue);
            // Number for display, counted from 1: position 0 shows 1.
            tv_num.setText(position + 1 + "");
            // The three types differ only in the label: each shows the radio group, hides the
            // checkbox block and shows one button per non-empty option. A qType outside 1 to 3
            // leaves the label and buttons as the recycled view last had them.
            if (getqType == 1) {
                tv_numname.setText("单选题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                // A null or empty option hides its button, so a question with only A and B filled
                // shows two choices.
                if (optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A." + optionA);
                }
                if (optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B." + optionB);
                }
                if (optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C." + optionC);
                }
                if (optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D." + optionD);
                }
                if (optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E." + optionE);
                }
                if (optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F." + optionF);
                }
            } else if (getqType == 2) {
                tv_numname.setText("多选题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                if (optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A." + optionA);
                }
                if (optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B." + optionB);
                }
                if (optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C." + optionC);
                }
                if (optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D." + optionD);
                }
                if (optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E." + optionE);
                }
                if (optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F." + optionF);
                }


            } else if (getqType == 3) {
                tv_numname.setText("判断题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                if (optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A." + optionA);
                }
                if (optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B." + optionB);
                }
                if (optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C." + optionC);
                }
                if (optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D." + optionD);
                }
                if (optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E." + optionE);
                }
                if (optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F." + optionF);
                }

            }
            // The listener is detached before the check is restored, so restoring state on a
            // recycled view does not fire the previous row's listener and write this row's answer
            // into that row.
            rg.setOnCheckedChangeListener(null);
            // checked holds 1 to 6 for options A to F, and any other value means no answer; an
            // answered row shows the correct option and an unanswered one hides it.
            switch (courseBean.getChecked()) {
                case 1:
                    rg.check(R.id.rd_exercise);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                case 2:
                    rg.check(R.id.rd_exercise1);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                case 3:
                    rg.check(R.id.rd_exercise2);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                case 4:
                    rg.check(R.id.rd_exercise3);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                case 5:
                    rg.check(R.id.rd_exercise4);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                case 6:
                    rg.check(R.id.rd_exercise5);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOptionValue);
                    break;
                default:
                    rg.clearCheck();
                    tv_execise8.setVisibility(View.GONE);
                    break;
            }
            // Gives each row's group a view id equal to its position.
            rg.setId(position);
            final ExeciseCourseBean.RowsBean rowsBean1 = rowsBean;
            final TextView tv_right = tv_execise8;
            final String rightOption = rightOptionValue;
            // Picking an option stores its index (1 to 6) on the row and shows the correct option
            // at once; the pick is not compared with it here.
            rg.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    // Set on the item passed to convert, alongside the checked index written to
                    // rowsBean1.
                    courseBean.setSelect(true);
                    if (checkedId == R.id.rd_exercise) {
                        rowsBean1.setChecked(1);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);

                    } else if (checkedId == R.id.rd_exercise1) {
                        rowsBean1.setChecked(2);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);
                    } else if (checkedId == R.id.rd_exercise2) {
                        rowsBean1.setChecked(3);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);
                    } else if (checkedId == R.id.rd_exercise3) {
                        rowsBean1.setChecked(4);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);
                    } else if (checkedId == R.id.rd_exercise4) {
                        rowsBean1.setChecked(5);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);
                    } else if (checkedId == R.id.rd_exercise5) {
                        rowsBean1.setChecked(6);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(rightOption);
                    }
                }
            });
        }
    }
    /**
     * No-op; clicks are handled by the anonymous listeners set in initData and in the popup.
     */
    @Override
    public void onClick(View view) {

    }


    /**
     * Returns false so touches are not consumed at fragment level.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }

    /**
     * No-op; data is loaded from initData and the search and type handlers, not when the fragment
     * becomes visible again.
     */
    @Override
    public void onUserVisible() {

    }
}
