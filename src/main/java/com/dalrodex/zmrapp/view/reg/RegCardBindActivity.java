/*
 * A form screen collects a card holder's name, ID number, bank card number and bank phone, then
 * posts them for card verification. A shared TextWatcher keeps the next button active only while
 * all four trimmed fields are non-empty. The scan icons record a photo slot and offer camera or
 * gallery. The picked image is copied, compressed when large, and uploaded with that slot. The
 * presenter routes the upload reply back to getCommonInfo, where ID-card or bank-card OCR on the
 * returned image URL fills the fields. A "verify_card" reply closes the screen on success.
 * imageNum, uploadNum and the "takephoto" preference flag carry state across these steps.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OcrUtils;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 银行卡绑定
 */
public class RegCardBindActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_bank_id)
    EditText etBankId;

    /**
     * initViews replaces this with the "id" extra (null if the Intent lacks it). It is sent as
     * "id" with the verification post and with every photo upload.
     */
    private String mId = "";
    private String mChannel = "";
    /**
     * Marks which photo is being uploaded: 1 for the ID card (name or ID scan), 3 for the bank
     * card. It is set before the picker opens. The slot of the upload in flight is kept in
     * uploadNum, which the upload reply reads to choose which OCR runs.
     */
    private int imageNum = 0;
    /**
     * Written only in saveImg(String, File) when an upload starts, and read when the
     * "merchant_file" reply arrives. It holds the slot of the latest upload started.
     */
    private int uploadNum = 0;

    /**
     * The two extras put here use the same keys that initViews reads back.
     */
    public static void startActivity(Context context, String id, String channel) {
        Intent intent = new Intent(context, RegCardBindActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("channel", channel);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_card_bind;
    }

    @Override
    protected void initViews() {
        // Both values come from the launching Intent built by startActivity.
        mId = getIntent().getStringExtra("id");
        mChannel = getIntent().getStringExtra("channel");

        tvTopTitle.setText("卡片认证");
        tvExplain.setText("当POS禁止磁条卡大额交易时，请商户进行磁条卡认证，认证通过后可交易");
        // One watcher is shared by the four fields. Every edit re-runs setOkEnabled, including the
        // setText calls from setData and from the OCR callbacks.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etCardName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);
        etBankId.addTextChangedListener(textWatcher);
        etBankPhone.addTextChangedListener(textWatcher);
        // Sets the starting state: with all fields empty the button is grey and not clickable.
        setOkEnabled();


    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    public void getCommonInfo(String info, String Tag) {
        hideProgressDialog();
        if (TextUtils.equals("merchant_detail", Tag)) {
            // The form is filled only on a succeed flag; otherwise the server's msg is toasted
            // when present.
            MerchantCertifiedThreeBean bean = GsonUtils.jsonToBean(info, MerchantCertifiedThreeBean.class);
            if (bean != null && bean.isSucceed()) {
                setData(bean);
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals("verify_card", Tag)) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            // On success the screen is closed with finish; on failure it stays open with the
            // entered values intact.
            if (bean != null && bean.isSucceed()) {
                ToastUtils.showCenterToast4Api("认证成功");
                finish();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (Tag.equals("merchant_file")) {
            // The "takephoto" flag is cleared as soon as the upload reply arrives, whether the
            // upload succeeded or not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // uploadNum chooses the OCR. Slot 1 runs ID-card recognition on the "face" side,
                // and slot 3 runs bank-card recognition, both on the returned img_url. Any other
                // value runs no OCR.
                if (uploadNum == 1) {
                    showProgressDialog();
                    OcrUtils.idCardRecognition(bean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String info) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(info)) {
                                OCRBean bean = GsonUtils.jsonToBean(info, OCRBean.class);
                                if (bean != null && bean.isSuccess()) {
                                    // A value is copied only if it is non-empty and not the
                                    // "FailInRecognition" marker. So when the name is read but the
                                    // number comes back as FailInRecognition, only the name is
                                    // filled and the ID field keeps what was typed.
                                    if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.equals("FailInRecognition", bean.getName())) {
                                        etCardName.setText(bean.getName());
                                    }
                                    if (!TextUtils.isEmpty(bean.getNum()) && !TextUtils.equals("FailInRecognition", bean.getNum())) {
                                        etCardId.setText(bean.getNum());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String failInfo) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 3) {
                    showProgressDialog();
                    OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String info) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(info)) {
                                OCRBean bean = GsonUtils.jsonToBean(info, OCRBean.class);
                                if (bean != null && bean.isSuccess()) {
                                    // The card number follows the same rule as the ID fields:
                                    // non-empty and not the failure marker.
                                    if (!TextUtils.isEmpty(bean.getCard_num()) && !TextUtils.equals("FailInRecognition", bean.getCard_num())) {
                                        etBankId.setText(bean.getCard_num());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String failInfo) {
                            hideProgressDialog();
                        }
                    });
                }

                // This runs right after the OCR call is issued, whatever that call later returns.
                setOkEnabled();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    private void loadData() {
    }

    /**
     * Each field is overwritten only when the server value is non-empty, so blank detail values
     * keep what the user typed.
     */
    private void setData(MerchantCertifiedThreeBean data) {
        if (data != null && data.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detail = data.getDetail();
            if (!TextUtils.isEmpty(detail.getCard_name()))
                etCardName.setText(detail.getCard_name());
            if (!TextUtils.isEmpty(detail.getCard_id()))
                etCardId.setText(detail.getCard_id());
            if (!TextUtils.isEmpty(detail.getAccount_no()))
                etBankId.setText(detail.getAccount_no());
            if (!TextUtils.isEmpty(detail.getBank_phone()))
                etBankPhone.setText(detail.getBank_phone());
        }
    }

    /**
     * The button turns active only when all four trimmed values are non-empty; a field holding
     * only spaces counts as empty. setClickable(false) keeps taps from reaching onViewClicked, so
     * the verification post only goes out with all four values present.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etCardName.getText().toString().trim())
                && !TextUtils.isEmpty(etCardId.getText().toString().trim())
                && !TextUtils.isEmpty(etBankId.getText().toString().trim())
                && !TextUtils.isEmpty(etBankPhone.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan_card_name, R.id.iv_scan_card_id, R.id.iv_scan_bank_id, R.id.rb_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The trimmed fields and mId are posted under action "verify_card". The dialog shown
            // here is hidden in getCommonInfo when the reply with that tag returns.
            case R.id.rb_next:
                showProgressDialog();
                Map<String, String> parameter = new HashMap<>();
                parameter.put("id", mId);
                parameter.put("username", etCardName.getText().toString().trim());
                parameter.put("card_id", etCardId.getText().toString().trim());
                parameter.put("bank_id", etBankId.getText().toString().trim());
                parameter.put("bank_phone", etBankPhone.getText().toString().trim());
                NetworkUtils.postData(parameter, getPresenter(), "verify_card", "Business");
                break;
            // The bank icon uses slot 3. The name and ID icons share slot 1, because one ID-card
            // photo fills both fields through the face-side OCR.
            case R.id.iv_scan_bank_id:
                imageNum = 3;
                showPicPop();
                break;
            case R.id.iv_scan_card_name:
            case R.id.iv_scan_card_id:
                imageNum = 1;
                showPicPop();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * In the bottom dialog, the first button opens the camera, the second the gallery, and the
     * third only dismisses. Each button dismisses before opening a picker. Cancelling leaves
     * imageNum set but uploads nothing.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {

            @Override
            public void onBuildChildView(IDialog iDialog, View child, int layoutRes) {

                Button pop_one = child.findViewById(R.id.btn_str_one);
                Button pop_two = child.findViewById(R.id.btn_str_two);
                Button pop_cancel = child.findViewById(R.id.btn_cancel_dialog);

                pop_one.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openCamera();
                });
                pop_two.setOnClickListener(v -> {
                    iDialog.dismiss();
                    openGallery();
                });
                pop_cancel.setOnClickListener(v -> iDialog.dismiss());
            }
        });
    }

    public void openCamera() {
        PictureUtils.openImageCamera(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first picked item is used.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void openGallery() {
        PictureUtils.openImageGallery(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void saveImg(LocalMedia bean) {
        // The flag stays set from here until the "merchant_file" reply or a failed save clears it.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now, so the compression path, whose callbacks run later, uploads
        // under the slot chosen for this image even if another scan icon is tapped in between.
        final int num = imageNum;
        try {
            // openImage reads the picked path and saveBitmapToFile writes a copy. That copy is
            // what is measured, compressed and uploaded.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            //大于500k则压缩
            if (file.length() > 512 * 1024) {
                // Both callbacks upload. onSuccess gets the compressed file, or the original when
                // compressBitmap returns false, and onError sends the original. So the photo is
                // uploaded however compression ends.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        uploadImg(bean.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        uploadImg(bean.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The target path is the cache directory plus a DateUtil name with the
                        // "IMG_" prefix and a .jpg suffix.
                        String zoomFilePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        //如果上传图片还是太大了就压缩至1M左右
                        boolean isCompress = BitmapUtils.compressBitmap(file.getPath(), 1024, zoomFilePath);
                        if (isCompress) {
                            emitter.onNext(new File(zoomFilePath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                // For a small file the two-argument saveImg is called right away, so the imageNum
                // it reads is still the slot set by the click.
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            // A failure to read or copy the image is logged, the flag is cleared and nothing is uploaded.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * A one-part multipart form is built here and handed to getZmrUploadPic together with the
     * signed fields from NetworkUtils.requestData. The "merchant_file" action routes the reply to
     * getCommonInfo.
     */
    public void saveImg(String mime, File file) {
        try {
            showProgressDialog();
            RequestBody requestBody = RequestBody.create(MediaType.parse(mime), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The part's file name is URL-encoded as UTF-8, so "IMG 1.jpg" becomes "IMG+1.jpg".
            // encode throws a checked exception, which is one reason the body sits in a try.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // The slot is sent as text and kept in uploadNum, which getCommonInfo reads to choose
            // the OCR.
            uploadNum = imageNum;
            map.put("image_num", "" + uploadNum);
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Business");
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(), request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * num is put into imageNum for the length of the synchronous saveImg call, which copies it
     * into uploadNum, and the earlier value is then restored. Example: a bank photo (num 3)
     * finishes compressing after the user has tapped the ID icon (imageNum 1). The upload carries
     * slot 3, and imageNum goes back to 1 for the pending ID pick.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }
}
