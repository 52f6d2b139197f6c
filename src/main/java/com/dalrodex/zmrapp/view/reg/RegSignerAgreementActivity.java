/*
 * Collects two signature images for a merchant registration record and submits them. Tapping
 * tvShrw or tvZdfw opens RegSignerWebActivity with type "2" or "3". A SignerWebEvent with the
 * matching type sets imageNum to 11 or 12 and feeds the image path into saveImg, which may
 * compress the image and then uploads it under the "merchant_file" tag. getCommonInfo stores the
 * returned img_url in mSignerShrw or mSignerZdfw according to imageNum and recolors the confirm
 * button. Confirm sends both URLs with mId under "reg_four_sign2"; on success it posts
 * RefreshRegEvent(3) and finishes.
 */
package com.dalrodex.zmrapp.view.reg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegSignerAgreementActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_shrw)
    TextView tvShrw;
    @BindView(R.id.tv_zdfw)
    TextView tvZdfw;

    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Record id from the "id" extra, sent with every upload and with the final confirmation.
     */
    private String mId = "";
    /**
     * Slot of the image being uploaded: onEventMain sets it before the upload and getCommonInfo
     * reads it when the response arrives, so it must not change between the two. A second
     * signature event before the first reply would route that reply to the later slot.
     */
    private int imageNum = 0;

    /**
     * Server URLs of the uploaded signatures; both must be non-empty before confirm sends
     * anything.
     */
    private String mSignerShrw = "";
    private String mSignerZdfw = "";

    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, RegSignerAgreementActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        // Registered here so onEventMain receives the signature events.
        EventBus.getDefault().register(this);
        mId = getIntent().getStringExtra("id");
        tvTopTitle.setText("用户协议");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reg_signer_agreement;
    }


    /**
     * Only the button color changes; the button stays clickable, which is why the confirm branch
     * checks both URLs again.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(mSignerShrw) && !TextUtils.isEmpty(mSignerZdfw)) {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.c_999999);
        }
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        // The dialog is hidden for every tag, since both the upload and the confirmation show it
        // first.
        hideProgressDialog();
        if (TextUtils.equals("reg_four_sign2", tag)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshRegEvent(3));
                finish();
            } else {
                // An empty message is passed when the response cannot be parsed or carries no msg.
                if ((bean != null) && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (tag.equals("merchant_file")) {
            // Clears the flag saveImg(LocalMedia) set, whether or not the upload succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Any imageNum other than 11 or 12 drops the URL, though the button is still
                // recolored.
                if (imageNum == 11) {
                    mSignerShrw = bean.getImg_url();
                    tvShrw.setText("已签名");
                } else if (imageNum == 12) {
                    mSignerZdfw = bean.getImg_url();
                    tvZdfw.setText("已签名");
                }
                setOkEnabled();
            } else {
                if ((bean != null) && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_shrw, R.id.tv_zdfw, R.id.rb_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_shrw:
                RegSignerWebActivity.startActivity(this, "2", GlobalParams.sign_url);
                break;
            case R.id.tv_zdfw:
                RegSignerWebActivity.startActivity(this, "3", GlobalParams.sign_url2);
                break;
            case R.id.rb_confirm:
                // Checks run in order, so with both missing only the first prompt is shown.
                if (TextUtils.isEmpty(mSignerShrw)) {
                    ToastUtils.showCenterToast4Api("请去签名《商户入网特约协议》");
                    return;
                }
                if (TextUtils.isEmpty(mSignerZdfw)) {
                    ToastUtils.showCenterToast4Api("请去签名《终端服务协议》");
                    return;
                }
                showProgressDialog();
                Map<String, String> parameter = new HashMap<>();
                parameter.put("id", mId);
                parameter.put("sign_image", mSignerShrw);
                parameter.put("sign_image2", mSignerZdfw);
                // The reply arrives in getCommonInfo under the "reg_four_sign2" tag.
                NetworkUtils.postData(parameter, getPresenter(), "reg_four_sign2", "Business");
                break;
        }
    }

    /**
     * Re-saves the picked image, then uploads it directly or after compression. Files over 512 *
     * 1024 = 524288 bytes are compressed first, so a 600 KB file goes through the worker. If the
     * re-saved file is null, the exception lands in the catch. In that case nothing is uploaded,
     * "takephoto" is cleared and an error toast is shown.
     */
    public void saveImg(LocalMedia bean) {
        // Set before any work so the flag is on while the upload is pending; getCommonInfo or the
        // catch clears it.
        SPUtils.getInstance().put("takephoto", true);
        try {
            Bitmap bitmap = FileUtils.openImage(bean.getNowPath());
            File file = FileUtils.saveBitmapToFile(bitmap);
            BitmapFactory.Options options = new BitmapFactory.Options();
            /**
             * 最关键在此，把options.inJustDecodeBounds = true;
             * 这里再decodeFile()，返回的bitmap为空，但此时调用options.outHeight时，已经包含了图片的高了
             */
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (file.length() > 512 * 1024) {
                // If the compression producer reports an error, the uncompressed re-saved file is
                // uploaded instead.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File data) {
                        saveImg(bean.getMimeType(), data);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        saveImg(bean.getMimeType(), file);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy gets a fresh IMG_-prefixed .jpg name in the cache
                        // directory, and a failed compression emits the original file.
                        String compressImagePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_");
                        compressImagePath = compressImagePath + ".jpg";
                        boolean success = BitmapUtils.compressBitmap(file.getPath(), 1024L, compressImagePath);
                        if (success) {
                            emitter.onNext(new File(compressImagePath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                saveImg(bean.getMimeType(), file);
            }

        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }

    }


    /**
     * Sends the file as the only part of a multipart form, named "image", with its file name
     * URL-encoded as UTF-8 and its media type taken from type. The id and image_num parameters are
     * signed through NetworkUtils.requestData. The signed fields and the part then go to
     * getZmrUploadPic, whose reply comes back to getCommonInfo as "merchant_file". Exceptions are
     * only printed.
     */
    public void saveImg(String type, File file) {
        try {
            showProgressDialog();
            RequestBody fileBody = RequestBody.create(MediaType.parse(type), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
            Map<String, String> parameter = new HashMap<>();
            parameter.put("id", mId);
            parameter.put("image_num", "" + imageNum);
            AppRequest appRequest = NetworkUtils.requestData(parameter, "merchant_file", "Business");
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(),
                    appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 主线程执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SignerWebEvent event) {
        if (TextUtils.equals("2", event.getType())) {
            imageNum = 11;
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(event.getPath());
            localMedia.setAndroidQToPath(event.getPath());
            localMedia.setPath(event.getPath());
            saveImg(localMedia);
        } else if (TextUtils.equals("3", event.getType())) {
            imageNum = 12;
            LocalMedia localMedia = new LocalMedia();
            localMedia.setRealPath(event.getPath());
            localMedia.setAndroidQToPath(event.getPath());
            localMedia.setPath(event.getPath());
            saveImg(localMedia);
        }
    }
}
