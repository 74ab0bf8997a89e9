/*
 * Shows one question of a test page, built only once the page's view exists and the page is
 * visible, from a question bean passed in through the arguments. Each build posts the question's
 * current answer on EventBus as a MessageEventTest holding the checkbox letters, the question's sn
 * and the radio letter, and each later tap posts again. Selections are kept in the
 * "TestthematiclearningActivity" preferences under keys ending in sn, so they outlive the page.
 * Questions that share a group stem pass it through the "qsn" and "questionDesc2"+qsn keys: the
 * group's leading question writes them and the later questions of the group read them for the
 * popup.
 */
package com.garsalix.drivertransport.thematic.learning.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionTestFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The question shown here; the selection setters below change this same object, so a later
     * build of the page starts from the user's last taps.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;
    private View view;
    private PopupWindow mPopWindow;

    ArrayList<String> opitionList = new ArrayList<>();//题的选项集合
    /**
     * The six question_select values in option order, rebuilt on each build; a value equal to its
     * own index means that box is checked.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();

    private boolean isViewCreate = false;// view是否创建
    private boolean isViewVisible = false; // 界面是否可见;
    /**
     * Set after the first build of an answered multi-choice question, so later builds on this
     * instance keep the user's edits instead of writing the stored answer again.
     */
    private boolean isOptionSeeded = false; // 多选答案是否已写入本地

    public QuestionTestFragment() {
        // Required empty public constructor
    }

    /**
     * The position goes in as a serialized Integer and is read back with getInt, which returns
     * that boxed value.
     */
    public static QuestionTestFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        QuestionTestFragment fragment = new QuestionTestFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The pager can call this before or after the view is created, so both this and onViewCreated
     * try lazyLoad, and whichever comes second builds the page; each return to visibility builds
     * it again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        }else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.daikaotest_item, container, false);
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
        //isViewVisible是这个fragment是否可见的标志
        //isViewCreate是fragment的view是否被创建的标志
        if (isViewCreate && isViewVisible != false) {
            initView();
        }
    }

    /**
     * Can run many times on one instance, which is why every list and container below is cleared
     * before it is filled.
     */
    private void initView() {
        final int sn = rowsBean.getSn();

        //未作答时恢复本地保存的选项，已作答时同步作答结果
        String userOption = rowsBean.getUserOption();
        // A null userOption means not yet submitted: the selections saved locally under
        // "checkboxopition"+sn and "radioopition"+sn are posted, or empty strings if none were
        // saved. Otherwise the stored answer is posted: qtype 1 and 3 as the radio value, qtype 2
        // as the checkbox value, which the first build writes to preferences; later builds post
        // what is stored, so the user's later taps are kept.
        if (userOption == null) {
            SharedPreferences shared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
            String checkboxopition = shared.getString("checkboxopition"+sn, "");
            String radioopition = shared.getString("radioopition"+sn, "");
            EventBus.getDefault().post(new MessageEventTest(checkboxopition,sn,radioopition));
        }else {
            // Question types 1 and 3 are both single choice, so their answer goes in the radio
            // slot and the checkbox slot is empty.
            if (rowsBean.getQtype()==3 || rowsBean.getQtype()==1) {
                EventBus.getDefault().post(new MessageEventTest("",sn,rowsBean.getUserOption()));
            }else if (rowsBean.getQtype()==2) {
                SharedPreferences shared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                if (!isOptionSeeded) {
                    SharedPreferences.Editor editor = shared.edit();
                    editor.putString("checkboxopition"+sn, rowsBean.getUserOption());
                    editor.commit();
                    isOptionSeeded = true;
                }
                EventBus.getDefault().post(new MessageEventTest(shared.getString("checkboxopition"+sn, ""),sn,""));
            }
        }

        TextView questionTag = view.findViewById(R.id.tv_daikao_test1);
        TextView tv_questions = view.findViewById(R.id.tv_questions);
        TextView tv_questionstag = view.findViewById(R.id.tv_questionstag);
        TextView tv_look_question = view.findViewById(R.id.tv_look_question);

        final TextView tvType = view.findViewById(R.id.tv_type);
        tvType.setVisibility(View.VISIBLE);
        TextView tvQuestionDes = view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2 = view.findViewById(R.id.tv_daikao_test2);

        tv_daikao_test2.setText("分数：" + rowsBean.getScore()+"分");

        // A relSn of 0 means the question belongs to no group, so every group stem view and the
        // "look" button are hidden.
        if (rowsBean.getRelSn()==0){
            questionTag.setVisibility(View.GONE);
            tv_questions.setVisibility(View.GONE);
            tv_questionstag.setVisibility(View.GONE);
            tv_look_question.setVisibility(View.GONE);
        }else {
            int getqSn = rowsBean.getqSn();

            // When qSn equals relSn this is the group's leading question: its stem is shown in
            // place, and its qsn and stem are saved for the following questions of the group to
            // read.
            if (getqSn == rowsBean.getRelSn()){
                questionTag.setVisibility(View.VISIBLE);
                tv_look_question.setVisibility(View.GONE);

                // With no stem text the tag views are hidden and only the question views stay, so
                // an empty group header is never shown.
                if (rowsBean.getQuestionDesc2()==null){
                    questionTag.setVisibility(View.GONE);
                    tv_questionstag.setVisibility(View.GONE);
                    tv_questions.setVisibility(View.VISIBLE);
                }else {
                    tv_questionstag.setVisibility(View.VISIBLE);
                    tv_questions.setVisibility(View.VISIBLE);
                    //有问题才显示题干的tag
                    questionTag.setText(rowsBean.getQuestionDesc2());
                }

                SharedPreferences mshared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                SharedPreferences.Editor mediter = mshared.edit();
                mediter.putInt("qsn",getqSn);
                mediter.putString("questionDesc2"+getqSn,rowsBean.getQuestionDesc2());
                mediter.commit();
            }else {//不相等说明不是属于上面的这一组题/同一组题则不显示题干
                SharedPreferences mshared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                // Reads the stem saved by the most recent leading question; the keys default to 0
                // and an empty string when no leading page has been built yet.
                String questionDesc2longValue = mshared.getString("questionDesc2"+mshared.getInt("qsn", 0),"");//获取被保存的题干
                int longValue = mshared.getInt("qsn", 0);//获取被保存的题组序号

                // The saved stem is copied in only when it was written for this question's group,
                // for example a stored qsn of 12 and a relSn of 12; otherwise the popup shows
                // whatever stem the bean already holds.
                if (longValue == rowsBean.getRelSn()) {
                    rowsBean.setQuestionDesc2(questionDesc2longValue);
                }

                tv_questions.setVisibility(View.VISIBLE);
                tv_questionstag.setVisibility(View.GONE);
                questionTag.setVisibility(View.GONE);

                tv_look_question.setVisibility(View.VISIBLE);//显示查看该组题目
            }
        }

        // The listener is set for every question, but the button is visible only for later
        // questions of a group.
        tv_look_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionDesc2 = rowsBean.getQuestionDesc2();
                showpopwindow(questionDesc2);
            }
        });

        final ImageView imgItem = view.findViewById(R.id.img_daikao_test_item);
        //判断url路径，是图片则显示。否则没有图片，就不显示加载图片
        if (rowsBean.getUrl() == null) {//判断url路径是否为空
            imgItem.setVisibility(View.GONE);
        } else {
            imgItem.setVisibility(View.VISIBLE);
            // URLs containing "aliyuncs.com" are loaded as they are; any other URL first goes
            // through AppInterfaceConfig.getRequestUrl. The placeholder shows until the image
            // loads.
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl())).placeholder(R.mipmap.no_data2).into(imgItem);//填充图片路径
            } else {
                String url = AppInterfaceConfig.getRequestUrl(rowsBean.getUrl());
                Picasso.with(getContext()).load(Uri.parse(url)).placeholder(R.mipmap.no_data2).into(imgItem);//填充图片路径
            }
        }
        /*以下为选项值添加*/
        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();

        // Cleared first because a rebuild would otherwise append another six options to the list
        // kept from the last build.
        opitionList.clear();//添加前先清空数据，防止数据错乱
        //添加选项,将其保存至集合中
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);

        ArrayList<String> opilist = new ArrayList<>();//多选/单选中有值的item项
        opilist.clear();//添加前先清空数据，防止数据错乱
        // Null options are skipped, so indices from here on count only the options present; if
        // option C is null, option D's text is shown third, with index and tag 2.
        for (int i = 0; i < opitionList.size(); i++) {
            //当条目有值（即题的内容不为空）则加入遍历集合
            if (opitionList.get(i) != null) {
                opilist.add(opitionList.get(i));
            }
        }

        //选中题的值
        int question_select1 = rowsBean.getQuestion_select1();
        int question_select2 = rowsBean.getQuestion_select2();
        int question_select3 = rowsBean.getQuestion_select3();
        int question_select4 = rowsBean.getQuestion_select4();
        int question_select5 = rowsBean.getQuestion_select5();
        int question_select6 = rowsBean.getQuestion_select6();

        checkboxList.clear();//添加前先清空数据，防止数据错乱
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);

        ArrayList<Integer> chklist = new ArrayList<>();//多选中选中项集合 chklist
        chklist.clear();//添加前先清空数据，防止数据错乱

        // One entry per option present, taken from the front of checkboxList, so chklist.get(i)
        // lines up with the i-th box drawn; a null option earlier in the list shifts the later
        // values down the same way as their text.
        for (int i = 0; i < opilist.size(); i++) {
            chklist.add(checkboxList.get(i));
        }

        /**
         * 根据题的类型设置题型文字
         */
        tvType.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype()));
        /**
         * 设置题的条目
         */
        tvQuestionDes.setText(rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc());

        // Any qtype other than 1, 2 or 3 draws no options.
        if (rowsBean.getQtype() == 2) {//当q_type==2时则为多选,q_type为1，则为单选
            updateCheckBoxView(opilist, sn, chklist);
        } else if (rowsBean.getQtype() == 3){
            updateRadioView(opilist,sn);
        } else if (rowsBean.getQtype() == 1){
            updateRadioView(opilist,sn);
        }
    }

    /**
     * Builds one checkbox per option present, checked as chklist records, and keeps the stored
     * letter string, the bean and the posted event in step with each tap.
     */
    private void updateCheckBoxView(ArrayList<String> opilist, final int sn, ArrayList<Integer> chklist) {
        LinearLayout rgOptions = view.findViewById(R.id.check_options);//根据ID取到多选组件对象；
        // Cleared because each rebuild adds a fresh set of boxes to the same container.
        rgOptions.removeAllViews();//动态代码修改容器组件时，一定要先在清空容器中的所有组件。

        for (int i = 0; i < opilist.size(); i++) {
            final String s = opilist.get(i);
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + s);//设置选项（即题的内容/条目的内容）
            checkBox.setTag(i);

            // Unboxes the stored value and compares it with the index: question_select3 equal to 2
            // checks the third box, while -1 leaves it unchecked.
            if (chklist.get(i) == i) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }

            // The checked state is set before this listener is attached, so restoring a box writes
            // nothing and posts nothing.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SharedPreferences shared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                        String checkboxoption = shared.getString("checkboxopition"+sn, "");

                        int tag = (int) buttonView.getTag();
                        // Letters are appended in tap order onto the stored string: stored "AC"
                        // plus a tap on B gives "ACB".
                        StringBuffer sopition = new StringBuffer(checkboxoption);
                        if (tag == 0) {
                            sopition.append("A");
                            // Each setter stores the box's own index, which is what the check at
                            // build time compares against.
                            rowsBean.setQuestion_select1(0);
                        } else if (tag == 1) {
                            sopition.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (tag == 2) {
                            sopition.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (tag == 3) {
                            sopition.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (tag == 4) {
                            sopition.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (tag == 5) {
                            sopition.append("F");
                            rowsBean.setQuestion_select6(5);
                        }

                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("checkboxopition"+sn, sopition.toString());
                        // "sn" records the question that changed last, and the same key is written
                        // by the radio listener.
                        editor.putInt("sn",sn);
                        editor.commit();

                        EventBus.getDefault().post(new MessageEventTest(sopition.toString(),sn,""));
                    } else {
                        SharedPreferences shared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                        String checkboxopition = shared.getString("checkboxopition"+sn, "");

                        int tag = (int) buttonView.getTag();
                        String sopition = "";
                        if (tag == 0) {
                            // replace removes every copy of the letter, so unchecking A turns
                            // "ACB" into "CB", and the -1 written to the bean leaves the box
                            // unchecked on the next build.
                            sopition = checkboxopition.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        } else if (tag == 1) {
                            sopition = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (tag == 2) {
                            sopition = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (tag == 3) {
                            sopition = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (tag == 4) {
                            sopition = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (tag == 5) {
                            sopition = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }

                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("checkboxopition"+sn, sopition);
                        editor.putInt("sn",sn);
                        editor.commit();

                        EventBus.getDefault().post(new MessageEventTest(sopition,sn,""));
                    }
                }
            });
            rgOptions.addView(checkBox);
        }
    }

    /**
     * Builds one radio button per option present, selects the one matching the bean's
     * question_select, and saves and posts each new choice.
     */
    private void updateRadioView(ArrayList<String> opilist, final int sn){
        RadioGroup rgOptions = view.findViewById(R.id.rg_options);//根据ID取到单多选组件对象；
        rgOptions.removeAllViews();//动态代码修改RadioGroup组件时，一定要先在清空容器中的所有组件。
        // The index of the option to select after all buttons are added, or -1 when the stored
        // choice matches none of them.
        int position = -1;
        for (int i = 0; i < opilist.size(); i++) {
            final String s = opilist.get(i);
            final RadioButton radio = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            radio.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            radio.setText(QuestionAnswerUtils.getAnswerStr(i) + s);//设置选项（即题的内容/条目的内容）
            radio.setTag(i);
            // The id is set to the index so that rgOptions.check(position) below can find the
            // button by it; ids run from 0 up to at most 5.
            radio.setId(i);
            if(rowsBean.getQuestion_select()==i){
                position = i;
            }

            radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The tag holds the option's index, mapped here to letters A to F and
                        // written back to the bean so the choice survives a rebuild.
                        int intValue = (int) buttonView.getTag();
                        String sopition = "";

                        if (intValue == 0) {
                            rowsBean.setQuestion_select(0);
                            sopition = "A";
                        } else if (intValue == 1) {
                            rowsBean.setQuestion_select(1);
                            sopition = "B";
                        } else if (intValue == 2) {
                            rowsBean.setQuestion_select(2);
                            sopition = "C";
                        } else if (intValue == 3) {
                            rowsBean.setQuestion_select(3);
                            sopition = "D";
                        } else if (intValue == 4) {
                            rowsBean.setQuestion_select(4);
                            sopition = "E";
                        } else if (intValue == 5) {
                            rowsBean.setQuestion_select(5);
                            sopition = "F";
                        }
                        radio.setChecked(true);

                        // The choice is saved under "radioopition"+sn, which is the key initView
                        // reads while the question has no submitted answer.
                        SharedPreferences mshared = getActivity().getSharedPreferences("TestthematiclearningActivity", Context.MODE_PRIVATE);
                        SharedPreferences.Editor mediter = mshared.edit();
                        mediter.putString("radioopition"+sn,sopition);
                        mediter.putInt("sn",sn);
                        mediter.commit();

                        EventBus.getDefault().post(new MessageEventTest("",sn,sopition));
                    }
                }
            });
            rgOptions.addView(radio);//动态添加组件到RadioGroup上
        }
        // The listeners are attached before this call, so restoring a stored choice also saves it
        // under "radioopition"+sn and posts it again.
        if(position != -1){
            rgOptions.clearCheck();
            rgOptions.check(position);//根据条目对应的下标来设置选中项
        }
    }

    /**
     * Shows the group stem text in a full-screen popup centred over this page, closed only by
     * tv_gone.
     */
    private void showpopwindow(String questionDesc2) {
        View popview = LayoutInflater.from(getActivity()).inflate(R.layout.question_popwindowlayout, null);
        mPopWindow = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        TextView tv_photo8 = popview.findViewById(R.id.tv_photo8);
        tv_photo8.setText(questionDesc2);

        TextView tv_gone = popview.findViewById(R.id.tv_gone);

        // The window was created focusable, and this turns focus back off; with outside touches
        // also off, tv_gone's click is what dismisses it.
        mPopWindow.setFocusable(false);
        mPopWindow.setOutsideTouchable(false);

        // 绑定底layout
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        tv_gone.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mPopWindow holds the newest popup, and each tap on the "look" button creates
                // another one.
                mPopWindow.dismiss();
            }
        });
    }
}
