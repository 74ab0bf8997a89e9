/*
 * Binds one quiz question per row: the numbered question text, an optional picture loaded with
 * Picasso, and up to six answer options shown either as checkboxes or as radio buttons. Option
 * clicks write back into the row's bean. setSelect marks that something was picked, and setLOOP
 * records whether the current answer equals getRightOption. A wrong pick opens a prompt through
 * showToastDialog, and a wrong checkbox is unticked again. buttonShow hides options whose text is
 * null or empty, and listToStr turns the ticked letters into a sorted string for comparison.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 课程评测
 */
public class CourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
    /**
     * Same list that is handed to the superclass; convert reads question data from it by position.
     */
    private final List<CourseDetailSubjectBean.RowsBean> mList;
    private Context context;
    /**
     * These option views are reassigned on every convert call, so they hold only the views of the
     * row bound most recently.
     */
    private CheckBox checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF;
    private LinearLayout checkbox_ll;
    private RadioButton radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF;
    private LiumRadioGroup radioGroup;

    public CourseDetailSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> listData, int layoutId) {
        super(context, listData, layoutId);
        this.context = context;
        this.mList = listData;
    }

    /**
     * The listeners set flags on item, while question text, options and the right answer are read
     * from mList at position.
     */
    @Override
    public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {
        TextView textView = holder.getView(R.id.tv_course2);
        ImageView img_course_item = holder.getView(R.id.img_course_item);
        // Numbering is one-based, so position 0 shows as "1. " followed by the question text.
        textView.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

        // Only a null URL hides the picture; an empty string still takes the visible branch.
        if (mList.get(position).getUrl() == null) {
            img_course_item.setVisibility(View.GONE);//不显示题目图片
        } else {
            img_course_item.setVisibility(View.VISIBLE);//显示题目图片
            // A URL containing this host fragment is loaded as given; any other value is first
            // passed through AppInterfaceConfig.getRequestUrl to build the address.
            if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                Picasso.with(context)
                        .load(Uri.parse(mList.get(position).getUrl()))//image图片地址
                        .placeholder(R.mipmap.no_data2)//默认图片
                        .into(img_course_item);
            } else {
                Picasso.with(context)
                        .load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl())))//image图片地址
                        .placeholder(R.mipmap.no_data2)//默认图片
                        .into(img_course_item);
            }
        }

        checkbox_ll = holder.getView(R.id.checkbox_ll);
        checkBoxA = checkbox_ll.findViewById(R.id.checkbox_course0);
        checkBoxB = checkbox_ll.findViewById(R.id.checkbox_course1);
        checkBoxC = checkbox_ll.findViewById(R.id.checkbox_course2);
        checkBoxD = checkbox_ll.findViewById(R.id.checkbox_course3);
        checkBoxE = checkbox_ll.findViewById(R.id.checkbox_course4);
        checkBoxF = checkbox_ll.findViewById(R.id.checkbox_course5);

        radioGroup = holder.getView(R.id.course_rg);
        radioButtonA = radioGroup.findViewById(R.id.radioButton_course);
        radioButtonB = radioGroup.findViewById(R.id.radioButton_course1);
        radioButtonC = radioGroup.findViewById(R.id.radioButton_course2);
        radioButtonD = radioGroup.findViewById(R.id.radioButton_course3);
        radioButtonE = radioGroup.findViewById(R.id.radioButton_course4);
        radioButtonF = radioGroup.findViewById(R.id.radioButton_course5);
        // These four arrays line up by index, so option A is index 0 and F is index 5; each must
        // have six entries for buttonShow and the listener loop below.
        final CheckBox[] checkBoxes = new CheckBox[]{checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
        final RadioButton[] radioButtons = new RadioButton[]{radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE, radioButtonF};
        final String answers[] = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(), mList.get(position).getOptionC(), mList.get(position).getOptionD(), mList.get(position).getOptionE(), mList.get(position).getOptionF()};
        final String abcd[] = new String[]{"A", "B", "C", "D", "E", "F"};

        // A qType of 2 selects the checkbox group; any other value uses the radio group.
        if (mList.get(position).getqType() == 2) {
            checkbox_ll.setVisibility(View.VISIBLE);
            radioGroup.setVisibility(View.GONE);
            buttonShow(checkBoxes, answers, abcd);
        } else {
            checkbox_ll.setVisibility(View.GONE);
            radioGroup.setVisibility(View.VISIBLE);
            buttonShow(radioButtons, answers, abcd);
        }
        // Holds the letters ticked since this binding; it starts empty on every convert call,
        // whatever checked state the recycled views already show.
        final List<String> answer = new ArrayList<>();
        // Listeners go on all six checkboxes, even when the row uses radio buttons or an option is
        // hidden.
        for (int index = 0; index < 6; index++) {
            final int finalIndex = index;
            checkBoxes[index].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unticking removes the letter, and once none remain the item is marked as not
                    // selected.
                    if (!checkBoxes[finalIndex].isChecked()) {
                        answer.remove(abcd[finalIndex]);
                        if (answer.size() <= 0) {
                            item.setSelect(false);
                        }
                    } else {
                        item.setSelect(true);
                        answer.add(abcd[finalIndex]);
                        // A letter not contained in the right-option string is rejected at once:
                        // the prompt is shown, the box is unticked and the letter is removed, but
                        // setSelect(true) stays set. For example, with right option "AC", ticking
                        // B leaves answer unchanged.
                        if (!mList.get(position).getRightOption().contains(abcd[finalIndex])) {
                            showToastDialog(abcd[finalIndex]);
                            checkBoxes[finalIndex].setChecked(false);
                            answer.remove(abcd[finalIndex]);
                        }
                    }
                    LogUtils.e("测试", "CourseDetailSubjectApt: " + listToStr(answer));

                    // The item is marked correct only when the sorted ticked letters equal the
                    // right option exactly. With "AC", ticking C and then A gives "AC" and sets
                    // LOOP true, while ticking only A gives "A" and sets it false. A match
                    // requires getRightOption to be in alphabetical order.
                    if (mList.get(position).getRightOption().equals(listToStr(answer))) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                    }
                }
            });
        }

        // Each radio selection marks the item selected and compares the single chosen letter with
        // the whole right-option string, so a multi-letter right option never matches here. An ID
        // outside the six buttons only sets setSelect.
        radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                item.setSelect(true);
                if (checkedId == R.id.radioButton_course) {
                    if ("A".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("A");
                    }
                } else if (checkedId == R.id.radioButton_course1) {
                    if ("B".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("B");
                    }
                } else if (checkedId == R.id.radioButton_course2) {
                    if ("C".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("C");
                    }
                } else if (checkedId == R.id.radioButton_course3) {
                    if ("D".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("D");
                    }
                } else if (checkedId == R.id.radioButton_course4) {
                    if ("E".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("E");
                    }
                } else if (checkedId == R.id.radioButton_course5) {
                    if ("F".equals(mList.get(position).getRightOption())) {
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        showToastDialog("F");
                    }
                }
            }
        });
    }

    /**
     * Accepts both CheckBox and RadioButton arrays because both are Buttons. Null or empty option
     * text hides the button; otherwise its text becomes letter, dot and option, such as "B. "
     * followed by option B. answers and abcd need at least button.length entries.
     */
    private void buttonShow(Button[] button, String[] answers, String[] abcd) {
        for (int index = 0; index < button.length; index++) {
            if (answers[index] == null || answers[index].equals("")) {
                button[index].setVisibility(View.GONE);
            } else {
                button[index].setVisibility(View.VISIBLE);
                button[index].setText(abcd[index] + ". " + answers[index]);
            }
        }
    }

    private void showToastDialog(String index) {
        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(index + "不是正确答案");
        builder.setTitle("提示:");

        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.create().show();

    }

    /**
     * Sorts the given list in place and then concatenates it, so ["C","A"] becomes "AC" and the
     * caller's list is reordered. An empty list returns an empty string.
     */
    private String listToStr(List<String> str) {
        String s = "";
        Collections.sort(str);
        for (int i = 0; i < str.size(); i++) {
            s += str.get(i);
        }
        return s;
    }
}
