/*
 * Runs the first step of a merchant registration form: identity-card photos, holder name and
 * number, card validity dates, industry, region, street address, optional shop and brand names,
 * email and terminal type. When the fragment starts, saved answers from the shared GlobalParams
 * registration data fill the views, and the date, region and terminal pickers are built up front
 * so a tap only has to show them. Each card photo may pass through on-device OCR, is saved again,
 * is compressed if large, and is uploaded under the "merchant_file" action. The response lands in
 * the slot recorded in uploadNum, and for the front and back it starts a server-side recognition
 * that fills text fields. Text edits, picker choices and deletions call setOkEnabled, which keeps
 * the next button grey until every required value exists; the next button posts everything as
 * "reg_one".
 */
package com.dalrodex.zmrapp.view.reg;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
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

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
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
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AppRequest;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ApiException;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.BitmapUtils;
import com.dalrodex.zmrapp.util.CardOcrUtils;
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
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.widget.CommonBottomThreeListDialog;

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

/**
 * Implements the common view contract, so the shared presenter hands raw JSON back through
 * getCommonInfo, and the action string tells the replies apart. Layout views are bound through
 * Butter Knife annotations.
 */
public class RegOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;//身份证正面
    @BindView(R.id.iv_card_front_img_del)
    ImageView ivCardFrontImgDel;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;//身份证反面
    @BindView(R.id.iv_card_back_img_del)
    ImageView ivCardBackImgDel;
    @BindView(R.id.iv_card_hand_img)
    ImageView ivCardHandImg;//手持身份证
    @BindView(R.id.iv_card_hand_img_del)
    ImageView ivCardHandImgDel;
    @BindView(R.id.et_card_name)
    EditText etCardName;//真实姓名
    @BindView(R.id.et_card_id)
    EditText etCardId;//证件号码
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;//证件开始时间
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;//证件结束时间
    @BindView(R.id.iv_card_end_long)
    ImageView ivCardEndLong;
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout llCardEndTypeLong;
    @BindView(R.id.ll_range)
    LinearLayout llRange;
    @BindView(R.id.tv_range)
    TextView tvRange;//所属行业
    @BindView(R.id.tv_pca)
    TextView tvPca;//所在地区
    @BindView(R.id.et_address)
    EditText etAddress;//街道地址
    @BindView(R.id.ll_xw)
    LinearLayout llXw;
    @BindView(R.id.et_shop_name)
    EditText etShopName;//商户名
    @BindView(R.id.et_brand_name)
    EditText etBrandName;//品牌名称
    @BindView(R.id.et_email)
    EditText etEmail;//电子邮箱
    @BindView(R.id.tv_sn_type)
    TextView tvSnType;//终端类型
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;//下一步
    @BindView(R.id.tv_bottom_desc)
    TextView tvBottomDesc;

    /**
     * Both date pickers are built once in setData and only shown on tap. They stay null until
     * then, which the click handler checks.
     */
    private TimePickerView tpvCardStart = null;
    private TimePickerView tpvCardEnd = null;
    private OptionsPickerView opvSnType = null;//终端类型
    /**
     * Parallel lists for the three-level region picker. options2Items.get(p) holds the cities of
     * province p, and options3Items.get(p).get(c) holds the districts of city c in it, so the
     * three indices the picker returns index these lists directly.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Stays null when the registration data has no region list, and then tapping the region view
     * does nothing.
     */
    private OptionsPickerView opvCity = null;//选择地区

    /**
     * This default lasts only until initView, which replaces it with the "id" argument or an empty
     * string.
     */
    private String mId = "0";
    private String mType = "";
    /**
     * When this is non-empty, the fragment runs in a mode where industry, shop and brand come from
     * this JSON instead of from the user.
     */
    private String mJson = "";//选择的互联网行业

    /**
     * The three image fields hold URLs returned by uploads or loaded from saved data. An empty
     * string means no image and keeps the next button disabled.
     */
    private String mCardFrontImg = "";//身份证正面URL
    private String mCardBackImg = "";//身份证反面URL
    private String mCardHandImg = "";//手持身份证URL
    private String mCardStart = "";//开始时间
    /**
     * Holds either a yyyyMMdd date string or the sentinel "000", which the views show as the
     * long-term text 长期.
     */
    private String mCardEnd = "";//结束时间
    private String mRange = "";//所属行业
    /**
     * Holds the comma-joined codes of the three industry levels, e.g. "1,12,123". mRange holds the
     * matching names in the same order.
     */
    private String mRangeId = "";//所属行业code
    /**
     * Holds comma-joined region names, with mPcaCode holding the codes. Each has two parts or
     * three, depending on whether a real district was chosen.
     */
    private String mPcaName = "";
    private String mPcaCode = "";
    private String mSnType = "";

    /**
     * Slot of the photo being picked: 1 is the front, 2 the back, 10 the hand-held photo. It
     * decides whether local OCR runs and which image_num goes with the upload.
     */
    private int imageNum = 0;
    /**
     * Copied from imageNum when an upload request is built, so the response handler knows which
     * slot the returned URL belongs to.
     */
    private int uploadNum = 0;
    /**
     * Set by the OCR access-token callbacks. Until it is true, picked photos skip local OCR and go
     * straight to upload.
     */
    private boolean hasGotToken = false;

    /**
     * Packs the three values into the arguments bundle under the keys initView reads back, so they
     * survive fragment recreation.
     */
    public static RegOneFragment newInstance(String id, String type, String json) {
        RegOneFragment fragment = new RegOneFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type", type);
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reg_one;
    }

    /**
     * Reads the arguments and chooses which sections show. It then attaches the text watcher,
     * calls setData to prefill and build pickers, and finally starts the OCR token request.
     */
    @Override
    protected void initView()   {
        super.initView();
        // getArguments() is dereferenced directly, so the fragment is expected to be created
        // through newInstance.
        mId = getArguments().getString("id", "");
        mType = getArguments().getString("type", "");
        mJson = getArguments().getString("json", "");
        // With JSON present, the industry and shop sections are hidden and their values are
        // written into the saved detail instead. setData runs afterwards and reads range and
        // range_id back from that detail, which is how mRangeId becomes non-empty in this mode.
        if (!TextUtils.isEmpty(mJson)) {
            llRange.setVisibility(View.GONE);
            llXw.setVisibility(View.GONE);
            CommonListInfoBean bean = GsonUtils.jsonToBean(mJson, CommonListInfoBean.class);
            if (bean != null) {
                if (GlobalParams.mdRegData != null && GlobalParams.mdRegData.getDetail() != null) {
                    GlobalParams.mdRegData.getDetail().setRange(bean.getRange());
                    GlobalParams.mdRegData.getDetail().setRange_id(bean.getRange_id());
                    // The shop name is the title followed directly by the range name, with no
                    // separator: title "X" and range name "Y" give "XY".
                    GlobalParams.mdRegData.getDetail().setShop_name(bean.getTitle() + bean.getRange_name());
                    GlobalParams.mdRegData.getDetail().setBrand_name(bean.getTitle());
                }
            }
        } else {
            llRange.setVisibility(View.VISIBLE);
            // Only type "2" shows the shop and brand fields; setOkEnabled requires them only while
            // that section is visible.
            if (TextUtils.equals("2", mType)) {
                llXw.setVisibility(View.VISIBLE);
            } else {
                llXw.setVisibility(View.GONE);
            }
        }
        // The bottom hint shows only when the shared data has non-empty text for it.
        if (GlobalParams.mcRegData != null && !TextUtils.isEmpty(GlobalParams.mcRegData.getBottom_txt())) {
            tvBottomDesc.setVisibility(View.VISIBLE);
            tvBottomDesc.setText(GlobalParams.mcRegData.getBottom_txt());
        } else {
            tvBottomDesc.setVisibility(View.GONE);
        }
        // One watcher is shared by the six edit texts. Only onTextChanged does work, rechecking
        // the next button on every change, including changes made by setText.
        TextWatcher tw = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        etCardName.addTextChangedListener(tw);
        etCardId.addTextChangedListener(tw);
        etAddress.addTextChangedListener(tw);
        etShopName.addTextChangedListener(tw);
        etBrandName.addTextChangedListener(tw);
        etEmail.addTextChangedListener(tw);
        // setData must run after the visibility choices above, because its final setOkEnabled call
        // reads llXw's visibility.
        setData();
        initAccessToken();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public void getCommonInfo(String data, String action) {
        hideProgressDialog();
        // On a successful submit, an event carrying 1 is posted and the host pager moves to index
        // 1, its second page. A failure shows the server message, or an empty message when there
        // is none.
        if (action.equals("reg_one")) {
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshRegEvent(1));
                // The null check covers a host activity that is gone; the event is posted either
                // way.
                if (RegInfoActivity.getInstance() != null) {
                    RegInfoActivity.getInstance().setCurrentItem(1);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (action.equals("merchant_file")) {
            // Clears the flag that saveImg set before uploading, whether or not the upload
            // succeeded.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The upload response goes to a slot by uploadNum, the slot of the upload: 1 is
                // the front image, 2 the back, 10 the hand-held photo.
                if (uploadNum == 1) {
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = bean.getImg_url();
                    Glide.with(mActivity)
                            .load(mCardFrontImg)
                            .into(ivCardFrontImg);

                    showProgressDialog();
                    // The front image URL goes to a second, server-side recognition with the side
                    // argument "face"; the back uses "back". onOneClick carries the JSON result
                    // and onTwoClick the failure, and both close the dialog opened just before.
                    OcrUtils.idCardRecognition(bean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String value) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(value)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // A field is copied only when it is non-empty and not the
                                    // literal FailInRecognition, so a partial result never
                                    // replaces a typed value with a failure marker.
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
                        public void onTwoClick(String value) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 2) {
                    // The back side follows the same flow, but recognition fills the validity
                    // dates instead of name and number.
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = bean.getImg_url();
                    Glide.with(mActivity)
                            .load(mCardBackImg)
                            .into(ivCardBackImg);

                    showProgressDialog();
                    OcrUtils.idCardRecognition(bean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String value) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(value)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // From OCR, both 29991231 and 长期 are stored as the "000"
                                        // long-term sentinel and tick the long-term marker. Any
                                        // other end date is stored as returned and unticks it.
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
                        public void onTwoClick(String value) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 10) {
                    // The hand-held photo has no recognition step; it is only stored and shown.
                    ivCardHandImgDel.setVisibility(View.VISIBLE);
                    mCardHandImg = bean.getImg_url();
                    Glide.with(mActivity)
                            .load(mCardHandImg)
                            .into(ivCardHandImg);
                }
                // Runs after every successful upload, including the hand-held photo that has no
                // OCR.
                setOkEnabled();
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Builds the pickers first, then copies each non-empty saved value into its field and view.
     * Empty saved values leave the defaults untouched.
     */
    private void setData() {
        initCardStartPicker();
        initCardEndPicker();
        // The region and terminal pickers are built only when the shared data has their lists;
        // otherwise their fields stay null.
        if (GlobalParams.mcRegData != null) {
            if (EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getPca())) {
                initRegionData(GlobalParams.mcRegData.getPca());
            }
            if (EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getSn_type())) {
                initSnTypePicker(GlobalParams.mcRegData.getSn_type());
            }
        }
        if (GlobalParams.mdRegData != null && GlobalParams.mdRegData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detailBean = GlobalParams.mdRegData.getDetail();
            // Saved images are loaded from their URLs with the delete icons visible, the same
            // state a fresh upload produces.
            if (!TextUtils.isEmpty(detailBean.getCard_front_img())) {
                ivCardFrontImgDel.setVisibility(View.VISIBLE);
                mCardFrontImg = detailBean.getCard_front_img();
                Glide.with(mActivity)
                        .load(mCardFrontImg)
                        .into(ivCardFrontImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_back_img())) {
                ivCardBackImgDel.setVisibility(View.VISIBLE);
                mCardBackImg = detailBean.getCard_back_img();
                Glide.with(mActivity)
                        .load(mCardBackImg)
                        .into(ivCardBackImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_hand_img())) {
                ivCardHandImgDel.setVisibility(View.VISIBLE);
                mCardHandImg = detailBean.getCard_hand_img();
                Glide.with(mActivity)
                        .load(mCardHandImg)
                        .into(ivCardHandImg);
            }
            if (!TextUtils.isEmpty(detailBean.getCard_name())) {
                etCardName.setText(detailBean.getCard_name());
            }
            if (!TextUtils.isEmpty(detailBean.getCard_id())) {
                etCardId.setText(detailBean.getCard_id());
            }
            if (!TextUtils.isEmpty(detailBean.getCard_start())) {
                mCardStart = detailBean.getCard_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }
            if (!TextUtils.isEmpty(detailBean.getCard_end())) {
                // Saved end dates use the same "000" sentinel; 长期 is also accepted and stored as
                // "000".
                if (TextUtils.equals("000", detailBean.getCard_end()) || TextUtils.equals("长期", detailBean.getCard_end())) {
                    mCardEnd = "000";
                    tvCardEnd.setText("长期");
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                } else {
                    mCardEnd = detailBean.getCard_end();
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                }
            }
            // Industry and region are restored only as name-and-code pairs. A name without its
            // code is ignored, so the shown text and the values sent stay together.
            if (!TextUtils.isEmpty(detailBean.getRange()) && !TextUtils.isEmpty(detailBean.getRange_id())) {
                mRange = detailBean.getRange();
                mRangeId = detailBean.getRange_id();
                tvRange.setText(mRange);
            }
            if (!TextUtils.isEmpty(detailBean.getPca()) && !TextUtils.isEmpty(detailBean.getPca_code())) {
                mPcaName = detailBean.getPca();
                mPcaCode = detailBean.getPca_code();
                tvPca.setText(mPcaName);
            }
            if (!TextUtils.isEmpty(detailBean.getAddress())) {
                etAddress.setText(detailBean.getAddress());
            }
            if (!TextUtils.isEmpty(detailBean.getShop_name())) {
                etShopName.setText(detailBean.getShop_name());
            }
            if (!TextUtils.isEmpty(detailBean.getBrand_name())) {
                etBrandName.setText(detailBean.getBrand_name());
            }
            if (!TextUtils.isEmpty(detailBean.getEmail())) {
                etEmail.setText(detailBean.getEmail());
            }
            // The saved terminal type is kept only if it matches one of the offered types exactly.
            // Otherwise mSnType stays empty and the user must pick again.
            if (!TextUtils.isEmpty(detailBean.getSn_type())) {
                if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getSn_type())) {
                    for (int i = 0; i < GlobalParams.mcRegData.getSn_type().size(); i++) {
                        String type = GlobalParams.mcRegData.getSn_type().get(i);
                        if (TextUtils.equals(type, detailBean.getSn_type())) {
                            mSnType = type;
                            tvSnType.setText(type);
                            break;
                        }
                    }
                }
            }
        }
        // A final check lets a fully restored form enable the next button straight away.
        setOkEnabled();
    }

    /**
     * 开始日期
     */
    private void initCardStartPicker() {//Dialog 模式下，在底部弹出
        // The picker opens on 1 January 1990 and allows 1 January 1900 through today. Calendar
        // months are zero-based, so 0 is January.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(1990, 0, 1);
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();

        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A date after the current moment is rejected with a toast, and the previous value
                // is kept.
                Date now = new Date(System.currentTimeMillis());
                if (now.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // Stored as yyyyMMdd, so 1 March 2015 becomes "20150301"; DateUtil.getYMD
                    // formats it for display.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String dateValue = sdf.format(date);
                    mCardStart = dateValue;
                    tvCardStart.setText(DateUtil.getYMD(mCardStart));
                    setOkEnabled();
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("开始时间")
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .build();

        // Stretches the picker to full width at the bottom of its dialog and adds the bottom
        // animation. This is skipped when getDialog returns null.
        Dialog mDialog = tpvCardStart.getDialog();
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); // 添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 结束日期
     */
    private void initCardEndPicker() {//Dialog 模式下，在底部弹出
        // Allows today through 1 January 2100, since a validity end lies ahead. Unlike the start
        // picker, this one has no date check in its listener.
        Calendar selectedDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dateValue = sdf.format(date);
                mCardEnd = dateValue;
                tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                // Choosing a concrete date replaces any long-term sentinel and unticks the
                // long-term marker.
                ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                setOkEnabled();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("结束时间")
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .setRangDate(selectedDate, endDate)
                .build();

        // Uses the same bottom-dialog layout as the start picker.
        Dialog mDialog = tpvCardEnd.getDialog();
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); // 添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * 终端类型
     */
    private void initSnTypePicker(List<String> snTypeList) {//条件选择器初始化
        // The single-level picker reports the chosen position in options1, which indexes
        // snTypeList directly; the other two indices are not read.
        opvSnType = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (EmptyUtils.isNotEmpty(snTypeList)) {
                    mSnType = snTypeList.get(options1);
                    tvSnType.setText(mSnType);
                    setOkEnabled();
                }
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .build();

        // After the bottom-dialog layout is set, the list is attached to the picker with
        // setPicker.
        Dialog mDialog = opvSnType.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvSnType.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); // 添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        opvSnType.setPicker(snTypeList);
    }

    /**
     * 选择地区
     */
    private void initRegionData(List<ProvinceBean> list) {
        // All three lists are cleared first, so a repeated call rebuilds them instead of appending
        // duplicates.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(list)) {
            options1Items.addAll(list);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）

                // Each city adds one entry to the province's city list and one district list at
                // the same index, keeping the second and third levels aligned.
                for (int c = 0; c < options1Items.get(i).getList().size(); c++) {//遍历该省份的所有城市
                    CityBean cityBean = options1Items.get(i).getList().get(c);
                    CityList.add(cityBean);//添加城市
                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    // A city with no districts gets one placeholder with empty text, so the third
                    // column still has an item at index 0. The select handler treats that empty
                    // text as having no district.
                    if (cityBean.getList() == null || cityBean.getList().size() == 0) {//若无该城市数据，防止空指针
                        City_AreaList.add(new CountyBean(""));
                    } else {
                        City_AreaList.addAll(cityBean.getList());
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(CityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(Province_AreaList);
            }
            // The picker is created only when at least one province exists.
            initShopPicker();
        }
    }

    /**
     * Builds the three-level region picker over the aligned lists. isRestoreItem(true) asks the
     * library to reset the lower columns to their first item when a higher column changes.
     */
    private void initShopPicker() {//条件选择器初始化
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ProvinceBean province = options1Items.get(options1);
                // The three returned indices map straight into the aligned lists built by
                // initRegionData.
                CityBean city = options2Items.get(options1).get(option2);
                CountyBean district = options3Items.get(options1).get(option2).get(options3);
                // With a placeholder district the result has two parts: province P with code 11
                // and city C with code 1101 give "P,C" and "11,1101". A real district adds a third
                // part to both strings.
                if (district == null || TextUtils.isEmpty(district.getPickerViewText())) {
                    mPcaName = province.getPickerViewText() + "," + city.getPickerViewText();
                    mPcaCode = province.getCode() + "," + city.getCode();
                    tvPca.setText(mPcaName);
                } else {
                    mPcaName = province.getPickerViewText() + "," + city.getPickerViewText() + "," + district.getPickerViewText();
                    mPcaCode = province.getCode() + "," + city.getCode() + "," + district.getCode();
                    tvPca.setText(mPcaName);
                }
                setOkEnabled();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .build();

        Dialog mDialog = opvCity.getDialog();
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog); // 添加动画
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // Attaches the three-level data after the dialog layout is set.
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Greys out the next button and stops taps unless every required value is present. Text fields
     * count as empty when they hold only whitespace.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mCardFrontImg) || TextUtils.isEmpty(mCardBackImg) || TextUtils.isEmpty(mCardHandImg)
                || TextUtils.isEmpty(etCardName.getText().toString().trim())
                || TextUtils.isEmpty(etCardId.getText().toString().trim())
                || TextUtils.isEmpty(mCardStart)
                || TextUtils.isEmpty(mCardEnd)
                || TextUtils.isEmpty(mRangeId)
                || TextUtils.isEmpty(mPcaCode)
                || TextUtils.isEmpty(etAddress.getText().toString().trim())
                || (llXw.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etShopName.getText().toString().trim()))
                || (llXw.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBrandName.getText().toString().trim()))
                || TextUtils.isEmpty(etEmail.getText().toString().trim())
                || TextUtils.isEmpty(mSnType)) {
            // Only the colour and clickability change; the button stays on screen.
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.iv_card_front_img, R.id.iv_card_front_img_del, R.id.iv_card_back_img, R.id.iv_card_back_img_del,
            R.id.iv_card_hand_img, R.id.iv_card_hand_img_del, R.id.tv_card_start, R.id.tv_card_end,
            R.id.ll_card_end_type_long, R.id.tv_range, R.id.tv_pca, R.id.tv_sn_type, R.id.rb_next,
            R.id.iv_scan_card_name, R.id.iv_scan_card_id})
    public void onClick(View view) {
        // Hides the soft keyboard before any dialog or picker opens.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            // The two scan icons beside name and number reuse the front-photo flow, since front
            // recognition fills both of those fields.
            case R.id.iv_card_front_img:
            case R.id.iv_scan_card_name:
            case R.id.iv_scan_card_id:
                imageNum = 1;
                showPicPop(2);
                break;
            case R.id.iv_card_front_img_del:
                // Deleting a photo only clears the local URL and image; nothing is sent to the
                // server, and the button is rechecked.
                ivCardFrontImgDel.setVisibility(View.GONE);
                mCardFrontImg = "";
                ivCardFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_back_img:
                imageNum = 2;
                showPicPop(3);
                break;
            case R.id.iv_card_back_img_del:
                ivCardBackImgDel.setVisibility(View.GONE);
                mCardBackImg = "";
                ivCardBackImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_hand_img:
                imageNum = 10;
                showPicPop(0);
                break;
            case R.id.iv_card_hand_img_del:
                ivCardHandImgDel.setVisibility(View.GONE);
                mCardHandImg = "";
                ivCardHandImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.tv_card_start://开始时间
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.tv_card_end://结束时间
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            case R.id.ll_card_end_type_long://长期
                // Toggles long-term. If the sentinel is set, it and the shown text are cleared,
                // leaving the end date empty until one is picked. Otherwise the sentinel replaces
                // any chosen date.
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
            case R.id.tv_range://所属行业
                // The industry dialog opens only when the mcc tree exists. It gets the current
                // mRangeId and returns a chosen code, which setRange expands into full names and
                // codes.
                if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getMcc())) {
                    CommonBottomThreeListDialog dialog = new CommonBottomThreeListDialog(getActivity(), "2", "",
                            GlobalParams.mcRegData.getMcc(), mRangeId, new CommonBottomThreeListDialog.ICommonBottomThreeClickListener() {
                        @Override
                        public void onClick(String rangeId) {
                            // setRange fills mRange and mRangeId before setOkEnabled rechecks.
                            setRange(rangeId);
                            setOkEnabled();
                        }
                    });
                    // isDestroyOnDismiss(true) discards the dialog on close, so each tap builds a
                    // fresh one seeded with the current mRangeId.
                    new XPopup.Builder(getActivity())
                            .isDestroyOnDismiss(true)
                            .asCustom(dialog).show();
                }
                break;
            case R.id.tv_pca://所在地区
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_sn_type://终端类型
                if (opvSnType != null) {
                    opvSnType.show();
                }
                break;
            case R.id.rb_next:
                // A street address shorter than 6 characters after trimming is refused before any
                // request. For example, "abc12" has 5 characters and shows the toast.
                if (etAddress.getText().toString().trim().length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的经营地区，具体到门牌号");
                    return;
                }
                // The dialog is hidden in getCommonInfo when the reply arrives.
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("id", mId);
                params.put("type", mType);
                params.put("card_front_img", mCardFrontImg);
                params.put("card_back_img", mCardBackImg);
                params.put("card_hand_img", mCardHandImg);
                params.put("card_name", etCardName.getText().toString().trim());
                params.put("card_id", etCardId.getText().toString().trim());
                params.put("card_start", mCardStart);
                params.put("card_end", TextUtils.equals("长期", mCardEnd) ? "000" : mCardEnd);
                params.put("range", mRange);
                params.put("range_id", mRangeId);
                params.put("pca", mPcaName);
                params.put("pca_code", mPcaCode);
                params.put("address", etAddress.getText().toString().trim());
                // Shop and brand names are sent in JSON mode, where initView placed them in the
                // saved detail and setData restored them, or when their section is visible.
                if (!TextUtils.isEmpty(mJson) || llXw.getVisibility() == View.VISIBLE) {
                    params.put("shop_name", etShopName.getText().toString().trim());
                    params.put("brand_name", etBrandName.getText().toString().trim());
                }
                params.put("email", etEmail.getText().toString().trim());
                params.put("sn_type", mSnType);
                // The reply comes back to getCommonInfo with action "reg_one".
                NetworkUtils.postData(params, getPresenter(), "reg_one", "Business");
                break;
            default:
                break;
        }
    }

    /**
     * Searches the three-level industry tree for a third-level node whose code equals rangeId,
     * then stores the names and codes of all three levels. For example, codes 1, 12 and 123 give
     * mRangeId "1,12,123". When nothing matches, the previous values and text stay.
     */
    private void setRange(String rangeId) {
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getMcc())) {
            for (int i = 0; i < GlobalParams.mcRegData.getMcc().size(); i++) {
                PcaBean pcaBean = GlobalParams.mcRegData.getMcc().get(i);
                for (int j = 0; j < pcaBean.getList().size(); j++) {
                    PcaBean pcaBean1 = pcaBean.getList().get(j);
                    for (int k = 0; k < pcaBean1.getList().size(); k++) {
                        PcaBean pcaBean2 = pcaBean1.getList().get(k);
                        if (TextUtils.equals(pcaBean2.getCode(), rangeId)) {
                            mRange = pcaBean.getName() + "," + pcaBean1.getName() + "," + pcaBean2.getName();
                            mRangeId = pcaBean.getCode() + "," + pcaBean1.getCode() + "," + pcaBean2.getCode();
                            tvRange.setText(mRange);
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * 底部弹出
     */
    private void showPicPop(int type) {
        // Shows a bottom sheet with camera, gallery and cancel buttons; each button dismisses the
        // sheet before acting.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnStrOne = (Button) view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancelDialog = (Button) view.findViewById(R.id.btn_cancel_dialog);

                btnStrOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera(0);
                });
                btnStrTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    openGallery();
                });
                btnCancelDialog.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }

    public void openCamera(int type) {
        // Only the first returned item is used, and the flow continues in recIDCard.
        PictureUtils.openImageCamera(getActivity(), type, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia media = result.get(0);
                recIDCard(media);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void openGallery() {
        // Same as the camera path: the first picked image goes to recIDCard, and cancelling does
        // nothing.
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                LocalMedia localMedia = result.get(0);
                recIDCard(localMedia);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Requests the OCR access token each time the view is set up. recIDCard checks the resulting
     * flag, so photos picked before the token arrives are uploaded without local OCR.
     */
    private void initAccessToken() {
        CardOcrUtils.getInstance(getActivity()).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                hasGotToken = true;
                System.out.println("===========调用成功");
            }

            @Override
            public void onError(OCRError error) {
                hasGotToken = false;
                System.out.println("===========调用失败: " + error.getMessage());
            }
        }, getActivity(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
    }

    private void recIDCard(LocalMedia localMedia) {
        // Local OCR runs only for front and back photos and only with a token. The hand-held photo
        // and every case without a token go straight to saveImg.
        if (hasGotToken && (imageNum == 1 || imageNum == 2)) {
            try {
                // imageNum 1 selects the front side and 2 the back.
                String card_side = imageNum == 1 ? IDCardParams.ID_CARD_SIDE_FRONT : IDCardParams.ID_CARD_SIDE_BACK;
                String path = localMedia.getNowPath();
                IDCardParams param = new IDCardParams();

                // The file is read from the media's current path, and the same path is reused
                // below when a rotation is needed.
                File file = new File(path);
                param.setImageFile(file);

                // 设置身份证正反面
                param.setIdCardSide(card_side);

                // 设置方向检测
                param.setDetectDirection(true);
                // 设置图像压缩质量
                param.setImageQuality(20);
                // 开启身份证风险类型识别
                param.setDetectRisk(true);

                showProgressDialog();
                CardOcrUtils.getInstance(getActivity()).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                    @Override
                    public void onResult(IDCardResult result) {
                        hideProgressDialog();
                        if (result != null) {
                            System.out.println("===========识别成功");
                            OCRBean bean;
                            String cardImg = "";
                            // A non-empty card_image in the raw JSON is Base64 data, decoded into
                            // a bitmap and saved to a new file. All three path setters of the
                            // media then point to that file before saveImg.
                            if (!TextUtils.isEmpty(result.getJsonRes())) {
                                bean = GsonUtils.jsonToBean(result.getJsonRes(), OCRBean.class);
                                if (!TextUtils.isEmpty(bean.getCard_image())) {
                                    cardImg = bean.getCard_image();
                                }
                            }
                            if (!TextUtils.isEmpty(cardImg)) {
                                byte[] decodedString = Base64.decode(cardImg, Base64.DEFAULT);
                                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                                File file = FileUtils.saveBitmapToFile(decodedByte);
                                localMedia.setRealPath(file.getPath());
                                localMedia.setAndroidQToPath(file.getPath());
                                localMedia.setPath(file.getPath());
                                saveImg(localMedia);
                            } else {
                                // Without a card image, a positive direction rotates the original
                                // photo: 1 gives 90 degrees, 2 gives 180 and 3 gives 270. Any
                                // other positive value leaves degree at 0, and the image is saved
                                // again unrotated.
                                int direction = result.getDirection();
                                if (direction > 0) {
                                    // The rotation reopens the original file at path, not the
                                    // picker's processed copy.
                                    Bitmap mBitmap = FileUtils.openImage(path);
                                    int degree = 0;
                                    if (direction == 1) {
                                        degree = 90;
                                    } else if (direction == 2) {
                                        degree = 180;
                                    } else if (direction == 3) {
                                        degree = 270;
                                    }
                                    File file = FileUtils.saveBitmapToFile(BitmapUtils.rotateBitmapByDegree(mBitmap, degree));
                                    localMedia.setRealPath(file.getPath());
                                    localMedia.setAndroidQToPath(file.getPath());
                                    localMedia.setPath(file.getPath());
                                    saveImg(localMedia);
                                } else {
                                    saveImg(localMedia);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(OCRError error) {
                        hideProgressDialog();
                        System.out.println("===========识别失败: " + error.getMessage());
                        // A recognition failure still uploads the unmodified photo, so OCR never
                        // blocks the upload.
                        saveImg(localMedia);
                    }
                });
            } catch (Exception e) {
                // An exception while building the OCR request is only printed, and no upload
                // starts for that photo.
                e.printStackTrace();
            }
        } else {
            saveImg(localMedia);
        }
    }

    /**
     * Prepares a picked photo for upload. It decodes and saves the photo again, compresses it
     * through RxProxyThread when the file exceeds 512 KB, and sends it with the slot captured on
     * entry.
     */
    public void saveImg(LocalMedia media) {
        // The "takephoto" flag stays set until a "merchant_file" response arrives in
        // getCommonInfo, or until the catch below.
        SPUtils.getInstance().put("takephoto", true);
        // The slot is captured now because imageNum can change, for example when another photo is
        // picked before compression finishes.
        final int num = imageNum;
        try {
            // Upload always works on this fresh file, not the picker's original; a decode or save
            // failure lands in the catch below.
            File resultFile = FileUtils.saveBitmapToFile(FileUtils.openImage(media.getNowPath()));

            // inJustDecodeBounds makes decodeFile read only the dimensions, without allocating
            // pixels.
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(resultFile.getAbsolutePath(), option);
            long photoSize = resultFile.length();
            // The limit is 512 * 1024 = 524288 bytes: a 600 KB file goes through compression, and
            // a 400 KB file is uploaded directly.
            if (photoSize > 512 * 1024) {//大于512K的照片先压缩再上传
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        // Both callbacks route through uploadImg with the captured slot, so the
                        // request carries the slot chosen when this photo was picked.
                        uploadImg(media.getMimeType(), file, num);
                    }

                    @Override
                    public void onError(ApiException apiException) {
                        // If compression reports an error, the uncompressed file is uploaded with
                        // the same slot.
                        uploadImg(media.getMimeType(), resultFile, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed output goes to a new file in the save cache directory,
                        // with a name made from the "IMG_" prefix and a .jpg extension.
                        String cachePath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // If compressBitmap reports failure, the uncompressed file is emitted
                        // instead, so onSuccess still gets a file to upload.
                        if (BitmapUtils.compressBitmap(resultFile.getPath(), 1024L, cachePath)) {
                            emitter.onNext(new File(cachePath));
                        } else {
                            emitter.onNext(resultFile);
                        }
                    }
                });
            } else {
                // A small file uploads at once with the current imageNum, which still equals num
                // here because nothing has run in between.
                saveImg(media.getMimeType(), resultFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the upload flag is cleared here, since no "merchant_file" reply will come
            // to clear it.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("获取图片失败");
        }
    }

    /**
     * Builds a multipart form with one image part and passes it to the presenter's upload call,
     * along with the request fields from NetworkUtils. The result returns through getCommonInfo as
     * "merchant_file".
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            RequestBody fileBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);

            // The file name is URL-encoded as UTF-8, so non-ASCII characters reach the server in
            // percent form.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), fileBody);
            Map<String, String> params = new HashMap<>();
            params.put("id", mId);
            // The slot is recorded here and sent as image_num; getCommonInfo reads uploadNum to
            // decide where the returned URL goes.
            uploadNum = imageNum;
            params.put("image_num", "" + uploadNum);
            // requestData builds the app id, action, method, signature, param and token for action
            // "merchant_file" under "Business", and each one is passed as a separate argument.
            AppRequest appRequest = NetworkUtils.requestData(params, "merchant_file", "Business");
            // Only part(0), the single image part, goes to the presenter.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(),
                    appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            // A failure while building the request is only printed; the progress dialog shown
            // above stays open.
            e.printStackTrace();
        }
    }

    /**
     * Sends the file under slot num by setting imageNum just for the saveImg call and restoring it
     * afterwards. For example, with imageNum 10 and num 1, the request carries image_num 1,
     * uploadNum becomes 1, and imageNum is 10 again once saveImg returns.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

}
