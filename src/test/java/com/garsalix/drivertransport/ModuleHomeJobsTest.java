package com.garsalix.drivertransport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.frame.http.HttpListener;
import com.android.frame.http.OkHttpUtils;
import com.dalvino.qyd.AppTest;
import com.garsalix.drivertransport.SubActivity.IllegalOrgCoursePaymentActivity;
import com.garsalix.drivertransport.SubActivity.NewSpecifiedAndCourseDetailsActivity;
import com.garsalix.drivertransport.SubActivity.PromotionCodeActivity;
import com.garsalix.drivertransport.SubActivity.SignActivity;
import com.garsalix.drivertransport.SubActivity.SubCompanyLearnActivity;
import com.garsalix.drivertransport.accident.training.AccidentTrainingActivity;
import com.garsalix.drivertransport.activity.SplashActivity;
import com.garsalix.drivertransport.bean.LoginUserBean;
import com.garsalix.drivertransport.fragment.MineFgt;
import com.garsalix.drivertransport.http.Login;
import com.garsalix.drivertransport.utils.UserManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** The training module's own start, login, home, profile and records, as a user of the module's launcher meets them. */
@RunWith(RobolectricTestRunner.class)
public class ModuleHomeJobsTest {

    /** The module's start with a signed-in user as a previous login leaves it: the user's id and name. */
    private static SplashActivity startSignedIn(String userId, String userName, String lastLoginDate) throws Exception {
        AppTest.start();
        UserManger.setUserInfo(JSON.parseObject("{\"data\":{\"userId\":\"" + userId + "\",\"userName\":\"" + userName
                + "\",\"lastLoginDate\":" + JSON.toJSONString(lastLoginDate) + ",\"cur_userOrg\":[]}}", LoginUserBean.class));
        UserManger.setIsLogin(true);
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The texts of every window now showing (the screen, its dialogs and popups). */
    private static String screenTexts() {
        StringBuilder out = new StringBuilder();
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.getVisibility() == View.VISIBLE) {
                texts(root, out);
            }
        }
        return out.toString();
    }

    private static void texts(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown()) {
            out.append(((TextView) v).getText()).append('|');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Taps the tile of a module grid that shows this name, a second after any earlier tap (the grids ignore faster ones). */
    private static void tapTile(AdapterView<?> grid, String name) throws InterruptedException {
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.contentEquals(((TextView) grid.getChildAt(i).findViewById(R.id.tv_main)).getText())) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void moduleStartSendsToLoginWhichTakesTheIdNumber() throws Exception {
        AppTest.start();
        SplashActivity start = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent toLogin = shadowOf(start).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((TextView) login.findViewById(R.id.ac_login_et_mobile)).setText("110101199001011234");
        ((TextView) login.findViewById(R.id.ac_login_et_pwd)).setText("654321");
        Thread.sleep(1100); // the confirm button ignores a tap within a second of the last
        login.findViewById(R.id.ac_login_tv_confirm).performClick();
        AppTest.waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).peekNextStartedActivity());

        ((TextView) login.findViewById(R.id.ac_login_et_pwd)).setText("123456");
        Thread.sleep(1100);
        login.findViewById(R.id.ac_login_tv_confirm).performClick();
        assertEquals(SplashActivity.class.getName(), AppTest.next(login).getComponent().getClassName());
        assertTrue(UserManger.isLogin());
        assertEquals("u1", UserManger.getUserInfo().getData().getUserId());
    }

    @Test
    public void codeLoginWithAWrongCodeEndsItsWaitSoTheUserCanTryAgain() throws Exception {
        AppTest.start();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.ac_login_ll_yzmLogin).performClick();
        ((TextView) login.findViewById(R.id.ac_login_et_mobile)).setText("13800000001");
        ((TextView) login.findViewById(R.id.ac_login_et_yzm)).setText("12345"); // a mistyped code
        Thread.sleep(1100); // the confirm button ignores a tap within a second of the last
        login.findViewById(R.id.ac_login_tv_confirm).performClick();
        AppTest.waitFor("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // 正在登录
    }

    /** Records the paths of the requests sent from now on through OkHttpUtils' client (HttpUtils' calls). */
    private static List<String> recordRequests() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        Field client = OkHttpUtils.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(null, OkHttpUtils.getInstance().newBuilder().addInterceptor(chain -> {
            paths.add(chain.request().url().encodedPath());
            return chain.proceed(chain.request());
        }).build());
        return paths;
    }

    /** The colour of the image an ImageView shows (at its pixel 2,2), 0 for none. */
    private static int shownColour(View image) {
        Drawable d = ((ImageView) image).getDrawable();
        return d instanceof BitmapDrawable ? ((BitmapDrawable) d).getBitmap().getPixel(2, 2) : 0;
    }

    @Test
    public void homeShowsTheOrganisationsModulesAndOpensThem() throws Exception {
        List<String> asked = recordRequests();
        SplashActivity home = startSignedIn("u1", "张三", "20261201080000");
        AdapterView<?> learn = home.findViewById(R.id.learn_gv);
        AdapterView<?> check = home.findViewById(R.id.maintenance_gv);
        AppTest.waitFor("the module tiles", () -> learn.getChildCount() == 10 && check.getChildCount() == 2);
        assertTrue(screenTexts().contains("安和化工有限公司|"));
        assertFalse(screenTexts().contains("请上传您的个人照片"));
        assertFalse(ShadowToast.showedToast("数据解析失败"));
        // the home has no view for notices and asks for none
        AppTest.waitForRequests();
        assertTrue(asked.toString(), asked.contains("/jyb/sys/mobileModule/queryFromT"));
        assertFalse(asked.toString(), asked.contains("/jyb/sys/notice/queryForT"));

        // the 专题学习 links show: 全部专题 its image, the topic records their word
        assertTrue(home.findViewById(R.id.tv_all).isShown());
        assertNotNull(((ImageView) home.findViewById(R.id.tv_all)).getDrawable());
        assertTrue(screenTexts().contains("专题学习记录|"));

        // each topic row shows its own icon
        AdapterView<?> topics = home.findViewById(R.id.specified_gv);
        // Picasso hands its images over after a 200 ms batch, on the clock the test moves
        AppTest.waitFor("the topic icons", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return topics.getChildCount() == 3 && shownColour(topics.getChildAt(0).findViewById(R.id.img_alltop)) == 0xFFE67E22
                    && shownColour(topics.getChildAt(1).findViewById(R.id.img_alltop)) == 0xFF2E86DE
                    && shownColour(topics.getChildAt(2).findViewById(R.id.img_alltop)) == 0xFF27AE60;
        });

        // the vehicle picker of 车辆维护 (two vehicles) names its confirm
        tapTile(check, "车辆维护");
        AppTest.waitFor("the vehicle picker", () -> screenTexts().contains("京B67890|确定|"));

        tapTile(learn, "事故培训");
        assertEquals(AccidentTrainingActivity.class.getName(), AppTest.next(home).getComponent().getClassName());

        // 企业学习 lists the organisation's plan without the no-plan message
        tapTile(learn, "企业学习");
        ActivityController<SubCompanyLearnActivity> company = Robolectric.buildActivity(SubCompanyLearnActivity.class, AppTest.next(home)).setup();
        AppTest.waitFor("the plan", () -> screenTexts().contains("企业安全生产规章制度学习|"));
        AppTest.waitForRequests();
        assertFalse(company.get().findViewById(R.id.tv_nodata).isShown());
        company.pause().stop().destroy();
    }

    @Test
    public void feeChargingOrganisationStopsAnUnpaidWorkerAndAFirstLoginAsksForAPhoto() throws Exception {
        SplashActivity home = startSignedIn("u2", "王五", null);
        AdapterView<?> learn = home.findViewById(R.id.learn_gv);
        AppTest.waitFor("the first-login photo prompt and the tiles", () -> screenTexts().contains("请上传您的个人照片")
                && learn.getChildCount() == 4);
        assertTrue(screenTexts().contains("我是从业人员|"));
        // the organisation has no topics: the topic section hides with its links
        assertFalse(home.findViewById(R.id.tv_all).isShown());
        assertFalse(home.findViewById(R.id.tv_homelearn1).isShown());

        tapTile(learn, "日常培训");
        AppTest.waitFor("the price gate", () -> screenTexts().contains("您所属企业需购买会员"));
        assertNull(shadowOf(home).peekNextStartedActivity());
    }

    @Test
    public void purchasesOfPricedTrainingStayUnpaid() throws Exception {
        AppTest.start();
        // 余额购买 on the payment screen the violation list opens for 王五's unpaid training (price 20, balance 100)
        Intent unpaid = new Intent(RuntimeEnvironment.getApplication(), IllegalOrgCoursePaymentActivity.class).putExtra("orgId", "t2")
                .putExtra("vtPirce", 20f).putExtra("balance", 100f).putExtra("plateNo", "").putExtra("sn", 313).putExtra("jumpType", "homeFgt");
        IllegalOrgCoursePaymentActivity pay = Robolectric.buildActivity(IllegalOrgCoursePaymentActivity.class, unpaid).setup().get();
        new Login().courseAddOrgVt("313", "t2", "u2", pay, 1);
        AppTest.waitFor("the purchase's answer", () -> screenTexts().contains("支付未完成") || screenTexts().contains("违章培训购买成功"));
        assertTrue(screenTexts().contains("支付未完成"));
        // the daily-training screen's member mark on 王五's month (his region's individual price is 30), and on a pre-job hour
        // of an organisation whose pre-job training costs 30 (its monthly price 0)
        for (String sn : new String[] {"721", "728"}) {
            StringBuilder heard = new StringBuilder();
            new Login().useTcHourUpdatePayMark(sn, "2", new HttpListener() {
                public void onFailure(Call call, int what) { heard.append("failure"); }
                public void onFail(int code, String json, String data, String msg, int what) { heard.append(msg); }
                public void onSuccess(String json, Call call, Response response, int what) { heard.append("paid"); }
                public void onParseFail() { heard.append("parseFail"); }
            }, 5);
            AppTest.waitFor("the member mark's answer", () -> heard.length() > 0);
            assertEquals(sn, "支付未完成", heard.toString());
        }
    }

    @Test
    public void pullToRefreshKeepsTheHomeWhenTheChosenCompanyIsNoLongerListed() throws Exception {
        SplashActivity home = startSignedIn("u1", "张三", "20261201080000");
        AdapterView<?> learn = home.findViewById(R.id.learn_gv);
        AppTest.waitFor("the module tiles", () -> learn.getChildCount() == 10);
        // the second company was chosen from the switcher once; 张三 now belongs to one only
        home.getSharedPreferences("homefgt", 0).edit().putInt("orgIdlist", 1).commit();
        // the pull's handler (a pull itself would animate the header on a clock the test holds still)
        Field pull = in.srain.cube.views.ptr.PtrFrameLayout.class.getDeclaredField("mPtrHandler");
        pull.setAccessible(true);
        in.srain.cube.views.ptr.PtrFrameLayout ptr = home.findViewById(R.id.ptr_main);
        ((in.srain.cube.views.ptr.PtrHandler) pull.get(ptr)).onRefreshBegin(ptr);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the home reloads 2 s into the pull
        AppTest.waitForRequests();
        assertFalse(ShadowToast.showedToast("数据解析失败"));
        assertTrue(screenTexts().contains("安和化工有限公司|"));
    }

    /** The worker 王五 (organisation 安和运输有限公司, region 320100), signed in before, on this tab of the module once its home has loaded. */
    private static SplashActivity workerOnTab(int tab) throws Exception {
        SplashActivity home = startSignedIn("u2", "王五", "20261201080000");
        AdapterView<?> learn = home.findViewById(R.id.learn_gv);
        AppTest.waitFor("the home", () -> learn.getChildCount() == 4);
        home.findViewById(tab).performClick();
        return home;
    }

    @Test
    public void profileSignsInOnceADayAndOpensThePromotionCode() throws Exception {
        SplashActivity home = workerOnTab(R.id.module_tab_mine);
        AppTest.waitFor("the profile and its sign-in state", () -> home.findViewById(R.id.tv_mine3) != null
                && "王五".contentEquals(((TextView) home.findViewById(R.id.tv_mine3)).getText())
                && ((android.widget.ImageView) home.findViewById(R.id.img_mine)).getDrawable() != null);
        // The tab asks for the user and the sign-in state twice (on load and on resume); a late
        // answer from before the sign-in would put the old points back, as it would on a phone.
        AppTest.waitForRequests();
        TextView points = home.findViewById(R.id.tv_mine4);
        assertEquals("0", points.getText().toString());

        home.findViewById(R.id.img_mine).performClick();
        AppTest.waitFor("the points", () -> screenTexts().contains("恭喜您获得2积分!"));
        assertEquals("2", points.getText().toString());
        home.findViewById(R.id.img_mine).performClick();
        assertTrue(screenTexts().contains("今日已签到"));
        assertFalse(ShadowToast.showedToast("网络连接错误"));

        home.findViewById(R.id.rv_promotionCode).performClick();
        Intent code = AppTest.next(home);
        assertEquals(PromotionCodeActivity.class.getName(), code.getComponent().getClassName());
        assertEquals(2, code.getIntExtra("uoSn", 0));
    }

    @Test
    public void recordsExpandToTheirCoursesWithSignAndStudyActions() throws Exception {
        SplashActivity home = workerOnTab(R.id.module_tab_records);
        AppTest.waitFor("the records", () -> home.findViewById(R.id.record_expandablelistview) != null
                && ((ExpandableListView) home.findViewById(R.id.record_expandablelistview)).getChildCount() == 1);
        AppTest.waitForRequests(); // the tab may ask for the records twice; a late answer would fold the list again
        ExpandableListView records = home.findViewById(R.id.record_expandablelistview);
        assertTrue(screenTexts().contains("2026年11月日常培训|开始时间: 2026/11/01|20分钟/20分钟|1学时|"));

        records.performItemClick(records.getChildAt(0), 0, 0);
        AppTest.waitFor("the courses", () -> records.getChildCount() == 3);
        assertTrue(screenTexts().contains("安全生产法律法规|2026-11-20|"));

        records.getChildAt(0).findViewById(R.id.tv_parent9).performClick();
        Intent sign = AppTest.next(home);
        assertEquals(SignActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals(721, sign.getIntExtra("sn", 0));
        records.getChildAt(1).findViewById(R.id.tv_child5).performClick();
        Intent study = AppTest.next(home);
        assertEquals(NewSpecifiedAndCourseDetailsActivity.class.getName(), study.getComponent().getClassName());
        assertEquals(722, study.getIntExtra("sn", 0));
    }

    /** Taps the view showing this text in any window now showing (the screen or a dialog). */
    private static void tapText(String text) {
        for (View root : android.view.WindowManagerGlobal.getInstance().getWindowViews()) {
            View v = withText(root, text);
            if (v != null && v.isShown()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A photo in the phone's gallery. */
    private static File galleryPhoto(String name) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        File photo = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return photo;
    }

    /** Chooses the gallery in the photo dialog, and the gallery answers with this photo. */
    private static void chooseFromGallery(SplashActivity home, File photo) {
        tapText("从手机中选择照片");
        shadowOf(Looper.getMainLooper()).idle();
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aHeadPhotoChosenFromTheGalleryLeavesThePhotoAsItWasAndIsKeptWhenTheUserMovesOn() throws Exception {
        SplashActivity home = startSignedIn("u3", "李四", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // the first login's prompt on the home
        AppTest.waitFor("the photo prompt", () -> screenTexts().contains("请上传您的个人照片"));
        File first = galleryPhoto("first.jpg");
        byte[] firstTaken = Files.readAllBytes(first.toPath());
        chooseFromGallery(home, first);
        assertArrayEquals(firstTaken, Files.readAllBytes(first.toPath()));

        // the profile's head photo, the tab left for the home before the upload is answered
        home.findViewById(R.id.module_tab_mine).performClick();
        AppTest.waitFor("the profile", () -> home.findViewById(R.id.fgt_circleview) != null);
        AppTest.waitForRequests();
        SharedPreferences kept = home.getSharedPreferences("photoUrl13", 0);
        String before = kept.getString("photoUrl", null);
        CountDownLatch left = new CountDownLatch(1);
        Field client = MineFgt.class.getDeclaredField("client");
        client.setAccessible(true);
        client.set(home.getSupportFragmentManager().findFragmentById(R.id.module_container), new OkHttpClient.Builder().addInterceptor(chain -> {
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            return chain.proceed(chain.request());
        }).build());
        File second = galleryPhoto("second.jpg");
        byte[] secondTaken = Files.readAllBytes(second.toPath());
        home.findViewById(R.id.fgt_circleview).performClick();
        chooseFromGallery(home, second);
        home.findViewById(R.id.module_tab_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        left.countDown();
        AppTest.waitFor("the uploaded photo's address kept", () -> {
            String now = kept.getString("photoUrl", null);
            return now != null && !now.equals(before);
        });
        assertArrayEquals(secondTaken, Files.readAllBytes(second.toPath()));
    }

    /** A course tapped in the course supermarket passes its checks to the months it can be studied in, and 跳过 opens it. */
    @Test
    public void courseSupermarketTapOpensTheTappedCourse() throws Exception {
        AppTest.start();
        UserManger.setUserInfo(JSON.parseObject("{\"data\":{\"userId\":\"u1\",\"userName\":\"张三\",\"cur_userOrg\":[{\"orgId\":\"t1\","
                + "\"orgName\":\"安和化工有限公司\",\"mark\":1,\"minPer\":2,\"readInterval\":10}]}}", LoginUserBean.class));
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new com.garsalix.drivertransport.fragment.CourseSupermarketFragment()).commitNow();
        View list = host.findViewById(R.id.lv_coursesupermarket);
        AppTest.waitFor("the courses", () -> withText(list, "安全生产法律法规") != null);
        View row = withText(list, "安全生产法律法规");
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        Thread.sleep(600); // the list ignores a tap within half a second of the last
        row.performClick();
        AppTest.waitFor("the months to study in", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_checkdate3) != null);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_checkdate3).performClick();
        Intent course = AppTest.next(host);
        assertEquals(com.garsalix.drivertransport.SubActivity.CourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(501, course.getIntExtra("tcsn", 0));
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the loading dialog that 跳过 opened
    }

    /** 车牌号码 with two vehicles in the organisation offers them to pick from. */
    @Test
    public void plateNumberTileOffersTheOrganisationsVehicles() throws Exception {
        SplashActivity home = startSignedIn("u1", "张三", "20261201080000");
        AdapterView<?> check = home.findViewById(R.id.maintenance_gv);
        AppTest.waitFor("the module tiles", () -> check.getChildCount() == 2);
        tapTile(check, "车牌号码");
        AppTest.waitFor("the vehicle picker", () -> screenTexts().contains("京A12345|京B67890|确定|"));
    }
}
