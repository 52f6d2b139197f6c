/*
 * Drives a merchant registration form that gathers business-license, shop and (for most account
 * types) ID-card data, uploads each photo, and submits everything in one request. initView
 * registers for EventBus events, hooks text watchers, prefills from GlobalParams through setData
 * and lays out the page with setType. An image tap records a slot code in imageNum, then
 * showPicPop, openCamera or openGallery, and saveImg compress and upload the file, and
 * getCommonInfo routes the merchant_file reply back to that slot and runs OCR to fill fields.
 * setOkEnabled is re-run after every change and decides whether rbNext is clickable. Submitting
 * posts merchant_supply, after which the signature and voice-check steps are chained through
 * getCommonInfo and the two EventBus handlers.
 */
package com.dalrodex.zmrapp.view.reg;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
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
import com.dalrodex.zmrapp.view.bioassay.WebViewToH5JsActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every network reply, whatever action started it, comes back through getCommonInfo, which tells
 * replies apart by the action name passed as its second argument.
 */
public class RegRecordOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * License and shop section, shown by setType on the first page and for account type "1".
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    /**
     * ID-card section, shown only on the second page of an account type other than "1".
     */
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    /**
     * Shared submit/next button: setType sets its text and setOkEnabled sets its colour and
     * clickability, so both must run after any state change.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.iv_license_front_img)
    ImageView ivLicenseFrontImg;
    /**
     * Each delete icon is made visible only when the matching image URL is set, and onClick hides
     * it while clearing that URL, so icon visibility mirrors a non-empty field.
     */
    @BindView(R.id.iv_license_front_img_del)
    ImageView ivLicenseFrontImgDel;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_head_del)
    ImageView ivShopHeadDel;
    @BindView(R.id.iv_shop_cash_img_top)
    ImageView ivShopCashImgTop;
    @BindView(R.id.iv_shop_cash_img_top_del)
    ImageView ivShopCashImgTopDel;
    @BindView(R.id.iv_shop_cash_img_bottom)
    ImageView ivShopCashImgBottom;
    @BindView(R.id.iv_shop_cash_img_bottom_del)
    ImageView ivShopCashImgBottomDel;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.iv_shop_area_del)
    ImageView ivShopAreaDel;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;
    /**
     * Check icon for the long-term license option: ic_selected exactly when mLicenseEnd is "000",
     * ic_selected_un after a concrete date is picked.
     */
    @BindView(R.id.iv_license_end_long)
    ImageView ivLicenseEndLong;
    /**
     * Tapping this row toggles mLicenseEnd between "000" and empty through onClick.
     */
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout llLicenseEndTypeLong;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.iv_card_front_img_del)
    ImageView ivCardFrontImgDel;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.iv_card_back_img_del)
    ImageView ivCardBackImgDel;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;
    @BindView(R.id.iv_card_hand_img_del)
    ImageView ivCardHandImgDel;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    /**
     * Check icon for the long-term card option, kept in step with mCardEnd in the same way as
     * ivLicenseEndLong.
     */
    @BindView(R.id.iv_card_end_long)
    ImageView ivCardEndLong;
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout llCardEndTypeLong;

    /**
     * Both option pickers are built in setData. The null checks in onClick only matter if a click
     * arrives before that.
     */
    private OptionsPickerView opvSelectType = null;
    private OptionsPickerView opvAccountType = null;

    /**
     * Date pickers for the start and end of the license and card periods. Start pickers end at the
     * current day and end pickers start at it.
     */
    private TimePickerView tpvLicenseStart = null;
    private TimePickerView tpvLicenseEnd = null;
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;

    /**
     * Three parallel lists for the cascading region picker: options2Items.get(i) holds the cities
     * of province i, and options3Items.get(i).get(j) holds the counties of city j of that
     * province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Built only when initRegionData receives a non-empty list. Otherwise it stays null and taps
     * on tv_pca do nothing.
     */
    private OptionsPickerView opvCity = null;

    /**
     * Slot code of the image being uploaded: 13 license front, 14 shop head, 15 shop cash, 16 shop
     * area, 17 card front, 18 card back, 19 card hand, 11 signature. It is sent as image_num; the
     * copy in uploadNum routes the merchant_file response.
     */
    private int imageNum = 0;
    /**
     * Only one value is held, so a reply is routed to whichever slot the most recent call of
     * saveImg(String, File) stored.
     */
    private int uploadNum = 0;
    /**
     * Replaced in initView by the "id" argument ("" if the key is absent). Sent as "id" in most
     * requests and as "mid" in merchant_supply.
     */
    private String mId = "0";
    /**
     * Business type id from regData.getBusiness_type(). setOkEnabled treats it as required on the
     * license page.
     */
    private String mType = "";
    /**
     * Account type id. "1" gives a single page with license data only. Any other value, including
     * empty, gives the two-page flow.
     */
    private String mAccountType = "";
    private String mLicenseFrontImg = "";
    private String mShopHeadImg = "";
    private String mShopCashImg = "";
    private String mShopAreaImg = "";
    /**
     * Comma-joined region names and codes from the region picker or the prefill, e.g. "A,B,C" with
     * "11,1101,110101". Only the code is checked by setOkEnabled.
     */
    private String mPcaName = "";
    private String mPcaCode = "";
    /**
     * Dates are held as yyyyMMdd strings such as "20200315" and shown through DateUtil.getYMD or a
     * yyyy-MM-dd format.
     */
    private String mLicenseStart = "";
    /**
     * Either a yyyyMMdd date or "000", which the form shows as long-term (长期).
     */
    private String mLicenseEnd = "";
    private String mCardFrontImg = "";
    private String mCardBackImg = "";
    private String mCardHandImg = "";
    private String mCardStart = "";
    /**
     * Like mLicenseEnd, a yyyyMMdd date or "000" for long-term.
     */
    private String mCardEnd = "";

    /**
     * True once rbNext has moved a non-"1" account to the card page. Nothing shown sets it back to
     * false, so later changes of account type keep it.
     */
    private boolean is_next = false;

    /**
     * Puts the merchant id under "id", the key initView reads. initView calls getArguments()
     * without a null check, so the fragment should be created through this factory.
     */
    public static RegRecordOneFragment newInstance(String id) {
        RegRecordOneFragment fragment = new RegRecordOneFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the shared presenter instance rather than a per-fragment one.
     */
    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * The order matters. EventBus registration comes first so SignerEvent and RefreshRegEvent
     * reach this fragment. setData must run before setType because setType reads mAccountType,
     * which setData fills from the prefill data.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);
        mId = getArguments().getString("id", "");
        // Only onTextChanged does work. It re-checks the button on each edit, including setText
        // calls made by the prefill and by the OCR callbacks.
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
        // One watcher instance serves all five edit fields, since each one just triggers the same
        // re-check.
        etLicenseName.addTextChangedListener(textWatcher);
        etLicenseNo.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etCardName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);
        setData();
        setType();
    }

    /**
     * Adds nothing to the base lazy load. All loading happens in initView.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Hides the progress dialog first for every reply, then branches on the action name. A name
     * that matches no branch is ignored after the dialog is hidden.
     */
    @Override
    public void getCommonInfo(String result, String name) {
        hideProgressDialog();
        // Submission reply. On success the next step depends on regData.isNeed_voice(): a
        // two-button prompt asking the user to redo the willingness check, or a plain success
        // dialog that finishes the registration.
        if (name.equals("merchant_supply")) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (GlobalParams.regData != null && GlobalParams.regData.isNeed_voice()) {
                    // The first button closes and finishes. The second requests reg_four_voice,
                    // whose reply opens the liveness page.
                    UIHelper.showCommonRightBlueDialog(mActivity, "温馨提示", "商户升级报备成功，请重新完成意愿审核，否则影响正常交易！", "取消", "确定", false,
                            new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object result) {
                            PromptManager.closeCustomDialog();
                            setRegFinish();
                        }

                        @Override
                        public void onTwoClick(Object result) {
                            PromptManager.closeCustomDialog();
                            showProgressDialog();
                            Map<String, Object> map = new HashMap<>();
                            map.put("id", mId);
                            NetworkUtils.postData(map, getPresenter(), "reg_four_voice", "Business");
                        }
                    });
                } else {
                    UIHelper.showCommonSucceedDialog(getActivity(), "已提交", "变更申请提交成功，稍后查询申请结果", "关闭", new IOneClickListener() {
                        @Override
                        public void onClick(Object result) {
                            PromptManager.closeCustomDialog();
                            setRegFinish();
                        }
                    });
                }
            } else {
                // Failure pattern repeated in every branch: show the server message when present,
                // otherwise pass an empty string to the toast helper.
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reg_four_sign", name)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (GlobalParams.regData != null && GlobalParams.regData.isNeed_voice()) {
                    showProgressDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "reg_four_voice", "Business");
                } else {
                    showProgressDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, getPresenter(), "reset_voice", "Business");
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reg_four_voice", name)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                WebViewToH5JsActivity.startActivity(mActivity, bean.getUrl(), "活体检测");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reset_voice", name)) {
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                setRegFinish();
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (name.equals("merchant_file")) {
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // uploadNum is the slot of the upload, set when the upload starts.
                if (uploadNum == 13) {
                    ivLicenseFrontImgDel.setVisibility(View.VISIBLE);
                    mLicenseFrontImg = bean.getImg_url();
                    Glide.with(mActivity).load(mLicenseFrontImg).into(ivLicenseFrontImg);
                    // A second progress dialog covers the OCR call. Both OCR callbacks hide it.
                    showProgressDialog();
                    //营业执照识别
                    OcrUtils.businessLicenseRecognition(bean.getImg_url(), new ITwoClickListener<String>() {

                        @Override
                        public void onOneClick(String result) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(result)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(result, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // When the business type is "1" and the recognised name
                                    // contains 有限公司 (limited company), the user is told to
                                    // register as an enterprise and the activity is finished, and
                                    // no fields are filled.
                                    if (TextUtils.equals("1", mType) && !TextUtils.isEmpty(ocrBean.getName()) && ocrBean.getName().contains("有限公司")) {
                                        UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_no, "该商户类型为企业请在企业商户进件", "确认", false, new IOneClickListener() {
                                            @Override
                                            public void onClick(Object result) {
                                                PromptManager.closeCustomDialog();
                                                getActivity().finish();
                                            }
                                        });
                                    } else {
                                        // Each OCR field is copied only when non-empty and not
                                        // "FailInRecognition", so a failed field keeps whatever
                                        // was typed or prefilled.
                                        if (!TextUtils.isEmpty(ocrBean.getName()) && !TextUtils.equals("FailInRecognition", ocrBean.getName())) {
                                            etLicenseName.setText(ocrBean.getName());
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getReg_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getReg_num())) {
                                            etLicenseNo.setText(ocrBean.getReg_num());
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getEstablish_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEstablish_date())) {
                                            mLicenseStart = ocrBean.getEstablish_date();
                                            tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
                                        }
                                        if (!TextUtils.isEmpty(ocrBean.getValid_period()) && !TextUtils.equals("FailInRecognition", ocrBean.getValid_period())) {
                                            // A validity of "29991231" is stored as the long-term
                                            // value "000" with the long-term icon set. Any other
                                            // date, e.g. "20301231", is stored as given and shown
                                            // through getYMD.
                                            if (TextUtils.equals("29991231", ocrBean.getValid_period())) {
                                                mLicenseEnd = "000";
                                                tvLicenseEnd.setText("长期");
                                                ivLicenseEndLong.setImageResource(R.mipmap.ic_selected);
                                            } else {
                                                mLicenseEnd = ocrBean.getValid_period();
                                                tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                                                ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                                            }
                                        }
                                        // Must run inside the callback because OCR is
                                        // asynchronous. The call after the slot branches runs
                                        // before these fields are filled.
                                        setOkEnabled();
                                    }
                                }

                            }
                        }

                        @Override
                        public void onTwoClick(String result) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 14) {
                    ivShopHeadDel.setVisibility(View.VISIBLE);
                    mShopHeadImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                } else if (uploadNum == 15) {
                    ivShopCashImgTopDel.setVisibility(View.VISIBLE);
                    ivShopCashImgBottomDel.setVisibility(View.VISIBLE);
                    mShopCashImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgTop);
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgBottom);
                } else if (uploadNum == 16) {
                    ivShopAreaDel.setVisibility(View.VISIBLE);
                    mShopAreaImg = bean.getImg_url();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                } else if (uploadNum == 17) {
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    showProgressDialog();
                    //正面ocr识别
                    OcrUtils.idCardRecognition(bean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String result) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(result)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(result, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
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
                        public void onTwoClick(String result) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 18) {
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    showProgressDialog();
                    //反面ocr识别
                    OcrUtils.idCardRecognition(bean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String result) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(result)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(result, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        if (TextUtils.equals("29991231", ocrBean.getEnd_date()) || TextUtils.equals("长期", ocrBean.getEnd_date())) {
                                            mCardEnd = "000";
                                            tvCardEnd.setText("长期");
                                            ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                                        } else {
                                            mCardEnd = ocrBean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                            ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                                        }
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String result) {
                            hideProgressDialog();
                        }
                    });

                } else if (uploadNum == 19) {
                    ivCardHandImgDel.setVisibility(View.VISIBLE);
                    mCardHandImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
                } else if (uploadNum == 11) {
                    showProgressDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("sign_image", bean.getImg_url());
                    NetworkUtils.postData(map, getPresenter(), "reg_four_sign", "Business");
                }
                // Runs after each successful upload, whatever the slot, so the button reflects the
                // new image URL straight away.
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
     * Posts RefreshRegEvent with code 1. This fragment's own handler acts only on codes 2 and 3,
     * so it ignores it. The activity is finished only when still attached and not already
     * finishing.
     */
    public void setRegFinish() {
        EventBus.getDefault().post(new RefreshRegEvent(1));
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    /**
     * Layout table: account type "1" shows the info page with 提交 (submit). Any other type shows
     * the card page with 提交 once is_next is set, otherwise the info page with 下一步 (next).
     */
    private void setType() {
        if (TextUtils.equals("1", mAccountType)) {
            llInfo.setVisibility(View.VISIBLE);
            llCard.setVisibility(View.GONE);
            rbNext.setText("提交");
        } else {
            if (is_next) {
                llInfo.setVisibility(View.GONE);
                llCard.setVisibility(View.VISIBLE);
                rbNext.setText("提交");
            } else {
                llInfo.setVisibility(View.VISIBLE);
                llCard.setVisibility(View.GONE);
                rbNext.setText("下一步");
            }
        }
        setOkEnabled();
    }

    /**
     * Builds the region picker only when region data exists, then all the other pickers, then
     * prefills from mdRegData's detail. Each prefill step copies a value only when it is
     * non-empty.
     */
    private void setData() {
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getPca())) {
            initRegionData(GlobalParams.mcRegData.getPca());
        }
        initSelectTypePicker();
        initAccountTypePicker();
        initLicenseStartPicker();
        initLicenseEndPicker();
        initCardStartPicker();
        initCardEndPicker();
        if (GlobalParams.mdRegData != null) {
            if (GlobalParams.mdRegData.getDetail() != null) {
                MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdRegData.getDetail();
                if (!TextUtils.isEmpty(detailBean.getType())) {
                    // The business type is matched by id, while the account type below is matched
                    // by name because the detail stores its name. For example, a detail account
                    // type "X" finds the PcaBean named "X" and stores that bean's id in
                    // mAccountType.
                    if (GlobalParams.regData != null && EmptyUtils.isNotEmpty(GlobalParams.regData.getBusiness_type())) {
                        for (int i = 0; i < GlobalParams.regData.getBusiness_type().size(); i++) {
                            PcaBean pcaBean = GlobalParams.regData.getBusiness_type().get(i);
                            if (TextUtils.equals(pcaBean.getId(), detailBean.getType())) {
                                mType = pcaBean.getId();
                                mTvSelectType.setText(pcaBean.getName());
                                break;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(detailBean.getAccount_type())) {
                    if (GlobalParams.regData != null && EmptyUtils.isNotEmpty(GlobalParams.regData.getAccount_type())) {
                        for (int i = 0; i < GlobalParams.regData.getAccount_type().size(); i++) {
                            PcaBean pcaBean = GlobalParams.regData.getAccount_type().get(i);
                            if (TextUtils.equals(pcaBean.getName(), detailBean.getAccount_type())) {
                                mAccountType = pcaBean.getId();
                                tvAccountType.setText(pcaBean.getName());
                                break;
                            }
                        }
                    }
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_front_img())) {
                    ivLicenseFrontImgDel.setVisibility(View.VISIBLE);
                    mLicenseFrontImg = detailBean.getLicense_front_img();
                    Glide.with(mActivity).load(mLicenseFrontImg).into(ivLicenseFrontImg);
                }
                if (!TextUtils.isEmpty(detailBean.getShop_head_img())) {
                    ivShopHeadDel.setVisibility(View.VISIBLE);
                    mShopHeadImg = detailBean.getShop_head_img();
                    Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                }
                if (!TextUtils.isEmpty(detailBean.getShop_cash_img())) {
                    ivShopCashImgTopDel.setVisibility(View.VISIBLE);
                    ivShopCashImgBottomDel.setVisibility(View.VISIBLE);
                    mShopCashImg = detailBean.getShop_cash_img();
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgTop);
                    Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgBottom);
                }
                if (!TextUtils.isEmpty(detailBean.getShop_area_img())) {
                    ivShopAreaDel.setVisibility(View.VISIBLE);
                    mShopAreaImg = detailBean.getShop_area_img();
                    Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_name())) {
                    etLicenseName.setText(detailBean.getLicense_name());
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_no())) {
                    etLicenseNo.setText(detailBean.getLicense_no());
                }
                // The region needs both name and code, since the form shows one and setOkEnabled
                // checks the other.
                if (!TextUtils.isEmpty(detailBean.getLicense_pca()) && !TextUtils.isEmpty(detailBean.getLicense_pca_code())) {
                    mPcaName = detailBean.getLicense_pca();
                    mPcaCode = detailBean.getLicense_pca_code();
                    tvPca.setText(mPcaName);
                }
                if (!TextUtils.isEmpty(detailBean.getAddress())) {
                    etAddress.setText(detailBean.getAddress());
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_start())) {
                    mLicenseStart = detailBean.getLicense_start();
                    tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_end())) {
                    mLicenseEnd = detailBean.getLicense_end();
                    // A license end of "000" is shown as long-term. Unlike the card end below, a
                    // literal 长期 is not recognised here.
                    if (TextUtils.equals("000", mLicenseEnd)) {
                        tvLicenseEnd.setText("长期");
                        ivLicenseEndLong.setImageResource(R.mipmap.ic_selected);
                    } else {
                        tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                        ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                    }
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_card_front_img())) {
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = detailBean.getLicense_card_front_img();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_card_back_img())) {
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = detailBean.getLicense_card_back_img();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_card_hand_img())) {
                    ivCardHandImgDel.setVisibility(View.VISIBLE);
                    mCardHandImg = detailBean.getLicense_card_hand_img();
                    Glide.with(mActivity).load(mCardHandImg).into(ivCardHandImg);
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_person_name())) {
                    etCardName.setText(detailBean.getLicense_person_name());
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_person_card())) {
                    etCardId.setText(detailBean.getLicense_person_card());
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_card_start())) {
                    mCardStart = detailBean.getLicense_card_start();
                    tvCardStart.setText(DateUtil.getYMD(mCardStart));
                }
                if (!TextUtils.isEmpty(detailBean.getLicense_card_end())) {
                    // The card end accepts either "000" or 长期 as long-term and always stores
                    // "000".
                    if (TextUtils.equals("000", detailBean.getLicense_card_end()) || TextUtils.equals("长期", detailBean.getLicense_card_end())) {
                        mCardEnd = "000";
                        tvCardEnd.setText("长期");
                        ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                    } else {
                        mCardEnd = detailBean.getLicense_card_end();
                        tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                        ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                    }
                }
            }
        }
        // Re-checks after the prefill. setType, called next from initView, checks again with the
        // final layout.
        setOkEnabled();
    }

    /**
     * The list is copied once when the picker is built, so the picker and its listener use the
     * business types present at that time. The listener indexes the list with the first wheel
     * position.
     */
    private void initSelectTypePicker() {
        List<PcaBean> list = new ArrayList<>();
        if (GlobalParams.regData != null && EmptyUtils.isNotEmpty(GlobalParams.regData.getBusiness_type())) {
            list.addAll(GlobalParams.regData.getBusiness_type());
        }
        Dialog mDialog;
        opvSelectType = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (EmptyUtils.isNotEmpty(list)) {
                    PcaBean pcaBean = list.get(options1);
                    mType = pcaBean.getId();
                    mTvSelectType.setText(pcaBean.getName());
                    setOkEnabled();
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("")//标题文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .build();
        // Turns the picker dialog into a full-width bottom sheet: bottom gravity on the container
        // and on the window, with no side margins. The same block is repeated for every picker.
        mDialog = opvSelectType.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvSelectType.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // A single-level picker, so only the first list is given.
        opvSelectType.setPicker(list);
    }

    /**
     * Same as the type picker, but choosing an account type calls setType, since switching to or
     * from "1" changes which section shows.
     */
    private void initAccountTypePicker() {
        List<PcaBean> list = new ArrayList<>();
        if (GlobalParams.regData != null && EmptyUtils.isNotEmpty(GlobalParams.regData.getAccount_type())) {
            list.addAll(GlobalParams.regData.getAccount_type());
        }
        Dialog mDialog;
        opvAccountType = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                if (EmptyUtils.isNotEmpty(list)) {
                    PcaBean pcaBean = list.get(options1);
                    mAccountType = pcaBean.getId();
                    tvAccountType.setText(pcaBean.getName());
                    // For example, picking "1" while on the card page shows the info page with 提交,
                    // because setType tests for "1" before is_next. Picking another type again
                    // returns to the card page, because is_next stays true.
                    setType();
                    setOkEnabled();
                }
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("")//标题文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .build();
        mDialog = opvAccountType.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvAccountType.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        opvAccountType.setPicker(list);
    }

    /**
     * Range runs from 1900-01-01 to the moment of construction, and the wheel opens on 1990-01-01
     * (Calendar months start at 0, so 0 is January).
     */
    private void initLicenseStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Dialog mDialog;
        tpvLicenseStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date now = new Date(System.currentTimeMillis());
                // A date after the current moment is refused with a toast and mLicenseStart keeps
                // its old value.
                if (now.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // Stored as yyyyMMdd and shown as yyyy-MM-dd. 15 March 2020 becomes "20200315"
                    // and "2020-03-15".
                    SimpleDateFormat formatA1 = new SimpleDateFormat("yyyyMMdd");
                    mLicenseStart = formatA1.format(date);
                    SimpleDateFormat formatA2 = new SimpleDateFormat("yyyy-MM-dd");
                    tvLicenseStart.setText(formatA2.format(date));
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//时间单位可选 年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setTitleText("开始时间")//标题文字
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        mDialog = tpvLicenseStart.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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
     * Range runs from the current day to 2100-01-01 with no preset date. Picking a date replaces
     * any "000" and clears the long-term icon.
     */
    private void initLicenseEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        Dialog mDialog;
        tpvLicenseEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatA1 = new SimpleDateFormat("yyyyMMdd");
                mLicenseEnd = formatA1.format(date);
                SimpleDateFormat formatA2 = new SimpleDateFormat("yyyy-MM-dd");
                tvLicenseEnd.setText(formatA2.format(date));
                ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//时间单位可选 年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setTitleText("结束时间")//标题文字
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        mDialog = tpvLicenseEnd.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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
     * Same range and future-date check as the license start picker. Here the display text comes
     * from DateUtil.getYMD of the stored string.
     */
    private void initCardStartPicker() {
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        Dialog mDialog;
        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date now = new Date(System.currentTimeMillis());
                if (now.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    SimpleDateFormat formatA1 = new SimpleDateFormat("yyyyMMdd");
                    mCardStart = formatA1.format(date);
                    tvCardStart.setText(DateUtil.getYMD(mCardStart));
                    setOkEnabled();
                }
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//时间单位可选 年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setTitleText("开始时间")//标题文字
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        mDialog = tpvCardStart.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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
     * Same as the license end picker but for mCardEnd and the card icon.
     */
    private void initCardEndPicker() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        Dialog mDialog;
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat formatA1 = new SimpleDateFormat("yyyyMMdd");
                mCardEnd = formatA1.format(date);
                tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                setOkEnabled();
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})//时间单位可选 年月日时分秒
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setTitleText("结束时间")//标题文字
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        mDialog = tpvCardEnd.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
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

    /**
     * Flattens the province list into the three parallel lists. They are cleared first so that a
     * second call does not append duplicates. Each province's getList() is read without a null
     * check, so every province must carry a city list.
     */
    private void initRegionData(List<ProvinceBean> pcaBeanList) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(pcaBeanList)) {
            options1Items.addAll(pcaBeanList);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> cityList = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> levelList = new ArrayList<>();
                for (int j = 0; j < options1Items.get(i).getList().size(); j++) {
                    CityBean cityBean = options1Items.get(i).getList().get(j);
                    cityList.add(cityBean);
                    ArrayList<CountyBean> city_AreaList = new ArrayList<CountyBean>();
                    // A city without counties gets one placeholder county with empty text, so the
                    // third wheel always has an entry at every city index.
                    if (cityBean.getList() == null || cityBean.getList().size() == 0) {
                        city_AreaList.add(new CountyBean(""));
                    } else {
                        city_AreaList.addAll(cityBean.getList());
                    }
                    levelList.add(city_AreaList);
                }
                options2Items.add(cityList);
                options3Items.add(levelList);
            }
            // The picker is built only when there is data, which is why opvCity can stay null.
            initShopPicker();
        }
    }

    /**
     * Takes the three lists by reference, so initRegionData must have filled them first.
     * isRestoreItem(true) makes the picker come back to its previous wheel positions.
     */
    private void initShopPicker() {
        Dialog mDialog;
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                //返回的分别是三个级别的选中位置
                ProvinceBean province = options1Items.get(options1);
                CityBean city = options2Items.get(options1).get(options2);
                CountyBean areaBean = options3Items.get(options1).get(options2).get(options3);
                // The placeholder county has empty text, which selects the two-level result.
                // Province A (11), city B (1101) and county C (110101) give "A,B,C" with
                // "11,1101,110101"; with the placeholder the result is "A,B" with "11,1101".
                if (areaBean != null && !TextUtils.isEmpty(areaBean.getPickerViewText())) {
                    mPcaName = province.getPickerViewText() + "," + city.getPickerViewText() + "," + areaBean.getPickerViewText();
                    mPcaCode = province.getCode() + "," + city.getCode() + "," + areaBean.getCode();
                    tvPca.setText(mPcaName);
                } else {
                    mPcaName = province.getPickerViewText() + "," + city.getPickerViewText();
                    mPcaCode = province.getCode() + "," + city.getCode();
                    tvPca.setText(mPcaName);
                }
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("")//标题文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)//设置两横线之间的间隔倍数
                .isRestoreItem(true)
                .build();
        mDialog = opvCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Grey background with setClickable(false) blocks rbNext, and the main colour with
     * setClickable(true) enables it. Account type "1" and the first page of other types need every
     * license and shop field. The card page checks only the seven card fields.
     */
    private void setOkEnabled() {
        if (TextUtils.equals("1", mAccountType)) {
            if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(mAccountType) ||
                    TextUtils.isEmpty(mLicenseFrontImg) || TextUtils.isEmpty(mShopHeadImg) ||
                    TextUtils.isEmpty(mShopCashImg) || TextUtils.isEmpty(mShopAreaImg) ||
                    TextUtils.isEmpty(etLicenseName.getText().toString().trim()) ||
                    TextUtils.isEmpty(etLicenseNo.getText().toString().trim()) ||
                    TextUtils.isEmpty(mPcaCode) || TextUtils.isEmpty(etAddress.getText().toString().trim()) ||
                    TextUtils.isEmpty(mLicenseStart) || TextUtils.isEmpty(mLicenseEnd)) {
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
                rbNext.setClickable(false);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
                rbNext.setClickable(true);
            }
        } else {
            // On the card page the first-page fields are not checked again; they were checked
            // before is_next could be set.
            if (is_next) {
                if (TextUtils.isEmpty(mCardFrontImg) || TextUtils.isEmpty(mCardBackImg) ||
                        TextUtils.isEmpty(mCardHandImg) || TextUtils.isEmpty(etCardName.getText().toString().trim()) ||
                        TextUtils.isEmpty(etCardId.getText().toString().trim()) ||
                        TextUtils.isEmpty(mCardStart) || TextUtils.isEmpty(mCardEnd)) {
                    QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
                    rbNext.setClickable(false);
                } else {
                    QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
                    rbNext.setClickable(true);
                }
            } else {
                if (TextUtils.isEmpty(mType) || TextUtils.isEmpty(mAccountType) ||
                        TextUtils.isEmpty(mLicenseFrontImg) || TextUtils.isEmpty(mShopHeadImg) ||
                        TextUtils.isEmpty(mShopCashImg) || TextUtils.isEmpty(mShopAreaImg) ||
                        TextUtils.isEmpty(etLicenseName.getText().toString().trim()) ||
                        TextUtils.isEmpty(etLicenseNo.getText().toString().trim()) ||
                        TextUtils.isEmpty(mPcaCode) || TextUtils.isEmpty(etAddress.getText().toString().trim()) ||
                        TextUtils.isEmpty(mLicenseStart) || TextUtils.isEmpty(mLicenseEnd)) {
                    QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
                    rbNext.setClickable(false);
                } else {
                    QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
                    rbNext.setClickable(true);
                }
            }
        }
    }

    @Override
    public void onError(String errorMsg) {

    }

    /**
     * The keyboard is hidden first. Each photo view and its scan icons share one slot code,
     * because scanning just means uploading the photo and letting OCR fill the field.
     */
    @OnClick({R.id.rb_next, R.id.ll_select_type, R.id.ll_account_type,
            R.id.iv_scan_license_name, R.id.iv_scan_license_no,
            R.id.tv_pca, R.id.tv_license_start, R.id.tv_license_end, R.id.ll_license_end_type_long,
            R.id.iv_scan_card_name, R.id.iv_scan_card_id,
            R.id.tv_card_start, R.id.tv_card_end, R.id.ll_card_end_type_long,
            R.id.iv_license_front_img, R.id.iv_license_front_img_del,
            R.id.iv_shop_head, R.id.iv_shop_head_del,
            R.id.iv_shop_cash_img_top, R.id.iv_shop_cash_img_top_del,
            R.id.iv_shop_cash_img_bottom, R.id.iv_shop_cash_img_bottom_del,
            R.id.iv_shop_area, R.id.iv_shop_area_del,
            R.id.iv_card_front_img, R.id.iv_card_front_img_del,
            R.id.iv_card_back_img, R.id.iv_card_back_img_del,
            R.id.iv_card_hand_img, R.id.iv_card_hand_img_del})
    public void onClick(View view) {
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.iv_license_front_img:
            case R.id.iv_scan_license_name:
            case R.id.iv_scan_license_no:
                imageNum = 13;
                showPicPop();
                break;
            case R.id.iv_license_front_img_del:
                ivLicenseFrontImgDel.setVisibility(View.GONE);
                mLicenseFrontImg = "";
                ivLicenseFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_head:
                imageNum = 14;
                showPicPop();
                break;
            case R.id.iv_shop_head_del:
                ivShopHeadDel.setVisibility(View.GONE);
                mShopHeadImg = "";
                ivShopHead.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_cash_img_top:
            case R.id.iv_shop_cash_img_bottom:
                imageNum = 15;
                showPicPop();
                break;
            case R.id.iv_shop_cash_img_top_del:
            case R.id.iv_shop_cash_img_bottom_del:
                ivShopCashImgTopDel.setVisibility(View.GONE);
                ivShopCashImgBottomDel.setVisibility(View.GONE);
                mShopCashImg = "";
                ivShopCashImgTop.setImageDrawable(null);
                ivShopCashImgBottom.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_area:
                imageNum = 16;
                showPicPop();
                break;
            case R.id.iv_shop_area_del:
                ivShopAreaDel.setVisibility(View.GONE);
                mShopAreaImg = "";
                ivShopArea.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_front_img:
            case R.id.iv_scan_card_name:
            case R.id.iv_scan_card_id:
                imageNum = 17;
                showPicPop();
                break;
            case R.id.iv_card_front_img_del:
                ivCardFrontImgDel.setVisibility(View.GONE);
                mCardFrontImg = "";
                ivCardFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_back_img:
                imageNum = 18;
                showPicPop();
                break;
            case R.id.iv_card_back_img_del:
                ivCardBackImgDel.setVisibility(View.GONE);
                mCardBackImg = "";
                ivCardBackImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_hand_img:
                imageNum = 19;
                showPicPop();
                break;
            case R.id.iv_card_hand_img_del:
                ivCardHandImgDel.setVisibility(View.GONE);
                mCardHandImg = "";
                ivCardHandImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.ll_select_type:
                if (opvSelectType != null) {
                    opvSelectType.show();
                }
                break;
            // The long-term toggle: from "000" it clears the end date to empty, so a date must be
            // picked again; from any other value it sets "000" and shows 长期.
            case R.id.ll_license_end_type_long:
                if (TextUtils.equals("000", mLicenseEnd)) {
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                    mLicenseEnd = "";
                    tvLicenseEnd.setText("");
                } else {
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected);
                    mLicenseEnd = "000";
                    tvLicenseEnd.setText("长期");
                }
                setOkEnabled();
                break;
            case R.id.ll_card_end_type_long:
                if (TextUtils.equals("000", mCardEnd)) {
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                    mCardEnd = "";
                    tvCardEnd.setText("");
                } else {
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                    mCardEnd = "000";
                    tvCardEnd.setText("长期");
                }
                setOkEnabled();
                break;
            case R.id.ll_account_type:
                if (opvAccountType != null) {
                    opvAccountType.show();
                }
                break;
            case R.id.tv_pca:
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_license_start:
                if (tpvLicenseStart != null) {
                    tpvLicenseStart.show();
                }
                break;
            case R.id.tv_license_end:
                if (tpvLicenseEnd != null) {
                    tpvLicenseEnd.show();
                }
                break;
            case R.id.tv_card_start:
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.tv_card_end:
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            // rbNext only fires while setOkEnabled leaves it clickable. Account type "1" or the
            // card page submits. The first page of other types only sets is_next and relays out.
            case R.id.rb_next:
                if (TextUtils.equals("1", mAccountType) || is_next) {
                    showProgressDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("mid", mId);
                    map.put("business_type", mType);
                    map.put("account_type", mAccountType);
                    map.put("license_front_img", mLicenseFrontImg);
                    map.put("shop_head_img", mShopHeadImg);
                    map.put("shop_cash_img", mShopCashImg);
                    map.put("shop_area_img", mShopAreaImg);
                    map.put("license_name", etLicenseName.getText().toString().trim());
                    map.put("license_no", etLicenseNo.getText().toString().trim());
                    map.put("license_pca", mPcaName);
                    map.put("license_pca_code", mPcaCode);
                    map.put("license_address", etAddress.getText().toString().trim());
                    map.put("license_start", mLicenseStart);
                    // A literal 长期 is sent as "000"; any other value, "000" included, is sent
                    // unchanged.
                    map.put("license_end", TextUtils.equals("长期", mLicenseEnd) ? "000" : mLicenseEnd);
                    // Card fields are sent whenever is_next is set, even after the account type is
                    // later switched to "1".
                    if (is_next) {
                        map.put("card_front_img", mCardFrontImg);
                        map.put("card_back_img", mCardBackImg);
                        map.put("card_hand_img", mCardHandImg);
                        map.put("card_name", etCardName.getText().toString().trim());
                        map.put("card_id", etCardId.getText().toString().trim());
                        map.put("card_start", mCardStart);
                        map.put("card_end", TextUtils.equals("长期", mCardEnd) ? "000" : mCardEnd);
                    }
                    // The reply comes back to getCommonInfo under merchant_supply.
                    NetworkUtils.postData(map, getPresenter(), "merchant_supply", "Business");
                } else {
                    is_next = true;
                    setType();
                }
                break;
        }
    }

    /**
     * Bottom dialog with three buttons: the first opens the camera, the second the gallery, the
     * third only dismisses. imageNum must already hold the slot, because the upload reads it
     * later.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnSTR1 = (Button) view.findViewById(R.id.btn_str_one);
                Button btnSTR2 = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);
                btnSTR1.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });
                btnSTR2.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Only the first picked item is used. A cancel does nothing, so no flag is set and nothing is
     * uploaded.
     */
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia localMedia = result.get(0);
                saveImg(localMedia);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Same as openCamera, with the gallery as the source.
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia localMedia = result.get(0);
                saveImg(localMedia);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Turns the picked media into a file, compresses it if large, then uploads it. Any exception
     * is logged, the flag is cleared and a message is shown, and nothing is uploaded.
     */
    public void saveImg(LocalMedia media) {
        // Stays set until a merchant_file response arrives, where getCommonInfo removes it, or
        // until the catch below.
        SPUtils.getInstance().put("takephoto", true);
        // Captures the slot now, because compression finishes asynchronously and imageNum may
        // change meanwhile. The captured value is passed to uploadImg.
        final int num = imageNum;
        try {
            File file = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // 512 * 1024 = 524288 bytes. A 600 KB file goes through compression, while a 400 KB
            // file is uploaded directly.
            if (file.length() > 512 * 1024L) { // 图片大于512KB则压缩
                // Compression runs through RxProxyThread. onSuccess uploads the emitted file.
                // onError falls back to uploading the uncompressed file with the same slot.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        uploadImg(media.getMimeType(), result, num);
                    }

                    @Override
                    public void onError(ApiException se) {
                        uploadImg(media.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        String compressPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // When compressBitmap reports failure the original file is emitted, so an
                        // upload still happens.
                        if (BitmapUtils.compressBitmap(file.getPath(), 1024L, compressPath)) {
                            File compressFile = new File(compressPath);
                            emitter.onNext(compressFile);
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                // The small-file path is synchronous, so imageNum still holds the slot captured
                // above.
                saveImg(media.getMimeType(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Wraps the file in a multipart "image" part with a UTF-8 URL-encoded file name and sends it
     * with the signed fields built by NetworkUtils.requestData for merchant_file. Any exception
     * hides the progress dialog and shows a toast.
     */
    public void saveImg(String mediaMimeType, File file) {
        try {
            showProgressDialog();
            RequestBody requestFileBody = RequestBody.create(MediaType.parse(mediaMimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestFileBody);
            Map<String, Object> map = new HashMap<>();
            map.put("id", mId);
            // Copies the slot into uploadNum just before sending, so the reply handler knows which
            // slot the image belongs to.
            uploadNum = imageNum;
            map.put("image_num", uploadNum + "");
            AppRequest appRequest = NetworkUtils.requestData(map, "merchant_file", "Business");
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(),
                    appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * Swaps num into imageNum only for the synchronous saveImg call, then restores it. If slot 13
     * is compressing and the user taps the shop head (14), the upload goes out as 13 and imageNum
     * returns to 14.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Code 2 requests reset_voice. Code 3 repeats the choice made after a signature:
     * reg_four_voice when a voice check is needed, else reset_voice. Any other code, including the
     * 1 posted by setRegFinish, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshRegEvent event) {
        if (event.getCode() == 2) {
            showProgressDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("id", mId);
            NetworkUtils.postData(map, getPresenter(), "reset_voice", "Business");
        } else if (event.getCode() == 3) {
            if (GlobalParams.regData != null && GlobalParams.regData.isNeed_voice()) {
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", mId);
                NetworkUtils.postData(map, getPresenter(), "reg_four_voice", "Business");
            } else {
                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                map.put("id", mId);
                NetworkUtils.postData(map, getPresenter(), "reset_voice", "Business");
            }
        }
    }

    /**
     * A type "1" event carries a signature image path. It is wrapped in a LocalMedia with the path
     * set on its real, Android Q and plain path fields, then sent through the normal upload as
     * slot 11.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SignerEvent event) {
        if (TextUtils.equals("1", event.getType())) {
            imageNum = 11;
            LocalMedia media = new LocalMedia();
            media.setRealPath(event.getPath());
            media.setAndroidQToPath(event.getPath());
            media.setPath(event.getPath());
            saveImg(media);
        }
    }

    /**
     * Unregisters with the view because initView registered there. The isRegistered check makes a
     * repeated call harmless.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Layout inflated by the base fragment. It must contain every id bound or listed in onClick
     * above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_reg_record_one;
    }
}
