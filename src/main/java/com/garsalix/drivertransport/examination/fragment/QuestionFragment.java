/*
 * Builds one exam question page: the question text with a type badge, its score, an optional
 * picture, and its options. Options appear as check boxes for multiple choice (qtype 2) or as
 * radio buttons for single choice (1) and true/false (3). The page is built once its view exists
 * and it is visible, and again each later time it becomes visible. Every answer change goes both
 * into the rowsBean selection fields and into the "ExaminationActivity" SharedPreferences under
 * keys suffixed with the question's sn. Each change, like each build, posts a MessageEventTest1 on
 * the default EventBus carrying sn and the checkbox and radio answer strings.
 */
package com.garsalix.drivertransport.examination.fragment;

import android.content.Context;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.DaikaoAndHavetestCourseBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.MessageEventTest1;
import com.example.mylibrary.paper.utils.DensityUtils;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link QuestionFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class QuestionFragment extends Fragment {
    /**
     * Bundle keys for the question row and the page position, written by newInstance and read back
     * in onCreateView.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private View view;
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;
    private boolean isViewVisible;
    private boolean isViewCreate;
    /**
     * Kept per fragment instance. A new instance starts false, so it seeds the stored
     * multiple-choice string again.
     */
    private boolean checkboxOptionCached;

    /**
     * Rebuilt on each initView: the six option texts A to F in order, nulls and blanks included.
     */
    ArrayList<String> opitionList = new ArrayList<>();//答案的集合

    /**
     * The six question_select values in order. For multiple choice, slot k holds k once box k is
     * ticked and -1 once it is unticked.
     */
    ArrayList<Integer> checkboxList = new ArrayList<>();                       //多选框改变的对应的集合


    public QuestionFragment() {
        // Required empty public constructor
    }


    public static QuestionFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        QuestionFragment fragment = new QuestionFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        // The position is boxed and stored as an Integer, and getInt in onCreateView still reads
        // it back from the Bundle.
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This hint can arrive before or after onViewCreated, so both paths call lazyLoad, and
        // whichever comes second does the build.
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
        if (getArguments() != null) {
            // Arguments are read here, before onViewCreated sets isViewCreate, so rowsBean is
            // present by the time lazyLoad can run initView.
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreate = true;
        lazyLoad();

    }

    //=================================================================================================================
    private void lazyLoad() {
        // isViewCreate is never reset, so each later show of the page rebuilds it. The option
        // builders clear their containers for this reason.
        if (isViewCreate && isViewVisible) {
            initView();
        }

    }

    private void initView() {
        // sn is the suffix on every stored key, so pages for different questions keep separate
        // answers.
        final int sn = rowsBean.getSn();
        // With no earlier answer on the row, both stored strings are posted together. Either one
        // is an empty string when nothing was saved for this sn.
        if (rowsBean.getUserOption() == null) {                  //从本地获取用户答案(选中的answers已经在activity中找不到了   所以要录入本地进行获取)
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);   //获取Sharedperferences对象//SP存储
            String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");         //多选
            String radioopition = sharedPreferences.getString("radioopition" + sn, "");              //单选
            EventBus.getDefault().post(new MessageEventTest1(1, checkboxopition, sn, radioopition));
        } else {
            // For single choice and true/false, the row's earlier answer is posted directly as the
            // radio string, without touching storage.
            if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1) {
                EventBus.getDefault().post(new MessageEventTest1(1, "", sn, rowsBean.getUserOption()));
            } else if (rowsBean.getQtype() == 2) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);   //获取Sharedperferences对象//SP存储
                // The earlier answer seeds the stored string on this page's first load only, so
                // later ticks and unticks are kept when the page is shown again.
                if (!checkboxOptionCached) {
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("checkboxopition" + sn, rowsBean.getUserOption());//多选储存
                    editor.commit();
                    checkboxOptionCached = true;
                }
                // Posts whatever is stored now. After the first load this can differ from
                // getUserOption, because ticks rewrite the stored string.
                EventBus.getDefault().post(new MessageEventTest1(1, sharedPreferences.getString("checkboxopition" + sn, ""), sn, ""));
            }
        }
        //问题
        final TextView selectQuestion = view.findViewById(R.id.tv_daikao_test);
        TextView textView = view.findViewById(R.id.tv_daikao_test2);
        textView.setText("分数：" + rowsBean.getScore() + "分");
        //问题里面的图片
        final ImageView img_questionUrl = view.findViewById(R.id.img_daikao_test_item);
        // A null url hides the picture. An address containing aliyuncs.com is loaded as given, and
        // any other is first passed through AppInterfaceConfig.getRequestUrl; either way a
        // placeholder shows while loading.
        if (rowsBean.getUrl() == null) {
            img_questionUrl.setVisibility(View.GONE);
        } else {
            img_questionUrl.setVisibility(View.VISIBLE);
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext()).load(Uri.parse(rowsBean.getUrl()))
                        .placeholder(R.mipmap.no_data2).into(img_questionUrl);
            } else {
                Picasso.with(getContext()).load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl())))
                        .placeholder(R.mipmap.no_data2).into(img_questionUrl);
            }
        }

        //选项
        final String optionA = rowsBean.getOptionA();
        final String optionB = rowsBean.getOptionB();
        final String optionC = rowsBean.getOptionC();
        final String optionD = rowsBean.getOptionD();
        final String optionE = rowsBean.getOptionE();
        final String optionF = rowsBean.getOptionF();
        // Cleared first because initView can run more than once on the same fragment.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);
        //去除不必要的数据 空
        ArrayList<String> repeat = new ArrayList<>();
        repeat.clear();
        // Keeps only non-null, non-empty texts in their original order, so later options move up.
        // With A, B and D filled and C empty, repeat holds A, B, D, and D is shown at index 2.
        for (int i = 0; i < opitionList.size(); i++) {
            if (opitionList.get(i) != null && !opitionList.get(i).equals(""))        //去除不必要的数据
                repeat.add(opitionList.get(i));
        }
        //将用户选择的答案索引拿到
        final int question_select1 = rowsBean.getQuestion_select1();
        final int question_select2 = rowsBean.getQuestion_select2();
        final int question_select3 = rowsBean.getQuestion_select3();
        final int question_select4 = rowsBean.getQuestion_select4();
        final int question_select5 = rowsBean.getQuestion_select5();
        final int question_select6 = rowsBean.getQuestion_select6();
        checkboxList.clear();
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);
        ArrayList<Integer> num = new ArrayList<>();                                              //只保留与非空选项对应的答案索引
        num.clear();
        // Takes the first repeat.size() selection values, so slot j lines up with the j-th shown
        // option rather than with an original letter. With four shown options, num holds select1
        // to select4.
        for (int i = 0; i < repeat.size(); i++) {
            num.add(checkboxList.get(i));
        }
        //问题的题型  组装问题数据 设置格式
        String questionType = DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype());
        // The type label leads the string, so the image span can cover exactly its first
        // questionType.length() characters. A two-character label, for example, is spanned over
        // indices 0 and 1.
        String question = questionType + "  " + rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc();
        SpannableStringBuilder builder = new SpannableStringBuilder(question);
        builder.setSpan(new ImageSpan(getActivity(), R.drawable.text_background) {
            @Override
            public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
                // The span draws the type label itself in blue at 11sp, 5dp right of x and 3dp
                // above the baseline. It then lets ImageSpan draw its drawable with a bottom edge
                // 1dp higher.
                paint.setColor(Color.parseColor("#1F80C4"));
                paint.setTextSize(DensityUtils.sp2px(getContext(), 11));
                canvas.drawText(text.subSequence(start, end).toString(), x + DensityUtils.dp2px(getContext(), 5), y - DensityUtils.dp2px(getContext(), 3), paint); // 确定文字的位置
                super.draw(canvas, text, start, end, x, top, y, bottom - DensityUtils.dp2px(getContext(), 1), paint); // 确定图片的位置
            }
        }, 0, questionType.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        selectQuestion.setText(builder);
        //答案的布局区分(多选题用CheckBox和单选、判断题用RadioGroup)
        //布局   多选
        if (rowsBean.getQtype() == 2) {                                   //多选题布局 用checkbox
            // Only qtype 1, 2 and 3 get option views. Any other type leaves the page without
            // options.
            updateCheckBoxView(repeat, sn, num);
        } else if (rowsBean.getQtype() == 3) {                          //判断题(第二个判断)
            updateRadioView(repeat, sn);
        } else if (rowsBean.getQtype() == 1) {//单选
            updateRadioView(repeat, sn);

        }

    }

    private void updateCheckBoxView(ArrayList<String> repeat, final int sn, ArrayList<Integer> num) {      //多选布局

        LinearLayout check_options = view.findViewById(R.id.check_options);
        // Clearing first stops a repeated build from stacking a second set of boxes under the
        // first.
        check_options.removeAllViews();
        for (int j = 0; j < repeat.size(); j++) {
            String resultopition = repeat.get(j);
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(j) + resultopition);
            final int finalJ = j;
            // The tag is the position in repeat, and the listener maps tags 0 to 5 to letters A to
            // F. Stored letters therefore follow display order, not the original option slots.
            checkBox.setTag(finalJ);
            // Checked state is restored before the listener is attached, so restoring it writes
            // nothing and posts no event.
            if (num.get(j) == j) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);//每次加载都未选框都是不选中状态
            }

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//选中状态
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);   //获取Sharedperferences对象//SP存储
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");         //多选
                        int tag = (int) buttonView.getTag();
                        // Letters are appended in tick order, so ticking C and then A stores "CA".
                        StringBuffer stringBuffer = new StringBuffer(checkboxopition);//线程安全的
                        if (tag == 0) {
                            stringBuffer.append("A");
                            rowsBean.setQuestion_select1(0);
                        } else if (tag == 1) {
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                        } else if (tag == 2) {
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                        } else if (tag == 3) {
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                        } else if (tag == 4) {
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                        } else if (tag == 5) {
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + sn, stringBuffer.toString());
                        // Also records this sn as the last question changed, under the plain key
                        // "sn".
                        editor.putInt("sn", sn);
                        // commit writes synchronously, so the next box change, which reads the
                        // stored string first, sees this update.
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, stringBuffer.toString(), sn, ""));

                    } else {//非选中状态  全都是非选中而设定的
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);   //获取Sharedperferences对象//SP存储
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");         //多选
                        int tag = (int) buttonView.getTag();
                        String checkboxNo = "";//多选题的非选中而设定字符串CheckBoxNo
                        if (tag == 0) {
                            // replace drops every copy of the letter, so unticking C on a stored
                            // "CAC" leaves "A".
                            checkboxNo = checkboxopition.replace("A", "");
                            // -1 marks the slot as unticked, so on the next build num.get(j) == j
                            // fails and the box loads unchecked.
                            rowsBean.setQuestion_select1(-1);
                        } else if (tag == 1) {
                            checkboxNo = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (tag == 2) {
                            checkboxNo = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (tag == 3) {
                            checkboxNo = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (tag == 4) {
                            checkboxNo = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (tag == 5) {
                            checkboxNo = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("checkboxopition" + sn, checkboxNo);
                        editor.putInt("sn", sn);
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, checkboxNo, sn, ""));

                    }

                }
            });
            check_options.addView(checkBox);
        }

    }

    private void updateRadioView(ArrayList<String> repeat, final int sn) {
        RadioGroup rg_options = view.findViewById(R.id.rg_options);
        rg_options.removeAllViews();
        // Index to check once all buttons exist. It stays -1 when the saved question_select
        // matches no shown option.
        int id = -1;
        for (int j = 0; j < repeat.size(); j++) {
            String resultopition = repeat.get(j);
            // Inflated with no parent, so the layout's own sizing is dropped, and full-width
            // parameters are set explicitly below.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            //1.设置布局参数
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT
            );
            radioButton.setLayoutParams(layoutParams);
            //2.给RadioButton赋值
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(j) + resultopition);
            final int finalJ = j;
            radioButton.setTag(j);
            // The view id equals the index, which lets rg_options.check(id) below find this
            // button; ids run from 0 to at most 5.
            radioButton.setId(j);
            if (rowsBean.getQuestion_select() == finalJ) {
                id = finalJ;
            }
            // Unlike the check boxes, this listener is attached before the saved choice is
            // restored. rg_options.check(id) therefore fires it, and the same answer is saved and
            // posted again on every build.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {//选中
                        int tag = (int) buttonView.getTag();
                        String answer = "";
                        if (tag == 0) {
                            rowsBean.setQuestion_select(0);
                            answer = "A";
                        } else if (tag == 1) {
                            rowsBean.setQuestion_select(1);
                            answer = "B";
                        } else if (tag == 2) {
                            rowsBean.setQuestion_select(2);
                            answer = "C";
                        } else if (tag == 3) {
                            rowsBean.setQuestion_select(3);
                            answer = "D";
                        } else if (tag == 4) {
                            rowsBean.setQuestion_select(4);
                            answer = "E";
                        } else if (tag == 5) {
                            rowsBean.setQuestion_select(5);
                            answer = "F";
                        }
                        radioButton.setChecked(true);
                        // Only the radio key is written, so choosing another button replaces the
                        // stored letter instead of adding to it.
                        SharedPreferences shared = getActivity().getSharedPreferences("ExaminationActivity", Context.MODE_PRIVATE);//用户选中了某一个选项  将sn和对应的选项储存到本地
                        SharedPreferences.Editor editor = shared.edit();
                        editor.putString("radioopition" + sn, answer);//单选
                        editor.putInt("sn", sn);//sn 将每道题的sn存起来
                        editor.commit();
                        EventBus.getDefault().post(new MessageEventTest1(1, "", sn, answer));
                    }
                }
            });
            rg_options.addView(radioButton);
        }
        // A saved choice is restored only when it matched one of the shown options.
        if (id != -1) {
            rg_options.clearCheck();//先清空 才能选中  做校验
            rg_options.check(id);//选中当前项
        }
    }


}
