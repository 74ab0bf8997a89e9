/*
 * Shows one exam question from a serializable row bean as a page in a question pager, and records
 * the learner's answer for each question number (sn) in the shared preferences file
 * DailyTrainingExaminationActivity. The page is built only after both onViewCreated and
 * setUserVisibleHint(true) have happened, and it is built again each time it becomes visible.
 * Multiple-choice answers are stored as a string of option letters in the order they were ticked.
 * Single-choice and true/false answers are stored as one letter. Each answer change, and each
 * build of a type 1, 2 or 3 question, posts a MessageEventTest1 on the default EventBus with the
 * checkbox string, the sn and the radio letter.
 */
package com.garsalix.drivertransport.safelearn;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题Fragment
 *
 */
public class QuestionDailyTrainingExaminationFragment extends Fragment {

    /**
     * Bundle keys for the row bean and the page position; newInstance writes them and onCreateView
     * reads them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The question this page shows, read from the arguments in onCreateView; the answer listeners
     * write the chosen option indices back into it.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;

    /**
     * lazyLoad builds the page only when both flags are true; isViewCreate is set once the view
     * exists, and isViewVisible follows the pager's visibility hint.
     */
    private boolean isViewCreate;
    private boolean isViewVisible;
    /**
     * Guards the one-time seeding in initView, so later builds keep the user's edits instead of
     * restoring the earlier answer; it lasts as long as this fragment instance.
     */
    private boolean checkboxOptionCached;
    /**
     * Root view inflated in onCreateView; initView and both update methods look up their widgets
     * in it.
     */
    private View view;

    /**
     * Puts the bean and the position into the arguments bundle, which the framework keeps when it
     * recreates the fragment; position is boxed to an Integer here and read back with getInt.
     */
    public static QuestionDailyTrainingExaminationFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        QuestionDailyTrainingExaminationFragment fragment = new QuestionDailyTrainingExaminationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.daikaotest_item, container, false);

        // rowsBean must be set here before onViewCreated starts the first build, because initView
        // dereferences it.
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

    /**
     * Scratch lists refilled on every build: all six option texts and all six selection states,
     * before empty options are dropped.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    ArrayList<Integer> checkboxList = new ArrayList<>();

    /**
     * 懒加载数据，这里只是个普通的填充UI的操作
     */
    private void lazyLoad() {
        if (!isViewCreate || !isViewVisible) {
            return;
        }

        // This runs again on every visible hint, so the page is rebuilt from rowsBean and the
        // stored preferences each time it is shown.
        initView();

    }

    private void initView() {
        int sn = rowsBean.getSn();
        // When the bean brings no earlier answer, the state is restored from preferences keyed by
        // sn; for sn 12 the keys are checkboxopition12 and radioopition12, and each defaults to an
        // empty string.
        if (rowsBean.getUserOption() == null) {//如果没做过题初始化数据
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Activity.MODE_PRIVATE);
            String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
            String radioopition = sharedPreferences.getString("radioopition" + sn, "");
            EventBus.getDefault().post(new MessageEventTest1(1, checkboxopition, sn, radioopition));
        } else {
            // Types 1 and 3 are both answered with one radio choice, so the earlier answer goes
            // into the radio slot of the event and the checkbox slot is empty.
            if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1) {//开始答题如果是单选
                EventBus.getDefault().post(new MessageEventTest1(1, "", sn, rowsBean.getUserOption()));
            } else if (rowsBean.getQtype() == 2) {//多选
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Activity.MODE_PRIVATE);
                // Seeds the stored string with the earlier answer on this page's first load only, so
                // that later ticks append to it and later unticks remove from it.
                if (!checkboxOptionCached) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("checkboxopition" + sn, rowsBean.getUserOption());//将之前答过的答案初始化给view赋值
                    editor.commit();
                    checkboxOptionCached = true;
                }
                // Posts the stored string rather than userOption, so after the first visit it
                // includes the ticks and unticks made since then.
                EventBus.getDefault().post(new MessageEventTest1(1, sharedPreferences.getString("checkboxopition" + sn, ""), sn, ""));
            }
        }
        TextView textView = view.findViewById(R.id.tv_daikao_test);
        TextView tv_daikao_test2 = view.findViewById(R.id.tv_daikao_test2);
        tv_daikao_test2.setText("分数：" + rowsBean.getScore() + "分");
        ImageView img_daikao_test_item = view.findViewById(R.id.img_daikao_test_item);
        // Without an image URL the image view takes no space. A URL containing aliyuncs.com is
        // loaded as it is; any other URL first goes through AppInterfaceConfig.getRequestUrl.
        if (rowsBean.getUrl() == null) {
            img_daikao_test_item.setVisibility(View.GONE);
        } else {
            img_daikao_test_item.setVisibility(View.VISIBLE);
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl())).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            } else {
                Picasso.with(getContext()).load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl()))).placeholder(R.mipmap.no_data2).into(img_daikao_test_item);
            }
        }


        String optionA = rowsBean.getOptionA();
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();

        // Options are read in fixed order A to F, so list index i matches button tag i, which the
        // listeners map 0 to A through 5 to F.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);

        ArrayList<String> removeList = new ArrayList<>();
        removeList.clear();
        // Keeps only non-null, non-empty option texts, in order; with A to D filled and E and F
        // empty this gives four entries, so four buttons are built.
        for (int i = 0; i < opitionList.size(); i++) {
            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                removeList.add(opitionList.get(i));
            }
        }
        // The checkbox listener sets each question_selectN to its own zero-based index when that
        // box is ticked and to -1 when it is unticked; for example, question_select3 is 2 while C
        // is ticked.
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

        ArrayList<Integer> removeList2 = new ArrayList<>();
        removeList2.clear();
        // Takes one selection state for each kept option, from the front of the list; with four
        // kept options these are question_select1 to question_select4.
        for (int i = 0; i < removeList.size(); i++) {
            removeList2.add(checkboxList.get(i));
        }
        String questionTypeStr = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());
        String questionContent = questionTypeStr + "  " + rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(questionContent);
        // The span covers only the type label at the start of the text, so the custom ImageSpan
        // draws that label, while the sequence number and description stay plain text.
        spannableStringBuilder.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {//第一个参数Context,第二个参数即前面定义的资源文件
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
                paint.setColor(Color.parseColor("#1F80C4"));//这里控制文字的显示样式
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11f));//控制字体大小
                canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5f), y - DensityUtils.dp2px(getContext(), 3f), paint);
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1f), paint);
            }
        }, 0, questionTypeStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);

        // Type 2 builds checkboxes and types 1 and 3 build radio buttons; any other type leaves
        // both option containers as they were.
        if (rowsBean.getQtype() == 2) {//多选题
            updateCheckBoxView(removeList, sn, removeList2);
        } else if (rowsBean.getQtype() == 3) {//判断题
            updateRadioView(removeList, sn);
        } else if (rowsBean.getQtype() == 1) {//单选题
            updateRadioView(removeList, sn);
        }
    }

    /**
     * Returns the characters of str in ascending char order using a bubble sort, and logs the
     * string before and after; for example, DAB becomes ABD, and an empty string comes back empty.
     */
    public String sortString(String str) {
        LogUtils.e("排序前的字符串是:", str);
        char temp;
        char[] arr = str.toCharArray();
        //通过两层for循环实现了数组中元素的两两比较
        //实现升序排列和降序排列只需更改一下大于号小于号
        for (int i = 0; i < arr.length - 1; i++) {
            // Each outer pass moves the largest remaining char to the end, so the inner bound
            // shrinks by one on each pass.
            for (int j = 0; j < arr.length - 1 - i; j++) {
                if (arr[j] > arr[j + 1]) {
                    temp = arr[j];
                    arr[j] = arr[j + 1];
                    arr[j + 1] = temp;
                }
            }
        }
        String sortstr = "";
        for (int i = 0; i < arr.length; i++) {
            sortstr = sortstr + arr[i];
        }
        LogUtils.e("排序后的字符串是:", sortstr);
        return sortstr;
    }

    /**
     * 创建多选View
     *
     * @param selectAnswer
     */
    private void updateCheckBoxView(ArrayList<String> selectAnswer, int sn, ArrayList<Integer> selectStatus) {
        LinearLayout llOptions = view.findViewById(R.id.check_options);
        // Removes the boxes from any earlier build, since the page can be built again on every
        // visit.
        llOptions.removeAllViews();
        //设置答案
        for (int i = 0; i < selectAnswer.size(); i++) {
            String answer = selectAnswer.get(i);
            CheckBox cb = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            cb.setText(QuestionAnswerUtils.getAnswerStr(i) + answer);
            cb.setTag(i);
            // A box starts ticked when its state equals its own index, the value the listener
            // writes; -1 leaves it unticked. setChecked runs before the listener is attached, so
            // restoring the state writes nothing and posts no event.
            if (selectStatus.get(i) == i) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }


            // The listener reads the stored string again on each change instead of keeping a copy,
            // so ticks, unticks and the seeding in initView all work on the same value.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Activity.MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
                        int tag = (int) buttonView.getTag();
                        // Letters are appended in tick order, not alphabetical order: with A
                        // stored, ticking D and then B gives ADB.
                        StringBuffer buffer = new StringBuffer(checkboxopition);
                        if (tag == 0) {
                            buffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        } else if (tag == 1) {
                            buffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (tag == 2) {
                            buffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (tag == 3) {
                            buffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (tag == 4) {
                            buffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (tag == 5) {
                            buffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + sn, buffer.toString());
                        // The plain key sn is overwritten by every answer on every page that uses
                        // this preferences file, so it holds the number of the question answered
                        // last.
                        editor.putInt("sn", sn);
                        // commit writes synchronously, so the event is posted only after the new
                        // string has been saved.
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, buffer.toString(), sn, ""));

                    } else {
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Activity.MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
                        String opition = "";
                        int tag = (int) buttonView.getTag();
                        if (tag == 0) {
                            // replace removes every occurrence of the letter; for example, ADB
                            // with A unticked becomes DB.
                            opition = checkboxopition.replace("A", "");
                            // -1 makes the next build of this page show the box unticked.
                            rowsBean.setQuestion_select1(-1);
                        } else if (tag == 1) {
                            opition = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (tag == 2) {
                            opition = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (tag == 3) {
                            opition = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (tag == 4) {
                            opition = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (tag == 5) {
                            opition = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + sn, opition);
                        editor.putInt("sn", sn);
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, opition, sn, ""));
                    }
                }
            });
            llOptions.addView(cb);
        }
    }

    /**
     * 创建单选RadioButton
     *
     * @param selectAnswer
     */

    private void updateRadioView(ArrayList<String> selectAnswer, int sn) {
        // Button ids and tags are both the option index, 0 to 5, so RadioGroup.check can select a
        // button by the index stored in question_select.
        final RadioGroup rg = view.findViewById(R.id.rg_options);
        rg.removeAllViews();
        int checkedId = -1;
        //设置答案
        for (int i = 0; i < selectAnswer.size(); i++) {
            String answer = selectAnswer.get(i);
            final RadioButton rb = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.MATCH_PARENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            rb.setLayoutParams(params);
            rb.setText(QuestionAnswerUtils.getAnswerStr(i) + answer);
            rb.setTag(i);
            rb.setId(i);

            // Only one index can equal question_select, so at most one button is marked; -1, or an
            // index beyond the built buttons, selects nothing.
            if (rowsBean.getQuestion_select() == i) {
                checkedId = i;
            }

            // Unlike the checkboxes, these buttons get their listener before the earlier choice is
            // restored, so the rg.check call below fires it; each build then stores the letter
            // again and posts an event.
            rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        int tag = (int) buttonView.getTag();
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Activity.MODE_PRIVATE);
                        String opation = "";
                        if (tag == 0) {
                            rowsBean.setQuestion_select(0);
                            opation = "A";
                        } else if (tag == 1) {
                            rowsBean.setQuestion_select(1);
                            opation = "B";
                        } else if (tag == 2) {
                            rowsBean.setQuestion_select(2);
                            opation = "C";
                        } else if (tag == 3) {
                            rowsBean.setQuestion_select(3);
                            opation = "D";
                        } else if (tag == 4) {
                            rowsBean.setQuestion_select(4);
                            opation = "E";
                        } else if (tag == 5) {
                            rowsBean.setQuestion_select(5);
                            opation = "F";
                        }
                        rb.setChecked(true);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // Stores one letter per sn and replaces any earlier choice; for example,
                        // choosing the third option of question 12 stores C under radioopition12.
                        editor.putString("radioopition" + sn, opation);
                        editor.putInt("sn", sn);
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, "", sn, opation));
                    }
                }
            });
            rg.addView(rb);
        }
        if (checkedId != -1) {
            // clearCheck resets the checked id the group still remembers from an earlier build;
            // otherwise check returns early when that id equals checkedId, and the newly added
            // button stays unticked.
            rg.clearCheck();
            rg.check(checkedId);
        }
    }


}
