/*
 * Shows a filterable, searchable list of exercise questions for one subject id taken from the
 * fragment arguments, and lets the user pick an option and see the correct answer. When that id is
 * non-zero, initData saves it and the current type label in a private SharedPreferences file,
 * builds the four type choices and issues the first request. The type popup and the search icon
 * both call initTypeData, which reads the id back from preferences, combines it with the trimmed
 * search text and a type code, and sends a request tagged 1. onSuccess handles tag 1 by parsing
 * the JSON rows into rowslist and setting a new ExerciseCourseAdatper on the list. The adapter
 * stores each chosen option on its row bean, so the choice is restored when list rows are
 * recycled.
 */
package com.garsalix.drivertransport.thematic.learning;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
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

import butterknife.BindView;
import okhttp3.Call;
import okhttp3.Response;

/**
 * 习题库（专项学习）
 */

public class ExercisesthematiclearingFragment extends TwoBaseFgt {

    /**
     * initData looks each of these views up again with findViewById on getView(), so they refer to
     * the views of the current root after that call.
     */
    @BindView(R.id.img_exercise)
    ImageView img_exercise;
    @BindView(R.id.ed_exercise)
    EditText ed_exercise;
    @BindView(R.id.img_delet)
    ImageView img_delet;
    @BindView(R.id.lv_exercise)
    ListView lv_exercise;
    @BindView(R.id.re_exercise)
    RelativeLayout re_exercise;
    @BindView(R.id.tv_exercise2)
    TextView tv_exercise2;
    /**
     * Created in initType, so it stays null when the subject id is 0; showTypePopupWindow hands it
     * to the popup's list.
     */
    private PopWindowTypeApt popWindowTypeApt;
    /**
     * A new popup is built on every tap of tv_exercise2; picking an item or tapping the outer area
     * dismisses it.
     */
    private PopupWindow mPopWindowType;

    /**
     * firstIndex stays 1 and pageSize is 10000, so each request asks for a single large page and
     * this class never loads a second page.
     */
    private int firstIndex=1;// 页码
    private int pageSize=10000;

    /**
     * Backing list shared with ExerciseCourseAdatper; onSuccess clears and refills it for every
     * tag-1 response.
     */
    private ArrayList<ExeciseCourseBean.RowsBean> rowslist=new ArrayList<>();
    /**
     * Replaced by a new instance on every non-empty response.
     */
    private ExerciseCourseAdatper exerciseCourseAdatper;
    /**
     * Order matters: index 0, "全部", is the default label set by initType.
     */
    ArrayList<ExerciseTypeBean> typeList=new ArrayList<>();
    View empty_view;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_exercisesthematiclearing;
    }

    @Override
    public void initData() {
        View root = getView();
        img_exercise = root.findViewById(R.id.img_exercise);
        ed_exercise = root.findViewById(R.id.ed_exercise);
        img_delet = root.findViewById(R.id.img_delet);
        lv_exercise = root.findViewById(R.id.lv_exercise);
        re_exercise = root.findViewById(R.id.re_exercise);
        tv_exercise2 = root.findViewById(R.id.tv_exercise2);
        empty_view = root.findViewById(R.id.empty_view);
        // getInt returns 0 when the key is absent, which leads to the empty-view-only branch
        // below.
        int stId = getArguments().getInt("stId");
        if(stId==0){
            lv_exercise.setEmptyView(empty_view);
        }else {
            // initTypeData reads stId from this file rather than from the arguments; commit writes
            // synchronously, so the value is stored before initType triggers the first request.
            SharedPreferences.Editor edit = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE).edit();
            edit.putInt("stId",stId);
            edit.commit();
            // Must run after the stId write above, or the first request would read the default 0.
            initType();//初始化类型
            // The fragment is the click listener for all three views; onClick tells them apart by
            // reference.
            tv_exercise2.setOnClickListener(this);
            img_exercise.setOnClickListener(this);
            img_delet.setOnClickListener(this);
            //内容该表监听
            ed_exercise.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        //隐藏
                        img_delet.setVisibility(View.GONE);
                    } else {
                        img_delet.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Shows the cursor on press; returning false leaves the EditText's normal touch
            // handling (focus, keyboard) in place.
            ed_exercise.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        ed_exercise.setCursorVisible(true);
                    }
                    return false;
                }
            });
        }
        }
    /**
     * Builds and shows the type chooser; relies on popWindowTypeApt being set by initType, and an
     * item pick re-queries with the chosen type.
     */
    private void showTypePopupWindow() {
        View v = LayoutInflater.from(getActivity()).inflate(
                R.layout.popwindowexercisetype_layout, null);
        // Full-screen and focusable (last argument true), so it covers the fragment and receives
        // input until dismissed.
        mPopWindowType = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        ListView lvRole = v.findViewById(R.id.lv_role);
        lvRole.setAdapter(popWindowTypeApt);
        mPopWindowType.showAtLocation(tv_exercise2, Gravity.CENTER, 0, 0);
        LinearLayout le_exercise=v.findViewById(R.id.le_exercise);
        // This local is the popup's own inner panel and hides the fragment field with the same
        // name.
        RelativeLayout re_exercise=v.findViewById(R.id.re_exercise);
        le_exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindowType.dismiss();
            }
        });
        // In the Android View implementation, setting a click listener, even null, makes the view
        // clickable, so taps inside the panel are consumed here instead of reaching le_exercise
        // and closing the popup.
        re_exercise.setOnClickListener(null);
        lvRole.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // On pick: close the popup, show the label, persist it as typename, then request
                // rows for it using the current search text.
                if(popWindowTypeApt!=null) {
                    mPopWindowType.dismiss();
                    String typename = popWindowTypeApt.getItem(position).getTypename();
                    tv_exercise2.setText(typename);
                    SharedPreferences.Editor edit = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE).edit();
                    edit.putString("typename", typename);
                    edit.commit();
                    initTypeData(typename);
                }
            }
        });
    }

    /**
     * 初始化类型
     */
    private void initType() {
        // Cleared first so calling initType again does not duplicate the four entries.
        typeList.clear();
        typeList.add(new ExerciseTypeBean("全部"));
        typeList.add(new ExerciseTypeBean("单选题"));
        typeList.add(new ExerciseTypeBean("复选题"));
        typeList.add(new ExerciseTypeBean("判断题"));
        // Default filter is "全部"; it is shown, persisted and requested immediately.
        String typename = typeList.get(0).getTypename();
        tv_exercise2.setText(typename);
        SharedPreferences.Editor edit = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE).edit();
        edit.putString("typename",typename);
        edit.commit();
        initTypeData(typename);
        // The request above is already sent before this adapter exists; the adapter is only needed
        // once the popup opens.
        popWindowTypeApt=new PopWindowTypeApt(getContext(),typeList,R.layout.popwindow_item_layout);
    }
    /**
     * Maps the type label to a type code ("全部" to "", "单选题" to "1", "复选题" to "2", "判断题" to "3")
     * and sends the trimmed search text as keyword. Example: label "复选题" with text " brake " calls
     * getExerciseData(stId, "brake", "2", 1, 10000, this, 1). A label matching none of the four
     * sends nothing and shows no loading dialog.
     */
    private void initTypeData(String typename) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExercisesthematiclearingFragment", Context.MODE_PRIVATE);
        // Falls back to 0 if initData never stored an id.
        int stId = sharedPreferences.getInt("stId", 0);
        String s = ed_exercise.getText().toString().trim();
        // An empty keyword is sent as "", so both outer branches issue the same calls when the box
        // is blank.
        if(s.equals("")){
            if(typename.equals("全部")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, "","",firstIndex, pageSize,this,1);
            }else if(typename.equals("单选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, "","1",firstIndex, pageSize,this,1);
            }else if(typename.equals("复选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, "","2",firstIndex, pageSize,this,1);
            }else if(typename.equals("判断题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, "","3",firstIndex, pageSize,this,1);
            }
        }else {
            if(typename.equals("全部")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, s,"",firstIndex, pageSize,this,1);
            }else if(typename.equals("单选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, s,"1",firstIndex, pageSize,this,1);
            }else if(typename.equals("复选题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, s,"2",firstIndex, pageSize,this,1);
            }else if(typename.equals("判断题")){
                showLoadingDialog("");
                new Login().getExerciseData(stId, s,"3",firstIndex, pageSize,this,1);
            }
        }
    }
    @Override
    public void requestData() {

    }
    /**
     * 初始化type设置
     */
    public class PopWindowTypeApt extends CommonAdapter<ExerciseTypeBean>{
        private List<ExerciseTypeBean> mList;
        private Context context;
        public PopWindowTypeApt(Context context, List<ExerciseTypeBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context=context;
            this.mList=data;
        }

        @Override
        public void convert(ViewHolder holder, ExerciseTypeBean item, int position) {
            TextView tv_company = holder.getView(R.id.tv_company);
            tv_company.setText(mList.get(position).getTypename());
        }
    }


    /**
     * 习题专项学习的适配器
     */
    public class ExerciseCourseAdatper extends CommonAdapter<ExeciseCourseBean.RowsBean> {
        private List<ExeciseCourseBean.RowsBean> mList;
        private Context context;
        public ExerciseCourseAdatper(Context context, List<ExeciseCourseBean.RowsBean> data, int layoutId) {
            super(context, data, layoutId);
            this.context=context;
            this.mList=data;
        }

        @Override
        public void convert(ViewHolder holder, ExeciseCourseBean.RowsBean item, int position) {
            ExeciseCourseBean.RowsBean rowsBean = mList.get(position);
            String optionA = rowsBean.getOptionA();
            String optionB = rowsBean.getOptionB();
            String optionC = rowsBean.getOptionC();
            String optionD = rowsBean.getOptionD();
            String optionE = rowsBean.getOptionE();
            String optionF = rowsBean.getOptionF();
            String questionDesc = rowsBean.getQuestionDesc();
            int qType = rowsBean.getqType();
            String url = rowsBean.getUrl();
            String rightOption = rowsBean.getRightOption();

            ImageView img_execise=holder.getView(R.id.img_execise);
            TextView tv_execise=holder.getView(R.id.tv_execise);
            ExeciseCourseBean.RowsBean finalRowsBean = rowsBean;
            TextView tv_num=holder.getView(R.id.tv_num);
            TextView tv_numname=holder.getView(R.id.tv_numname);
            TextView tv_execise8=holder.getView(R.id.tv_execise8);
            LiumRadioGroup rg = holder.getView(R.id.rg);
            RadioButton rd_exercise = holder.getView(R.id.rd_exercise);
            RadioButton rd_exercise1 = holder.getView(R.id.rd_exercise1);
            RadioButton rd_exercise2 = holder.getView(R.id.rd_exercise2);
            RadioButton rd_exercise3 = holder.getView(R.id.rd_exercise3);
            RadioButton rd_exercise4 = holder.getView(R.id.rd_exercise4);
            RadioButton rd_exercise5 = holder.getView(R.id.rd_exercise5);
            RelativeLayout re_checkbox = holder.getView(R.id.re_checkbox);
            // A null url hides the image; URLs containing "aliyuncs.com" load as they are, others
            // are first passed through AppInterfaceConfig.getRequestUrl. no_data2 shows while
            // loading.
            if(url==null){
                img_execise.setVisibility(View.GONE);
            }else {
                img_execise.setVisibility(View.VISIBLE);
                if(url.contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(img_execise);
                }else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(url))).placeholder(R.mipmap.no_data2).into(img_execise);
                }
            }
            if(questionDesc==null){
                tv_execise.setText("");
            }else {
                // Strips the literal tags <string>, </string>, <entry> and </entry>, e.g.
                // "<string>Stop here</string>" becomes "Stop here"; these patterns have no regex
                // metacharacters, so replaceAll matches them literally.
                String replace = questionDesc.replaceAll("<string>", "");
                String replace1 = replace.replaceAll("</string>", "");
                String replace2 = replace1.replaceAll("<entry>", "");
                String s = replace2.replaceAll("</entry>", "");
                tv_execise.setText(s);
            }
            tv_execise8.setText(rightOption);
            // Evaluated left to right, so the int sum comes first: position 0 gives "1", position
            // 9 gives "10".
            tv_num.setText(1+position+"");
            // Types 1, 2 and 3 all use the radio group and hide re_checkbox; each option button is
            // hidden when its text is null or empty, otherwise shown with its letter prefix. Any
            // other qType leaves these views as they were.
            if(qType==1){
                tv_numname.setText("单选题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                if(optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A."+optionA);
                }
                if(optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B."+optionB);
                }
                if(optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C."+optionC);
                }
                if(optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D."+optionD);
                }
                if(optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E."+optionE);
                }
                if(optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F."+optionF);
                }
            }else if(qType==2){
                // This label differs from the filter label "复选题" used for the same code 2 in
                // initTypeData.
                tv_numname.setText("多选题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                if(optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A."+optionA);
                }
                if(optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B."+optionB);
                }
                if(optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C."+optionC);
                }
                if(optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D."+optionD);
                }
                if(optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E."+optionE);
                }
                if(optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F."+optionF);
                }
            }else if(qType==3){
                tv_numname.setText("判断题");
                rg.setVisibility(View.VISIBLE);
                re_checkbox.setVisibility(View.GONE);
                if(optionA==null||optionA.equals("")){
                    rd_exercise.setVisibility(View.GONE);
                }else {
                    rd_exercise.setVisibility(View.VISIBLE);
                    rd_exercise.setText("A."+optionA);
                }
                if(optionB==null||optionB.equals("")){
                    rd_exercise1.setVisibility(View.GONE);
                }else {
                    rd_exercise1.setVisibility(View.VISIBLE);
                    rd_exercise1.setText("B."+optionB);
                }
                if(optionC==null||optionC.equals("")){
                    rd_exercise2.setVisibility(View.GONE);
                }else {
                    rd_exercise2.setVisibility(View.VISIBLE);
                    rd_exercise2.setText("C."+optionC);
                }
                if(optionD==null||optionD.equals("")){
                    rd_exercise3.setVisibility(View.GONE);
                }else {
                    rd_exercise3.setVisibility(View.VISIBLE);
                    rd_exercise3.setText("D."+optionD);
                }
                if(optionE==null||optionE.equals("")){
                    rd_exercise4.setVisibility(View.GONE);
                }else {
                    rd_exercise4.setVisibility(View.VISIBLE);
                    rd_exercise4.setText("E."+optionE);
                }
                if(optionF==null||optionF.equals("")){
                    rd_exercise5.setVisibility(View.GONE);
                }else {
                    rd_exercise5.setVisibility(View.VISIBLE);
                    rd_exercise5.setText("F."+optionF);
                }
            }
            // Detaching the listener first keeps the check restored below from reaching a listener
            // left over from a row this view showed earlier.
            rg.setOnCheckedChangeListener(null);
            // Stored codes 1 to 6 map to buttons A to F and reveal the answer; any other value,
            // such as an unanswered row, clears the check and hides the answer.
            switch (item.getChecked()){
                case 1:
                    rg.check(R.id.rd_exercise);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                case 2:
                    rg.check(R.id.rd_exercise1);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                case 3:
                    rg.check(R.id.rd_exercise2);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                case 4:
                    rg.check(R.id.rd_exercise3);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                case 5:
                    rg.check(R.id.rd_exercise4);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                case 6:
                    rg.check(R.id.rd_exercise5);
                    tv_execise8.setVisibility(View.VISIBLE);
                    tv_execise8.setText(rightOption);
                    break;
                default:
                    rg.clearCheck();
                    tv_execise8.setVisibility(View.GONE);
                    break;
            }
            rg.setId(position);
            // Local copies captured by the anonymous listener below.
            TextView tv_right=tv_execise8;
            String  finalRightOption=rightOption;
            // On a pick, marks the bean selected, stores the matching code 1 to 6 so the switch
            // above restores it after recycling, and shows the right answer.
            rg.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    item.setSelect(true);
                    int id = checkedId;
                    if (id == R.id.rd_exercise) {
                        finalRowsBean.setChecked(1);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }else if (id == R.id.rd_exercise1) {
                        finalRowsBean.setChecked(2);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }else if (id == R.id.rd_exercise2) {
                        finalRowsBean.setChecked(3);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }else if (id == R.id.rd_exercise3) {
                        finalRowsBean.setChecked(4);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }else if (id == R.id.rd_exercise4) {
                        finalRowsBean.setChecked(5);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }else if (id == R.id.rd_exercise5) {
                        finalRowsBean.setChecked(6);
                        tv_right.setVisibility(View.VISIBLE);
                        tv_right.setText(finalRightOption);
                    }
                }
            });
        }
    }
    @Override
    public void onUserVisible() {}

    @Override
    public void onClick(View view) {
        if (view == tv_exercise2) {
            showTypePopupWindow();
        } else if (view == img_exercise) {
            initTypeData(tv_exercise2.getText().toString());
        } else if (view == img_delet) {
            ed_exercise.setText("");
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return false;
    }
    @Override
    public void onSuccess(String data, Call call, Response response, int id) {
        if (id == 1) {
            dismissLoadingDialog();
            ExeciseCourseBean courseBean = JSON.parseObject(data, ExeciseCourseBean.class);
            List<ExeciseCourseBean.RowsBean> rows = courseBean.getRows();
            // Cleared before the size check so an empty result also empties the adapter already
            // bound to rowslist.
            rowslist.clear();
            // On no rows, refreshes the old adapter, if any, to show the emptied list, sets the
            // empty view, and returns without calling super.onSuccess.
            if(rows.size()==0) {
                if(exerciseCourseAdatper!=null) {
                    exerciseCourseAdatper.notifyDataSetChanged();
                }
                lv_exercise.setEmptyView(empty_view);
                return;
            }else {
                for (int i=0;i<rows.size();i++){
                    rowslist.add(rows.get(i));
                }
                // A fresh adapter over the refilled rowslist is set each time, replacing any
                // earlier one.
                exerciseCourseAdatper = new ExerciseCourseAdatper(getContext(),rowslist,R.layout.exercise_item_layout);
                lv_exercise.setAdapter(exerciseCourseAdatper);
            }
        }
        super.onSuccess(data, call, response, id);
    }
}
