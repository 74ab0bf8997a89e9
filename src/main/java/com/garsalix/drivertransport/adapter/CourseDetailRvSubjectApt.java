/*
 * Shows a quiz in a RecyclerView, one question per row: the numbered question text, an optional
 * image, and up to six options. qType 2 shows the options as checkboxes and any other type as
 * radio buttons. Listeners give instant feedback, with a dialog for a wrong letter. They write two
 * flags back into the row bean: select, meaning something was picked, and LOOP, meaning the pick
 * matches rightOption. Multi-choice letters are collected, sorted and joined before being compared
 * with rightOption as a string, so callers can read the results from the beans in the list.
 */
package com.garsalix.drivertransport.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class CourseDetailRvSubjectApt extends RecyclerView.Adapter<CourseDetailRvSubjectApt.ViewHolder> {

    private final List<CourseDetailSubjectBean.RowsBean> mList;
    private Context context;

    /**
     * Binding works through the holder's fields of the same names, not these adapter fields.
     */
    private LinearLayout checkbox_ll;
    private LiumRadioGroup radioGroup;
    private CheckBox checkBoxA,checkBoxB,checkBoxC,checkBoxD,checkBoxE,checkBoxF;
    private RadioButton radioButtonA,radioButtonB,radioButtonC,radioButtonD,radioButtonE,radioButtonF;


    public CourseDetailRvSubjectApt(Context context, List<CourseDetailSubjectBean.RowsBean> list) {
        this.context = context;
        this.mList = list;
    }




    // 创建ViewHolder
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.course_detail_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Finds the title, the image, both option containers and six views of each kind once per
     * inflated row. Array index 0 to 5 maps to letters A to F.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_course_title;
        ImageView img_course_img;
        LinearLayout checkbox_ll;
        LiumRadioGroup radioGroup;
        CheckBox checkBoxA,checkBoxB,checkBoxC,checkBoxD,checkBoxE,checkBoxF;
        RadioButton radioButtonA,radioButtonB,radioButtonC,radioButtonD,radioButtonE,radioButtonF;

        public ViewHolder(View view) {
            super(view);
            tv_course_title = view.findViewById(R.id.tv_course2);
            img_course_img = view.findViewById(R.id.img_course_item);
            checkbox_ll = view.findViewById(R.id.checkbox_ll);
            checkBoxA = view.findViewById(R.id.checkbox_course0);
            checkBoxB = view.findViewById(R.id.checkbox_course1);
            checkBoxC = view.findViewById(R.id.checkbox_course2);
            checkBoxD = view.findViewById(R.id.checkbox_course3);
            checkBoxE = view.findViewById(R.id.checkbox_course4);
            checkBoxF = view.findViewById(R.id.checkbox_course5);
            radioGroup = view.findViewById(R.id.course_rg);
            radioButtonA = view.findViewById(R.id.radioButton_course);
            radioButtonB = view.findViewById(R.id.radioButton_course1);
            radioButtonC = view.findViewById(R.id.radioButton_course2);
            radioButtonD = view.findViewById(R.id.radioButton_course3);
            radioButtonE = view.findViewById(R.id.radioButton_course4);
            radioButtonF = view.findViewById(R.id.radioButton_course5);
        }

    }

    /**
     * Hides each button whose option text is null or empty and labels the rest as letter plus
     * text, for example "B. 40km". CompoundButton extends Button, so one helper serves both the
     * checkbox and the radio arrays. number and numLable must be at least as long as button.
     */
    private void buttonShow(Button[] button,String[] number,String[] numLable){
        for (int i=0;i<button.length;i++){
            if (number[i]==null || number[i].equals("")){
                button[i].setVisibility(View.GONE);
            }else {
                button[i].setVisibility(View.VISIBLE);
                button[i].setText(numLable[i]+". "+number[i]);
            }
        }
    }
    //弹出对话框 提示用户答案错误
    private void showToastDialog(String position){

        TiShiDialog.Builder builder = new TiShiDialog.Builder(context);
        builder.setMessage(position + "不是正确答案");
        builder.setTitle("提示:");
        builder.setPositiveButton("我知道", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // 设置值
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final CourseDetailSubjectBean.RowsBean item = mList.get(position);
        holder.tv_course_title.setText(position+1 + ". " + mList.get(position).getQuestionDesc());
        // A null URL hides the image. A URL containing aliyuncs.com is loaded as given, and any
        // other is first passed through AppInterfaceConfig.getRequestUrl. Picasso shows a
        // placeholder while it loads.
        if (mList.get(position).getUrl() == null) {
            holder.img_course_img.setVisibility(View.GONE);
        } else {
            holder.img_course_img.setVisibility(View.VISIBLE);
            if (mList.get(position).getUrl().contains("aliyuncs.com")){
                Picasso.with(context).load(Uri.parse(mList.get(position).getUrl())).placeholder(R.mipmap.no_data2).into(holder.img_course_img);
            }else {
                Picasso.with(context).load(Uri.parse(AppInterfaceConfig.getRequestUrl(mList.get(position).getUrl()))).placeholder(R.mipmap.no_data2).into(holder.img_course_img);
            }
        }

        LogUtils.e("测试",position+"onBindViewHolder: "+item.isSelect());
        LogUtils.e("测试",position+"onBindViewHolder: "+item.isLOOP());

        //设置题目选项
        final CheckBox[] checkBoxs = { holder.checkBoxA,holder.checkBoxB,holder.checkBoxC,holder.checkBoxD, holder.checkBoxE, holder.checkBoxF};
        RadioButton[] radioButtons = { holder.radioButtonA,holder.radioButtonB,holder.radioButtonC,holder.radioButtonD, holder.radioButtonE, holder.radioButtonF};
        String[] numArray = { mList.get(position).getOptionA(), mList.get(position).getOptionB(),mList.get(position).getOptionC(), mList.get(position).getOptionD(),mList.get(position).getOptionE(),mList.get(position).getOptionF()};
        final String[] numLables = { "A","B", "C", "D", "E", "F"};


        if (mList.get(position).getqType()==2){  //题目类型 2是多选题，其余为单选题
            holder.checkbox_ll.setVisibility(View.VISIBLE);
            holder.radioGroup.setVisibility(View.GONE);
            //显示选项
            buttonShow(checkBoxs,numArray,numLables);
        }else {
            holder.checkbox_ll.setVisibility(View.GONE);
            holder.radioGroup.setVisibility(View.VISIBLE);
            //显示选项
            buttonShow(radioButtons,numArray,numLables);
        }

        //定义列表，把选中的选项字母存进去
        final List<String> answers = new ArrayList<>();
        // The answer list is seeded from whatever checkbox states the holder shows at bind time.
        // The loop checks all six boxes, including hidden ones.
        for (int i=0; i<6; i++){
            final int finalJ = i;
            if (checkBoxs[finalJ].isChecked()){
                answers.add(numLables[finalJ]);
            }
            // Unchecking removes the letter and clears select once the list is empty. Checking
            // sets select and adds the letter. If rightOption does not contain that letter, the
            // user gets a dialog and the letter is unchecked and removed again, so a wrong letter
            // never stays in the list. With rightOption "AC", checking B is rejected.
            checkBoxs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否选中
                    if (!checkBoxs[finalJ].isChecked()){
                        //将未选中的选项字母从列表去除
                        answers.remove(numLables[finalJ]);
                        if (answers.size()<=0){
                            item.setSelect(false);
                        }
                    }else {
                        item.setSelect(true);
                        //将选中的选项字母加入列表
                        answers.add(numLables[finalJ]);
                        //判断答错
                        if (!mList.get(position).getRightOption().contains(numLables[finalJ])){
                            //弹出对话框
                            showToastDialog(numLables[finalJ]);
                            // setChecked does not fire the click listener, so the letter is
                            // removed by hand on the next step.
                            checkBoxs[finalJ].setChecked(false);
                            //将选中字母从列表去除
                            answers.remove(numLables[finalJ]);
                        }
                    }
                    LogUtils.e("测试","CourseDetailRvSubjectApt: "+listToStr(answers));
                    //判断用户选择的选项 是否与正确答案一致
                    if (mList.get(position).getRightOption().equals(listToStr(answers))){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                    }
                }
            });
        }

        // Any change marks the question as answered. The checked id is mapped to its letter, which
        // must equal rightOption exactly, so a single-choice answer is one letter. A wrong pick
        // sets LOOP false and shows the dialog. Unlike the checkboxes, the wrong radio button
        // stays checked.
        holder.radioGroup.setOnCheckedChangeListener(new LiumRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(LiumRadioGroup group, int checkedId) {
                item.setSelect(true);
                if (checkedId == R.id.radioButton_course){
                    if ("A".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("A");
                    }
                }else if (checkedId == R.id.radioButton_course1){
                    if ("B".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("B");
                    }
                }else if (checkedId == R.id.radioButton_course2){
                    if ("C".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("C");
                    }
                }else if (checkedId == R.id.radioButton_course3){
                    if ("D".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("D");
                    }
                }else if (checkedId == R.id.radioButton_course4){
                    if ("E".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("E");
                    }
                }else if (checkedId == R.id.radioButton_course5){
                    if ("F".equals(mList.get(position).getRightOption())){
                        item.setLOOP(true);
                    }else {
                        item.setLOOP(false);
                        showToastDialog("F");
                    }
                }
            }
        });


    }

    /**
     * 将多选列表转成字符串
     */
    private String listToStr(List<String> stringList){
        // Sorts the caller's list in place, so answers itself is reordered, then joins the letters
        // with no separator. For example, [C, A] becomes "AC" and an empty list becomes "".
        Collections.sort(stringList);//对列表进行字母排序
        String answerStr = "";
        for (int i = 0; i < stringList.size(); i++) {
            answerStr += stringList.get(i);
        }
        return answerStr;
    }


    // 列表的长度
    @Override
    public int getItemCount() {
        // One row per question bean in the list.
        return mList.size();
    }

}
