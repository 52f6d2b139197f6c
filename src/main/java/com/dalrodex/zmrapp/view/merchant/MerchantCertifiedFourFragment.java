/*
 * Runs the fourth merchant certification step, where the merchant fills seven shop photo slots and
 * submits their URLs. Tapping a slot records its slot number and opens a camera/gallery chooser.
 * The picked image is saved to a file, compressed off the main thread if large, and uploaded as a
 * multipart "merchant_file" request. getCommonInfo stores the returned URL for that slot and
 * re-checks whether the next button may be enabled. The next button posts all URLs as "reg_four";
 * on success a RefreshMerchantEvent is posted and a dialog lets the user close the activity.
 */
package com.dalrodex.zmrapp.view.merchant;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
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

import org.greenrobot.eventbus.EventBus;

/**
 * description: 商家认证四
 */

public class MerchantCertifiedFourFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Each slot pairs an ImageView that shows the uploaded picture with the RelativeLayout around
     * it that receives the tap.
     */
    @BindView(R.id.iv_shop_license)
    ImageView ivShopLicense;
    @BindView(R.id.rl_shop_license)
    RelativeLayout rlShopLicense;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.rl_shop_head)
    RelativeLayout rlShopHead;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.rl_shop_area)
    RelativeLayout rlShopArea;
    @BindView(R.id.iv_shop_cash)
    ImageView ivShopCash;
    @BindView(R.id.rl_shop_cash)
    RelativeLayout rlShopCash;
    @BindView(R.id.iv_shop_card)
    ImageView ivShopCard;
    @BindView(R.id.rl_shop_card)
    RelativeLayout rlShopCard;
    @BindView(R.id.iv_shop_field)
    ImageView ivShopField;
    @BindView(R.id.rl_shop_field)
    RelativeLayout rlShopField;
    @BindView(R.id.iv_shop_contract)
    ImageView ivShopContract;
    @BindView(R.id.rl_shop_contract)
    RelativeLayout rlShopContract;

    /**
     * rbBack returns to the previous page of the host activity, and rbNext submits this step once
     * setOkEnabled allows it.
     */
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * The certification type from the arguments. setType shows the license slot only when this is
     * "3", which also makes the license image required and sent.
     */
    private String mType = "";
    private String mId = "";
    /**
     * When non-empty, this text is shown in red in a confirmation dialog before submitting,
     * instead of submitting at once.
     */
    private String mSpecial = "";

    /**
     * Set by each slot tap before the picker opens and sent as image_num. The slot of the upload
     * in flight is kept in uploadNum, which the upload response reads.
     */
    private int imageNum = 0;
    /**
     * Written in saveImg(String, File) just before the request is built, so it always holds the
     * slot of the most recent upload sent.
     */
    private int uploadNum = 0;
    /**
     * Server URLs of the seven slots, prefilled by setData or set from img_url after an upload. An
     * empty string means the slot has no image, which both setOkEnabled and the submit map check.
     */
    private String mShopLicenseImg = "";
    private String mShopHeadImg = "";
    private String mShopAreaImg = "";
    private String mShopCashImg = "";
    private String mShopCardImg = "";
    private String mShopFieldImg = "";
    private String mShopContractImg = "";

    /**
     * The fragment is expected to be built here, since initView reads these three argument keys
     * back with "" as the default.
     */
    public static MerchantCertifiedFourFragment newInstance(String type, String id, String special) {
        MerchantCertifiedFourFragment fragment = new MerchantCertifiedFourFragment();
        // 向Fragment传递参数
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("special", special);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_four;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * setType must run before setData, because setData ends in setOkEnabled, which reads the
     * license slot's visibility.
     */
    @Override
    protected void initView() {
        super.initView();

        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");
        mSpecial = getArguments().getString("special", "");
        setType();

        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String err) {

    }

    /**
     * Handles both requests this fragment sends, told apart by the type tag: "reg_four" for
     * submission and "merchant_file" for an image upload. The progress dialog shown by either
     * request is hidden first.
     */
    @Override
    public void getCommonInfo(String response, String type) {
        hideProgressDialog();
        // A successful submission refreshes listeners through EventBus and then shows the
        // completion dialog.
        if (type.equals("reg_four")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshMerchantEvent());
                showDialog();//显示提交成功的弹框
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // With no bean or no message, the toast helper is still called, with an empty
                    // message.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (type.equals("merchant_file")) {
            // The takephoto flag set in saveImg(LocalMedia) is cleared whether or not the upload
            // succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // uploadNum is the slot the pending upload was for. The mapping is 12 license, 6
                // head, 7 area, 8 cash, 9 card, 10 field, 11 contract, the same numbers sent as
                // image_num.
                if (uploadNum == 12) {
                    mShopLicenseImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicense);
                } else if (uploadNum == 6) {
                    mShopHeadImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                } else if (uploadNum == 7) {
                    mShopAreaImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                } else if (uploadNum == 8) {
                    mShopCashImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
                } else if (uploadNum == 9) {
                    mShopCardImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
                } else if (uploadNum == 10) {
                    mShopFieldImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
                } else if (uploadNum == 11) {
                    mShopContractImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
                }
                // The next button state is recomputed, since this upload may have filled the last
                // required slot.
                setOkEnabled();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Only "1", "2" and "3" change the license slot; any other type leaves the visibility the
     * layout gives it.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            rlShopLicense.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            rlShopLicense.setVisibility(View.GONE);
        } else if (TextUtils.equals("3", mType)) {
            rlShopLicense.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prefills slots from the shared GlobalParams.mdData detail. A field is used only if it is
     * non-empty, so missing fields keep their empty value. If there is no data, every slot stays
     * empty and the button is greyed.
     */
    private void setData() {
        if (GlobalParams.mdData != null && GlobalParams.mdData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detail = GlobalParams.mdData.getDetail();
            if (!TextUtils.isEmpty(detail.getShop_license())) {
                mShopLicenseImg = detail.getShop_license();
                Glide.with(mActivity).load(mShopLicenseImg).into(ivShopLicense);
            }
            if (!TextUtils.isEmpty(detail.getShop_head())) {
                mShopHeadImg = detail.getShop_head();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }
            if (!TextUtils.isEmpty(detail.getShop_area())) {
                mShopAreaImg = detail.getShop_area();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }
            if (!TextUtils.isEmpty(detail.getShop_cash())) {
                mShopCashImg = detail.getShop_cash();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
            }
            if (!TextUtils.isEmpty(detail.getShop_card())) {
                mShopCardImg = detail.getShop_card();
                Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
            }
            if (!TextUtils.isEmpty(detail.getShop_field())) {
                mShopFieldImg = detail.getShop_field();
                Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
            }
            if (!TextUtils.isEmpty(detail.getShop_contract())) {
                mShopContractImg = detail.getShop_contract();
                Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
            }
        }
        setOkEnabled();
    }

    /**
     * Head, area and cash are always required, plus the license when its slot is visible. Card,
     * field and contract are optional. For example, with type "1" the license is hidden, so head,
     * area and cash URLs are enough to turn the button to app_main and make it clickable.
     */
    private void setOkEnabled() {
        if ((rlShopLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mShopLicenseImg))
                || TextUtils.isEmpty(mShopHeadImg) || TextUtils.isEmpty(mShopAreaImg)
                || TextUtils.isEmpty(mShopCashImg)) {//未完善
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_A4A4A4);
            rbNext.setClickable(false);
        } else {//已完善
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * One handler for all slot taps and both buttons; slot taps differ only in the number stored
     * in imageNum.
     */
    @OnClick({R.id.rl_shop_license, R.id.rl_shop_head, R.id.rl_shop_cash,
              R.id.rl_shop_area, R.id.rl_shop_card, R.id.rl_shop_field, R.id.rl_shop_contract, R.id.rb_next, R.id.rb_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_back:
                // Page index 2 of the host activity is shown; nothing happens when the activity
                // instance is not available.
                if (MerchantCertifiedActivity.getInstance() != null) {
                    MerchantCertifiedActivity.getInstance().setCurrentItem(2);
                }
                break;
            case R.id.rb_next:
                // A non-empty special note means the user must confirm through the dialog. "继续修改"
                // only closes it, while "确认提交" submits.
                if (!TextUtils.isEmpty(mSpecial)) {
                    // The note is wrapped in a red font tag for the dialog to render as markup.
                    String special = "<font color= '#E30C0C'>" + mSpecial + "</font>";
                    UIHelper.showCommonDialog(mActivity, "确认已修改", special,
                            "继续修改", "确认提交", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object o) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object o) {
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            // The form always has type, id, head, area and cash. The license is
                            // added only when visible, and card, field and contract only when they
                            // have a URL.
                            Map<String, String> map = new HashMap<>();
                            map.put("type", mType);
                            map.put("id", mId);
                            if (rlShopLicense.getVisibility() == View.VISIBLE) {
                                map.put("shop_license", mShopLicenseImg);
                            }
                            map.put("shop_head", mShopHeadImg);
                            map.put("shop_area", mShopAreaImg);
                            map.put("shop_cash", mShopCashImg);
                            if (!TextUtils.isEmpty(mShopCardImg)) {
                                map.put("shop_card", mShopCardImg);
                            }
                            if (!TextUtils.isEmpty(mShopFieldImg)) {
                                map.put("shop_field", mShopFieldImg);
                            }
                            if (!TextUtils.isEmpty(mShopContractImg)) {
                                map.put("shop_contract", mShopContractImg);
                            }
                            // The response comes back through getCommonInfo with type "reg_four".
                            NetworkUtils.postData(map, getPresenter(), "reg_four", "Merchant");
                        }
                    });
                } else {
                    // Same submission as the confirmed branch, sent at once because there is no
                    // special note.
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("type", mType);
                    map.put("id", mId);
                    if (rlShopLicense.getVisibility() == View.VISIBLE) {
                        map.put("shop_license", mShopLicenseImg);
                    }
                    map.put("shop_head", mShopHeadImg);
                    map.put("shop_area", mShopAreaImg);
                    map.put("shop_cash", mShopCashImg);
                    if (!TextUtils.isEmpty(mShopCardImg)) {
                        map.put("shop_card", mShopCardImg);
                    }
                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                        map.put("shop_field", mShopFieldImg);
                    }
                    if (!TextUtils.isEmpty(mShopContractImg)) {
                        map.put("shop_contract", mShopContractImg);
                    }
                    NetworkUtils.postData(map, getPresenter(), "reg_four", "Merchant");
                }
                break;
            case R.id.rl_shop_license:
                // Slot numbers: 12 license, 6 head, 7 area, 8 cash, 9 card, 10 field, 11 contract.
                // They are sent as image_num and matched again in getCommonInfo.
                imageNum = 12;
                showPicPop();
                break;
            case R.id.rl_shop_head:
                imageNum = 6;
                showPicPop();
                break;
            case R.id.rl_shop_area:
                imageNum = 7;
                showPicPop();
                break;
            case R.id.rl_shop_cash:
                imageNum = 8;
                showPicPop();
                break;
            case R.id.rl_shop_card:
                imageNum = 9;
                showPicPop();
                break;
            case R.id.rl_shop_field:
                imageNum = 10;
                showPicPop();
                break;
            case R.id.rl_shop_contract:
                imageNum = 11;
                showPicPop();
                break;
        }
    }

    /**
     * Completion dialog after a successful submission. Both choices close the dialog and finish
     * the activity when it is still alive; only tv_look posts another RefreshMerchantEvent before
     * finishing.
     */
    private void showDialog() {
        final View dialogView = LayoutInflater.from(mContext)
                .inflate(R.layout.dialog_merchant_certified_submit, null);
        TextView tvBack = dialogView.findViewById(R.id.tv_back);
        TextView tvLook = dialogView.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (null != getActivity() && !getActivity().isFinishing()) {
                    // This is a second refresh event, after the one posted when the submission
                    // succeeded.
                    EventBus.getDefault().post(new RefreshMerchantEvent());
                    getActivity().finish();
                }
            }
        });
        tvBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
                if (null != getActivity() && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });
        PromptManager.showCommonDialog(mActivity, dialogView, false);
    }

    /**
     * Bottom sheet with three buttons: take a photo, pick from the gallery, or cancel. Each one
     * dismisses the sheet first, and the slot chosen earlier stays in imageNum.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, (dialog, child, layoutRes) -> {
            Button take_photo = child.findViewById(R.id.btn_str_one);
            Button select_photo = child.findViewById(R.id.btn_str_two);
            Button cancel = child.findViewById(R.id.btn_cancel_dialog);
            take_photo.setOnClickListener((v) -> {
                dialog.dismiss();
                openCamera();
            });
            select_photo.setOnClickListener((v) -> {
                dialog.dismiss();
                openGallery();
            });
            cancel.setOnClickListener((v) -> dialog.dismiss());
        });
    }


    /**
     * Only the first returned item is used; cancelling the camera does nothing, so no upload
     * starts.
     */
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Gallery counterpart of openCamera; only the first selected item is uploaded.
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Turns the picked media into a file and starts its upload, compressing first when the file is
     * large.
     */
    public void saveImg(LocalMedia bean) {
        // This flag is cleared when a merchant_file response comes back, whether or not it
        // succeeded, or when the picked image cannot be opened or saved.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now, because the user may tap another slot while compression runs
        // and change imageNum before the upload is built.
        final int num = imageNum;
        try {
            // The image at the picked path is opened and re-saved as a file; any failure here goes
            // to the catch block below.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The threshold is 512 * 1024 = 524288 bytes. A 600 KB file is compressed in the
            // background, while a 400 KB file is uploaded at once.
            if (file.length() > (512 * 1024)) {

                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File dataResponse) {
                        uploadImg(bean.getMimeType(), dataResponse, num);
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // If the background work fails, the uncompressed file is uploaded for the
                        // same captured slot.
                        uploadImg(bean.getMimeType(), file, num);//若压缩失败则用原图
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy goes to a new timestamped .jpg in the cache
                        // directory, so the saved original stays intact for the fallback.
                        String filePathName = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean compressSuccess = BitmapUtils.compressBitmap(file.getPath(), 1024, filePathName);
                        if (compressSuccess) {
                            emitter.onNext(new File(filePathName));
                        } else {
                            emitter.onNext(file);//若压缩失败则用原图
                        }
                    }
                });
            } else {
                // Small files upload right away on this thread, so imageNum still holds the tapped
                // slot and needs no swap.
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failure clears the flag and shows a toast; no request is sent, so the slot keeps
            // its previous image.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sends one image as the "image" multipart part, with the fragment id and the slot from
     * imageNum as the signed request fields. The caller must set imageNum to the intended slot
     * first. Exceptions are only printed, so the progress dialog shown here stays up if building
     * the request fails.
     */
    public void saveImg(String mimeType, File mFile) {
        try {
            showProgressDialog();
            RequestBody requestFile = RequestBody.create(MediaType.parse(mimeType), mFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded in UTF-8 before it goes into the part header.
            builder.addFormDataPart("image", URLEncoder.encode(mFile.getName(), "UTF-8"), requestFile);
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // The slot is copied into uploadNum here, so getCommonInfo knows which slot the
            // reply's img_url belongs to.
            uploadNum = imageNum;
            map.put("image_num", "" + uploadNum);
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Merchant");
            // The signed fields from requestData are passed one by one, and the single image part
            // is taken back out of the built multipart body.
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lets the background callbacks upload for a captured slot. For example, if head (6) is
     * compressing and the user then taps cash, imageNum is 8. This sets it to 6, saveImg sends
     * image_num 6 and sets uploadNum to 6, and then imageNum goes back to 8.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the id used by later uploads and by the submission map.
     */
    public void setId(String id) {
        mId = id;
    }
}
