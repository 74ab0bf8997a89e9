/*
 * Shows a promotion QR code that encodes the registration address BASE_URL + "wx/toReg" with the
 * uoSn extra as a query parameter, and lets the user save that same bitmap to the gallery. The
 * bitmap is built once in initData and kept in a field so onClick can save it, while the back
 * image closes the screen.
 */
package com.garsalix.drivertransport.SubActivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garsalix.drivertransport.R;
import com.garsalix.drivertransport.activity.TwoBaseAty;
import com.garsalix.drivertransport.config.AppInterfaceConfig;
import com.garsalix.drivertransport.utils.FileUtil;
import com.garsalix.drivertransport.utils.QRCodeUtil;
import com.githang.statusbar.StatusBarCompat;

public class PromotionCodeActivity extends TwoBaseAty {

    ImageView imgBack;
    ImageView acPcodeIv;
    TextView acPcodeTv;
    private Bitmap bitmap;
    /**
     * Taken from the "uoSn" extra; Bundle.getInt gives 0 when the extra is absent.
     */
    private int uoSn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_promotion_code;
    }

    @Override
    public void requestData() {

    }

    @Override
    public void initData() {
        imgBack = findViewById(R.id.img_back);
        acPcodeIv = findViewById(R.id.ac_pcode_iv);
        acPcodeTv = findViewById(R.id.ac_pcode_tv);

        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#1F80C4"));
        Bundle extras = getIntent().getExtras();
        uoSn = extras.getInt("uoSn");
        // The QR side length is the x400 dimension converted to pixels. For example, uoSn 15
        // encodes BASE_URL + "wx/toReg?uoSn=15".
        bitmap = QRCodeUtil.createQRCode(
                AppInterfaceConfig.BASE_URL + "wx/toReg?" + "uoSn=" + uoSn, (int) getResources().getDimension(R.dimen.x400));
        acPcodeIv.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ac_pcode_tv://保存相册
                // The toast appears only when saveImageToGallery returns non-null; otherwise
                // nothing is shown.
                if (FileUtil.saveImageToGallery(this,bitmap) != null) {
                    showToast("保存相册成功");
                }
                break;
        }
    }
}
