/*
 * A form for applying to change the settlement bank card. It shows the stored name and phone and
 * sends an SMS code with a 120-second resend countdown. It lets the user pick a bank through
 * BankListActivity and uploads a camera photo of the card, keeping the returned image URL. Confirm
 * validates the form and posts "modify_bank_id". The camera round trip depends on imageUri, which
 * is saved across recreation, and on curTpye, which is set just before the upload. Every server
 * reply lands in getZmrInfoSuccess, which is keyed by action name.
 */
package com.dalrodex.zmrapp.view.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IChangeDebitCardActivityUploadContract;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.ChangeAvatarEvent;
import com.dalrodex.zmrapp.presenter.ChangeDebitCardActivityUploadPresenter;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * <b>描述: </b> 修改结算卡（结算卡换卡申请流程）<p>
 */

public class ChangeDebitCardActivity extends BaseMvpActivity<ChangeDebitCardActivityUploadPresenter> implements IChangeDebitCardActivityUploadContract.IPoetryView {

    /**
     * Photo type of the upload in progress, taken from the request code divided by 101. The
     * "user_file" reply only updates the card image when this equals TYPE_BANK_CARD.
     */
    private int curTpye = 0;
    /**
     * Image URL returned by the "user_file" upload. It stays null until an upload succeeds, and
     * confirm refuses to submit while it is empty.
     */
    private String bank_card_image;
    /**
     * Target the camera writes into. onActivityResult reads the capture back from it, so it is
     * saved and restored with the instance state.
     */
    private Uri imageUri;

    @BindView(R.id.ll_top_bg)
    LinearLayout ll_top_bg;
    @BindView(R.id.iv_top_icon)
    ImageView iv_top_icon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_phone)
    TextView mTvUserPhone;
    @BindView(R.id.et_verification_code)
    EditText mEtVerificationCode;
    @BindView(R.id.tv_verification_code)
    TextView mTvVerificationCode;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.iv_bank_card)
    ImageView mIvBankCard;
    @BindView(R.id.et_bank)
    TextView mEtBank;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;

    /**
     * Must differ from the camera request code, 404, because both results arrive in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_BANK_LIST = 300;// 开户银行
    /**
     * Multiplied by 101 to form the camera request code 404, and recovered from it by division.
     */
    private static final int TYPE_BANK_CARD = 4;


    /**
     * The running resend countdown; onDestroy cancels it.
     */
    private TimeCount time;


    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ChangeDebitCardActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_debit_card;
    }

    @Override
    protected ChangeDebitCardActivityUploadPresenter createPresenter() {
        return ChangeDebitCardActivityUploadPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        if (CommonUtils.getIsWar()) {
            ll_top_bg.setBackgroundResource(R.color.app_main_war_10);
            iv_top_icon.setImageResource(R.mipmap.ic_circle_blue_warning_war);
            mIvBankCard.setImageResource(R.mipmap.ic_jiesuanka_war);
            mTvConfirm.setBackgroundResource(R.drawable.r8_blue_war_null);
        }
        // Both values come from SPUtils with empty-string defaults, so a missing entry shows as
        // blank text. The phone is passed through AppUtils.getPhone before display.
        String phone = SPUtils.getInstance().getString("key_phone", "");
        String trueName = SPUtils.getInstance().getString("key_true_name", "");
        mTvUserName.setText(trueName);
        mTvUserPhone.setText(AppUtils.getPhone(phone));
    }

    @Override
    public void getZmrInfoSuccess(RespBean bean, String action) {
        hideProgressDialog();
        if (action.equals("send_sms")) {
            // Code 0 starts a 120 000 ms countdown that ticks every 1000 ms and keeps the button
            // disabled until it finishes. A failure with no message shows nothing.
            if (bean.getCode() == 0) {
                time = new TimeCount(120000, 1000);
                time.start();
                ToastUtils.showCenterToast4Api(EmptyUtils.isNotEmpty(bean.getMsg()) ? bean.getMsg() : "发送成功");
            }else if (EmptyUtils.isNotEmpty(bean.getMsg())){
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (action.equals("modify_bank_id")) {
            if (bean.getCode() == 0) {
                ToastUtils.showCenterToast4Api("修改成功");
                // Posts ChangeAvatarEvent(0) on the default EventBus before closing.
                EventBus.getDefault().post(new ChangeAvatarEvent(0));
                finish();
            } else if (EmptyUtils.isNotEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }

        } else if (action.equals("user_file")) {
            if (bean.getCode() == 0) {
                // The "takephoto" flag is cleared only on a successful upload. A failed upload
                // leaves it until onDestroy.
                if (curTpye == TYPE_BANK_CARD) {
                    bank_card_image = bean.getImg_url();
                    Glide.with(this).load(bean.getImg_url()).into(mIvBankCard);
                }
                SPUtils.getInstance().remove("takephoto");
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_verification_code, R.id.et_bank, R.id.iv_bank_card, R.id.tv_confirm})
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.et_bank) {
            // Uses the type "1" launcher. The chosen name comes back under request code 300 as the
            // "bankname" extra.
            BankListActivity.startActivityForResult(ChangeDebitCardActivity.this, REQUEST_CODE_BANK_LIST);
        } else if (viewId == R.id.tv_verification_code) {
            //拿到手机号，发送验证码
            showProgressDialog();
            // Sends the stored phone, or an empty string if none is stored. The countdown starts
            // only after the server returns code 0.
            String phone = SPUtils.getInstance().getString("key_phone", "");
            Map<String ,Object> map=new HashMap<>();
            map.put("phone",phone);
            NetworkUtils.postData(map,getPresenter(),"send_sms");
        } else if (viewId == R.id.iv_bank_card) {
            // Asks for camera permission first. On success requestCamera opens the camera; on
            // failure with a permission name a dialog explains it, otherwise nothing happens.
            getPermissions(TYPE_BANK_CARD);
        } else if (viewId == R.id.tv_confirm) {//换卡申请
            // Checks the photo first, then the card number, then the SMS code. The bank name is not
            // checked and is sent as shown, possibly empty. The card number is sent untrimmed.
            if (EmptyUtils.isEmpty(bank_card_image)) {
                ToastUtils.showCenterToast4Api("请完整上传照片");
                return;
            } else if (EmptyUtils.isEmpty(mEtBankCardNum.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入您的结算银行卡");
                return;
            } else if (EmptyUtils.isEmpty(mEtVerificationCode.getText().toString())) {
                ToastUtils.showCenterToast4Api("请输入验证码");
                return;
            }
            // The progress dialog is hidden when "modify_bank_id" answers in getZmrInfoSuccess.
            showProgressDialog();
            Map<String ,Object> map=new HashMap<>();
            map.put("bank_id",mEtBankCardNum.getText().toString());
            map.put("bank_card",bank_card_image);
            map.put("bank_name",mEtBank.getText().toString());
            map.put("code",mEtVerificationCode.getText().toString());
            NetworkUtils.postData(map,getPresenter(),"modify_bank_id");
        }
    }

    private void getPermissions(final int type) {
        PermissionUtils.checkCameraPermission(ChangeDebitCardActivity.this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void success() {
                requestCamera(type);
            }

            @Override
            public void failed(String permissions, boolean isAskAgain) {
                if (!TextUtils.isEmpty(permissions)) {
                    UIHelper.showPermissionDialog(ChangeDebitCardActivity.this, permissions);
                }
            }
        });
    }

    private void requestCamera(int type) {
        // Each capture reuses the same cache file. The old file is deleted and an empty one
        // created, so an earlier photo is overwritten.
        File mOutPutFile = new File(FileUtils.getSaveCachePath() + File.separator + "output_image.jpg");
        try {
            if (!mOutPutFile.getParentFile().exists()) {
                mOutPutFile.getParentFile().mkdirs();
            }
            if (mOutPutFile.exists()) {
                mOutPutFile.delete();
            }
            mOutPutFile.createNewFile();
            // From API 24 a content URI from the app's FileProvider is passed to the camera app
            // instead of a file URI, since file URIs exposed to other apps are rejected from that
            // level.
            if (Build.VERSION.SDK_INT >= 24) {
                imageUri = FileProvider.getUriForFile(ChangeDebitCardActivity.this, "com.dalrodex.zmrapp.fileprovider", mOutPutFile);
            } else {
                imageUri = Uri.fromFile(mOutPutFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // request code carries the photo type: type * 101
            startActivityForResult(intent, type * 101);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled camera or picker results are ignored. A cancelled capture leaves the empty
        // output file and changes no state.
        if (resultCode == Activity.RESULT_OK) {
            // 404 is TYPE_BANK_CARD times 101, which is the only photo type this screen requests.
            if (requestCode == 404) {
                // Stays set until a successful "user_file" reply or onDestroy removes it.
                SPUtils.getInstance().put("takephoto", true);
                String imagepath = BitmapUtils.getRealeFilePath(ChangeDebitCardActivity.this, imageUri);
                File imgFile = new File(imagepath);
                // The file body is created before the rescaled bitmap is saved over the same file
                // below. OkHttp reads a file body when sending, so the rewritten image is what
                // gets uploaded.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), imgFile);
                MultipartBody.Builder multipartBuilder = new MultipartBody.Builder();
                multipartBuilder.setType(MultipartBody.FORM);
                try {
                    multipartBuilder.addFormDataPart("image", URLEncoder.encode(imgFile.getName(), "UTF-8"), requestBody);
                    // Re-decodes the capture through BitmapUtils with the 400 and 800 limits and
                    // writes it back over the original file.
                    Bitmap mBmp = BitmapUtils.parseUriToBitmap(ChangeDebitCardActivity.this, imageUri, 400, 800);
                    BitmapUtils.saveBitmapFile(mBmp, imgFile);
                    showProgressDialog();

                    Map<String, Object> map = new HashMap<>();
                    // For 404 this gives image_num "4" and curTpye 4.
                    map.put("image_num", String.valueOf(requestCode / 101));
                    curTpye = requestCode / 101;
                    AppRequest request = NetworkUtils.requestData(map, "user_file");
                    // Builds the request fields through NetworkUtils and sends them with the
                    // single multipart part; the reply comes back to getZmrInfoSuccess as
                    // "user_file".
                    getPresenter().getZmrInfo2(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken(), multipartBuilder.build().part(0));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else if (requestCode == REQUEST_CODE_BANK_LIST && data != null) {//银行列表
                String bankname = data.getStringExtra("bankname");
                mEtBank.setText(bankname);
            }
        }

    }

    //定义时间计数器类
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时结束
            // The null checks skip the update if the bound view has already been cleared.
            if (mTvVerificationCode != null) {
                // Restores the label, the main color and clickability, so a new code can be
                // requested.
                mTvVerificationCode.setText("重新发送");
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ChangeDebitCardActivity.this, R.color.app_main));
                mTvVerificationCode.setClickable(true);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            if (mTvVerificationCode != null) {
                mTvVerificationCode.setClickable(false);
                mTvVerificationCode.setTextColor(ContextCompat.getColor(ChangeDebitCardActivity.this, R.color.color_99));
                String seconds = "(" + millisUntilFinished / 1000 + "s)";
                mTvVerificationCode.setText(seconds);
            }

        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Creating a new activity for the camera can recreate this one, and without the saved URI
        // the 404 branch could not find the captured file.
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
        // Cancelling stops ticks after the screen is gone. The "takephoto" flag is also removed,
        // so it does not outlive this screen.
        if (time != null) {
            time.cancel();
        }
        SPUtils.getInstance().remove("takephoto");
    }
}
