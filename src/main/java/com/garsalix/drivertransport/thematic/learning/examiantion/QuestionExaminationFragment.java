/*
 * Shows one exam question and records the learner's answer to it. The question bean comes in
 * through the fragment arguments. initView runs only once the view exists and the page is visible;
 * it then fills the text, image and related-stem views and builds check boxes (qtype 2) or radio
 * buttons (qtype 1 and 3). Answers are kept in the "ExaminationthematiclearningActivity"
 * preferences file under keys suffixed with the question's sn, and are mirrored into the bean's
 * select fields. Each change is posted on the default EventBus as a MessageEventTest. When the
 * stored apromptMark is 1, a tap also starts a shared animation on the right options the tap
 * missed.
 */
package com.garsalix.drivertransport.thematic.learning.examiantion;

import static android.content.Context.MODE_PRIVATE;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.MessageEventTest;
import com.example.mylibrary.paper.utils.QuestionAnswerUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Two lifecycle flags gate the build: isViewCreate is set by onViewCreated and isViewVisible by
 * setUserVisibleHint. lazyLoad is called from both hooks, so whichever of them arrives second
 * triggers initView. Because initView can run again each time the page becomes visible, every
 * builder in the class clears what it filled before adding to it.
 */
public class QuestionExaminationFragment extends Fragment {

    /**
     * Bundle keys. param1 holds the serialized question bean and param2 holds the boxed position;
     * onCreateView reads both back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * The question shown on this page, null until onCreateView reads the arguments. The class also
     * writes to it: the select fields on each tap, and questionDesc2 for a follow-up question. The
     * learner's choices therefore travel on this same object while the fragment lives.
     */
    private DaikaoAndHavetestCourseBean.RowsBean rowsBean;
    private int position;

    /**
     * Root view inflated in onCreateView. initView, both option builders and showpopwindow find
     * their widgets through it, so none of them may run before onCreateView has returned.
     */
    private View view;
    /**
     * isViewVisible follows the latest visibility hint. isViewCreate is set once in onViewCreated
     * and never cleared, so after the first build any later visible hint rebuilds the page.
     */
    private boolean isViewVisible;
    private boolean isViewCreate;

    /**
     * Replaced on each showpopwindow call. The close listener dismisses whichever window this
     * field holds at the moment of the tap.
     */
    private PopupWindow mPopWindow;

    /**
     * Reloaded at the start of each initView. The one instance is started on every option view a
     * hint highlights, so those views animate together.
     */
    private Animation animation;//答案动画展示

    /**
     * This is set once the multi-choice answer from the bean has been written to preferences.
     */
    private boolean isOptionSeeded;

    /**
     * Factory that packs the bean and position into the arguments, so both can be read again after
     * the fragment is recreated. The bean must be Serializable for putSerializable. The int is
     * boxed to an Integer, and getInt later reads it back from the same key.
     */
    public static QuestionExaminationFragment newInstance(DaikaoAndHavetestCourseBean.RowsBean rowsBean, int position) {
        QuestionExaminationFragment fragment = new QuestionExaminationFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, rowsBean);
        args.putSerializable(ARG_PARAM2, position);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Records the pager's visibility hint. Only a visible hint can lead to a build, and only if
     * onViewCreated has already run. A hidden hint just clears the flag and leaves the current
     * widgets as they are.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            this.isViewVisible = true;
            lazyLoad();
        } else {
            this.isViewVisible = false;
        }
    }

    /**
     * Inflates the question layout and reads the bean and position from the arguments. With no
     * arguments, rowsBean stays null and a later initView would fail on its first getter, so
     * newInstance is the expected way to create this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.daikaotest_item, container, false);

        if (getArguments() != null) {
            rowsBean = (DaikaoAndHavetestCourseBean.RowsBean) getArguments().getSerializable(ARG_PARAM1);
            position = getArguments().getInt(ARG_PARAM2);
        }

        return view;
    }

    /**
     * Marks the view as created and tries a build. If the visibility hint arrived first, the page
     * is filled here; otherwise setUserVisibleHint(true) will fill it later.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.isViewCreate = true;
        lazyLoad();
    }

    /**
     * Builds only when both flags are true. Example: a page created off screen gets isViewCreate
     * true but isViewVisible false and stays empty until it is shown; the visible hint then
     * triggers initView.
     */
    private void lazyLoad() {
        if (this.isViewCreate && this.isViewVisible) {
            initView();
        }
    }

    /**
     * Working lists shared across rebuilds. initView clears and refills both: opitionList with the
     * six option texts A to F, and checkboxList with the six select values, each in fixed order.
     */
    ArrayList<String> opitionList = new ArrayList<>();
    ArrayList<Integer> checkboxList = new ArrayList<>();

    /**
     * Fills the whole page from rowsBean, in this order: post the saved answer, then set up the
     * related-stem views, image, option texts, type label and title, and finally build the option
     * widgets. The post is made before the widgets exist, so listeners see the stored answer even
     * if the learner changes nothing. Each run reloads the animation and rebuilds the option list
     * from scratch.
     */
    private void initView() {
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.change_color);//加载动画
        //当前页面的题号
        int sn = rowsBean.getSn();
        // With no answer on the bean, the answer comes from preferences. Both the multi-choice
        // string and the single-choice letter stored for this sn are posted, and a key never
        // written reads as an empty string.
        if (rowsBean.getUserOption() == null) {
            SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
            String string = sharedPreferences.getString("checkboxopition" + sn, "");
            String radioopition = sharedPreferences.getString("radioopition" + sn, "");
            // The MessageEventTest arguments are the multi-choice letters, the sn and the
            // single-choice letter. This first post sends both stored strings, whatever the
            // question type.
            EventBus.getDefault().post(new MessageEventTest(string, sn, radioopition));
        } else {
            // A multi-choice answer from the bean seeds the local key on the first build only, so
            // later taps append to it and later builds post what is stored.
            // Single-choice and judgement answers are only posted, not written to preferences.
            if (rowsBean.getQtype() == 2) {
                // The preferences file is shared with the checkbox listeners below. Those
                // listeners read this same "checkboxopition"+sn key and append letters to it.
                SharedPreferences spf = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                // The flag lives on this fragment instance, so each new instance seeds the key
                // from the bean once more. Example: the bean holds "AC" and the learner then taps
                // D. The key becomes "ACD"; a rebuild of the same instance skips seeding and posts
                // "ACD" instead of "AC".
                if (!isOptionSeeded) {
                    SharedPreferences.Editor edit = spf.edit();
                    edit.putString("checkboxopition" + sn, rowsBean.getUserOption());
                    // commit writes synchronously, so the getString just below already sees the
                    // seeded value.
                    edit.commit();
                    isOptionSeeded = true;
                }
                EventBus.getDefault().post(new MessageEventTest(spf.getString("checkboxopition" + sn, ""), sn, ""));
            } else if (rowsBean.getQtype() == 3 || rowsBean.getQtype() == 1) {
                // For qtype 1 and 3, the bean's option is posted as the single-choice letter with
                // an empty multi-choice string. Any other qtype value posts nothing on this path.
                EventBus.getDefault().post(new MessageEventTest("", sn, rowsBean.getUserOption()));
            }
        }


        // Widget lookups go through the inflated root each time, so a rebuild reuses the same
        // views and only changes their text and visibility.
        TextView tv_questions = view.findViewById(R.id.tv_questions);//相关信息
        TextView tv_questionstag = view.findViewById(R.id.tv_questionstag);//相关文字信息
        TextView tv_look_question = view.findViewById(R.id.tv_look_question);//查看题干
        TextView tv_type = view.findViewById(R.id.tv_type);//题目类型(单选、多选)
        tv_type.setVisibility(View.VISIBLE);

        TextView tv_daikao_test = view.findViewById(R.id.tv_daikao_test);

        TextView tv_daikao_test1 = view.findViewById(R.id.tv_daikao_test1);
        TextView tv_daikao_test2 = view.findViewById(R.id.tv_daikao_test2);
        // The score label is built by plain concatenation. A score of 2 shows as 分数：2分.
        tv_daikao_test2.setText("分数：" + rowsBean.getScore() + "分");

        ImageView img_daikao_test_item = view.findViewById(R.id.img_daikao_test_item);
        // relSn 0 marks a question with no related stem, so all four related views are hidden. The
        // "view stem" listener set below is still attached, but its view stays gone.
        if (rowsBean.getRelSn() == 0) {//当相关信息为0的时候，不显示
            tv_daikao_test1.setVisibility(View.GONE);
            tv_questions.setVisibility(View.GONE);
            tv_questionstag.setVisibility(View.GONE);
            tv_look_question.setVisibility(View.GONE);
        } else {
            // The question whose qSn equals its relSn is the one that carries the shared stem. Its
            // text is shown inline, and it is stored for the follow-up questions that point to it.
            int getqSn = rowsBean.getqSn();//相关题型编号为的sn
            if (getqSn == rowsBean.getRelSn()) {
                tv_daikao_test1.setVisibility(View.VISIBLE);
                tv_look_question.setVisibility(View.GONE);
                // A null questionDesc2 hides the stem text and its tag but keeps tv_questions
                // visible. When text is present, tv_daikao_test1 shows it and stays visible from
                // the line above.
                if (rowsBean.getQuestionDesc2() == null) {
                    tv_daikao_test1.setVisibility(View.GONE);
                    tv_questionstag.setVisibility(View.GONE);
                    tv_questions.setVisibility(View.VISIBLE);
                } else { //有数据
                    tv_questionstag.setVisibility(View.VISIBLE);
                    tv_questions.setVisibility(View.VISIBLE);
                    tv_daikao_test1.setText(rowsBean.getQuestionDesc2());
                }
                // Remembers this stem under "qsn" and "questionDesc2"+qSn so later pages can find
                // it. With a null description, putString on a SharedPreferences editor acts like
                // remove, and a later read gets the empty default.
                SharedPreferences spf = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                SharedPreferences.Editor edit = spf.edit();
                edit.putInt("qsn", getqSn);
                edit.putString("questionDesc2" + getqSn, rowsBean.getQuestionDesc2());
                edit.commit();
            } else {//当没有的时候固定就把之前的题号的值拿到赋值的同时 ，显示查看题干的视图
                // Follow-up question: the stem is taken from whichever leading question was stored
                // last. This depends on order, because that question's initView must have run
                // earlier, and no other leading question may have overwritten "qsn" since.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                int qsn = sharedPreferences.getInt("qsn", 0);
                String questionDesc2 = sharedPreferences.getString("questionDesc2" + qsn, "");
                // Copies the stored stem into the bean only when the saved qsn matches this relSn.
                // Example: relSn 12 with a saved qsn of 12 copies the text. A saved qsn of 9
                // leaves questionDesc2 as it was, and the popup shows that value.
                if (qsn == rowsBean.getRelSn()){ //如果题号相同 说明他们是相关题型
                    rowsBean.setQuestionDesc2(questionDesc2);
                }
                // Follow-ups show the tag and a "view stem" entry instead of the inline stem text.
                // The text itself opens in the popup.
                tv_questions.setVisibility(View.VISIBLE);
                tv_questionstag.setVisibility(View.GONE);
                tv_daikao_test1.setVisibility(View.GONE);
                tv_look_question.setVisibility(View.VISIBLE);
            }

        }
        // Reads questionDesc2 at tap time, not at build time, so the popup shows whatever the
        // follow-up branch above copied into the bean.
        tv_look_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String questionDesc2 = rowsBean.getQuestionDesc2();
                showpopwindow(questionDesc2);
            }
        });
        //没图片时要做处理
        if (rowsBean.getUrl() == null) {
            // A null URL hides the image view. An empty, non-null URL still goes to the loading
            // branches below.
            img_daikao_test_item.setVisibility(View.GONE);
        } else {
            img_daikao_test_item.setVisibility(View.VISIBLE);
            // A URL containing the aliyuncs.com host is loaded exactly as given. Any other value
            // is treated as a path and passed through AppInterfaceConfig.getRequestUrl before
            // loading. Both branches show the no_data2 image while loading.
            if (rowsBean.getUrl().contains("aliyuncs.com")) {
                Picasso.with(getContext())
                        .load(Uri.parse(rowsBean.getUrl()))
                        .placeholder(R.mipmap.no_data2)
                        .into(img_daikao_test_item);
            } else {
                Picasso.with(getContext())
                        .load(Uri.parse(AppInterfaceConfig.getRequestUrl(rowsBean.getUrl())))
                        .placeholder(R.mipmap.no_data2)
                        .into(img_daikao_test_item);
            }
        }

        //单选 多选
        String optionA = rowsBean.getOptionA();
        // Six fixed option slots, A to F, are read from the bean. They are filtered below, so
        // blank slots are dropped from the page.
        String optionB = rowsBean.getOptionB();
        String optionC = rowsBean.getOptionC();
        String optionD = rowsBean.getOptionD();
        String optionE = rowsBean.getOptionE();
        String optionF = rowsBean.getOptionF();

        // Cleared first because the list is a field and initView may run several times on one
        // instance; without this, a rebuild would add six more entries.
        opitionList.clear();
        opitionList.add(optionA);
        opitionList.add(optionB);
        opitionList.add(optionC);
        opitionList.add(optionD);
        opitionList.add(optionE);
        opitionList.add(optionF);

        ArrayList<String> datas = new ArrayList<>();
        datas.clear();
        // Keeps only non-null, non-empty options, in slot order. Example: slots A, B, null, D, "",
        // "" give datas [A, B, D]. The widgets are then labelled by position, so slot D is shown
        // with the label for index 2.
        for (int i = 0; i < opitionList.size(); i++) {
            //数据为null或者为空的跳过
            if (opitionList.get(i) != null && !opitionList.get(i).equals("")) {
                datas.add(opitionList.get(i));
            }
        }

        // The six stored select values, one per slot. updateCheckBoxView treats a value equal to a
        // box's position as checked; the check listeners store the index on check and -1 on
        // uncheck.
        int question_select1 = rowsBean.getQuestion_select1();
        int question_select2 = rowsBean.getQuestion_select2();
        int question_select3 = rowsBean.getQuestion_select3();
        int question_select4 = rowsBean.getQuestion_select4();
        int question_select5 = rowsBean.getQuestion_select5();
        int question_select6 = rowsBean.getQuestion_select6();

        // Refilled on each build, for the same reason as opitionList above.
        checkboxList.clear();
        checkboxList.add(question_select1);
        checkboxList.add(question_select2);
        checkboxList.add(question_select3);
        checkboxList.add(question_select4);
        checkboxList.add(question_select5);
        checkboxList.add(question_select6);
        // Holds one select value per shown option, so its size equals datas.size().
        ArrayList<Integer> checkBoxDatas = new ArrayList<>();
        checkBoxDatas.clear();
        // Pairs the select values with the shown options by position, taking the first
        // datas.size() entries. Example: three shown options keep select1 to select3 and drop
        // select4 to select6.
        for (int i = 0; i < datas.size(); i++) {
            checkBoxDatas.add(checkboxList.get(i));
        }
        // The type label comes from the bean class's own mapping of qtype to text. The title joins
        // the sequence number and the question text, for example 5 and "..." give "5. ...".
        tv_type.setText(DaikaoAndHavetestCourseBean.getQuestionTypeStr(rowsBean.getQtype()));
        tv_daikao_test.setText(rowsBean.getSeqNo() + ". " + rowsBean.getQuestionDesc());

        //多选用复选框，单选和判断用单选框
        if (rowsBean.getQtype() == 2) {
            // qtype 2 gets check boxes with restored selections, and qtype 1 and 3 get radio
            // buttons. Any other qtype builds no option widgets, while the texts above are still
            // filled.
            updateCheckBoxView(datas, sn, checkBoxDatas);
        } else if (rowsBean.getQtype() == 3) {
            updateRadioView(datas, sn);
        } else if (rowsBean.getQtype() == 1) {
            updateRadioView(datas, sn);
        }
    }

    //字符串排序
    public String sortString(String str) {
        // Bubble-sorts the characters of str in ascending char order, so the hint chains can
        // compare answers written in any letter order. Example: "DBA" becomes "ABD" after two
        // passes. An empty string skips both loops and returns "". Each call logs the string
        // before and after sorting.
        LogUtils.e("排序前的字符串是:", str);
        //转为字符数组
        char[] cs = str.toCharArray();
        //遍历所有比较过的轮数
        for (int j = 0; j < cs.length - 1; j++) {
            //每轮比较的次数
            for (int i = 0; i < cs.length - 1 - j; i++) {
                // Swaps neighbours that are out of order. After pass j, the largest j+1 characters
                // sit at the end, which is why the inner bound shrinks by j.
                if (cs[i] > cs[i + 1]) {
                    char temp = cs[i];
                    cs[i] = cs[i + 1];
                    cs[i + 1] = temp;
                }
            }

        }
        String checkboxopition = "";
        // Rebuilds the result one char at a time from the sorted array. For "ABD" this gives "A",
        // "AB", then "ABD".
        for (int i = 0; i < cs.length; i++) {
            checkboxopition = checkboxopition + cs[i];
        }
        LogUtils.e("排序后的字符串是:", checkboxopition);
        return checkboxopition;
    }


    /**
     * Builds one check box per shown option in check_options. Boxes come back checked from the
     * select values, and each box gets a listener that keeps the stored letter string, the bean
     * and the EventBus in step. The tag i is the option's position in datas, and the listeners
     * turn it into a letter: 0 is A and 5 is F.
     */
    private void updateCheckBoxView(ArrayList<String> datas, int sn, ArrayList<Integer> datas2) {
        LinearLayout check_options = view.findViewById(R.id.check_options);
        //防止多次添加的时候出现问题
        check_options.removeAllViews();
        // removeAllViews above runs before this loop, so a rebuild replaces the boxes instead of
        // adding a second set. The hint code's getChildAt indexes rely on this, because children 0
        // to n-1 must be exactly the current boxes.
        for (int i = 0; i < datas.size(); i++) {
            String o = datas.get(i);
            // Each box is inflated without a parent and added to check_options at the end of the
            // loop body. Its position i equals its child index in check_options, and that is what
            // getChildAt uses.
            CheckBox checkBox = (CheckBox) LayoutInflater.from(getActivity()).inflate(R.layout.item_checkbox_new, null);
            // The label is the text for position i from QuestionAnswerUtils followed by the option
            // text.
            checkBox.setText(QuestionAnswerUtils.getAnswerStr(i) + o);
            // The tag carries the position into the shared listener, which has no other way to
            // tell which box fired.
            checkBox.setTag(i);
            // A select value equal to the position marks the box as checked. Example: datas2 [0,
            // -1, 2] checks boxes 0 and 2. This runs before the listener is attached, so restoring
            // the state neither rewrites preferences nor posts an event.
            if (datas2.get(i) == i) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // One listener per box. A check appends the box's letter to the stored string; an
            // uncheck removes that letter. The bean field is updated either way, and the new
            // string is written under "checkboxopition"+sn along with "sn", then posted.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The stored string is read fresh on every change. Several boxes therefore
                        // build on one shared value, not on a copy captured when the page was
                        // built.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
                        // apromptMark is read with a default of 0, so hints stay off unless the
                        // preference holds exactly 1.
                        int apromptMark = sharedPreferences.getInt("apromptMark", 0);

                        // The tag set in the loop above, unboxed back to the box's position.
                        int i1 = (int) buttonView.getTag();
                        // The new letter is appended in tap order, not sorted. Example: stored ""
                        // and taps on C then A give "CA". The sorting happens only when the right
                        // answer is compared.
                        StringBuffer stringBuffer = new StringBuffer(checkboxopition);
                        // Position 0 is letter A. select1 is set to 0, which equals this box's
                        // position, so the next rebuild shows it checked.
                        if (i1 == 0) {
                            stringBuffer.append("A");
                            rowsBean.setQuestion_select1(0);
                            // Hints run only when apromptMark is 1 and the right option is not
                            // null. Otherwise only the letter is recorded.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // The chain below lists every non-empty combination of B to F,
                                    // so in effect: when the sorted right answer uses only letters
                                    // other than A, start the animation on the child for each of
                                    // its letters (B is child 1 … F is child 5). An answer
                                    // containing A matches no branch, so no hint plays. Example:
                                    // right option "DB" sorts to "BD", so children 1 and 3
                                    // animate. sortString runs again for each comparison it
                                    // reaches.
                                    if (sortString(rowsBean.getRightOption()).equals("BCDEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("B")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("C")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("D")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BC")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CD")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCDE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCDF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDEF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CEF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("E")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("F")){
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DEF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DE")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("EF")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                        } else if (i1 == 1) {
                            // Position 1 is letter B. select2 takes 1, its own position, which
                            // marks the box as checked for the next rebuild.
                            stringBuffer.append("B");
                            rowsBean.setQuestion_select2(1);
                            // Same gate as for A: a preference value of 1 and a non-null right
                            // option.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // This chain covers every non-empty combination of A and C to
                                    // F. When the sorted right answer avoids B, each of its
                                    // letters animates the matching child. Example: "FA" sorts to
                                    // "AF", so children 0 and 5 animate. Any answer containing B
                                    // matches nothing, and no hint plays.
                                    if (sortString(rowsBean.getRightOption()).equals("ACDEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACDE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACDF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDEF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CEF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DEF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CD")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DE")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("EF")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("A")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("C")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("D")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("E")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("F")){
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                        } else if (i1 == 2) {
                            // Position 2 is letter C. select3 takes 2, which is the checked marker
                            // for this box on rebuild.
                            stringBuffer.append("C");
                            rowsBean.setQuestion_select3(2);
                            // Hints run only with apromptMark 1 and a non-null right option, as
                            // for the other letters.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Covers every non-empty combination of A, B, D, E and F.
                                    // Example: right option "EAD" sorts to "ADE", so children 0, 3
                                    // and 4 animate. An answer that includes C matches no branch.
                                    if (sortString(rowsBean.getRightOption()).equals("ABDEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABDE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABDF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DEF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AB")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DE")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("EF")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("A")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("B")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("D")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("E")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("F")){
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                        } else if (i1 == 3) {
                            // Position 3 is letter D. select4 takes 3, the checked marker for this
                            // box.
                            stringBuffer.append("D");
                            rowsBean.setQuestion_select4(3);
                            // Same hint gate: apromptMark must be 1 and the right option must not
                            // be null.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Covers every non-empty combination of A, B, C, E and F.
                                    // Example: "CB" sorts to "BC", so children 1 and 2 animate. An
                                    // answer containing D animates nothing.
                                    if (sortString(rowsBean.getRightOption()).equals("ABCEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AEF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BEF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CEF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AB")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BC")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("EF")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("A")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("B")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("C")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("E")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("F")){
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }

                        } else if (i1 == 4) {
                            // Position 4 is letter E. select5 takes 4, the checked marker for this
                            // box.
                            stringBuffer.append("E");
                            rowsBean.setQuestion_select5(4);
                            // Same gate as the other letters: the preference value must be 1 and
                            // the right option present.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Covers every non-empty combination of A to D and F. Example:
                                    // right option "F" animates child 5 only. An answer containing
                                    // E matches no branch.
                                    if (sortString(rowsBean.getRightOption()).equals("ABCDF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABDF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACDF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCDF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AB")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AF")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BC")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BF")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CD")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CF")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DF")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("A")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("B")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("C")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("D")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("F")){
                                        check_options.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                        } else if (i1 == 5) {
                            // Position 5 is letter F. select6 takes 5, the checked marker for this
                            // box.
                            stringBuffer.append("F");
                            rowsBean.setQuestion_select6(5);
                            // Hints again need apromptMark 1 and a non-null right option.
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Covers every non-empty combination of A to E. Example: "ECA"
                                    // sorts to "ACE", so children 0, 2 and 4 animate. An answer
                                    // containing F matches nothing.
                                    if (sortString(rowsBean.getRightOption()).equals("ABCDE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABCE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABDE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACDE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCDE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ABE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ACE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("ADE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BCE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BDE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CDE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AB")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AC")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AD")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("AE")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BC")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BD")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("BE")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CD")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("CE")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("DE")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("A")){
                                        check_options.getChildAt(0).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("B")){
                                        check_options.getChildAt(1).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("C")){
                                        check_options.getChildAt(2).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("D")){
                                        check_options.getChildAt(3).startAnimation(animation);
                                    }else if (sortString(rowsBean.getRightOption()).equals("E")){
                                        check_options.getChildAt(4).startAnimation(animation);
                                    }
                                }
                            }
                        }
                        // commit writes synchronously, so the next listener call, even for another
                        // box, reads this new string. "sn" is also set to this question's number
                        // each time.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("checkboxopition" + sn, stringBuffer.toString());
                        edit.putInt("sn", sn);
                        edit.commit();
                        // Posts the new multi-choice string with an empty single-choice part, the
                        // same form initView uses for qtype 2.
                        EventBus.getDefault().post(new MessageEventTest(stringBuffer.toString(), sn, ""));
                    } else {
                        // Uncheck path: reads the stored string fresh, the same way the check path
                        // does.
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                        String checkboxopition = sharedPreferences.getString("checkboxopition" + sn, "");
                        int i1 = (int) buttonView.getTag();
                        // The tag maps to a letter just as on the check path. The letter is
                        // removed and the bean's select value is set to -1, so the box comes back
                        // unchecked on rebuild.
                        if (i1 == 0) {
                            // replace removes every occurrence of the letter, not just the first.
                            // Example: stored "ABCA" with A unchecked gives "BC". A string without
                            // the letter stays as it is.
                            checkboxopition = checkboxopition.replace("A", "");
                            rowsBean.setQuestion_select1(-1);
                        } else if (i1 == 1) {
                            checkboxopition = checkboxopition.replace("B", "");
                            rowsBean.setQuestion_select2(-1);
                        } else if (i1 == 2) {
                            checkboxopition = checkboxopition.replace("C", "");
                            rowsBean.setQuestion_select3(-1);
                        } else if (i1 == 3) {
                            checkboxopition = checkboxopition.replace("D", "");
                            rowsBean.setQuestion_select4(-1);
                        } else if (i1 == 4) {
                            checkboxopition = checkboxopition.replace("E", "");
                            rowsBean.setQuestion_select5(-1);
                        } else if (i1 == 5) {
                            checkboxopition = checkboxopition.replace("F", "");
                            rowsBean.setQuestion_select6(-1);
                        }
                        // Writes the shortened string and the sn with a synchronous commit, as on
                        // the check path.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("checkboxopition" + sn, checkboxopition);
                        edit.putInt("sn", sn);
                        edit.commit();
                        // An uncheck is posted in the same form as a check, so receivers get the
                        // full current letter string either way.
                        EventBus.getDefault().post(new MessageEventTest(checkboxopition, sn, ""));
                    }
                }
            });
            // Boxes are added in order, so child index, tag and letter all match for each box.
            check_options.addView(checkBox);
        }
    }

    /**
     * Builds one radio button per shown option in rg_options, restores the bean's single
     * selection, and gives each button a listener. The listener records the letter under
     * "radioopition"+sn, updates the bean and posts it. For the restore, question_select holds the
     * chosen position, and id records which button to check once all buttons are added.
     */
    private void updateRadioView(ArrayList<String> datas, int sn) {
        RadioGroup radioGroup = view.findViewById(R.id.rg_options);
        radioGroup.removeAllViews();
        // -1 means no option to restore. It matches no position, so nothing is checked when
        // question_select is outside 0 to n-1.
        int id = -1;
        for (int i = 0; i < datas.size(); i++) {
            String o = datas.get(i);
            // removeAllViews above runs before this loop, so a rebuild replaces the buttons. Each
            // button fills the group's width and wraps its height.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(getActivity()).inflate(R.layout.item_radio_new, null, true);
            radioButton.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT));
            radioButton.setText(QuestionAnswerUtils.getAnswerStr(i) + o);
            radioButton.setTag(i);
            // The id equals the position, 0 to n-1. radioGroup.check(id) at the end finds the
            // button by this value.
            radioButton.setId(i);
            // Remembers the button to check instead of checking it now. The check then happens
            // once all buttons are in the group, where RadioGroup can clear the others.
            if (rowsBean.getQuestion_select() == i) {
                id = i;
            }
            // Only a newly checked button is handled. The button that loses its check in the group
            // fires with isChecked false and is ignored.
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        int i1 = (int) buttonView.getTag();
                        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("ExaminationthematiclearningActivity", MODE_PRIVATE);
                        int apromptMark = sharedPreferences.getInt("apromptMark", 0);
                        // s becomes the letter for the tapped position, A for 0 up to F for 5. An
                        // unexpected tag leaves it empty, and the empty string is then stored and
                        // posted.
                        String s = "";
                        if (i1 == 0) {
                            rowsBean.setQuestion_select(0);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // The right option is compared exactly, with no sorting,
                                    // against each single letter other than A. A right option of
                                    // "C" animates child 2. A right option of "A", or any value
                                    // longer than one letter, animates nothing.
                                    if (rowsBean.getRightOption().equals("B")){
                                        radioGroup.getChildAt(1).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("C")){
                                        radioGroup.getChildAt(2).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("D")){
                                        radioGroup.getChildAt(3).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("E")){
                                        radioGroup.getChildAt(4).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("F")){
                                        radioGroup.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                            s = "A";
                        } else if (i1 == 1) {
                            rowsBean.setQuestion_select(1);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Same pattern for B: checks A, C, D, E and F, and animates
                                    // the child whose position matches the right letter.
                                    if (rowsBean.getRightOption().equals("A")){
                                        radioGroup.getChildAt(0).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("C")){
                                        radioGroup.getChildAt(2).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("D")){
                                        radioGroup.getChildAt(3).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("E")){
                                        radioGroup.getChildAt(4).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("F")){
                                        radioGroup.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                            s = "B";
                        } else if (i1 == 2) {
                            rowsBean.setQuestion_select(2);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // Tapping C checks A, B, D, E and F. Example: right option "A"
                                    // animates child 0.
                                    if (rowsBean.getRightOption().equals("A")){
                                        radioGroup.getChildAt(0).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("B")){
                                        radioGroup.getChildAt(1).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("D")){
                                        radioGroup.getChildAt(3).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("E")){
                                        radioGroup.getChildAt(4).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("F")){
                                        radioGroup.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                            s = "C";
                        } else if (i1 == 3) {
                            rowsBean.setQuestion_select(3);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // For D the letters are checked in the order B, C, A, E, F;
                                    // the order does not matter because only one can be equal. The
                                    // mapping stays A to 0 through F to 5.
                                    if (rowsBean.getRightOption().equals("B")){
                                        radioGroup.getChildAt(1).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("C")){
                                        radioGroup.getChildAt(2).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("A")){
                                        radioGroup.getChildAt(0).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("E")){
                                        radioGroup.getChildAt(4).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("F")){
                                        radioGroup.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                            s = "D";
                        } else if (i1 == 4) {
                            rowsBean.setQuestion_select(4);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // For E the letters B, C, A, D and F are checked. Example: "D"
                                    // animates child 3.
                                    if (rowsBean.getRightOption().equals("B")){
                                        radioGroup.getChildAt(1).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("C")){
                                        radioGroup.getChildAt(2).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("A")){
                                        radioGroup.getChildAt(0).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("D")){
                                        radioGroup.getChildAt(3).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("F")){
                                        radioGroup.getChildAt(5).startAnimation(animation);
                                    }
                                }
                            }
                            s = "E";
                        } else if (i1 == 5) {
                            rowsBean.setQuestion_select(5);
                            if (apromptMark == 1){
                                if (rowsBean.getRightOption() != null){
                                    // For F the letters B, C, A, D and E are checked. Example: "E"
                                    // animates child 4.
                                    if (rowsBean.getRightOption().equals("B")){
                                        radioGroup.getChildAt(1).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("C")){
                                        radioGroup.getChildAt(2).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("A")){
                                        radioGroup.getChildAt(0).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("D")){
                                        radioGroup.getChildAt(3).startAnimation(animation);
                                    }else  if (rowsBean.getRightOption().equals("E")){
                                        radioGroup.getChildAt(4).startAnimation(animation);
                                    }
                                }
                            }
                            s = "F";
                        }
                        // The button is already checked when this runs with isChecked true, so the
                        // call does not fire the listener again.
                        buttonView.setChecked(true);
                        // Stores the single letter and the current sn. commit is synchronous, so
                        // initView's next read of "radioopition"+sn sees this letter.
                        SharedPreferences.Editor edit = sharedPreferences.edit();
                        edit.putString("radioopition" + sn, s);
                        edit.putInt("sn", sn);
                        edit.commit();
                        // Posts the single-choice letter with an empty multi-choice part, matching
                        // the post initView makes for qtype 1 and 3.
                        EventBus.getDefault().post(new MessageEventTest("", sn, s));
                    }

                }
            });
            // Buttons are added in position order, so getChildAt(k) in the hints is the button for
            // letter k.
            radioGroup.addView(radioButton);
        }
        // Restores the saved choice after all listeners are attached. check(id) checks the button
        // through the group, which runs that button's listener as a tap would: it rewrites the
        // stored letter and posts it again.
        if (id != -1) {
            radioGroup.clearCheck();
            radioGroup.check(id);
        }
    }

    /**
     * Opens a full-screen popup over the fragment's root view showing the given stem text. It is
     * closed only with the tv_gone control inside it, since touches outside do not dismiss it.
     */
    private void showpopwindow(String questionDesc2) {
        //创建窗口布局View对象
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.question_popwindowlayout, null);
        //创建PopWindow对象(参数:1.View对象,窗口的宽,窗口的高)
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        //初始化布局中的对象
        TextView tv_photo8 = contentView.findViewById(R.id.tv_photo8);
        // questionDesc2 is shown as passed in. A null value leaves the text view empty.
        tv_photo8.setText(questionDesc2);
        TextView tv_gone = contentView.findViewById(R.id.tv_gone);
        //设置pop不获取焦点
        mPopWindow.setFocusable(false);
        //设置点击窗口外边窗口不消失
        mPopWindow.setOutsideTouchable(false);
        //显示pop(设置布局的根部局的任意控件获得pop,显示的位置,x轴偏移,y轴偏移)
        mPopWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        //对控件设置监听
        tv_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {   //关闭按钮
                // Dismisses the window held by the field at click time, which is the one shown by
                // the latest call.
                mPopWindow.dismiss();     //关闭pop
            }
        });
    }
}
