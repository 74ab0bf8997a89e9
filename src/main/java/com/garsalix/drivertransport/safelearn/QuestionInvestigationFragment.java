/*
 * Renders one question held in a serialized bean and records the user's answer to it.
 * setUserVisibleHint and onViewCreated each set a flag and call lazyLoad, so initView runs only
 * once the view exists and the page is visible, and it runs again on every later show. initView
 * first posts the answer already known for the question. It then draws the title with a
 * question-type badge and builds checkboxes for fill type 2, radio buttons for types 1 and 3, or a
 * text box for type 4. Every answer change is written to the "DailyTrainingExaminationActivity"
 * preferences under keys suffixed with the question's sn and posted as a MessageEventTest2 on the
 * default EventBus.
 */
package com.garsalix.drivertransport.safelearn;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.QuestionInvestigationBean;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest2;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class QuestionInvestigationFragment extends Fragment {


    /**
     * Raw option texts A to F in slot order, cleared and refilled on each initView so repeated
     * loads don't pile up entries.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    /**
     * Selection markers read from the bean's six question_select fields. A marker equal to its own
     * index means that option is checked, and the checkbox handlers write -1 on uncheck.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * The question shown. The answer handlers update its select fields in place.
     */
    private QuestionInvestigationBean.DataBean.UqItemListBean rowsBean;
    private int position;
    private boolean isViewCreate;
    private boolean isViewVisible;
    /**
     * Set once the server's multi-choice answer has been copied into preferences. As an instance
     * field it starts false in every new fragment instance, which then copies the server answer
     * again.
     */
    private boolean checkboxOptionCached;
    private View view;

    /**
     * Stores the bean and the int in the arguments bundle, so onCreateView can read them back even
     * when the framework recreates the fragment.
     */
    public static QuestionInvestigationFragment newInstance(QuestionInvestigationBean.DataBean.UqItemListBean param1, int param2) {
        QuestionInvestigationFragment fragment = new QuestionInvestigationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible may be the last missing condition for loading, so the check runs here
        // as well as in onViewCreated.
        if (isVisibleToUser) {
            isViewVisible = true;
            lazyLoad();
        } else {
            isViewVisible = false;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.daikaotest_item1, container, false);
        // 获取传递的参数
        if (getArguments() != null) {
            // Read before onViewCreated, so rowsBean is already set when lazyLoad can first reach
            // initView.
            rowsBean = (QuestionInvestigationBean.DataBean.UqItemListBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //标记视图创建已完成
        isViewCreate = true;
        //Fragement视图创建完成和对用户是否可见这两个因素，谁先谁后不一定，所以在这两个地方都需要调用懒加载
        lazyLoad();
    }

    /**
     * 懒加载，仅当fragement视图已经初始化，而且对用户可见的时候才去真正的加载数据
     */
    private void lazyLoad() {
        // Nothing stops a second run, so each time the page becomes visible again the whole view
        // is rebuilt from the bean.
        if (isViewCreate && isViewVisible) {
            initView();
        }
    }

    private void initView() {
        // sn ties the question to every preference key and every posted event.
        final int sn = rowsBean.getSn();

        // With no server answer, any locally saved checkbox and radio choices are posted again.
        // The locally saved text answer is posted in the text slot.
        if (rowsBean.getUserOption() == null) {

            // Keys carry the sn suffix, so one preferences file holds the answers of all
            // questions.
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);

            String checkboxstr = sharedPreferences.getString("checkboxopition" + sn, "");
            String radiostr = sharedPreferences.getString("radioopition" + sn, "");
            String editstr = sharedPreferences.getString("editoption" + sn, "");
            MessageEventTest2 messageEvent2 = new MessageEventTest2(1, checkboxstr, sn, radiostr, editstr);
            // Each read defaults to an empty string, so a question with nothing saved posts empty
            // strings in all three answer slots.
            EventBus.getDefault().post(messageEvent2);
        } else {

            // Types 1 and 3 are single choice, and the server answer goes in the same slot the
            // radio handler uses. Fill type 4 with a server answer posts nothing here, and
            // updateInputView only shows that answer in the text box.
            if (rowsBean.getFillType() == 3 || rowsBean.getFillType() == 1) {
                String option = rowsBean.getUserOption();
                MessageEventTest2 messageEvent2 = new MessageEventTest2(1, "", sn, option, "");
                EventBus.getDefault().post(messageEvent2);
            } else if (rowsBean.getFillType() == 2) {
                // The server's multi-choice answer is cached on the first load only, because
                // checkbox toggles append to or remove from this stored string.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE).edit();
                if (!checkboxOptionCached) {
                    editor.putString("checkboxopition" + sn,rowsBean.getUserOption());

                    editor.commit();
                    checkboxOptionCached = true;
                }
                // Reads back the stored string, so local toggles survive a reload of the same
                // instance. For example, with server answer "AC" and A unchecked, the stored "C"
                // is posted, not "AC".
                String storedOption = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE).getString("checkboxopition" + sn, rowsBean.getUserOption());

                MessageEventTest2 messageEvent2 = new MessageEventTest2(1, storedOption, sn, "", "");
                EventBus.getDefault().post(messageEvent2);
            }
        }
        TextView tvDaiKaoTest = view.findViewById(R.id.tv_daikao_test);
        ImageView img_daikao_test = view.findViewById(R.id.img_daikao_test_item);
        String A_option = rowsBean.getOptionA();
        String B_option = rowsBean.getOptionB();
        String C_option = rowsBean.getOptionC();
        String D_option = rowsBean.getOptionD();
        String E_option = rowsBean.getOptionE();
        String F_option = rowsBean.getOptionF();
        opitionList.clear();
        opitionList.add(A_option);
        opitionList.add(B_option);
        opitionList.add(C_option);
        opitionList.add(D_option);
        opitionList.add(E_option);
        opitionList.add(F_option);

        ArrayList<String> valueList = new ArrayList<>();
        valueList.clear();

        // Null or empty options are dropped, so letters and tags follow the position in valueList,
        // not the original slot. With A set, B empty and C set, C is shown as the second choice
        // with tag 1.
        for (int i = 0; i < opitionList.size(); i++) {

            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                valueList.add(opitionList.get(i));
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


        // Keeps only the first valueList.size() markers. checkboxList always has six entries, so
        // get(i) stays in range: four options give the markers select1 to select4.
        ArrayList<Integer> rightList = new ArrayList<>();
        rightList.clear();
        for (int i = 0; i < valueList.size(); i++) {
            rightList.add(checkboxList.get(i));
        }


        // The title reads "<type label>. <item title>", and the span below covers only the type
        // label.
        String questionTypeStr = QuestionInvestigationBean.getQuestionTypeStr(rowsBean.getFillType());
        String itemStr = questionTypeStr + ". " + rowsBean.getItemTitle();
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(itemStr);
        // ImageSpan replaces its text range with the drawable, so draw paints the covered label by
        // hand. It uses blue text at 11sp, shifted 5dp right and 3dp up, then draws the drawable
        // with its bottom raised by 1dp.
        ImageSpan span_custom = new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(Canvas canvas, CharSequence text, int start, int end, float x,
                             int top, int y, int bottom, Paint paint) {
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                //描画
                CharSequence subSequence = text.subSequence(start, end);//题型文字
                canvas.drawText(subSequence.toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint);
                // 调整下bottom的值
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint);
            }
        };
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either edge of the
        // label.
        spannableStringBuilder.setSpan(span_custom, 0, questionTypeStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDaiKaoTest.setText(spannableStringBuilder);

        // Any fill type other than 1 to 4 leaves only the title on screen.
        if (rowsBean.getFillType() == 2) {
            updateCheckBoxView(valueList, sn, rightList);
        } else if (rowsBean.getFillType() == 3) {
            updateRadioView(valueList, sn);
        } else if (rowsBean.getFillType() == 1) {
            updateRadioView(valueList, sn);
        } else if (rowsBean.getFillType() == 4) {
            updateInputView(valueList, sn);
        }

    }

    /**
     * 排序方法，让字符串里面的字符按照自然序排序，输出字符串
     * （冒泡排序）
     *
     * @param s
     * @return
     */
    public String sortString(String s) {

        // Null input throws at toCharArray. Empty or one-character input skips both loops and
        // comes back unchanged.
        LogUtils.e("排序前的字符串是:", s);
        //把字符作为一个容器来看，字符串里面的每一个元素都是一个字符，我们要根据下标，来排列自然序
        //所以选择char类型的数组来保存字符串里的每一个元素
        char[] chars = s.toCharArray();

        //获取字符串里的每一个元素与它的下一个元素进行比较 sort小于next为自然排序     例如abcdf
        for (int i = 0; i < chars.length - 1; i++) {
            // Each outer pass moves the largest remaining character to the end, so the inner bound
            // shrinks by one. For "CAB", the first pass gives "ACB" and then "ABC".
            for (int j = 0; j < chars.length - 1 - i; j++) {
                if (chars[j] > chars[j + 1]) {
                    //把小的字符放前面
                    char temp = chars[j];
                    chars[j] = chars[j + 1];
                    chars[j + 1] = temp;
                }

            }

        }
        //最后将数组里面的每一个字符转化为字符串
        StringBuilder myString = new StringBuilder();

        for (int i = 0; i < chars.length; i++) {
            myString.append(chars[i]);
        }
        LogUtils.e("排序后的字符串是:", myString.toString());
        return myString.toString();
    }


    private void updateCheckBoxView(ArrayList<String> valueList, final int sn, ArrayList<Integer> rightList) {
        LinearLayout checkLayout = view.findViewById(R.id.check_options);
        // initView reruns on each show, so old checkboxes are removed before new ones are added.
        checkLayout.removeAllViews();
        for (int i = 0; i < valueList.size(); i++) {
            String value = valueList.get(i);
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + value);
            checkBox.setTag(i);
            // The Integer is unboxed for the comparison. A marker of 2 at index 2 means option C
            // starts checked.
            if (rightList.get(i) == i) {
                checkBox.setChecked(true);

            } else {
                checkBox.setChecked(false);
            }
            // The listener is attached after setChecked, so restoring the initial state writes
            // nothing and posts nothing.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        SharedPreferences myPerf = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                        // A toggle edits the stored string, not the set of checked views. Checking
                        // appends the letter unsorted: stored "AC" plus B gives "ACB".
                        String option = myPerf.getString("checkboxopition" + sn, "");
                        int index = (int) buttonView.getTag();

                        StringBuffer stringBuffer = new StringBuffer(option);
                        if (index == 0) {
                            stringBuffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        } else if (index == 1) {
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (index == 2) {
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (index == 3) {
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (index == 4) {
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (index == 5) {
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        SharedPreferences.Editor editor = myPerf.edit();
                        editor.putString("checkboxopition" + sn, stringBuffer.toString());
                        // Also records the sn of the question edited last, under the key "sn".
                        editor.putInt("sn", sn);
                        // commit writes synchronously, so the next toggle reads this updated
                        // string.
                        editor.commit();


                        MessageEventTest2 messageEvent3 = new MessageEventTest2(1, stringBuffer.toString(), sn, "", "");
                        EventBus.getDefault().post(messageEvent3);
                    } else {
                        SharedPreferences myPerf = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);
                        // Unchecking removes every occurrence of the letter and sets the bean's
                        // marker to -1. For example, "ACB" without A becomes "CB".
                        String choice = myPerf.getString("checkboxopition" + sn, "");
                        int index = (int) buttonView.getTag();
                        String replaceStr = "";
                        if (index == 0) {
                            replaceStr = choice.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        } else if (index == 1) {
                            replaceStr = choice.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (index == 2) {
                            replaceStr = choice.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (index == 3) {
                            replaceStr = choice.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (index == 4) {
                            replaceStr = choice.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (index == 5) {
                            replaceStr = choice.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor = myPerf.edit();
                        editor.putString("checkboxopition" + sn, replaceStr);
                        editor.putInt("sn", sn);
                        editor.commit();


                        // Posts the string left after removal, which is empty once no option
                        // remains checked.
                        MessageEventTest2 messageEvent3 = new MessageEventTest2(1, replaceStr, sn, "", "");
                        EventBus.getDefault().post(messageEvent3);

                    }

                }
            });
            checkLayout.addView(checkBox);
        }
    }

    private void updateRadioView(ArrayList<String> valueList, final int sn) {
        RadioGroup radiogroup = view.findViewById(R.id.rg_options);
        // Old buttons are dropped, because each visible show rebuilds the group.
        radiogroup.removeAllViews();
        int rightIndex = -1;
        for (int i = 0; i < valueList.size(); i++) {
            String value = valueList.get(i);
            // With a null root, the XML layout attributes are not applied, so RadioGroup params
            // are set explicitly below.
            final RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            radioButton.setLayoutParams(params);
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + value);
            radioButton.setTag(i);
            // The ids equal the indexes 0 to 5, so radiogroup.check(rightIndex) can address a
            // button by its position.
            radioButton.setId(i);
            // The bean holds the chosen index, and a match records which button to restore after
            // the loop.
            if (rowsBean.getQuestion_select() == i) {
                rightIndex = i;
            }
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        int index = (int) buttonView.getTag();

                        String paperOptions = "";
                        SharedPreferences myPerf = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE);

                        if (index == 0) {
                            paperOptions = "A";
                            rowsBean.setQuestion_select(0);
                        } else if (index == 1) {
                            paperOptions = "B";
                            rowsBean.setQuestion_select(1);
                        } else if (index == 2) {
                            paperOptions = "C";
                            rowsBean.setQuestion_select(2);
                        } else if (index == 3) {
                            paperOptions = "D";
                            rowsBean.setQuestion_select(3);
                        } else if (index == 4) {
                            paperOptions = "E";
                            rowsBean.setQuestion_select(4);
                        } else if (index == 5) {
                            paperOptions = "F";
                            rowsBean.setQuestion_select(5);
                        }
                        radioButton.setChecked(true);
                        SharedPreferences.Editor editor = myPerf.edit();
                        // Only one letter is stored, and it replaces any earlier choice for this
                        // question.
                        editor.putString("radioopition" + sn, paperOptions);
                        editor.putInt("sn", sn);
                        editor.commit();
                        // Single-choice answers go in the fourth argument, the same slot initView
                        // uses for radio answers.
                        MessageEventTest2 messageEvent2 = new MessageEventTest2(1, "", sn, paperOptions, "");
                        EventBus.getDefault().post(messageEvent2);
                    }
                }
            });
            radiogroup.addView(radioButton);
        }
        // check runs after the listeners are attached, so restoring a saved choice fires
        // onCheckedChanged. The letter is then stored and posted again. A value of -1 leaves every
        // button unchecked.
        if (rightIndex != -1) {
            radiogroup.clearCheck();
            radiogroup.check(rightIndex);
        }
    }

    private void updateInputView(ArrayList<String> valueList, final int sn) {
        LinearLayout editLayout = view.findViewById(R.id.edit_options);
        editLayout.setBackgroundResource(R.drawable.stroke_gray_5);
        // The text box is rebuilt on each show, so any earlier one is removed first.
        editLayout.removeAllViews();
        final EditText editTextLayout = (EditText) LayoutInflater.from(getActivity()).inflate(R.layout.item_editlayout, null, false);
        editLayout.addView(editTextLayout);
        LogUtils.e("测试", "updateInputView: " + rowsBean.getUserOption());
        // A server answer takes precedence over locally saved text. Without one, saved text is
        // shown, or an empty box if none was saved.
        if (rowsBean.getUserOption() != null) {
            editTextLayout.setText(rowsBean.getUserOption());
        } else {
            editTextLayout.setText(getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE).getString("editoption" + sn, ""));
        }


        // The watcher is attached after setText, so the initial text is not saved or posted. Every
        // later edit commits the text and posts it in the fifth, text, slot.
        editTextLayout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("DailyTrainingExaminationActivity", Context.MODE_PRIVATE).edit();
                // Trimmed before saving, so "  ok " is stored and posted as "ok". A keystroke that
                // only adds spaces still rewrites and reposts the same value.
                editor.putString("editoption" + sn, editTextLayout.getText().toString().trim());
                editor.putInt("sn", sn);
                editor.commit();

                MessageEventTest2 messageEvent2 = new MessageEventTest2(1, "", sn, "", editTextLayout.getText().toString().trim());
                EventBus.getDefault().post(messageEvent2);
            }

        });
    }
}
