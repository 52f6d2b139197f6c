/*
 * Collects four photos for identity checking (ID card front, back, card held in hand, bank card)
 * and submits them. Tapping a slot checks camera permission, launches the camera into a cache file
 * and, on return, compresses and uploads that file. The server's image URL is stored for that slot
 * and shown in its ImageView. The slot type travels through the request code and curTpye, so the
 * upload reply knows where the URL belongs. Confirm turns on only when all four URLs exist; it
 * posts them in one request and, on success, posts a UserVerifyEvent.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.IRealnameActivityUploadContract;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.UserVerifyEvent;
import com.dalrodex.zmrapp.presenter.RealnameAuthActivityUploadPresenter;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户资料认证,包括补传
 */
public class UserVerifyActivity extends BaseMvpActivity<RealnameAuthActivityUploadPresenter>
        implements IRealnameActivityUploadContract.IPoetryView {
    /**
     * Slot types multiplied by 101 become camera request codes (1→101 … 4→404) and are recovered
     * by dividing by 101; a new type must also be added to the request-code check in
     * onActivityResult.
     */
    private static final int TYPE_CARD_FRONT = 1;
    private static final int TYPE_CARD_REVERSE = 2;
    private static final int TYPE_CARD_ONHAND = 3;
    private static final int TYPE_BANK_CARD = 4;

    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.iv_id_card_front)
    ImageView mIvIdCardFront;
    @BindView(R.id.iv_id_card_reverse)
    ImageView mIvIdCardReverse;
    @BindView(R.id.iv_id_card_onhand)
    ImageView mIvIdCardOnhand;
    @BindView(R.id.iv_bank_card)
    ImageView mIvBankCard;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Camera output location, set in requestCamera and read again in onActivityResult.
     */
    private Uri imageUri;
    /**
     * Server URLs of the uploaded images, one per slot. Each stays empty until that slot's upload
     * succeeds, and all four are sent in the final submit.
     */
    private String card_front_image;
    private String card_reverse_image;
    private String card_onhand_image;
    private String bank_card_image;

    //当前拍摄类型
    private int curTpye = 0;
    //防多次点击
    private boolean isGet = false;
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, UserVerifyActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    @Override
    protected void initViews() {
        setOkEnabled();
    }

    @Override
    protected RealnameAuthActivityUploadPresenter createPresenter() {
        return RealnameAuthActivityUploadPresenter.getInstance();
    }

    /**
     * 控制确定按钮状态
     */
    private void setOkEnabled(){
        // TextUtils.isEmpty treats null and "" alike, so a slot counts as missing until its upload
        // has returned a URL; the dimmer colour marks the disabled state.
        if (TextUtils.isEmpty(card_front_image)||TextUtils.isEmpty(card_reverse_image)||TextUtils.isEmpty(card_onhand_image)||TextUtils.isEmpty(bank_card_image)){
            tvConfirm.setEnabled(false);
            tvConfirm.setBackgroundResource(R.color.app_main_50);
        }else {
            tvConfirm.setEnabled(true);
            tvConfirm.setBackgroundResource(R.color.app_main);
        }
    }

    /**
     * Two replies arrive here, told apart by action: "user_file" for one photo upload and
     * "user_verify_img" for the final submit.
     */
    @Override
    public void getZmrInfoSuccess(RespBean bean, String action) {
        // The progress dialog is hidden first for both actions, whatever the result.
        hideProgressDialog();
        if (action.equals("user_file")) {
            if (bean.getCode()==0) {
                // curTpye was set just before the upload. For example, a reply after request code
                // 303 fills the hand-held slot. Each branch stores the URL, re-checks confirm,
                // then loads the URL into that slot's preview.
                switch (curTpye){
                    case TYPE_CARD_FRONT:
                        card_front_image = bean.getImg_url();
                        setOkEnabled();
                        Glide.with(this).load(bean.getImg_url()).into(mIvIdCardFront);
                        break;
                    case TYPE_CARD_REVERSE:
                        card_reverse_image = bean.getImg_url();
                        setOkEnabled();
                        Glide.with(this).load(bean.getImg_url()).into(mIvIdCardReverse);
                        break;
                    case TYPE_CARD_ONHAND:
                        card_onhand_image = bean.getImg_url();
                        setOkEnabled();
                        Glide.with(this).load(bean.getImg_url()).into(mIvIdCardOnhand);
                        break;
                    case TYPE_BANK_CARD:
                        bank_card_image = bean.getImg_url();
                        setOkEnabled();
                        Glide.with(this).load(bean.getImg_url()).into(mIvBankCard);
                        break;
                    default:
                        break;
                }
                SPUtils.getInstance().remove("takephoto");
            }else {
                if (bean != null) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }else if (action.equals("user_verify_img")){
            // Reset before checking the result, so the user can submit again after a failure.
            isGet=false;
            if (bean.getCode()==0) {
                EventBus.getDefault().post(new UserVerifyEvent());
                UIHelper.showCommonSucceedDialog(this, "材料补充完成", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object value1) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            }else {
                if (bean != null) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                }
            }
        }
    }


    @OnClick({R.id.iv_black, R.id.iv_id_card_front, R.id.iv_id_card_reverse, R.id.iv_id_card_onhand, R.id.iv_bank_card, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_black://返回
                finish();
                break;
            case R.id.iv_id_card_front://身份证正面
                getPermissions(TYPE_CARD_FRONT);
                break;
            case R.id.iv_id_card_reverse://身份证反面
                getPermissions(TYPE_CARD_REVERSE);
                break;
            case R.id.iv_id_card_onhand://手持身份证
                getPermissions(TYPE_CARD_ONHAND);
                break;
            case R.id.iv_bank_card://银行卡
                getPermissions(TYPE_BANK_CARD);
                break;
            case R.id.tv_confirm://完成后点击
                // isGet blocks a second submit while one is in flight; only the user_verify_img
                // reply resets it.
                if (isGet)
                    return;
                isGet=true;
                showProgressDialog();
                // The values are the URLs returned by the single-image uploads, not image data.
                Map<String, String> map = new HashMap<>();
                map.put("card_front", card_front_image);
                map.put("card_back", card_reverse_image);
                map.put("card_hand", card_onhand_image);
                map.put("bank_card", bank_card_image);
                NetworkUtils.postData(map, getPresenter(), "user_verify_img");
                break;
            default:
                break;
        }
    }

    /**
     * 请求相机权限
     * @param type
     */
    private void getPermissions(int type){
        // On success the camera opens for the given slot; on denial a dialog is shown only when a
        // message is supplied.
        PermissionUtils.checkCameraPermission(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                requestCamera(type);
            }

            @Override
            public void failed(String msg, boolean isNeverAsk) {
                if (!TextUtils.isEmpty(msg)) {
                    UIHelper.showPermissionDialog(UserVerifyActivity.this,msg);
                }
            }
        });
    }

    /**
     * 打开摄像头
     */
    private void requestCamera(int type) {
        // Every capture reuses one fixed cache file: any earlier file is deleted and an empty one
        // created for the camera to write into.
        String currentImagePath = FileUtils.getSaveCachePath() + File.separator + "output_image.jpg";
        File outputImage = new File(currentImagePath);
        try {
            if (!outputImage.getParentFile().exists()) {
                outputImage.getParentFile().mkdirs();
            }
            if (outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(this, "com.dalrodex.zmrapp.fileprovider", outputImage);
            } else {
                imageUri = Uri.fromFile(outputImage);
            }
            //启动相机程序
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, 101*type);
        } catch (IOException e) {
            // If the file cannot be created, the camera is not launched and the user sees nothing.
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture returns here and leaves the slot unchanged.
        if (resultCode != RESULT_OK) return;
        if (requestCode == 101||requestCode == 202||requestCode == 303||requestCode == 404) {
            // Marks a photo as in progress; the mark is removed after a successful upload, on any
            // failure below and in onDestroy.
            SPUtils.getInstance().put("takephoto", true);
            try {
                File file = new File(BitmapUtils.getRealeFilePath(this, imageUri));
                // OkHttp's file body reads the file only when the request is written, so the
                // compressed bitmap saved into the same file below is what gets uploaded.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
                MultipartBody.Builder builder = new MultipartBody.Builder();
                builder.setType(MultipartBody.FORM);
                builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "utf-8"), requestFile);

                //压缩图片
                Bitmap bitmap = BitmapUtils.parseUriToBitmap(this, imageUri, 400, 800);
                BitmapUtils.saveBitmapFile(bitmap, file);

                // For example, 404 / 101 = 4, which is TYPE_BANK_CARD.
                curTpye=requestCode/101;

                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                // The slot number also goes to the server as image_num, e.g. "3" for the hand-held
                // photo.
                map.put("image_num",String.valueOf(requestCode/101));
                AppRequest request = NetworkUtils.requestData(map,"user_file");
                // Sends the signed request fields with the single image part; the reply reaches
                // getZmrInfoSuccess under action user_file.
                getPresenter().getZmrInfo2(request.getApp_id(),request.getAction(),request.getM(),
                        request.getSig(),request.getParam(),request.getToken(),builder.build().part(0));
            } catch (Exception e) {
                e.printStackTrace();
                hideProgressDialog();
                SPUtils.getInstance().remove("takephoto");
                ToastUtils.showCenterToast4Api("图片处理失败,请重新拍摄");
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera target if the activity is recreated while the camera app is in front.
        outState.putParcelable("image_uri", imageUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageUri = savedInstanceState.getParcelable("image_uri");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SPUtils.getInstance().remove("takephoto");
    }
}
