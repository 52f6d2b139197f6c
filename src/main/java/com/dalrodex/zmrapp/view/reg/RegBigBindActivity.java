/*
 * Runs the large-amount verification form. On start it fetches "merchant_big_info", then either
 * shows a completed panel or pre-fills name and ID number. One shared TextWatcher enables the
 * submit button only when all four fields are non-blank. A scan icon picks a photo from the camera
 * or gallery; the photo is re-saved, compressed if larger than 512 KB, and uploaded as
 * "merchant_file" tagged with a slot. The upload's reply runs OCR for that slot and fills fields.
 * Submit posts "merchant_big_verify", and its reply opens a success or failure dialog. imageNum,
 * uploadNum and the "takephoto" preference flag carry state across these asynchronous steps.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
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
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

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

//大额认证
public class RegBigBindActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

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
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.ll_succeed)
    LinearLayout llSucceed;
    @BindView(R.id.tv_succeed_desc)
    TextView tvSucceedDesc;

    private String mId = "";
    private String mChannel = "";
    /**
     * Slot chosen by the last scan-icon click: 1 for the name or ID icons, 3 for the bank icon,
     * and 0 before any click.
     */
    private int imageNum = 0;
    /**
     * Slot of the latest upload, copied from imageNum when the request is built; the
     * "merchant_file" reply reads it to choose the OCR type, so with two uploads in flight both
     * replies see the later slot.
     */
    private int uploadNum = 0;

    public static void startActivity(Context mContext, String id, String channel) {
        Intent intent = new Intent(mContext, RegBigBindActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("channel", channel);
        mContext.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_big_bind;
    }

    @Override
    protected void initViews() {
        mId = getIntent().getStringExtra("id");
        mChannel = getIntent().getStringExtra("channel");
        tvTopTitle.setText("大额认证");
        tvExplain.setText("本人信用卡认证后，D0结算额度提升至单笔5万单日30万。");
        // One watcher serves all four fields, so any edit rechecks whether the submit button may
        // be used.
        TextWatcher watcher = new TextWatcher() {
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
        etCardName.addTextChangedListener(watcher);
        etCardId.addTextChangedListener(watcher);
        etBankId.addTextChangedListener(watcher);
        etBankPhone.addTextChangedListener(watcher);
        // Runs once before any data arrives, so the button starts grey and unclickable while the
        // fields are empty.
        setOkEnabled();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", mId);
        NetworkUtils.postData(map, getPresenter(), "merchant_big_info", "Business");
    }

    @Override
    public void getCommonInfo(String info, String action) {
        hideProgressDialog();
        if (TextUtils.equals("merchant_big_info", action)) {
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                setData(data);
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (TextUtils.equals("merchant_big_verify", action)) {
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // On success, "close" dismisses the dialog and finishes the activity; on failure
                // it only dismisses, leaving the form open for edits.
                UIHelper.showCommonSucceedDialog(this, "认证成功", data.getMsg(), "关闭", new IOneClickListener() {
                    @Override
                    public void onClick(Object value) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                // data is null when the reply cannot be parsed, in which case an empty message is
                // shown.
                UIHelper.showCommonFailureDialog(this, "认证失败", data != null ? data.getMsg() : "", "关闭", new IOneClickListener() {
                    @Override
                    public void onClick(Object value) {
                        PromptManager.closeCustomDialog();
                    }
                });
            }
        } else if (action.equals("merchant_file")) {
            // The flag is cleared on every "merchant_file" reply, whether the upload succeeded or
            // not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean data = GsonUtils.jsonToBean(info, CommonBean.class);
            if (data != null && data.isSucceed()) {
                // uploadNum is the slot of the upload, so it decides the OCR type.
                if (uploadNum == 1) {
                    showProgressDialog();
                    OcrUtils.idCardRecognition(data.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String value) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(value)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // "FailInRecognition" is treated like an empty result, so the
                                    // field keeps whatever the user already typed.
                                    if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                        etCardName.setText(ocrBean.getName());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getNum()) && !TextUtils.equals("FailInRecognition", ocrBean.getNum())) {
                                        etCardId.setText(ocrBean.getNum());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String key) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 3) {
                    showProgressDialog();
                    OcrUtils.bankCardRecognition(data.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String value) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(value)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getCard_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                        etBankId.setText(ocrBean.getCard_num());
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String key) {
                            hideProgressDialog();
                        }
                    });
                }
                // Runs right after the OCR call is started, before its result; the OCR callbacks
                // recheck once they fill fields.
                setOkEnabled();
            } else if (data != null && !TextUtils.isEmpty(data.getMsg())) {
                ToastUtils.showCenterToast4Api(data.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    private void setData(CommonBean data) {
        if (data != null) {
            // need_big equal to "1" shows the completed panel with the server text; any other
            // value hides it and pre-fills only name and ID number, leaving the bank fields to the
            // user.
            if (TextUtils.equals("1", data.getNeed_big())) {
                llSucceed.setVisibility(View.VISIBLE);
                tvSucceedDesc.setText(data.getTxt());
            } else {
                llSucceed.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getTrue_name())) {
                    etCardName.setText(data.getTrue_name());
                }
                if (!TextUtils.isEmpty(data.getCard_id())) {
                    etCardId.setText(data.getCard_id());
                }
            }
        }
    }

    private void setOkEnabled() {
        // Values are trimmed first, so a field holding only spaces counts as empty; for example, a
        // name of "  " keeps the button grey.
        if (TextUtils.isEmpty(etCardName.getText().toString().trim())
                || TextUtils.isEmpty(etCardId.getText().toString().trim())
                || TextUtils.isEmpty(etBankId.getText().toString().trim())
                || TextUtils.isEmpty(etBankPhone.getText().toString().trim())) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.c_999999);
            // With clicks blocked, the rb_next branch of onViewClicked runs only when all four
            // fields are non-blank.
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_scan_card_name, R.id.iv_scan_card_id, R.id.iv_scan_bank_id, R.id.rb_next, R.id.ll_succeed})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_scan_card_name:
            // Both icons share slot 1 because one ID-card face photo's OCR fills both the name and
            // the ID number.
            case R.id.iv_scan_card_id:
                imageNum = 1;
                showPicPop();
                break;
            case R.id.iv_scan_bank_id:
                imageNum = 3;
                showPicPop();
                break;
            case R.id.rb_next:
                showProgressDialog();
                // Fields are trimmed the same way as in setOkEnabled, so the submitted values
                // match what enabled the button.
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                map.put("username", etCardName.getText().toString().trim());
                map.put("card_id", etCardId.getText().toString().trim());
                map.put("bank_id", etBankId.getText().toString().trim());
                map.put("bank_phone", etBankPhone.getText().toString().trim());
                NetworkUtils.postData(map, getPresenter(), "merchant_big_verify", "Business");
                break;
        }
    }

    private void showPicPop() {
        DialogUtil.creatBottomDialog(this, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View contentView, int layoutRes) {
                //初始化控件
                Button btn_one = contentView.findViewById(R.id.btn_str_one);

                Button btn_two = contentView.findViewById(R.id.btn_str_two);

                Button btn_no = contentView.findViewById(R.id.btn_cancel_dialog);
                //按钮1 --> 拍照
                btn_one.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                //按钮2 --> 从相册选取
                btn_two.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                //按钮3 --> 取消
                btn_no.setOnClickListener(v -> dialog.dismiss());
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
        // The flag is set before any file work; it is removed by the merchant_file response, or
        // here if the image cannot be read or re-saved.
        SPUtils.getInstance().put("takephoto", true);
        // Captures the slot at pick time, so the later compression callback uploads to that slot
        // even if another icon is tapped meanwhile.
        final int num = imageNum;
        try {
            File outFile = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));
            //保存到本地后判断文件大小是否大于512K
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(outFile.getAbsolutePath(), options);

            // The limit is 0.5 × 1024 × 1024 = 524288 bytes; for example, a 600 KB file goes to
            // compression and a 400 KB file is uploaded directly.
            if (outFile.length() > 0.5 * 1024 * 1024) {
                //开启多线程进行压缩
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressFile) {
                        uploadImg(bean.getMimeType(), compressFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        uploadImg(bean.getMimeType(), outFile, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy gets a new name in the cache directory; if
                        // compression fails, the original file is emitted instead.
                        String photoPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean isSucceed = BitmapUtils.compressBitmap(outFile.getPath(), 1024L, photoPath);
                        if (isSucceed) {
                            emitter.onNext(new File(photoPath));
                        } else {
                            emitter.onNext(outFile);
                        }
                    }
                });
            } else {
                // This path is synchronous, so imageNum still holds the slot and no swap through
                // uploadImg is needed.
                saveImg(bean.getMimeType(), outFile);
            }
        } catch (Exception e) {
            // On failure nothing is uploaded, a message is shown, and the takephoto flag is
            // removed.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("图片读取失败，请重新选择");
        }
    }

    /**
     * Wraps the file in a multipart "image" part, builds and signs the "merchant_file" request
     * through NetworkUtils.requestData, and sends it with the part through getZmrUploadPic; the
     * reply returns to getCommonInfo.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // 添加参数
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);

            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // Recorded before sending, because the reply handler reads uploadNum, not imageNum, to
            // choose the OCR type.
            uploadNum = imageNum;
            map.put("image_num", "" + uploadNum);
            AppRequest appRequest = NetworkUtils.requestData(map, "merchant_file", "Business");
            //注意传入的是Zmr的uploadPic方法
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets imageNum to the captured slot just for the saveImg call, then restores it. Example:
     * bank photo picked (num 3), then the ID icon tapped (imageNum 1) during compression; the
     * upload is tagged 3, and imageNum returns to 1.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }
}
