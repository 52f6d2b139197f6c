/*
 * The fragment is one page of a merchant certification form. It collects up to six shop photos,
 * uploads each one, and submits the returned image URLs. initView reads the fragment arguments and
 * prefills URLs from GlobalParams.mdNewData. Tapping a photo row stores a slot code in imageNum
 * and opens a camera or gallery chooser. The picked image is saved, compressed in the background
 * when over 512 KB, and uploaded with that code as image_num. Both the upload and the final submit
 * answer through getCommonInfo, which branches on the method string. A "takephoto" preference flag
 * is set while an image is being handled and cleared on the upload response or on failure.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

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
 * Server results for both requests arrive in getCommonInfo, tagged "merchant_file" for a photo
 * upload and "reg_four" for the page submit; onError does nothing.
 */
public class MerchantNewCertifiedFourFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.iv_shop_cash)
    ImageView ivShopCash;
    @BindView(R.id.iv_shop_card)
    ImageView ivShopCard;
    @BindView(R.id.rl_shop_head)
    RelativeLayout rlShopHead;
    @BindView(R.id.rl_shop_area)
    RelativeLayout rlShopArea;
    @BindView(R.id.rl_shop_cash)
    RelativeLayout rlShopCash;
    @BindView(R.id.rl_shop_card)
    RelativeLayout rlShopCard;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.rl_shop_contract)
    RelativeLayout rlShopContract;
    @BindView(R.id.iv_shop_contract)
    ImageView ivShopContract;
    @BindView(R.id.rl_shop_field)
    RelativeLayout rlShopField;
    @BindView(R.id.iv_shop_field)
    ImageView ivShopField;
    /**
     * Type, id and special text come from the fragment arguments. The id is also replaced by setId
     * and is sent with every upload and with the submit.
     */
    private String mType = "";
    private String mId = "";
    private String mSpecial = "";
    /**
     * imageNum is the slot code of the row last tapped. uploadNum is the code of the upload most
     * recently sent, which getCommonInfo uses to route the returned URL.
     */
    private int imageNum = 0;
    private int uploadNum = 0;
    /**
     * Image URLs per slot; an empty string means not yet provided. Head, area and cash are
     * required to enable Next, while card, field and contract are sent only when non-empty.
     */
    private String mShopHeadImg = "";
    private String mShopAreaImg = "";
    private String mShopCashImg = "";
    private String mShopCardImg = "";
    private String mShopFieldImg = "";
    private String mShopContractImg = "";

    /**
     * The values go into the arguments Bundle so initView can read them back after the fragment is
     * created.
     */
    public static MerchantNewCertifiedFourFragment newInstance(String type, String id, String special) {
        MerchantNewCertifiedFourFragment fragment = new MerchantNewCertifiedFourFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("special", special);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public int getLayoutId() {

        return R.layout.fragment_merchant_new_certified_four;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();


        // The "" defaults turn a missing or null argument into an empty string, so later equals
        // and isEmpty checks never see null.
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

    /**
     * Hides the progress dialog shown before either request, whichever branch follows.
     */
    @Override
    public void getCommonInfo(String result, String method) {
        hideProgressDialog();
        if (method.equals("reg_four")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            // On success the page posts a refresh event with true and then shows the completion
            // dialog. Any other outcome shows the server message, or an empty message when there
            // is none.
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshMerchantNewEvent(true));
                showDialog();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (method.equals("merchant_file")) {
            // Clears the flag set in saveImg for every upload response, whether it succeeded or
            // not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // uploadNum, the slot of the upload (sent as image_num), picks which slot receives
                // the returned URL here, so these codes must match those in onClick.
                if (uploadNum == 6) {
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
                } else if (uploadNum == 14) {
                    mShopFieldImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
                } else if (uploadNum == 15) {
                    mShopContractImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
                }
                // Re-checks the required slots after each new URL so Next becomes usable once
                // head, area and cash are all filled.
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

    @Override
    public void onError(String message) {

    }

    private void setType() {
        if (TextUtils.equals("1", mType)) {

        } else if (TextUtils.equals("2", mType)) {

        } else if (TextUtils.equals("3", mType)) {

        }
    }

    /**
     * Prefills slots only from non-empty detail fields. special_trade feeds the field slot and
     * trade_license the contract slot, matching the keys used on submit. setOkEnabled runs even
     * with no detail data, so Next starts disabled in that case.
     */
    private void setData() {
        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            RepertoryMerchantCertifiedBean.DetailBean detailBean = GlobalParams.mdNewData.getDetail();
            if (!TextUtils.isEmpty(detailBean.getShop_head())) {
                mShopHeadImg = detailBean.getShop_head();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_area())) {
                mShopAreaImg = detailBean.getShop_area();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_cash())) {
                mShopCashImg = detailBean.getShop_cash();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCash);
            }
            if (!TextUtils.isEmpty(detailBean.getShop_card())) {
                mShopCardImg = detailBean.getShop_card();
                Glide.with(mActivity).load(mShopCardImg).into(ivShopCard);
            }
            if (!TextUtils.isEmpty(detailBean.getSpecial_trade())) {
                mShopFieldImg = detailBean.getSpecial_trade();
                Glide.with(mActivity).load(mShopFieldImg).into(ivShopField);
            }
            if (!TextUtils.isEmpty(detailBean.getTrade_license())) {
                mShopContractImg = detailBean.getTrade_license();
                Glide.with(mActivity).load(mShopContractImg).into(ivShopContract);
            }
        }
        setOkEnabled();
    }

    /**
     * Only the head, area and cash URLs decide the button state. For example, with head and area
     * set but cash empty, the button is grey and not clickable whatever the other three hold.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mShopHeadImg)
                || TextUtils.isEmpty(mShopAreaImg)
                || TextUtils.isEmpty(mShopCashImg)) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_A4A4A4);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * Each photo row stores its slot code (head 6, area 7, cash 8, card 9, field 14, contract 15)
     * in imageNum before the chooser opens. The code must match the uploadNum branches in
     * getCommonInfo.
     */
    @OnClick({R.id.rb_back, R.id.rb_next, R.id.rl_shop_area, R.id.rl_shop_card, R.id.rl_shop_cash, R.id.rl_shop_contract, R.id.rl_shop_field, R.id.rl_shop_head})
    public void onClick(View view) {
        switch (view.getId()) {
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
            case R.id.rl_shop_head:
                imageNum = 6;
                showPicPop();
                break;
            case R.id.rl_shop_contract:
                imageNum = 15;
                showPicPop();
                break;
            case R.id.rl_shop_field:
                imageNum = 14;
                showPicPop();
                break;
            case R.id.rb_back:
                // Back moves the hosting activity to page index 2, and only when that activity's
                // static instance is present.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(2);
                }
                break;
            case R.id.rb_next:
                // A non-empty special note is shown in red in a confirmation dialog. The first
                // button only closes the dialog; the second closes it and submits.
                if (!TextUtils.isEmpty(mSpecial)) {
                    String contentStr = "<font color= '#E30C0C'>" + mSpecial + "</font>";
                    UIHelper.showCommonDialog(mActivity,
                            "确认已修改",
                            contentStr,
                            "继续修改",
                            "确认提交",
                            true,
                            new ITwoClickListener() {
                                @Override
                                public void onOneClick(Object object) {
                                    PromptManager.closeCustomDialog();

                                }

                                @Override
                                public void onTwoClick(Object object) {
                                    PromptManager.closeCustomDialog();
                                    showProgressDialog();
                                    // This parameter set is built the same way as in the no-note
                                    // branch below. Both must stay in step when keys change.
                                    Map<String, String> params = new HashMap<>();
                                    params.put("type", mType);
                                    params.put("id", mId);
                                    params.put("shop_head", mShopHeadImg);
                                    params.put("shop_area", mShopAreaImg);
                                    params.put("shop_cash", mShopCashImg);
                                    if (!TextUtils.isEmpty(mShopCardImg)) {
                                        params.put("shop_card", mShopCardImg);
                                    }
                                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                                        params.put("special_trade", mShopFieldImg);
                                    }
                                    if (!TextUtils.isEmpty(mShopContractImg)) {
                                        params.put("trade_license", mShopContractImg);
                                    }
                                    // Sends the page with method tag "reg_four"; the reply is
                                    // handled in getCommonInfo.
                                    NetworkUtils.postData(params, getPresenter(), "reg_four", "Merchant2");
                                }

                            });
                } else {
                    showProgressDialog();
                    Map<String, String> params = new HashMap<>();
                    params.put("type", mType);
                    params.put("id", mId);
                    params.put("shop_head", mShopHeadImg);
                    params.put("shop_area", mShopAreaImg);
                    params.put("shop_cash", mShopCashImg);
                    if (!TextUtils.isEmpty(mShopCardImg)) {
                        params.put("shop_card", mShopCardImg);
                    }
                    if (!TextUtils.isEmpty(mShopFieldImg)) {
                        params.put("special_trade", mShopFieldImg);
                    }
                    if (!TextUtils.isEmpty(mShopContractImg)) {
                        params.put("trade_license", mShopContractImg);
                    }
                    NetworkUtils.postData(params, getPresenter(), "reg_four", "Merchant2");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交成功对话框
     */
    private void showDialog() {
        // Both buttons close the dialog and finish the hosting activity. The "look" button first
        // posts a refresh event with false.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_submit, null);
        TextView tvBack = view.findViewById(R.id.tv_back);
        TextView tvLook = view.findViewById(R.id.tv_look);
        tvLook.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                // getActivity returns null once the fragment is detached, so the check avoids a
                // crash and a second finish.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                    getActivity().finish();
                }
            }
        });
        tvBack.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PromptManager.closeCustomDialog();
                if (getActivity() != null && !getActivity().isFinishing()) {
                    getActivity().finish();
                }
            }
        });

        PromptManager.showCommonDialog(mActivity, view, false);
    }

    private void showPicPop() {
        // A bottom sheet with three buttons: camera, gallery and cancel. Each one dismisses the
        // sheet before acting.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnOne = view.findViewById(R.id.btn_str_one);
                Button btnTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);
                btnOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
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
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Same handling as the camera path: the first gallery result goes to saveImg.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void saveImg(final LocalMedia bean) {
        SPUtils.getInstance().put("takephoto", true);
        // The slot code is captured now because compression may finish later, after the user has
        // tapped another row and changed imageNum.
        final int num = imageNum;
        try {
            // Any exception while reading or saving the picked image is printed, the user is told
            // and the upload is skipped.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The threshold is 1024 * 512 = 524288 bytes. An 800 KB file is compressed in the
            // background first, and a 300 KB file is uploaded at once.
            if (file.length() > 1024 * 512) {
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        // The compressed file, or the original if compression reported failure, is
                        // uploaded under the captured slot.
                        uploadImg(bean.getMimeType(), result, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If the background work errors, the uncompressed file is still uploaded
                        // rather than dropping the photo.
                        uploadImg(bean.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy gets a generated IMG_ name in the cache directory.
                        // The original file is emitted instead when compressBitmap returns false.
                        String thumbnailImagePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";

                        boolean success = BitmapUtils.compressBitmap(file.getPath(), 1024, thumbnailImagePath);
                        File thumbFile;
                        if (success) {
                            thumbFile = new File(thumbnailImagePath);
                            emitter.onNext(thumbFile);
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                // Small files upload immediately under the current imageNum, which is still the
                // slot captured above.
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Clears the flag set at the start of this method, because no upload response will
            // arrive to clear it.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Shows the progress dialog that getCommonInfo hides. If building the request throws here, the
     * dialog is hidden and the user is told.
     */
    public void saveImg(String imgType, File imgFile) {
        try {
            showProgressDialog();
            RequestBody requestImage = RequestBody.create(MediaType.parse(imgType), imgFile);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8. Only part(0), the image part, is passed to
            // the presenter.
            builder.addFormDataPart("image", URLEncoder.encode(imgFile.getName(), "UTF-8"), requestImage);
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // Copied at send time so getCommonInfo fills the slot this upload was made for. If a
            // second upload starts before the first reply, the first reply is routed to the second
            // slot.
            uploadNum = imageNum;
            map.put("image_num", uploadNum + "");
            // Builds the signed request fields for "merchant_file"; each field is passed
            // separately to the presenter below.
            AppRequest appRequest = NetworkUtils.requestData(map, "merchant_file", "Merchant2");

            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(),
                    appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Temporarily sets imageNum to the captured slot so saveImg sends and records it, then
     * restores the user's latest tap. Example: compression starts for slot 6, then the user taps
     * area (7). The upload goes out as 6, and imageNum returns to 7.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the id used by later uploads and by the submit; values already sent are unaffected.
     */
    public void setId(String mId) {
        this.mId = mId;
    }
}
