/*
 * Captures a handwritten signature from a PaletteView and hands it back as a saved image file. A
 * caller opens the screen through startActivity with a type string. That string is kept in mType
 * and sent back in the SignerEvent posted on EventBus, together with the file path. Confirm first
 * passes the storage permission check. Then saveSinger renders the palette with
 * convertViewToBitmap, turns a portrait bitmap to landscape, writes it with FileUtils and finishes
 * only when a non-empty path came back.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.PaletteView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RegSignerActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.pv_signer)
    PaletteView mPaletteView;

    private String mType = "";

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * The type travels as the "type" extra; if a caller omits it, getStringExtra yields null,
     * which then replaces the "" default in mType.
     */
    public static void startActivity(Context context, String type) {
        Intent intent = new Intent(context, RegSignerActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        mType = getIntent().getStringExtra("type");
        tvTopTitle.setText("签字确认");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_signer;
    }

    /**
     * Presenter results are ignored; the screen reports its outcome only through the SignerEvent.
     */
    @Override
    public void getCommonInfo(String result, String tag) {

    }


    @OnClick({R.id.iv_back, R.id.rb_reset, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rb_reset:
                mPaletteView.clear();
                break;
            // Saving waits for the permission callback, so a refusal leaves the palette untouched
            // and the screen open.
            case R.id.rb_confirm:
                PermissionUtils.checkStoragePermission(RegSignerActivity.this, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        if (mPaletteView != null) {
                            // Only a palette reporting true from ismCanEraser is saved; otherwise
                            // an empty-signature toast is shown.
                            if (mPaletteView.ismCanEraser()) {
                                saveSinger();
                            } else {
                                ToastUtils.showToast("签名不能为空");
                            }
                        }
                    }

                    @Override
                    public void failed(String unPermissions, boolean neverRemind) {
                        // neverRemind is not consulted; the dialog appears only when the denied
                        // permission list is non-empty.
                        if (!TextUtils.isEmpty(unPermissions))
                            UIHelper.showPermissionDialog(RegSignerActivity.this, unPermissions);
                    }
                });
                break;
        }
    }


    /**
     * Exceptions, such as a zero-size palette making Bitmap.createBitmap throw, are only printed,
     * so no toast appears and the screen stays open.
     */
    private void saveSinger() {
        try {
            Bitmap bit = convertViewToBitmap(mPaletteView);
            if (bit != null) {
                Bitmap bmp = bit;
                // 竖向签名转为横向
                if (bit.getHeight() > bit.getWidth()) {
                    bmp = BitmapUtils.rotateBitmapByDegree(bit, 270);
                }
                String path = "";
                File file = FileUtils.saveBitmapToFile(bmp);
                if (file != null) {
                    path = file.getPath();
                }
                if (!TextUtils.isEmpty(path)) {
                    EventBus.getDefault().post(new SignerEvent(mType, path));
                    finish();
                } else {
                    ToastUtils.showToast("签名保存失败");
                }
            } else {
                ToastUtils.showToast("签名生成失败");
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Bitmap convertViewToBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Filling white first means areas the view leaves transparent come out white in the saved
        // image.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
