/*
 * Runs one step of a merchant onboarding flow hosted in MerchantNewCertifiedActivity. For merchant
 * types "1" and "3" it collects a business-license image, name, number and validity dates, and for
 * every type it collects identity-card front and back images, holder name, card number and card
 * dates, plus a hand-held card photo for type "2". Values are first filled from
 * GlobalParams.mdNewData. Each picked image is copied, compressed when large, and uploaded as
 * "merchant_file", and the returned URL is stored in the m* fields and sent to OCR, which fills
 * text fields. Every change re-runs setOkEnabled, which decides whether Next can be tapped. Next
 * posts everything as "reg_two", and the reply, like each upload reply, comes back through
 * getCommonInfo.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.OCRBean;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：商户新增第二步
 */
public class MerchantNewCertifiedTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    /**
     * Back button; a tap moves the host activity's pager to item 0 and submits nothing.
     */
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    /**
     * Next button; its colour and clickability are set only by setOkEnabled, and a tap posts the
     * whole form.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    /**
     * Business-license section; setType sets its visibility from mType, and that visibility
     * decides whether license values are required in setOkEnabled and included on submit.
     */
    @BindView(R.id.ll_license)
    LinearLayout llLicense;
    @BindView(R.id.rl_license_img)
    RelativeLayout rlLicenseImg;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;
    /**
     * Check mark of the "pick a date" option for the license end; it and ivLicenseEndLong are
     * always set as an opposite pair.
     */
    @BindView(R.id.iv_license_end_choose)
    ImageView ivLicenseEndChoose;
    /**
     * Tapping this row selects date mode for the license end and clears any stored end date.
     */
    @BindView(R.id.ll_license_end_type_choose)
    LinearLayout llLicenseEndTypeChoose;
    /**
     * Check mark of the long-term option for the license end.
     */
    @BindView(R.id.iv_license_end_long)
    ImageView ivLicenseEndLong;
    /**
     * Tapping this row selects long-term, which stores "0" as the license end.
     */
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout llLicenseEndTypeLong;
    /**
     * Row that opens the license end picker; it is hidden whenever long-term is selected.
     */
    @BindView(R.id.ll_license_end_choose)
    LinearLayout llLicenseEndChoose;
    /**
     * Shows the license end either as a dashed date or as the long-term text.
     */
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;

    @BindView(R.id.rl_card_back_img)
    RelativeLayout rlCardBackImg;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.rl_card_front_img)
    RelativeLayout rlCardFrontImg;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.rl_card_hand_img)
    RelativeLayout rlCardHandImg;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    /**
     * Check mark of the "pick a date" option for the card end, paired with iv_card_end_long.
     */
    @BindView(R.id.iv_card_end_choose)
    ImageView iv_card_end_choose;
    /**
     * Tapping this row selects date mode for the card end and clears mCardEnd.
     */
    @BindView(R.id.ll_card_end_type_choose)
    LinearLayout ll_card_end_type_choose;
    /**
     * Check mark of the long-term option for the card end.
     */
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;
    /**
     * Tapping this row stores "0" as the card end and hides the card date row.
     */
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;
    /**
     * Row that opens the card end picker.
     */
    @BindView(R.id.ll_card_end_choose)
    LinearLayout ll_card_end_choose;
    /**
     * Caption under the card front slot; setType replaces its text only for type "2".
     */
    @BindView(R.id.tv_card_front_img)
    TextView tvCardFrontImg;
    @BindView(R.id.tv_card_back_img)
    TextView tvCardBackImg;

    /**
     * Merchant type read from the arguments; "1" and "3" show the license section, "2" shows the
     * hand-held slot instead, and any other value leaves the layout's defaults.
     */
    private String mType = "";
    /**
     * Record id sent with every image upload and with the submit; setId can replace it after
     * creation.
     */
    private String mId = "";
    /**
     * Slot of the image being uploaded: 1 business license, 2 card front, 3 card back, 4 hand-held
     * card. It is set when a slot is tapped and sent as image_num. The slot of the upload in
     * flight is kept in uploadNum, which the upload reply reads.
     */
    private int imageNum = 0;
    /**
     * Slot of the most recent upload request. getCommonInfo reads it when a "merchant_file" reply
     * arrives, so with two uploads in flight both replies are matched to the last one sent.
     */
    private int uploadNum = 0;
    /**
     * The four pickers are built once in setData and only shown by clicks, which check them for
     * null first.
     */
    private TimePickerView tpvLicenseStart = null;
    private TimePickerView tpvLicenseEnd = null;
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;
    /**
     * URL of the license image, from prefill or from an upload reply; while it is empty and the
     * license section shows, Next stays disabled.
     */
    private String mLicenseImg = "";
    /**
     * License start date; the picker writes it as yyyyMMdd, for example "19880808", while OCR and
     * prefill store the value exactly as returned.
     */
    private String mLicenseStart = "";
    /**
     * Holds "0" for long-term, a yyyyMMdd date, or empty while date mode is chosen and no date has
     * been picked yet.
     */
    private String mLicenseEnd = ""; //0：长期
    private String mCardFrontImg = "";
    private String mCardBackImg = "";
    /**
     * Card start date, written in the same forms as mLicenseStart.
     */
    private String mCardStart = "";
    /**
     * Card end: "0" for long-term, a date string, or empty after switching to date mode.
     */
    private String mCardEnd = ""; //0：长期
    /**
     * URL of the hand-held photo; it is required only while rlCardHandImg is visible.
     */
    private String mCardHandImg = "";

    /**
     * Stores type and id in the arguments bundle, which initView reads back with "" as the default
     * for a missing key.
     */
    public static MerchantNewCertifiedTwoFragment newInstance(String type, String id) {
        MerchantNewCertifiedTwoFragment fragment = new MerchantNewCertifiedTwoFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_two;
    }

    @Override
    public CommonPresenter initPresenter() {
        // Presenter replies reach getCommonInfo tagged with the fromType passed when each request
        // is sent.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance or be given arguments before its view is built.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // One watcher is shared by the four text fields, so every edit re-evaluates whether Next
        // can be tapped.
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setOkEnabled();
            }
            @Override
            public void afterTextChanged(Editable editable) {}
        };
        etLicenseName.addTextChangedListener(mTextWatcher);
        etLicenseNo.addTextChangedListener(mTextWatcher);
        etMerchantName.addTextChangedListener(mTextWatcher);
        etCardId.addTextChangedListener(mTextWatcher);

        // setType must run before setData, because setData ends in setOkEnabled, which reads the
        // section visibilities that setType sets.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void getCommonInfo(String result, String fromType) {
        // Hidden first so that neither success nor failure leaves a spinner; the OCR branches show
        // it again for their own call.
        hideProgressDialog();
        if (fromType.equals("reg_two")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // Posted with false before the page changes, so listeners are told of the saved
                // step first.
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                // The host is reached through its static instance; when that is null the step
                // stays on this page.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    // Moves forward to pager item 2, just as Back moves to item 0.
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(2);
                }
            } else {
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    // With no server message, an empty string goes to the toast helper, which
                    // decides what to show.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (fromType.equals("merchant_file")) {
            // The flag that saveImg set is cleared on any upload reply, whether it succeeded or
            // failed.
            SPUtils.getInstance().remove("takephoto");
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // The returned URL goes to the slot of the upload.
                if (uploadNum == 1) { //营业执照
                    mLicenseImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
                    // OCR is asynchronous, so the spinner stays until onOneClick or onTwoClick
                    // hides it.
                    showProgressDialog();
                    OcrUtils.businessLicenseRecognition(commonBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // For type "1", a recognised name containing 有限公司 stops the
                                    // flow: a dialog says to use the enterprise path, and
                                    // confirming closes the activity. Other types, or names
                                    // without it, go on to fill fields.
                                    if (TextUtils.equals("1", mType) && !TextUtils.isEmpty(ocrBean.getName()) && ocrBean.getName().contains("有限公司")) { //mType一致性验证
                                        UIHelper.showCommonTypeDialog(getActivity(),
                                                R.mipmap.ic_merchant_check_no, "该商户类型为企业请在企业商户进件",
                                                "确认", false, new IOneClickListener() {
                                                    @Override
                                                    public void onClick(Object obj) {
                                                        PromptManager.closeCustomDialog();
                                                        getActivity().finish();
                                                    }
                                                }
                                        );
                                    } else {
                                        // Each OCR value is copied only when it is non-empty and
                                        // not the literal "FailInRecognition", so a field that
                                        // failed keeps what the user or the prefill put there.
                                        if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                            etLicenseName.setText(ocrBean.getName());
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getReg_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getReg_num())) {
                                            etLicenseNo.setText(ocrBean.getReg_num());
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getEstablish_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEstablish_date())) {
                                            // The raw OCR value is kept for submit and shown
                                            // through DateUtil.getYMD.
                                            mLicenseStart = ocrBean.getEstablish_date();
                                            tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getValid_period()) && !TextUtils.equals("FailInRecognition", ocrBean.getValid_period())) {
                                            // A validity of "29991231" is treated as long-term:
                                            // the long option is checked, the date row is hidden,
                                            // and "0" is stored, the same value a long-term tap
                                            // stores.
                                            if (TextUtils.equals("29991231", ocrBean.getValid_period())) { //29991231：长期
                                                ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                                ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                                llLicenseEndChoose.setVisibility(View.GONE);
                                                mLicenseEnd = "0";
                                                tvLicenseEnd.setText("长期");
                                            }  else {
                                                // Any other validity is treated as a date: date mode
                                                // is checked and the row is shown so the user can
                                                // change it.
                                                ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                                ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                                llLicenseEndChoose.setVisibility(View.VISIBLE);
                                                mLicenseEnd = ocrBean.getValid_period();
                                                tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                                            }
                                        }
                                        // Needed because the date fields are plain strings and not
                                        // watched; the setText calls above already trigger the
                                        // watcher only for the text fields.
                                        setOkEnabled();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            // An OCR failure only hides the spinner, and the uploaded image and
                            // any existing field values stay.
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 2) { //身份证正面
                    mCardFrontImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    //身份证识别
                    showProgressDialog();
                    // The "face" side is read for name and card number only.
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                        etMerchantName.setText(ocrBean.getName());
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getNum()) && !TextUtils.equals("FailInRecognition", ocrBean.getNum())) {
                                        etCardId.setText(ocrBean.getNum());
                                    }
                                    // Also runs when OCR set neither text field, so Next reflects
                                    // the new image URL.
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 3) { //身份证反面
                    mCardBackImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    //身份证识别
                    showProgressDialog();
                    // The "back" side is read for the card's validity dates.
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // Either "29991231" or "长期" from OCR means long-term and
                                        // is stored as "0"; any other end date is stored as
                                        // returned.
                                        if (TextUtils.equals("29991231", ocrBean.getEnd_date()) || TextUtils.equals("长期", ocrBean.getEnd_date())) { //29991231、长期：长期
                                            iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                            mCardEnd = "0";
                                            tvCardEnd.setText("长期");
                                        }  else {
                                            iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                                            iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                                            mCardEnd = ocrBean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                        }
                                    }
                                    // Card dates are not watched fields, so Next must be
                                    // re-evaluated here.
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 4) { //手持身份证
                    // The hand-held photo has no OCR step; only its URL is stored and shown.
                    mCardHandImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
                }
                // Runs at once for every slot so the new URL counts immediately; OCR callbacks run
                // it again when they finish.
                setOkEnabled();
            } else {
                // On a failed upload, the slot keeps its previous URL and image and only a toast
                // is shown.
                if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(commonBean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }

    /**
     * Type "2" hides the license section, shows the hand-held slot and relabels both card
     * captions; "1" and "3" give the same layout.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llLicense.setVisibility(View.VISIBLE);
            rlCardHandImg.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", mType)) {
            llLicense.setVisibility(View.GONE);
            rlCardHandImg.setVisibility(View.VISIBLE);
            tvCardFrontImg.setText("身份证正面照");
            tvCardBackImg.setText("身份证反面照");
        } else if (TextUtils.equals("3", mType)) {
            llLicense.setVisibility(View.VISIBLE);
            rlCardHandImg.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the four pickers, then copies saved values from GlobalParams.mdNewData, each only if
     * it is non-empty, so partial data leaves the other fields blank. It ends with one check of
     * Next.
     */
    private void setData() {
        initLicenseStartPicker();
        initLicenseEndPicker();
        initCardStartPicker();
        initCardEndPicker();

        //回显数据
        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            // Prefill is skipped entirely when the shared data or its detail is null.
            RepertoryMerchantCertifiedBean.DetailBean detailBean = GlobalParams.mdNewData.getDetail();
            if (!TextUtils.isEmpty(detailBean.getLicense_img())) {
                mLicenseImg = detailBean.getLicense_img();
                Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_front_img())) {
                mCardFrontImg = detailBean.getCard_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_back_img())) {
                mCardBackImg = detailBean.getCard_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_hand_img())) {
                mCardHandImg = detailBean.getCard_hand_img();
                Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
            }
            if (!TextUtils.isEmpty(detailBean.getLicense_name())) {
                // setText fires the shared watcher before every field is restored, so the early
                // checks may disable Next; the final call gives the settled state.
                etLicenseName.setText(detailBean.getLicense_name());
            }
            if (!TextUtils.isEmpty(detailBean.getLicense_no())) {
                etLicenseNo.setText(detailBean.getLicense_no());
            }
            if (!TextUtils.isEmpty(detailBean.getLicense_start())) {
                mLicenseStart = detailBean.getLicense_start();
                tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
            }
            if (!TextUtils.isEmpty(detailBean.getLicense_end())) {
                mLicenseEnd = detailBean.getLicense_end();
                // A stored "0" means long-term; any other value is treated as a date string for
                // DateUtil.getYMD.
                if (TextUtils.equals("0", mLicenseEnd)) {
                    ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    llLicenseEndChoose.setVisibility(View.GONE);
                    tvLicenseEnd.setText("长期");
                } else {
                    ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    llLicenseEndChoose.setVisibility(View.VISIBLE);
                    tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                }
            }
            if (!TextUtils.isEmpty(detailBean.getMerchant_name())) {
                etMerchantName.setText(detailBean.getMerchant_name());
            }
            if (!TextUtils.isEmpty(detailBean.getCard_id())) {
                etCardId.setText(detailBean.getCard_id());
            }
            if (!TextUtils.isEmpty(detailBean.getCard_start())) {
                mCardStart = detailBean.getCard_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }
            if (!TextUtils.isEmpty(detailBean.getCard_end())) {
                // "0" and "长期" both become "0", so later checks and the submit see a single
                // long-term value.
                if (TextUtils.equals("0", detailBean.getCard_end()) || TextUtils.equals("长期", detailBean.getCard_end())) { //0、长期：长期
                    mCardEnd = "0";
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    tvCardEnd.setText("长期");
                }  else {
                    mCardEnd = detailBean.getCard_end();
                    iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                    iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                }
            }
        }
        // Runs even without prefill, so Next starts disabled on an empty form.
        setOkEnabled();
    }

    /**
     * 营业执照开始时间
     */
    private void initLicenseStartPicker() {
        // Calendar months are zero-based, so month 0 here is January: the picker opens on 1 Jan
        // 1990, and the range runs from 1 Jan 1900.
        Calendar selectedDate = Calendar.getInstance(); // 默认选中日期
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance(); // 起始日期
        startDate.set(1900, 0, 1);
        // The range ends at the moment the picker is built, so the wheel cannot go past that day.
        Calendar endDate = Calendar.getInstance(); // 终止日期
        // Built as a dialog showing only year, month and day columns, because only the first three
        // flags of the setType array are true.
        tpvLicenseStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date nowdate = new Date(System.currentTimeMillis());
                // A date after the current time is rejected with a toast and nothing is stored or
                // shown.
                if (nowdate.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // The date is kept in two forms: yyyyMMdd for submit and yyyy-MM-dd for
                    // display, so 8 Aug 1988 becomes "19880808" and "1988-08-08".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String dateStr = sdf.format(date);
                    mLicenseStart = dateStr;//19880808

                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    dateStr = sdf.format(date);
                    tvLicenseStart.setText(dateStr);//1988-08-08
                    setOkEnabled();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("营业执照开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)// 如果不设置，则系统时间
                .setRangDate(startDate, endDate)
                .build();

        // There is a Dialog only because the picker was built with isDialog(true); its container
        // is stretched to full width at the bottom, and the window slides in with the
        // bottom_dialog style.
        Dialog mDialog = tpvLicenseStart.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvLicenseStart.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 营业执照结束时间
     */
    private void initLicenseEndPicker() {
        // The end range runs from the build moment to 1 Jan 2100, and with no preset date the
        // wheel opens at the current date.
        Calendar startDate = Calendar.getInstance(); // 起始日期
        Calendar endDate = Calendar.getInstance(); // 终止日期
        endDate.set(2100, 0, 1);
        tpvLicenseEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Unlike the start picker, no check against today is made; any date in range is
                // accepted.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(date);
                mLicenseEnd = dateStr;//19880808

                sdf = new SimpleDateFormat("yyyy-MM-dd");
                dateStr = sdf.format(date);
                tvLicenseEnd.setText(dateStr);//1988-08-08
                setOkEnabled();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("营业执照结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate, endDate)
                .build();

        Dialog mDialog = tpvLicenseEnd.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvLicenseEnd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 身份证开始时间
     */
    private void initCardStartPicker() {
        // Same set-up as the license start picker: it opens on 1 Jan 1990, with a range from 1 Jan
        // 1900 to the build moment.
        Calendar selectedDate = Calendar.getInstance(); // 默认选中日期
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance(); // 起始日期
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance(); // 终止日期
        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // A future card start date is rejected in the same way as a future license start
                // date.
                Date nowdate = new Date(System.currentTimeMillis());
                if (nowdate.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String dateStr = sdf.format(date);
                    mCardStart = dateStr;//19880808

                    sdf = new SimpleDateFormat("yyyy-MM-dd");
                    dateStr = sdf.format(date);
                    tvCardStart.setText(dateStr);//1988-08-08
                    setOkEnabled();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setDate(selectedDate)// 如果不设置，则系统时间
                .setRangDate(startDate, endDate)
                .build();

        Dialog mDialog = tpvCardStart.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardStart.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 身份证结束时间
     */
    private void initCardEndPicker() {
        // Same range as the license end picker: from the build moment to 1 Jan 2100.
        Calendar startDate = Calendar.getInstance(); // 起始日期
        Calendar endDate = Calendar.getInstance(); // 终止日期
        endDate.set(2100, 0, 1);
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date replaces "0" or empty in mCardEnd, and the text shows the dashed
                // form.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(date);
                mCardEnd = dateStr;//19880808

                sdf = new SimpleDateFormat("yyyy-MM-dd");
                dateStr = sdf.format(date);
                tvCardEnd.setText(dateStr);//1988-08-08
                setOkEnabled();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证结束日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setRangDate(startDate, endDate)
                .build();

        // Gives the card end picker the same bottom-sheet placement and animation as the others.
        Dialog mDialog = tpvCardEnd.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            tpvCardEnd.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    //判断按钮是否可点击
    private void setOkEnabled() {
        // Next is blocked if any required value is empty after trimming. License values count only
        // while llLicense is visible, the hand-held image only while rlCardHandImg is visible, and
        // the card values always. For example, type "2" with every card value set but no hand-held
        // image stays blocked. A long-term "0" counts as filled.
        if ((llLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseImg)) ||
            (llLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLicenseName.getText().toString().trim())) ||
            (llLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLicenseNo.getText().toString().trim())) ||
            (llLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseStart)) ||
            (llLicense.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseEnd)) ||
            TextUtils.isEmpty(mCardFrontImg) || TextUtils.isEmpty(mCardBackImg) ||
            TextUtils.isEmpty(etMerchantName.getText().toString().trim()) ||
            TextUtils.isEmpty(etCardId.getText().toString().trim()) ||
            TextUtils.isEmpty(mCardStart) || TextUtils.isEmpty(mCardEnd) ||
            (rlCardHandImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardHandImg))) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            // Only clickability is toggled, and the grey or main colour is the user's cue.
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.rb_back, R.id.rb_next, R.id.ll_license_end_choose,
              R.id.ll_license_end_type_choose, R.id.ll_license_end_type_long,
              R.id.rl_license_img, R.id.rl_card_back_img, R.id.rl_card_front_img,
              R.id.rl_card_hand_img, R.id.tv_card_start, R.id.tv_license_start,
              R.id.ll_card_end_choose, R.id.ll_card_end_type_choose, R.id.ll_card_end_type_long})
    public void onClick(View view) {
        // All clicks handled by this class go through this switch; ids that are not listed are
        // ignored.
        switch (view.getId()) {
            case R.id.rb_back:
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(0);
                }
                break;
            case R.id.rb_next:
                // Builds the submit map with type and id. License keys are added only while that
                // section shows, and card_hand_img only while its slot shows. The reply returns as
                // "reg_two".
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("type", mType);
                map.put("id", mId);
                if (llLicense.getVisibility() == View.VISIBLE) {
                    map.put("license_img", mLicenseImg);
                    map.put("license_name", etLicenseName.getText().toString().trim());
                    map.put("license_no", etLicenseNo.getText().toString().trim());
                    map.put("license_start", mLicenseStart);
                    // A stored "长期" would be sent as "0"; selections made in this class already
                    // store "0" for long-term.
                    map.put("license_end", TextUtils.equals("长期", mLicenseEnd) ? "0" : mLicenseEnd);
                }
                map.put("card_front_img", mCardFrontImg);
                map.put("card_back_img", mCardBackImg);
                map.put("merchant_name", etMerchantName.getText().toString().trim());
                map.put("card_id", etCardId.getText().toString().trim());
                map.put("card_start", mCardStart);
                map.put("card_end", TextUtils.equals("长期", mCardEnd) ? "0" : mCardEnd);
                if (rlCardHandImg.getVisibility() == View.VISIBLE) {
                    map.put("card_hand_img", mCardHandImg);
                }
                // Sent with the tag "reg_two" and the group "Merchant2", which getCommonInfo
                // matches on.
                NetworkUtils.postData(map, getPresenter(), "reg_two", "Merchant2");
                break;
            case R.id.tv_license_start: //营业执照开始时间
                if (tpvLicenseStart != null) {
                    tpvLicenseStart.show();
                }
                break;
            case R.id.ll_license_end_choose: //营业执照结束时间-日期选择
                if (tpvLicenseEnd != null) {
                    tpvLicenseEnd.show();
                }
                break;
            case R.id.ll_license_end_type_choose: //营业执照结束时间-日期选择
                // Switching back to date mode clears the stored end date, so Next stays off until
                // a new date is picked.
                ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                llLicenseEndChoose.setVisibility(View.VISIBLE);
                mLicenseEnd = "";
                tvLicenseEnd.setText("");
                setOkEnabled();
                break;
            case R.id.ll_license_end_type_long: //营业执照结束时间-长期
                ivLicenseEndChoose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                ivLicenseEndLong.setImageResource(R.mipmap.ic_merchant_certified_checked);
                llLicenseEndChoose.setVisibility(View.GONE);
                // Long-term stores "0" at once, which satisfies the end-date check without a
                // picker.
                mLicenseEnd = "0";
                tvLicenseEnd.setText("长期");
                setOkEnabled();
                break;
            // imageNum must be set before the picker opens, because the upload reads it.
            case R.id.rl_license_img:
                imageNum = 1;
                // The chooser only opens; the upload reads imageNum when it starts, so the slot
                // set just above decides where the image goes.
                showPicPop();
                break;
            case R.id.rl_card_front_img:
                imageNum = 2;
                showPicPop();
                break;
            case R.id.rl_card_back_img:
                imageNum = 3;
                showPicPop();
                break;
            case R.id.rl_card_hand_img:
                imageNum = 4;
                showPicPop();
                break;
            case R.id.tv_card_start: //身份证开始时间
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.ll_card_end_choose: //身份证结束时间-日期选择
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            case R.id.ll_card_end_type_choose: //身份证结束时间-日期选择
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                // Shows the date row again so the user can pick a card end date.
                ll_card_end_choose.setVisibility(View.VISIBLE);
                mCardEnd = "";
                tvCardEnd.setText("");
                setOkEnabled();
                break;
            case R.id.ll_card_end_type_long: //身份证结束时间-长期
                iv_card_end_choose.setImageResource(R.mipmap.ic_merchant_certified_checked_un);
                iv_card_end_long.setImageResource(R.mipmap.ic_merchant_certified_checked);
                ll_card_end_choose.setVisibility(View.GONE);
                mCardEnd = "0";
                tvCardEnd.setText("长期");
                setOkEnabled();
                break;
        }
    }

    //选择图片来源
    private void showPicPop() {
        //底部弹出的Dialog
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(final IDialog dialog, View view, int layoutRes) {
                // The bottom sheet's layout holds btn_str_one for the camera, btn_str_two for the
                // gallery and btn_cancel_dialog; each button dismisses the sheet before it acts.
                Button btnTakePhoto = (Button) view.findViewById(R.id.btn_str_one);
                Button btnPickFromPic = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);

                btnTakePhoto.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnPickFromPic.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> dialog.dismiss());
            }
        });

    }

    /**
     * 打开摄像
     */
    public void openCamera() {
        // Only the first result is used, and the list is taken to be non-empty; cancelling does
        // nothing, so imageNum keeps the slot that was tapped.
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                saveImg(list.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        // Same handling as the camera: the first pick goes to saveImg, and cancelling changes no
        // state.
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> list) {
                saveImg(list.get(0));
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sets the "takephoto" flag, copies the picked image to a file and uploads it. Files over 512
     * KB are compressed on a background producer first. If compression reports failure or errors,
     * the original file is uploaded instead. Any exception here is printed, the flag is removed
     * and the user is told; nothing is uploaded.
     */
    public void saveImg(final LocalMedia bean) {
        // The flag is set before any work starts; it is cleared by the catch below or by the
        // upload reply in getCommonInfo.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now, so tapping another slot while compression runs does not
        // redirect this image; uploadImg uses the captured value.
        final int num = imageNum;
        try {
            // Copies the picked image from its current path into a file of its own before
            // measuring or compressing it.
            final File file = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            long size = file.length();
            // The threshold is 512 × 1024 = 524,288 bytes, so a 600,000-byte file is compressed
            // first and a 400,000-byte file is uploaded as it is.
            if (size > 1024 * 512) {
                RxProxyThread.startProducer(new RequestCallback<File>() {

                                                @Override
                                                public void onSuccess(File compressedFile) {
                                                    // Uploads whichever file the producer emitted, with
                                                    // the slot captured before compression began.
                                                    uploadImg(bean.getMimeType(), compressedFile, num);
                                                }

                                                @Override
                                                public void onError(ApiException ex) {
                                                    // If the producer errors, the uncompressed copy is
                                                    // uploaded instead.
                                                    uploadImg(bean.getMimeType(), file, num);
                                                }
                                            }, new ObservableOnSubscribe<File>() {

                                                @Override
                                                public void subscribe(ObservableEmitter<File> e) throws Exception {
                                                    // The compressed output goes to the cache directory
                                                    // under a generated IMG_ name with a .jpg extension.
                                                    String targetFilePath
                                                            = FileUtils.getSaveCachePath() + File.separator
                                                              + DateUtil.getCreateFileName("IMG_") + ".jpg";
                                                    // BitmapUtils.compressBitmap receives the source
                                                    // path, 1024 as its size argument, and the target
                                                    // path, and reports whether it wrote the target.
                                                    boolean compressed = BitmapUtils.compressBitmap(
                                                            file.getPath(),
                                                            1024,
                                                            targetFilePath);
                                                    // When compression reports false, the original file
                                                    // is emitted, so onSuccess still uploads something.
                                                    if (compressed) {
                                                        e.onNext(new File(targetFilePath));
                                                    } else {
                                                        e.onNext(file);
                                                    }
                                                }
                                            }
                );
            } else {
                // A small file goes straight to the two-argument saveImg, which reads imageNum at
                // this moment.
                saveImg(bean.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sends one multipart part named "image", with the picker's MIME type and a URL-encoded file
     * name. Signed request fields built for "merchant_file" go with it, and the reply arrives in
     * getCommonInfo.
     */
    public void saveImg(final String mimeType, File file) {
        try {
            // The spinner is hidden by getCommonInfo when the reply comes, or by the catch below.
            showProgressDialog();
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse(mimeType), file);

            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded in UTF-8, so a space in the name becomes "+".
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFile);


            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // The slot is sent as text, for example "3" for the card back.
            uploadNum = imageNum;
            map.put("image_num", uploadNum + "");

            // requestData returns the app id, action, m, sig, param and token, which are passed as
            // separate arguments.
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Merchant2");
            // part(0) is the image, since it is the only part added to the builder.
            getPresenter().getZmrUploadPic(
                    request.getApp_id(),
                    request.getAction(),
                    request.getM(),
                    request.getSig(),
                    request.getParam(),
                    request.getToken(),
                    builder.build().part(0));
        } catch (Exception e) {
            // A failure while building the request hides the spinner and shows a toast; nothing is
            // sent.
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Sets imageNum to the captured slot for one call, so the send and uploadNum use it, and then
     * restores the value the user last tapped. Example: license tapped (1), then card back tapped
     * (3) during compression; the upload goes out with image_num "1" and uploadNum 1, and imageNum
     * returns to 3.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the record id used by every later upload and submit; values already sent keep the
     * old id.
     */
    public void setId(String id) {
        mId = id;
    }
}
