package com.garsalix.drivertransport.SubActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.bean.CourseDetailSubjectBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.view.LiumRadioGroup;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.picasso.Picasso;
import java.util.ArrayList;
import java.util.List;

public class LearnthemticlearningDetailsActivity extends TwoBaseAty implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener, OnPageChangeListener, OnLoadCompleteListener{

    private Animation animation;

    /**
     * Binds one quiz question per row. Questions with qType 2 show the six check boxes; any other
     * qType shows the single-choice radio group. Every row's views are looked up again on each
     * bind, so the view fields below always refer to the row bound most recently.
     */
    public class SpecifiedCourseDetailSubjectApt extends CommonAdapter<CourseDetailSubjectBean.RowsBean> {
        private final List<CourseDetailSubjectBean.RowsBean> mList;
        private Context context;
        private RadioButton radioButtonB;
        private RadioButton radioButtonA;
        private RadioButton radioButtonC;
        private RadioButton radioButtonD;
        private RadioButton radioButtonE;
        private RadioButton radioButtonF;
        private CheckBox checkBoxA;
        private CheckBox checkBoxB;
        private CheckBox checkBoxC;
        private CheckBox checkBoxD;
        private CheckBox checkBoxE;
        private CheckBox checkBoxF;
        private LiumRadioGroup radioGroup;
        private LinearLayout checkbox_ll;

        @Override
        public void convert(ViewHolder holder, final CourseDetailSubjectBean.RowsBean item, final int position) {

            TextView tv = (TextView) holder.getView(R.id.tv_course2);
            ImageView img = (ImageView) holder.getView(R.id.img_course_item);
            tv.setText((position + 1) + ". " + mList.get(position).getQuestionDesc());

            // A null URL hides the image. A URL containing "aliyuncs.com" is loaded as given. Any
            // other value goes through AppInterfaceConfig.getRequestUrl first.
            if (mList.get(position).getUrl() == null) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (mList.get(position).getUrl().contains("aliyuncs.com")) {
                    Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(img);
                } else {
                    Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(img);
                }
            }
           // This starts empty on every bind. It therefore holds only the letters ticked since
           // this row was last bound, in the order they were ticked, and that order is what
           // reaches listToStr below.
           final List<String> answers = new ArrayList<>();

            checkbox_ll = (LinearLayout) holder.getView(R.id.checkbox_ll);
            checkBoxA = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course0);
            checkBoxB = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course1);
            checkBoxC = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course2);
            checkBoxD = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course3);
            checkBoxE = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course4);
            checkBoxF = (CheckBox) checkbox_ll.findViewById(R.id.checkbox_course5);

            radioGroup = (LiumRadioGroup) holder.getView(R.id.course_rg);
            radioButtonA = (RadioButton) radioGroup.findViewById(R.id.radioButton_course);
            radioButtonB = (RadioButton) radioGroup.findViewById(R.id.radioButton_course1);
            radioButtonC = (RadioButton) radioGroup.findViewById(R.id.radioButton_course2);
            radioButtonD = (RadioButton) radioGroup.findViewById(R.id.radioButton_course3);
            radioButtonE = (RadioButton) radioGroup.findViewById(R.id.radioButton_course4);
            radioButtonF = (RadioButton) radioGroup.findViewById(R.id.radioButton_course5);


            // Index i in each of these arrays stands for the same option letter, for example index
            // 2 is C in all four.
            final CheckBox[] checkBoxs = new CheckBox[]{checkBoxA, checkBoxB, checkBoxC, checkBoxD, checkBoxE, checkBoxF};
            final RadioButton[] radioButtons = new RadioButton[]{radioButtonA, radioButtonB, radioButtonC, radioButtonD, radioButtonE,radioButtonF};
            final String[] options = new String[]{mList.get(position).getOptionA(), mList.get(position).getOptionB(),
                    mList.get(position).getOptionC(), mList.get(position).getOptionD(),
                    mList.get(position).getOptionE(), mList.get(position).getOptionF()};
            final String[] numLables = new String[]{"A", "B", "C", "D", "E", "F"};

            if (mList.get(position).getqType() == 2) {
                checkbox_ll.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.GONE);
                buttonShow(checkBoxs, options, numLables);
            } else {
                checkbox_ll.setVisibility(View.GONE);
                radioGroup.setVisibility(View.VISIBLE);
                buttonShow(radioButtons, options, numLables);
            }

            // Click listeners go only on the check boxes. Radio choices are handled by the group
            // listener further down.
            for (int i = 0; i < 6; i++) {
                final int finalI = i;
                checkBoxs[finalI].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unticking one box clears the selected flag only when no ticked letters
                        // remain. Unticking B while A is still ticked leaves it set.
                        if (!checkBoxs[finalI].isChecked()) {
                            answers.remove(numLables[finalI]);
                            if (answers.size() <= 0) {
                                item.setSelect(false);
                            }
                        } else {
                            item.setSelect(true);
                            answers.add(numLables[finalI]);
                        }
                        LogUtils.e("测试","LearnthemticlearningDetailsActivity: "+listToStr(answers));
                        // setLOOP is recomputed on every click from the whole current list. A
                        // partial set such as "A" against a right option built from A and C gives
                        // false.
                        if (mList.get(position).getRightOption()
                                .equals(listToStr(answers))) {
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                        }
                    }

                });
            }


            // The prompt setting lives in a preferences file per user, named from this activity
            // name plus the user id. A missing key reads as 0, which means no prompt.
            String userId = UserManger.getUserInfo().getData().getUserId();
            SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId
                    , MODE_PRIVATE);
            int promptMark = preferences.getInt("apromptMark",0);

            // The listener is removed before the stored choice is restored. Otherwise check()
            // would fire the old listener, marking the item selected and writing getChecked back
            // as if the user had tapped it.
            radioGroup.setOnCheckedChangeListener(null);
            // getChecked stores 1 to 6 for A to F. Any other value, including 0 for an unanswered
            // question, clears the group.
            switch (item.getChecked()) {
                case 1:
                    radioGroup.check(R.id.radioButton_course);
                    // When the restored choice is wrong and prompting is on, the radio button
                    // field for the right letter is animated. The selected letter itself is never
                    // animated, because the branch for it is already taken above.
                    String optionA = mList.get(position).getRightOption();

                    if("A".equals(optionA)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionA.equals("B")){
                            radioButtonB.startAnimation(animation);
                        } else if(optionA.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionA.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionA.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionA.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 2:
                    radioGroup.check(R.id.radioButton_course1);
                    String optionB = mList.get(position).getRightOption();
                    if("B".equals(optionB)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionB.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionB.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionB.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionB.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionB.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 3:
                    radioGroup.check(R.id.radioButton_course2);
                    String optionC = mList.get(position).getRightOption();
                    if("C".equals(optionC)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionC.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionC.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionC.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionC.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionC.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 4:
                    radioGroup.check(R.id.radioButton_course3);
                    String optionD = mList.get(position).getRightOption();
                    if("D".equals(optionD)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionD.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionD.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionD.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionD.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }else if(optionD.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 5:
                    radioGroup.check(R.id.radioButton_course4);
                    String optionE = mList.get(position).getRightOption();
                    if("E".equals(optionE)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionE.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionE.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionE.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionE.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionE.equals("F")){
                            radioButtonF.startAnimation(animation);
                        }
                        }
                    }
                    break;
                case 6:
                    radioGroup.check(R.id.radioButton_course5);
                    String optionF = mList.get(position).getRightOption();
                    if("F".equals(optionF)){
                        item.setLOOP(true);
                    } else {
                        item.setLOOP(false);
                        if(promptMark == 1){
                        if(optionF.equals("A")){
                            radioButtonA.startAnimation(animation);
                        } else if(optionF.equals("B")){
                            radioButtonB.startAnimation(animation);
                        }else if(optionF.equals("C")){
                            radioButtonC.startAnimation(animation);
                        }else if(optionF.equals("D")){
                            radioButtonD.startAnimation(animation);
                        }else if(optionF.equals("E")){
                            radioButtonE.startAnimation(animation);
                        }
                        }
                    }
                    break;
                default:
                    radioGroup.clearCheck();
                    break;
            }
            // After this the group no longer carries R.id.course_rg as its id. It takes the row
            // position instead, for example 0 for the first question.
            radioGroup.setId(position);
            // This listener runs only for user changes, since it is attached after the restored
            // state is set. It records the choice as 1 to 6 and recomputes setLOOP in the same way
            // as the restore switch above.
            radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                    item.setSelect(true);
                    // The prompt setting is read again at tap time, so a change made after the row
                    // was bound still takes effect.
                    String userId = UserManger.getUserInfo().getData().getUserId();
                    SharedPreferences preferences = getSharedPreferences("LearnthemticlearningDetailsActivity" + userId
                            , MODE_PRIVATE);
                    int promptMark = preferences.getInt("apromptMark",0);
                    // A checkedId that matches none of the six buttons still marks the item
                    // selected but leaves getChecked and setLOOP as they were.
                    if (checkedId == R.id.radioButton_course) {
                        mList.get(position).setChecked(1);
                        String optionA = mList.get(position).getRightOption();
                        if("A".equals(optionA)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionA.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionA.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionA.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionA.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionA.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }

                    } else if (checkedId == R.id.radioButton_course1) {
                        mList.get(position).setChecked(2);
                        String optionB = mList.get(position).getRightOption();
                        if("B".equals(optionB)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionB.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionB.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionB.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionB.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionB.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course2) {
                        mList.get(position).setChecked(3);
                        String optionC = mList.get(position).getRightOption();
                        if("C".equals(optionC)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionC.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionC.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionC.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionC.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionC.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course3) {
                        mList.get(position).setChecked(4);
                        String optionD = mList.get(position).getRightOption();
                        if("D".equals(optionD)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionD.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionD.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionD.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionD.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                } else if (optionD.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    } else if (checkedId == R.id.radioButton_course4) {
                        mList.get(position).setChecked(5);
                        String optionE = mList.get(position).getRightOption();
                        if("E".equals(optionE)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionE.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionE.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionE.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionE.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionE.equals("F")) {
                                    radioButtonF.startAnimation(animation);
                                }
                            }
                        }
                    }else if (checkedId == R.id.radioButton_course5) {
                        mList.get(position).setChecked(6);
                        String optionF = mList.get(position).getRightOption();
                        if("F".equals(optionF)){
                            item.setLOOP(true);
                        } else {
                            item.setLOOP(false);
                            if(promptMark == 1) {
                                if (optionF.equals("A")) {
                                    radioButtonA.startAnimation(animation);
                                } else if (optionF.equals("B")) {
                                    radioButtonB.startAnimation(animation);
                                } else if (optionF.equals("C")) {
                                    radioButtonC.startAnimation(animation);
                                } else if (optionF.equals("D")) {
                                    radioButtonD.startAnimation(animation);
                                } else if (optionF.equals("E")) {
                                    radioButtonE.startAnimation(animation);
                                }
                            }
                        }
                    }
                }
            });
        }

        /**
         * The same list reference is kept in mList and passed to the superclass, so position in
         * convert indexes mList directly.
         */
        public SpecifiedCourseDetailSubjectApt(Context context, int layoutId, List<CourseDetailSubjectBean.RowsBean> datas) {
            super(context, layoutId, datas);

            this.mList = datas;
            this.context = context;
        }
    }
}
