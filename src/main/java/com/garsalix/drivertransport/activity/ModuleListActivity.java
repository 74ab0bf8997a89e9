/*
 * Shows a grid of learning modules for one worker and opens the module that is tapped. requestData
 * takes creditCode and idcNo from the intent and asks Login for the worker's company record. When
 * that succeeds, the record fills the org fields and two more requests start: the user record (for
 * photoUrl) and the module list, which is filtered and bound to the grid. A tap checks the company
 * status, saves the company settings to the StaticData preferences and a Bundle, and starts the
 * matching activity; if no photo is on file, it offers a dialog to pick or take one instead. That
 * photo is scaled, written as JPEG and posted as a multipart form, and the user record is then
 * fetched again.
 */
package com.garsalix.drivertransport.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.SubActivity.IllegalLearningActivity;
import com.garsalix.drivertransport.SubActivity.OnlineEducationActivity;
import com.garsalix.drivertransport.bean.AppModule;
import com.garsalix.drivertransport.bean.FindFGNBean;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.bean.MineUseBean;
import com.garsalix.drivertransport.bean.UpPhotoBean;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.prejobtraining.SubPreJobTrainingActivity;
import com.garsalix.drivertransport.safelearn.SpecifiedLearningHomeActivity;
import com.garsalix.drivertransport.utils.CameraCanUseUtils;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.HelpUtil;
import com.garsalix.drivertransport.utils.ImageUtil;
import com.garsalix.drivertransport.utils.LogUtils;
import com.garsalix.drivertransport.utils.PermissionUtils;
import com.garsalix.drivertransport.utils.TakePhotoDialog;
import com.garsalix.drivertransport.utils.ToastUtil;
import com.garsalix.drivertransport.utils.UriUtils;
import com.garsalix.drivertransport.utils.UserManger;
import com.garsalix.drivertransport.utils.Utils;
import com.garsalix.drivertransport.view.ShowGridView;
import com.githang.statusbar.StatusBarCompat;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
* 加载应用下的功能列表的页面
*  未审核的，审核中的，审核不通过的不能点击
* */

public class ModuleListActivity extends TwoBaseAty
{
    /**
     * 显示GridView的标题
     */
    TextView textView;
    ImageView imgCourseback;
    ShowGridView learnGv;
    /**
     * Request ids passed to the Login calls. Each comes back as the id argument of onSuccess or
     * onFail, which is how those callbacks tell the three responses apart.
     */
    private static final int GET_MODULE_LIST=1;
    private static final int FIND_FORFGN=2;
    private static final int GET_USERINFO=3;
    /**
     * Request codes for startActivityForResult. onActivityResult uses them to tell a camera shot
     * from a gallery pick.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    /**
     * Only CAMERA_REQUEST_CODE gets handling in onRequestPermissionsResult. The two storage codes
     * go straight to super, so granting one does not open the gallery or camera; the user has to
     * choose the dialog option again on a later tap.
     */
    private static final int CAMERA_REQUEST_CODE = 102;
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE=103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE=104;
    /**
     * Content type given to the headPhoto form part in uploadImg.
     */
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private MaintAdapter maintAdapter;
    private String creditCode;
    private String idcNo;
    /**
     * Starts empty and is replaced by the GET_USERINFO response. While it is null or empty, a
     * module tap shows the photo dialog instead of opening the module.
     */
    private String photoUrl = "";
    private String userId = "";
    private String adId;
    private String orgName;
    private String orgId;
    /**
     * Shown inside every refusal dialog built by orgStatus and by the hours check in the item
     * click handler.
     */
    private String contactPhone = "023-55501234";   //管理人联系方式
    private Integer eeMark;
    private Integer userMark;
    /**
     * Set only by a successful FIND_FORFGN response. The grid gets its adapter only after that
     * response, so a tap always finds this set.
     */
    private FindFGNBean.DataBean orgInfo;//企业信息
    /**
     * Used only for the photo upload. The other requests go through Login with this activity as
     * the callback.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * Cleared and refilled on each module list response. The adapter holds this same list.
     */
    private ArrayList<AppModule.RowsBean> moduleTypeOneList=new ArrayList<AppModule.RowsBean>();
    /**
     * Created by gotoCamera and read back in the REQUEST_CAPTURE branch. It must outlive the
     * camera round trip, because the camera writes the photo into it.
     */
    private File tempFile;
    private List<LoginUserBean.DataBean.CurUserOrgBean> orgList=new ArrayList<>();
    private LinearLayout showError;
    private TextView errorMsg;
    @Override
    public int getLayoutId()
    {
        return R.layout.activity_module_list;
    }
    @Override
    public void initData()
    {
        textView = findViewById(R.id.textView);
        imgCourseback = findViewById(R.id.img_Courseback);
        learnGv = findViewById(R.id.learn_gv);
        showError = findViewById(R.id.showError);
        errorMsg = findViewById(R.id.errorMsg);
        // Asks for camera access as soon as the screen is built, before any photo dialog can be
        // shown.
        getPermission();
        StatusBarCompat.setStatusBarColor(this,Color.parseColor("#1F80C4"));
        // The order of checks on a tap: fast-click guard, company status, saving the settings, the
        // photo check, then the per-module checks.
        learnGv.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                SharedPreferences mSps = getSharedPreferences("homefgt", MODE_PRIVATE);
                int orgMark=orgInfo.getOrgMark();  // 企业状态
                int minPer=orgInfo.getMinPer();  // 企业起始学时;
                int readInterval=orgInfo.getReadInterval();//阅读间隔限制(秒)
                int signMark=orgInfo.getTSignMark(); //学习是否签到标志;
                int mark=orgInfo.getMark();  // 标识
                int photoMark=orgInfo.getTPhotoMark();  // 是否需要头像拍照标志(1需要);
                int mtPhotoNo=orgInfo.getMtPhotoNo();  //  每次阅读需要头像拍照次数;
                int faceRecgMark=orgInfo.getFaceRecgMark(); //人脸识别标志;
                int feeType=orgInfo.getFeeType();        //收费类型;
                int mtSeqMark=orgInfo.getMtSeqMark();    //视频阅读是否必须顺序标志;
                int allowMuT=orgInfo.getAllowMuT();     //单媒体学习次数限制(0.不限制);
                int pjtMinPer=orgInfo.getPjtMinPer();  //假日期间企业最低学时
                int ftId=orgInfo.getFtId();  //企业所属机构ID
                int uoSn=orgInfo.getUoSn();   //获取职工所属企业序号uoSn
                int mtPeriodMark=orgInfo.getMtPeriodMark();   //企业开通媒体时段学时视频学习标志（0不开通、1开通）
                int chNoMark=orgInfo.getChNoMark();//企业开通题库标志（0不开通、1开通）
                int pjtPhotoNo=orgInfo.getPjtPhotoNo();   //假日期间每次阅读需要头像拍照次数


                // A second tap inside the window that Utils.isFastClicker measures is dropped.
                // This keeps one activity from being started twice.
                if (Utils.isFastClicker())
                {
                    return;
                }


                // Any status other than 0, 2, 3 or 4 passes. For example, 1 opens modules, while 3
                // shows the "not approved" dialog and stops here.
                if (orgStatus(orgMark, orgName) == false)
                {
                    return;
                }

                // The module id picks the target activity in the switch below. Ids come from the
                // filtered moduleTypeOneList, so only the four handled ids can appear.
                int moduleId = maintAdapter.getItem(position).getModuleId();
                Bundle bundle=new Bundle();
                bundle.putInt("minPer", minPer);   //企业最低学时
                bundle.putInt("readInterval", readInterval);   //间隔时间
                bundle.putInt("signMark", signMark);   //学习是否签到标志
                bundle.putInt("Mark", mark);  //标识
                bundle.putString("orgId", orgId);     //企业Id
                bundle.putString("forbidHour",""); //禁训时段
                bundle.putInt("photoMark", photoMark);
                bundle.putInt("faceRecgMark", faceRecgMark);  //人脸识别的开关
                bundle.putInt("feeType", feeType);  //收费类型
                bundle.putString("orgName", orgName);     //企业名称
                bundle.putInt("mtSeqMark", mtSeqMark); //视频阅读是否必须顺序标志;
                bundle.putInt("allowMuT", allowMuT);    //单媒体学习次数限制(0.不限制);
                bundle.putInt("pjtMinPer", pjtMinPer);  //假日期间企业最低学时
                bundle.putInt("ftId", ftId);
                bundle.putString("adId", adId);
                bundle.putString("channelId", "");    //职工所在岗位Id
                bundle.putString("jumpType", "homeFgt");   //跳转方式
                bundle.putString("personphotoUrl", photoUrl);
                // These preferences are committed before the photo and module checks. They are
                // therefore saved even when the tap ends in a dialog and no activity opens. commit
                // writes synchronously, so the values are stored before the next activity starts.
                SharedPreferences.Editor editor = getSharedPreferences("StaticData", MODE_PRIVATE).edit();
                editor.putString("userId", userId);//用户id
                editor.putString("adId", adId);//行政区划
                editor.putInt("ftId", ftId);//企业所属机构Id
                editor.putInt("uoSn", uoSn);//职工所属企业序号
                editor.putInt("minPer", minPer);
                editor.putString("orgId", orgId);//企业id
                editor.putInt("faceRecgMark", faceRecgMark);//人脸识别标记
                editor.putString("personphotoUrl", photoUrl);//用户头像地址
                editor.putInt("mtPhotoNo",mtPhotoNo);//拍照配置
                editor.putString("orgName", orgName);//职工所在企业名称
                editor.putInt("minPer", minPer);//最低学时
                editor.putInt("signMark", signMark);//签到标记
                editor.putInt("pjtPhotoNo",pjtPhotoNo );
                editor.putInt("photoMark", photoMark);
                editor.putInt("mtPeriodMark",mtPeriodMark );

                editor.commit();
                // A photoUrl that is null or empty means no photo is on file. That sends the user
                // to the photo dialog instead of any module.
                if(photoUrl != null && !TextUtils.isEmpty(photoUrl)){
                    // 20100004 opens with no further checks. 20100001 and 20100003 also need
                    // eeMark equal to 1, and 20100009 needs only the hours check.
                    switch (moduleId){
                        case 20100004:
                            startActivity(OnlineEducationActivity.class,bundle);
                            break;
                        case 20100001:
                                if(eeMark != 1)
                                {
                                    HelpUtil.showTiShiDialog(ModuleListActivity.this, "此功能仅供从业人员使用");
                                    return;
                                }
                                // The hours check refuses only when all three hold. For example,
                                // feeType 1 with mtPeriodMark 0 and chNoMark 0 is refused, but the
                                // same company with mtPeriodMark 1 passes.
                                if(feeType == 1 && mtPeriodMark == 0 && chNoMark == 0)
                                {
                                    HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在企业学时不足，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                    return;
                                }
                            startActivity(SpecifiedLearningHomeActivity.class,bundle);
                            break;
                        case 20100003:
                            if(eeMark != 1)
                            {
                                HelpUtil.showTiShiDialog(ModuleListActivity.this, "此功能仅供从业人员使用");
                                return;
                            }
                            if(feeType == 1 && mtPeriodMark == 0 && chNoMark == 0)
                            {
                                HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在企业学时不足，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                return;
                            }
                            //上岗前培训
                            startActivity(SubPreJobTrainingActivity.class,bundle);
                            break;
                        case 20100009:
                            if(feeType == 1 && mtPeriodMark == 0 && chNoMark == 0)
                            {
                                HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在企业学时不足，请联系企业管理人员或者平台管理员（" + contactPhone + "）");
                                return;
                            }
                            //违章学习
                            startActivity(IllegalLearningActivity.class,bundle);
                            break;
                    }
                }
                else
                {
                    // Nothing opens on this path. Once a photo upload succeeds and photoUrl is
                    // filled in, a later tap reaches the switch.
                    showTakePhotoPopupWindow();
                }
            }
        });
    }
    /**
     * On Android 7.0 and above, the system permission request runs whether or not CAMERA is
     * already granted. Below that, CameraCanUseUtils probes the camera and PermissionUtils asks
     * only when the probe fails.
     */
    private void getPermission()
    {
        //动态申请CAMERA权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        {    //如果 API level 是大于等于 24(Android 7.0) 时
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
            {  //检测是否有CAMERA的权限,没有
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
            else
            {
                // When the permission is already held, the request returns granted without showing
                // a prompt.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            }
        }
        else
        {
            boolean cameraCanUse = CameraCanUseUtils.isCameraCanUse();   //7.0以下申请相机权限
            if (!cameraCanUse)
            {
                PermissionUtils.requestPermission(this, 4, mPermissionGrant, false);
            }

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults)
    {   //权限申请的回调
        // Only the CAMERA result is acted on. A plain denial, where a rationale may still be
        // shown, passes silently; only a denial with no rationale left gets the toast.
        Log.d("requestPermission", "onRequestPermissionsResult反应了吗" + (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)));
        switch (requestCode)
        {
            case CAMERA_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
                {
                    // 用户拒绝并勾选了“不再提示”
                    Toast.makeText(ModuleListActivity.this, "相机权限已被禁止,请在设置中打开", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                break;
        }
        // All request codes, including the two storage codes, are passed on to the base class.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Passed to PermissionUtils on the pre-7.0 path. A grant triggers nothing extra here.
     */
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant()
    {
        @Override
        public void onPermissionGranted(int requestCode)
        {
        }
    };

    /**
     * Needs an intent with extras, since getExtras is dereferenced directly. A missing key gives
     * null, which is passed on to findForFgn.
     */
    @Override
    public void requestData()
    {
        Bundle extras=getIntent().getExtras();
        creditCode=extras.getString("creditCode");
        idcNo=extras.getString("idcNo");
        findForFgn();
    }

    /**
     * Routes the Login responses by request id. FIND_FORFGN must succeed first, because it
     * supplies the userId, adId and orgId that the other two requests use.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int id)
    {
        super.onSuccess(result, call, response, id);
        // Only moduleType 1 rows with one of the four ids handled by the click switch are kept.
        // For example, a type 2 row with id 20100001 is dropped, and a type 1 row with 20100011 is
        // skipped by the continue.
        if(id==GET_MODULE_LIST){
            List<AppModule.RowsBean> moduleList=JSON.parseObject(result,AppModule.class).getRows();
            moduleTypeOneList.clear();
            for(int i=0;i<moduleList.size();i++){
                if(moduleList.get(i).getModuleType()==1){
                    //   先去除诚信中心的模块
                    if(moduleList.get(i).getModuleId()==20100011){
                        continue;
                    }
                    if(moduleList.get(i).getModuleId()==20100001
                            ||moduleList.get(i).getModuleId()==20100003
                            ||moduleList.get(i).getModuleId()==20100004
                            ||moduleList.get(i).getModuleId()==20100009){
                        moduleTypeOneList.add(moduleList.get(i));
                    }


                }
            }
            // A new adapter is built on every response, so the grid always shows the current list.
            maintAdapter=new MaintAdapter(this,moduleTypeOneList,R.layout.main_gridview_item);
            learnGv.setAdapter(maintAdapter);
        }else if(id==GET_USERINFO){
            // Besides photoUrl, this stores a minimal user record in UserManger holding the name
            // and userId. onActivityResult later reads userId from that record for the upload.
            MineUseBean.DataBean data=JSON.parseObject(result,MineUseBean.class).getData();
            photoUrl=data.getPhotoUrl();
            LoginUserBean userBean=new LoginUserBean();
            LoginUserBean.DataBean dataBean2=new LoginUserBean.DataBean();
            dataBean2.setUserName(data.getUserName());
            dataBean2.setUserId(userId);
            userBean.setData(dataBean2);
            UserManger.setUserInfo(userBean);

        }else if(id==FIND_FORFGN){
            FindFGNBean findFGNBean = JSON.parseObject(result, FindFGNBean.class);
            // Hides any error panel left by an earlier failed lookup.
            showError.setVisibility(View.GONE);
            orgInfo=findFGNBean.getData();
            userMark=orgInfo.getUserMark();
            orgId=orgInfo.getOrgId();
            orgName=orgInfo.getOrgName();
            adId=orgInfo.getAdId();
            eeMark=orgInfo.getEeMark();
            userId=orgInfo.getUserId();
            // Both requests start here. If the module list answers first, a tap made before the
            // user record arrives still sees an empty photoUrl and gets the photo dialog.
            usefacephoto();
            appModule(0,1);
        }
    }

    /**
     * Only a failed company lookup shows the error panel with the server message. Failures of the
     * other two request ids change nothing on screen here.
     */
    @Override
    public void onFail(int code, String detail, String timestamp, String message, int id)
    {
        if(id==FIND_FORFGN){
            errorMsg.setText(message);
            showError.setVisibility(View.VISIBLE);
        }
    }



    /**
     * 拍照或选择图片的结果
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        // Both branches decode, scale and write a JPEG at quality 100, then upload it. A result
        // other than RESULT_OK, such as a cancelled camera or picker, does nothing.
        switch (requestCode){
            case REQUEST_CAPTURE:
                if (resultCode == RESULT_OK)
                {

                    //图片路径 这样才能拿到真实的图片路径
                    String imagePath = FileUtil.getRealFilePathFromUri(this, Uri.fromFile(tempFile));
                    // tempFile is the file gotoCamera handed to the camera as EXTRA_OUTPUT, so the
                    // photo is read from there.
                    File file = new File(imagePath);
                    // Comes from the record that the GET_USERINFO branch stored in UserManger.
                    String currentUserId = UserManger.getUserInfo().getData().getUserId();
                    try
                    {
                        //这里把图片压缩了
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        bitmap = ImageUtil.compressScale(bitmap);
                        // The scaled bitmap overwrites the same file it was read from, so the
                        // upload sends the recompressed image.
                        //在这里你在上传时就可以直接使用这个新的bitmap了
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        // Starts the asynchronous upload; its result arrives in the OkHttp
                        // callbacks.
                        uploadImg(file, currentUserId);
                    }
                    catch (IOException e)
                    {
                        // If the file cannot be read or written, nothing is uploaded and the user
                        // is told.
                        e.printStackTrace();
                        ToastUtil.showShortToast(this, "头像保存失败");
                    }
                }
                break;

            case REQUEST_PICK:
                if (resultCode == RESULT_OK)
                {
                    // The gallery result carries the image as a content Uri. FileUtil turns it
                    // into a file path; the scaled copy goes to the app cache, leaving the chosen
                    // file untouched, and that copy is uploaded.
                    Uri uri = data.getData();

                    // data is dereferenced here, which is safe only because RESULT_OK from the
                    // picker carries an Intent.
                    String imagePath = FileUtil.getRealFilePathFromUri(this, uri);

                    //想要上传的图片文件
                    File file = new File(imagePath);
                    String currentUserId = UserManger.getUserInfo().getData().getUserId();
                    try
                    {
                        Bitmap bitmap;
                        try (FileInputStream fis = new FileInputStream(file)) {
                            bitmap = BitmapFactory.decodeStream(fis);
                        }
                        bitmap = ImageUtil.compressScale(bitmap);
                        // The copy in the cache keeps the chosen file's name, so picking the same
                        // file again overwrites the earlier copy.
                        File scaledFile = new File(getCacheDir(), file.getName());
                        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(scaledFile))) {
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                            bos.flush();
                        }
                        uploadImg(scaledFile, currentUserId);
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                        ToastUtil.showShortToast(this, "头像保存失败");
                    }


                }
                break;
        }
    }




    /**
     * Any view click delivered to this handler closes the screen and returns to the previous one.
     */
    @Override
    public void onClick(View view)
    {   //初始化的点击事件的
        finish();
    }

    /**
     * 是否满足进入在线学习的条件
     *
     * @param markType  0.无效状态 1有效状态 2待审核状态 3审核不通过4余额或是学时不足
     * @param orgName   企业名称
     * @return
     */
    private boolean orgStatus(int markType, String orgName) {
        // Values 0, 2, 3 and 4 each show their own dialog and return false. Every other value
        // returns true without a dialog.
        if (markType == 0) {
            HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在的企业" + orgName + "是无效状态，请联系管理员或者平台管理员（" + contactPhone + "）");
        }else if (markType == 2) {
            HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在的企业" + orgName + "是待审核状态，请联系管理员或者平台管理员（" + contactPhone + "）");
        }else if (markType == 3) {
            HelpUtil.showTiShiDialog(ModuleListActivity.this, "您所在的企业" + orgName + "还未审核通过，请联系管理员或者平台管理员（" + contactPhone + "）");
        }else if (markType == 4) {
            HelpUtil.showTiShiDialog(ModuleListActivity.this, "您" + orgName + "企业“余额”或者“学时”不足，请联系企业管理员或者平台管理员（" + contactPhone + "）");
        }else {
            return true;
        }
        return false;
    }
    /**
     * 显示拍照弹出框
     */
    private void showTakePhotoPopupWindow() {

        // The gallery and camera buttons each check their storage permission first. If it is
        // missing, they request it and close the dialog without opening anything.
        final TakePhotoDialog.Builder builder = new TakePhotoDialog.Builder(ModuleListActivity.this);
        builder.setTitle("为方便后台管理员审核您的日常培训");
        builder.setMessage("请上传您的个人照片");
        //从手机中选择照片
        builder.setPositiveButton(
                "从手机中选择照片",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(ModuleListActivity.this,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(ModuleListActivity.this,
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                                    READ_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            gotoPhoto();
                        }
                        dialog.dismiss();
                    }
                });
        builder.setPositiveButton1(
                "拍摄照片",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (ContextCompat.checkSelfPermission(ModuleListActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {

                            ActivityCompat.requestPermissions(ModuleListActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                        } else {
                            // When the camera probe fails, this returns before dismiss, so the
                            // dialog stays open for another choice.
                            if (!CameraCanUseUtils.isCameraCanUse()) {
                                ToastUtil.showShortToast(ModuleListActivity.this, "请到手机设置界面里找驾运宝允许开启照相");
                                return;
                            }
                            gotoCamera();
                        }
                        dialog.dismiss();
                    }
                });
        builder.setNegativeButton(
                "跳过",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    /**
     * Wraps the gallery pick in a chooser. The picked image returns to onActivityResult under
     * REQUEST_PICK.
     */
    private void gotoPhoto() {
        Log.d("evan", "*****************打开图库********************");
        //跳转到调用系统图库
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityForResult(Intent.createChooser(intent,
                "请选择图片"), REQUEST_PICK);
    }



    /**
     * 跳转到照相机
     */
    private void gotoCamera() {
        // The file name comes from the current time in milliseconds, so each shot gets its own
        // file under the external image folder.
        Log.d("evan", "*****************打开相机********************");
        //用于保存调用相机拍照后所生成的文件

        tempFile = new File(FileUtil.checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"), System.currentTimeMillis() + ".jpg");
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //如果在Android7.0以上,使用UriUtils获取Uri
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

            intent.putExtra(MediaStore.EXTRA_OUTPUT, UriUtils.getUri(this, tempFile));
        } else {    //否则使用Uri.fromFile(file)方法获取Uri

            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }

        // The photo comes back through onActivityResult under REQUEST_CAPTURE and is read from
        // tempFile.
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /**
     * 获取职工模块
     * @param page
     * @param rows
     */
    private void appModule(int page, int rows) {
         // The response comes back through onSuccess as GET_MODULE_LIST. adId and orgId must
         // already be set from the company lookup.
         new Login().getAppModule(adId,orgId,page, rows,this,GET_MODULE_LIST);
    }

    /**
     * 调用接口查询用户是否上传照片
     */
    private void usefacephoto() {
        // Called after the company lookup and again after each successful upload. It refreshes
        // photoUrl through the GET_USERINFO branch.
        new Login().getUser(userId,this,GET_USERINFO);
    }

    //上传照片
    private void uploadImg(File file, String userId) {

        // The form carries three parts: the image under headPhoto with its file name, userId, and
        // orgId from the company lookup.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);


        if (file != null) {
            // MediaType.parse() 里面是上传的文件类型。
            RequestBody body = RequestBody.create(MEDIA_TYPE_PNG, file);
            // 参数分别为， 请求key ，文件名称 ， RequestBody

            //把文件与类型放入请求体


            builder.addFormDataPart("headPhoto", file.getName(), body);  //上传的东西需要自己对接口
            builder.addFormDataPart("userId", userId);
            builder.addFormDataPart("orgId",orgId);
        }

        MultipartBody requestBody = builder.build();

        // Posted asynchronously to the head photo endpoint under AppInterfaceConfig.BASE_URL.
        Request request = new Request.Builder()
                .url(AppInterfaceConfig.BASE_URL+"wx/uploadOfHeadPhoto")
                .post(requestBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            //子线程中操作
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs this callback on a worker thread with no Looper, so the dialog is
                // shown on the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HelpUtil.showTiShiDialog(ModuleListActivity.this, "头像上传失败");
                    }
                });
                // The failure is logged after the dialog is queued on the main thread.
                LogUtils.e("上传失败", e.getLocalizedMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Reads the whole reply body as text before parsing it with fastjson.
                String strInfo = response.body().string();
                final UpPhotoBean upPhotoBean = JSON.parseObject(strInfo, UpPhotoBean.class);
                if (upPhotoBean.isResult()) {
                    LogUtils.e("上传图片", upPhotoBean.getData());
                    // On success the user record is fetched again, so photoUrl is filled in and
                    // the next tap opens the module instead of the photo dialog. This worker
                    // thread has no Looper, so that runs on the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            usefacephoto();
                        }
                    });
                } else {
                    // A refused upload shows the server's message in a dialog, again posted to the
                    // main thread.
                    LogUtils.e("上传图片", upPhotoBean.getMsg());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            HelpUtil.showTiShiDialog(ModuleListActivity.this, upPhotoBean.getMsg());
                        }
                    });
                }
            }
        });

    }

    /**
     * 根据信用代码和身份证号查询企业信息
     */
    private void findForFgn() {
        // Both values come from the intent extras read in requestData. The reply arrives in
        // onSuccess or onFail as FIND_FORFGN.
        new Login().findForFgn(creditCode,idcNo,this,FIND_FORFGN);
    }

    /**
     * GridView 的适配器
     */
    public class MaintAdapter extends CommonAdapter<AppModule.RowsBean>
    {
        /**
         * The same list object as moduleTypeOneList, so convert reads the rows the grid is
         * currently showing.
         */
        private final List<AppModule.RowsBean> mList;
        private Context context;
        private int index = -1;
        public MaintAdapter(Context contetx, List<AppModule.RowsBean> mList, int layoutId)
        {
            super(contetx, mList, layoutId);
            this.context = contetx;
            this.mList = mList;
        }

        @Override
        public void convert(ViewHolder holder, AppModule.RowsBean item, int position)
        {
            ImageView mImg = (ImageView) holder.getView(R.id.img_main);
            TextView mText = (TextView) holder.getView(R.id.tv_main);
            String iconUrl = mList.get(position).getIconUrl();

            mText.setText(mList.get(position).getModuleName());

            // When a row has no icon address, the image view is left as the layout or a recycled
            // cell had it.
            if (iconUrl != null)
            {
                Picasso.with(mContext)
                        .load(Uri.parse(iconUrl))
                        .placeholder(R.mipmap.nophoto)
                        .into(mImg);
            }
        }
    }



}
