/*
 * Shows one accident-training exam question as a page and keeps the learner's answer in step
 * across page visits. The page loads lazily: initView runs only once the view exists and the page
 * is visible, and it runs again on each later show. It first posts the current answer on EventBus,
 * taken from the bean's userOption or from the SharedPreferences file named after the exam
 * activity and keyed by the question's sn. It then builds the title, picture and options. Check
 * boxes serve type 2 and radio buttons serve types 1 and 3; their listeners write each change to
 * the bean and to those preferences, then post it again.
 */
package com.garsalix.drivertransport.accident.training;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionAccidenttrainingExaminationFragment extends Fragment {

    /**
     * Raw texts of options A to F in order, nulls and blanks included; cleared and refilled on
     * each initView.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    /**
     * Stored selection of each of the six options, in order; in initView an entry equal to its own
     * index marks that option as ticked.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();
    //  参数
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys: the first holds the question bean, the second the page position.
     */
    private static final String ARG_PARAM2 = "param2";

    //  判断是否可见
    private boolean isViewCreate;
    /**
     * lazyLoad needs both flags true; isViewVisible follows setUserVisibleHint and isViewCreate
     * turns on in onViewCreated, so whichever arrives second triggers the build.
     */
    private boolean isViewVisible;
    /**
     * Set after the first seeding of the multi-select string from userOption; as a plain field it
     * starts false again in each new fragment instance.
     */
    private boolean checkboxOptionCached;
    /**
     * Question shown by this page; the check box and radio listeners write selections back into
     * it.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private View view;
    private int position;

    public QuestionAccidenttrainingExaminationFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment QuestionAccidenttrainingExaminationFragment.
     */
    public static QuestionAccidenttrainingExaminationFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rows, int position) {
        QuestionAccidenttrainingExaminationFragment fragment = new QuestionAccidenttrainingExaminationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rows);
        // position is stored boxed through putSerializable and read back with getInt in
        // onCreateView.
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each change to visible calls lazyLoad, so once the view exists the page is rebuilt
        // whenever it comes back into view.
        if (isVisibleToUser){
            isViewVisible = true;
            lazyLoad();
        }else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view =  inflater.inflate(R.layout.daikaotest_item, container, false);

        // Arguments are read here, so rowsBean is set only once the view is inflated; initView
        // depends on it.
        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
        lazyLoad();
    }


    private void lazyLoad() {
        if (isViewCreate&&isViewVisible){
            initView();
        }
    }

    private void initView() {

        int sn = rowsBean.getSn();
        // With no userOption the answer comes from preferences, defaulting to an empty string when
        // nothing is stored; both the check box string and the radio string are posted.
        if (rowsBean.getUserOption() == null){
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
            String checkboxOpition = sharedPreferences.getString("checkboxopition" + sn, "");
            String getradioopition = sharedPreferences.getString("radioopition" + sn, "");
            EventBus.getDefault().post(new MessageEventTest(checkboxOpition, sn,getradioopition));
        }else{
            //如果userOption不为空，把rowsBean中已有的答案设置给答案显示通知框
            //单选
            if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1){
                // Single-choice types send the saved letter in the third argument and leave the
                // multi-select argument empty.
                EventBus.getDefault().post(new MessageEventTest("",sn,rowsBean.getUserOption()));
            }else if (rowsBean.getQtype() == 2){
                //多选
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                // Seeded on this page's first load only, so later ticks and unticks are kept when
                // the page is shown again.
                if (!checkboxOptionCached) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString("checkboxopition" + sn,rowsBean.getUserOption());
                    edit.commit();
                    checkboxOptionCached = true;
                }
                // Posts the stored string, not userOption, so ticks made on earlier visits win
                // over the bean's original answer.
                EventBus.getDefault().post(new MessageEventTest(sharedPreferences.getString("checkboxopition" + sn, ""),sn,""));
            }
        }
        TextView tv_daikao_test = view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2 = view.findViewById(R.id.tv_daikao_test2);
        tv_daikao_test2.setText("分数："+rowsBean.getScore()+"分");
        ImageView img_daikao_test_item = view.findViewById(R.id.img_daikao_test_item);
        if (rowsBean.getUrl() == null){
            img_daikao_test_item.setVisibility(View.GONE);
        }else{
            img_daikao_test_item.setVisibility(View.VISIBLE);
            // URLs with that host are loaded as given; any other URL goes through
            // AppInterfaceConfig.getRequestUrl first. A placeholder shows until the picture loads.
            if(rowsBean.getUrl().contains("aliyuncs.com")){
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }else{
                Picasso.with(getContext()).load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl()))).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }
        }
        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();

        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);


        // Drops null and empty options while keeping their order. Example: with A, B and C set and
        // D to F empty, three entries remain, so three controls are built.
        ArrayList<String> opition_list=new ArrayList<String>();
        opition_list.clear();
        for (int j = 0; j < opitionList.size(); j++) {
            if (opitionList.get(j)!=null&&!opitionList.get(j).equals("")) {
                opition_list.add(opitionList.get(j));
            }
        }

        int question_select1 = rowsBean.getQuestion_select1();
        int question_select2 = rowsBean.getQuestion_select2();
        int question_select3 = rowsBean.getQuestion_select3();
        int question_select4 = rowsBean.getQuestion_select4();
        int question_select5 = rowsBean.getQuestion_select5();
        int question_select6 = rowsBean.getQuestion_select6();
        checkboxList.clear();
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);

        ArrayList<Integer> checkbox_list=new ArrayList<Integer>();
        checkbox_list.clear();
        // Takes as many stored selections as there are kept options, matched by position, so with
        // three options only question_select1 to 3 are used.
        for (int j = 0; j < opition_list.size(); j++) {
                checkbox_list.add(checkboxList.get(j));
        }

        String questionTypeStr = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());

        // Type label, two spaces, the sequence number, a dot and a space, then the question text;
        // the span below covers only the label.
        String title = questionTypeStr + "  " + rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc();
        SpannableStringBuilder spannable = new SpannableStringBuilder(title);
        // Draws the covered text, here the type label, in blue at 11 sp, shifted 5 dp right and 3
        // dp up, then draws the span's drawable with its bottom passed 1 dp higher.
        ImageSpan imageSpan = new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,   int bottom, @NonNull Paint paint) {
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                int drawTextStart = start;
                int drawTextEnd = end;
                String answer = text.subSequence(drawTextStart, drawTextEnd).toString();
                canvas.drawText(answer, x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
            }
        };
        // Example: a label of length 3 gets the span on indices 0 to 2; the exclusive flags keep
        // the span from spreading onto text inserted at either edge.
        spannable.setSpan(imageSpan, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_daikao_test.setText(spannable);

        // Any other qtype builds no answer controls.
        if (rowsBean.getQtype() == 2){
            //更新多选
            updateCheckBoxView(opition_list,sn,checkbox_list);
        }else if (rowsBean.getQtype() == 3){
            //更新单选
            updateRadioView(opition_list,sn);
        }else if (rowsBean.getQtype() == 1){
            //更新单选
            updateRadioView(opition_list,sn);
        }

    }

    /**
     * Bubble-sorts the characters by char code and returns them as a new string, logging before
     * and after. Example: "CAB" first becomes "ACB", then "ABC", and the second pass changes
     * nothing. An empty string comes back empty.
     */
    public  String sortString(String inputString){
        LogUtils.e("排序前的字符串是:",inputString);
        //将字符串转数组
        char[] tempArray = inputString.toCharArray();
        char temp;
        for (int i=0;i<tempArray.length-1;i++){
            for (int j=0;j<tempArray.length-1-i;j++){
                if (tempArray[j]>tempArray[j+1]){
                    temp=tempArray[j];
                    tempArray[j]=tempArray[j+1];
                    tempArray[j+1] = temp;
                }
            }
        }
        String out="";
        for (int i =0;i<tempArray.length;i++){
            out+= tempArray[i];   //排序后的字符串
        }
        LogUtils.e("排序后的字符串是:",out);
        return out;

    }



    /**
     * Rebuilds the multi-select list from scratch, one check box per kept option. position here is
     * the question's sn, used in the preferences key and in posted events.
     */
    private void updateCheckBoxView(ArrayList<String> opition_list, int position,   ArrayList<Integer> checkbox_list) {
        LinearLayout checkOptions = view.findViewById(R.id.check_options);
        checkOptions.removeAllViews();
        for (int i = 0; i < opition_list.size(); i++) {
            String item = opition_list.get(i);
            //多选框
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + item);
            checkBox.setTag(i);//设置tag，便于对应
            // A stored value equal to the index ticks the box; -1, which is written on untick, or
            // any other value leaves it clear. setChecked runs before the listener is attached, so
            // it saves nothing.
            if(checkbox_list.get(i)==i){
                checkBox.setChecked(true);
            }else{
                checkBox.setChecked(false);
            }
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean checked) {
                    // Ticking appends the option's letter to the stored string in click order,
                    // without sorting. Example: with "AC" stored, ticking B gives "ACB".
                    if(checked){
                            SharedPreferences sharedPreferences =  getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                            String checkBoxOption = sharedPreferences.getString("checkboxopition" + position, "");
                            // The tag set above is the option's index, 0 to 5, which picks both
                            // the letter and the question_select field that is set to that index.
                            int index = (int) buttonView.getTag();
                            StringBuffer stringBuffer = new StringBuffer(checkBoxOption);
                            if(index==0){
                                stringBuffer. append("A");
                                rowsBean.setQuestion_select1(0);
                            }else if(index==1){
                                stringBuffer.append("B");
                                rowsBean.setQuestion_select2(1);
                            }else if(index==2){
                                stringBuffer.append("C");
                                rowsBean.setQuestion_select3(2);
                            }else if(index==3){
                                stringBuffer.append("D");
                                rowsBean.setQuestion_select4(3);
                            }else if(index==4){
                                stringBuffer.append("E");
                                rowsBean.setQuestion_select5(4);
                            }else if(index==5){
                                stringBuffer.append("F");
                                rowsBean.setQuestion_select6(5);
                            }
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            edit.putString("checkboxopition" + position,stringBuffer.toString());
                            edit.putInt("sn",position);
                            // commit writes synchronously, so the next read of this key in a later
                            // callback sees the new value.
                            edit.commit();
                            EventBus.getDefault().post(new MessageEventTest(stringBuffer.toString(),position,""));
                    }else{
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                        String checkBoxOption = sharedPreferences.getString("checkboxopition" +position, "");
                        int index = (int) buttonView.getTag();
                        String replaceStr = "";
                        if(index==0){
                        replaceStr =  checkBoxOption.replace("A","");
                            rowsBean.setQuestion_select1(-1);
                        }else if(index==1){
                            replaceStr =checkBoxOption.replace("B","");
                            rowsBean.setQuestion_select2(-1);
                        }else if(index==2){
                            replaceStr =  checkBoxOption.replace("C","");
                            rowsBean.setQuestion_select3(-1);
                        }else if(index==3){
                            replaceStr = checkBoxOption.replace("D","");
                            rowsBean.setQuestion_select4(-1);
                        }else if(index==4){
                            replaceStr = checkBoxOption.replace("E","");
                            rowsBean.setQuestion_select5(-1);
                        }else if(index==5){
                            replaceStr = checkBoxOption.replace("F","");
                            rowsBean.setQuestion_select6(-1);
                        }

                         SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("checkboxopition" + position,replaceStr);
                        edit.putInt("sn",position);
                        edit.commit();
                        EventBus.getDefault().post(new MessageEventTest(replaceStr,position,""));
                    }
                }
            });
            checkOptions.addView(checkBox);
        }
    }

    /**
     * Rebuilds the single-choice group; each button's id equals its index, so the group can be
     * checked by index.
     */
    private void updateRadioView(ArrayList<String> opition_list, int position ) {
        //单选按钮
        RadioGroup rg = view.findViewById(R.id.rg_options);
        rg.removeAllViews();

        int checkedId = -1;
        for (int i = 0; i < opition_list.size(); i++) {
            String item = opition_list.get(i);
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + item);
            radioButton.setTag(i);//设置tag，便于对应
            radioButton.setId(i);
            // Remembers which index matches the bean's question_select; the group is checked after
            // all buttons are added, because check looks up a child by id.
            if (rowsBean.getQuestion_select() == i) {
                checkedId = i;
            }
            radioButton.setOnCheckedChangeListener(new  CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Only the newly selected button acts; the button losing the check also gets a
                    // callback with false and ignores it. The letter replaces the stored radio
                    // string rather than appending to it.
                    if(isChecked){
                        int index = (int) buttonView.getTag();
                        String replceStr = "";
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("AccidentTrainingExaminationActivity", Context.MODE_PRIVATE);
                        if(index==0){
                            replceStr = "A";
                            rowsBean.setQuestion_select(0);
                        }else if(index==1){
                            replceStr = "B";
                            rowsBean.setQuestion_select(1);
                        }else if(index==2){
                            replceStr = "C";
                            rowsBean.setQuestion_select(2);
                        }else if(index==3){
                            replceStr = "D";
                            rowsBean.setQuestion_select(3);
                        }else if(index==4){
                            replceStr = "E";
                            rowsBean.setQuestion_select(4);
                        }else if(index==5){
                            replceStr = "F";
                            rowsBean.setQuestion_select(5);
                        }
                        radioButton.setChecked(true);
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("radioopition" + position,replceStr);
                        edit.putInt("sn",position);
                        edit.commit();
                        EventBus.getDefault().post(new MessageEventTest("",position,replceStr));
                    }
                }
            });
            rg.addView(radioButton);
        }
        if (checkedId != -1) {
            // The group is cleared before it is checked; since the listeners are already attached,
            // restoring the selection also saves the letter again and posts it.
            rg.clearCheck();
            rg.check(checkedId);
        }
    }
}
