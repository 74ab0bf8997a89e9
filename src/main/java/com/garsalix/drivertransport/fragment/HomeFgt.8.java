package com.garsalix.drivertransport.fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.ContactBean;
import com.garsalix.drivertransport.bean.SpecifiedLearnAllBean;
import com.garsalix.drivertransport.bean.UserVipCheckBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.TiShiDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.squareup.picasso.Picasso;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFgt extends TwoBaseFgt {

    private String contactPhone = "010-55550100";

    private String userId;

    private int feeType;
    private String uuid;
    private boolean behalfCharge;
    private boolean checkResult;

    TextView tv_name;
    TextView tv_role;

    @Override
    public void onFail(int id, String result, String parseResult, String msg, int nowTag) {
        // nowTag says which request failed. 15 comes from userMember and 17 from behalfCharge. For
        // tag 15 the failure body is still parsed, and its result becomes checkResult, which
        // buyMemberCheck reads.
        if (nowTag == 11) {
            HelpUtil.showTiShiDialog(getContext(), msg);
        } else if (nowTag == 15) {
            checkResult = JSON.parseObject(result, UserVipCheckBean.class).isResult();
        } else if (nowTag == 17) {
            LogUtils.e("测试111", "onError: " + result);
        }
    }

    /**
     * Builds an "a"-prefixed device sign from the first non-empty source, each tagged by kind:
     * device id ("imei"), SIM serial ("sn"), then the stored UUID ("id"). For example, a device id
     * of 123 gives "aimei123".
     */
    public String getPhoneSign() {
        StringBuilder sb = new StringBuilder();
        sb.append("a");
        try {
            TelephonyManager tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
                sb.append("imei");
                sb.append(imei);
                return sb.toString();
            }
            String sn = tm.getSimSerialNumber();
            if (!TextUtils.isEmpty(sn)) {
                sb.append("sn");
                sb.append(sn);
                return sb.toString();
            }
            String uuid = getUUID();
            if (!TextUtils.isEmpty(uuid)) {
                sb.append("id");
                sb.append(uuid);
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sb.append("id").append( getUUID());
        }
        return sb.toString();
    }

    /**
     * Keeps one random UUID in the "uuid" preferences so the same value comes back on every later
     * call. The field uuid is overwritten as a side effect.
     */
    public String getUUID() {
        SharedPreferences preferences = getActivity().getSharedPreferences("uuid", Context.MODE_PRIVATE);
        if (preferences != null) {
            uuid = preferences.getString("uuid", "");
        }
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            // commit() writes synchronously, so the value is stored before it is returned.
            preferences.edit().putString("uuid", uuid).commit();
        }

        return uuid;
    }


    /**
     * 功能：判断字符串是否为身份证号码
     */
    public boolean IsIDcard(String str) {
        // Two forms are accepted. The first is 18 characters: 6 digits not starting with 0, a
        // 4-digit year beginning 18, 19, 2x or 3x, month 01-12, then day. The second is 15
        // characters with a 2-digit year. Both end in a digit or X/x. Day accepts 01-09, 10-29 and
        // 30-31.
        String IDcard = "(^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]$)";
        return match(IDcard, str);
    }

    /**
     * matches() needs the whole string to fit, not just a part of it. A null str throws
     * NullPointerException.
     */
    private boolean match(String regex, String str) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(str);
        return matcher.matches();
    }


    /**
     * Returns true only for statuses other than 0, 2, 3 and 4. Each blocked status shows a dialog
     * with the contactPhone currently held, which getConnectPhone may already have replaced.
     */
    private boolean orgStatus(int orgStatus, String orgName) {
        if (orgStatus == 0) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "是无效状态，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 2) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "是待审核状态，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 3) {
            HelpUtil.showTiShiDialog(getActivity(), "您所在的企业" + orgName + "还未审核通过，请联系管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else if (orgStatus == 4) {
            HelpUtil.showTiShiDialog(getActivity(), "您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员或者平台管理员（" + contactPhone + "）");
            return false;
        } else {
            return true;
        }

    }

    private void userMember(String roleCode) {
        new Login().userVipCheck(userId, roleCode, "", "1", this, 15);
    }

    private void behalfCharge(String idcard, String orgId) {
        new Login().trainingIndvPriceCheck(idcard, orgId, this, 17);
    }

    /**
     * Returns true when the buy-member dialog was shown, so the caller should stop. That needs the
     * role label to be the worker role, feeType 2, behalfCharge true and checkResult false.
     * checkResult stays false until a tag 15 reply sets it. Both buttons only dismiss the dialog.
     */
    private boolean buyMemberCheck() {
        if (tv_role.getText().toString().trim().equals("我是从业人员") && feeType == 2 && checkResult == false && behalfCharge == true) {
            //弹出提示
            TiShiDialog.Builder builder = new TiShiDialog.Builder(getContext());
            builder.setMessage("您所属企业需购买会员");
            builder.setTitle("提示:");
            builder.setPositiveButton("买会员", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return true;
        }


        return false;
    }

    public class SpecifiedLearnGVAdapter extends CommonAdapter<SpecifiedLearnAllBean.RowsBean> {

        private int index = -1;
        private Context context;
        private final List<SpecifiedLearnAllBean.RowsBean> mList;


        public SpecifiedLearnGVAdapter(Context context, List<SpecifiedLearnAllBean.RowsBean> datas,
                                       int layoutId) {
            super(context, datas, layoutId);
            this.context = context;
            this.mList = datas;

        }


        @Override
        public void convert(ViewHolder holder, SpecifiedLearnAllBean.RowsBean bean, int position) {


            /* 显示*/
            ImageView imgTop = holder.getView(R.id.img_alltop);
            TextView tv_Name = holder.getView(R.id.tv_name);
            TextView tv_inside = holder.getView(R.id.tv_inside);
            String mUrl = mList.get(position).getIconUrl();
            // The role is re-read from the "homefgt" preferences on every bind. A role outside
            // these four leaves tv_Name as the layout or a recycled row left it.
            SharedPreferences shared = context.getSharedPreferences("homefgt", Context.MODE_PRIVATE);
            String rolename = shared.getString("rolename", "");
            if (rolename.equals("我是从业人员")) {
                tv_Name.setText("驾驶员");
            } else if (rolename.equals("我是企业负责人")) {
                tv_Name.setText("负责人");
            } else if (rolename.equals("我是企业管理人员") || rolename.equals("我是单位人员")) {
                tv_Name.setText("安全员");
            } else if (rolename.equals("我是车主")) {
                tv_Name.setText("车主");
            }

            // With no URL the image is left as it was, so a recycled row can keep an earlier icon.
            if (mUrl != null) {
                Picasso.with(mContext)
                        .load(Uri.parse((mUrl)))
                        .placeholder(R.mipmap.no_data2)//占位图片
                        .into(imgTop);


            }
            // chargeMark is unboxed in the comparisons below, so a null chargeMark throws
            // NullPointerException. payMark is only unboxed when chargeMark is 2.
            Integer uschSn = mList.get(position).getUschSn();
            Integer chargeMark = mList.get(position).getChargeMark();
            Integer payMark = mList.get(position).getPayMark();
            // A row not yet joined shows red "未参加" for chargeMark 2 or 3. A joined row shows blue
            // "进入" for 1, 2 and 3, whatever payMark is. Other values leave the text unchanged.
            if (uschSn == null) {
                //未参加
                if (chargeMark == 1) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2 || chargeMark == 3) {
                    tv_inside.setText("未参加");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_redsecond));
                }
            } else {
                //已经参加
                if (chargeMark == 1) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 3) {
                    tv_inside.setText("进入");
                    tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                } else if (chargeMark == 2) {
                    if (payMark == 2) {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                    } else {
                        tv_inside.setText("进入");
                        tv_inside.setTextColor(HomeFgt.this.getActivity().getResources().getColor(R.color.project_blue));
                    }

                }

            }


        }
    }

    private PopupWindow mPopWindow;

    /**
     * Returns true only after the full-screen popup has been shown for this one orgCode. A null
     * orgCode throws NullPointerException. Each call replaces mPopWindow, and the close button
     * dismisses whichever popup the field holds then.
     */
    private boolean isYCJT(String orgCode) {
        if (orgCode.equals("500118")) {
            //加载弹出框的布局
            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_hint, null);

            // focusable is true so the popup takes touch and key input until it is dismissed.
            mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            //显示PopupWindow
            mPopWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
            ImageView iv_iamge = contentView.findViewById(R.id.dg_hint_iv);
            ImageView iv_close = contentView.findViewById(R.id.dg_hint_iv_close);
            TextView tv_mobile1 = contentView.findViewById(R.id.dg_hint_tv_mobile1);
            TextView tv_mobile2 = contentView.findViewById(R.id.dg_hint_tv_mobile2);

            tv_mobile1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "15550000000");
                    intent.setData(data);
                    startActivity(intent);
                }
            });


            tv_mobile2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "01055550100");
                    intent.setData(data);
                    startActivity(intent);
                }
            });

            //关闭
            iv_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopWindow.dismiss();
                }
            });

            //长按保存
            BitmapDrawable drawable = (BitmapDrawable) iv_iamge.getDrawable();
            // The bitmap is taken when the popup opens. The image's drawable must be a
            // BitmapDrawable or the cast throws ClassCastException.
            Bitmap bitmap = drawable.getBitmap();
            iv_iamge.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    FileUtil.saveImageToGallery(getContext(), bitmap);
                    showToast("保存相册成功");
                    // Returning false leaves the long press unconsumed, so other handlers still
                    // see it.
                    return false;
                }
            });


            return true;
        }

        return false;


    }

    /**
     * 获取客服电话
     */

    private void getConnectPhone(String orgId) {
        // tag(this) groups the request under this fragment so it can be cancelled by tag.
        OkGo.get(AppInterfaceConfig.BASE_URL + "sys/config/findContact/" + orgId).tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        //查询客服电话成功
                        ContactBean bean = JSON.parseObject(s, ContactBean.class);
                        // contactPhone is only replaced by a non-null server value. On error or
                        // before the reply arrives, the default stays in the dialogs.
                        if (bean.getData().getContactPhone() != null) {
                            contactPhone = bean.getData().getContactPhone();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean> {

        private int index = -1;
        private Context context;
        private final List<AppModule.RowsBean> mList;


        public MaintAdapter(Context context, List<AppModule.RowsBean> datas,
                            int layoutId) {
            super(context, datas, layoutId);
            this.context = context;

            this.mList = datas;


        }


        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean bean, int position) {

            /* 显示*/
            ImageView imgTop = holder.getView(R.id.img_main);
            TextView tv_company = holder.getView(R.id.tv_main);
            String mUrl = mList.get(position).getIconUrl();
            // The label comes from moduleName. The icon is loaded only when a URL is present.
            tv_company.setText(mList.get(position).getModuleName());
            if (mUrl != null) {
                Picasso.with(mContext)
                        .load(Uri.parse((mUrl)))
                        .placeholder(R.mipmap.nophoto)//占位图片
                        .into(imgTop);


            }


        }
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves touch events unconsumed.
        return false;
    }

    @Override
    public void onUserVisible() {

    }
}
