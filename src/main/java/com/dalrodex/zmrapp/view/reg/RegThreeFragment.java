/*
 * Runs one step of a merchant registration flow. It shows photo slots for licence, ID card and
 * shop, plus text and date fields, and enables the next button only when the visible sections are
 * complete. The arguments passed to newInstance decide the layout through setType. A second list
 * pane (svTwo) lets the user pick a queried enterprise entry instead of typing licence data. Each
 * photo goes through saveImg, optional compression and a multipart merchant_file upload, and the
 * reply is routed by the slot code in uploadNum. After reg_three succeeds, getCommonInfo and the
 * EventBus handlers chain through signing, a live check and reg_finish.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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
import com.dalrodex.zmrapp.entity.CommonListBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.MerchantCertifiedThreeBean;
import com.dalrodex.zmrapp.entity.OCRBean;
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
 * Acts as the presenter's view. Every network reply arrives in getCommonInfo tagged with the
 * action name given at its postData call, so that action string decides which branch handles the
 * result.
 */
public class RegThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.iv_license_front_img)
    ImageView ivLicenseFrontImg;
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.et_card_name)
    EditText etCardName;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    @BindView(R.id.iv_license_end_long)
    ImageView ivLicenseEndLong;
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout llLicenseEndTypeLong;
    @BindView(R.id.iv_card_end_long)
    ImageView ivCardEndLong;
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout llCardEndTypeLong;
    @BindView(R.id.iv_shop_head)
    ImageView ivShopHead;
    @BindView(R.id.iv_shop_cash_img_top)
    ImageView ivShopCashImgTop;
    @BindView(R.id.iv_shop_cash_img_bottom)
    ImageView ivShopCashImgBottom;
    @BindView(R.id.iv_shop_area)
    ImageView ivShopArea;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.view_img_bottom)
    View viewImgBottom;
    @BindView(R.id.iv_license_front_img_del)
    ImageView ivLicenseFrontImgDel;
    @BindView(R.id.iv_card_front_img_del)
    ImageView ivCardFrontImgDel;
    @BindView(R.id.iv_card_back_img_del)
    ImageView ivCardBackImgDel;
    @BindView(R.id.iv_shop_head_del)
    ImageView ivShopHeadDel;
    @BindView(R.id.iv_shop_cash_img_top_del)
    ImageView ivShopCashImgTopDel;
    @BindView(R.id.iv_shop_cash_img_bottom_del)
    ImageView ivShopCashImgBottomDel;
    @BindView(R.id.iv_shop_area_del)
    ImageView ivShopAreaDel;
    @BindView(R.id.rv_list_two)
    RecyclerView rvListTwo;
    @BindView(R.id.tv_switch_yyzz)
    TextView tvSwitchYyzz;
    @BindView(R.id.sv_one)
    View svOne;
    @BindView(R.id.sv_two)
    View svTwo;

    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.ll_card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.ll_card_img)
    LinearLayout llCardImg;
    @BindView(R.id.rl_license_front_img)
    RelativeLayout rlLicenseFrontImg;
    @BindView(R.id.rl_shop_cash_img_top)
    RelativeLayout rlShopCashImgTop;
    @BindView(R.id.rl_shop_cash_img_bottom)
    RelativeLayout rlShopCashImgBottom;
    /**
     * Shows queryList in the svTwo pane. It is filled by the query_enterprise reply and redrawn
     * after a row tap changes the checked flags.
     */
    private MyAdapter mAdapter;
    //开始时间：营业执照
    private TimePickerView tpvLicenseStart = null;
    //结束时间：营业执照
    private TimePickerView tpvLicenseEnd = null;
    //开始时间：身份证
    private TimePickerView tpvCardStart = null;
    //结束时间：身份证
    private TimePickerView tpvCardEnd = null;
    /**
     * Three aligned levels for the region picker, built by initRegionData: options2Items.get(p)
     * holds the cities of province p, and options3Items.get(p).get(c) holds the counties of city
     * c, so the picker's three indexes map straight onto them.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    //地区选择
    private OptionsPickerView opvCity = null;
    //当前上传的图片类型
    private int imageNum = 0;
    /**
     * Slot code of the upload being sent, copied from imageNum while saveImg(String, File) builds
     * the request. The merchant_file reply reads this copy rather than imageNum to decide which
     * preview and field the returned URL belongs to.
     */
    private int uploadNum = 0;

    /**
     * Record id sent with every request. initView overwrites this default with the "id" argument,
     * or with an empty string when that argument is absent.
     */
    private String mId = "0";
    private String mType = "";
    /**
     * Account type compared against 对私 in setType and when switching panes. initView replaces it
     * from arguments and setAccountType can change it later.
     */
    private String mAccountType = "对私";
    private String mChannel = "";

    /**
     * Server URLs of the form-mode images. An empty string means no image, which setOkEnabled
     * treats as missing and the delete buttons restore.
     */
    private String mLicenseFrontImg = "";
    private String mShopHeadImg = "";
    private String mShopCashImg = "";
    private String mShopAreaImg = "";
    private String mCardFrontImg = "";
    private String mCardBackImg = "";
    /**
     * URLs for the same four slots in list mode, kept apart from the form-mode ones. rb_next
     * uploads a bundled placeholder for the first one still empty and, once all four are filled,
     * submits them.
     */
    private String mQueryLicenseFrontImg = "";
    private String mQueryShopHeadImg = "";
    private String mQueryShopCashImg = "";
    private String mQueryShopAreaImg = "";
    /**
     * Dates kept as yyyyMMdd strings for sending, while the TextViews show a formatted copy. An
     * end value of "000" marks the long-term choice and is shown as 长期.
     */
    private String mLicenseStart = "";
    private String mLicenseEnd = "";
    /**
     * Comma-joined region names and codes from the region picker or saved detail. setOkEnabled
     * checks only the code.
     */
    private String mPcaName = "";
    private String mPcaCode = "";
    private String mCardStart = "";
    private String mCardEnd = "";

    /**
     * Taken from the reg_three reply. The value "photo" makes the live-check step take a head
     * photo uploaded as slot 20 instead of requesting the reg_four_voice page.
     */
    private String camera = "";
    /**
     * Enterprise entries from query_enterprise, each with a checked flag. Row taps keep at most
     * one entry checked.
     */
    private List<CommonListInfoBean> queryList = new ArrayList<>();

    /**
     * Stores the four settings as fragment arguments so they survive re-creation. initView reads
     * them back by the same keys.
     */
    public static RegThreeFragment newInstance(String id, String type, String accountType, String channel) {
        RegThreeFragment fragment = new RegThreeFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("type", type);
        args.putString("account_type", accountType);
        args.putString("channel", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Registers for EventBus, reads the arguments, ties the text fields and list taps to
     * setOkEnabled, then lays out the mode with setType before setData prefills. setData ends with
     * its own setOkEnabled call, so the button reflects any restored values.
     */
    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroyView, so each created view registers once and
        // receives RefreshRegEvent and SignerEvent on the main thread.
        EventBus.getDefault().register(this);
        // A missing argument falls back to an empty string, which matches none of the checks in
        // setType. For example, an empty account type is not 对私, so the layout with ID images and
        // ID info is shown.
        mId = getArguments().getString("id", "");
        mType = getArguments().getString("type", "");
        mAccountType = getArguments().getString("account_type", "");
        mChannel = getArguments().getString("channel", "");

        // One shared watcher runs setOkEnabled on every edit in the five text fields, because
        // their trimmed text is part of the completeness check.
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

        etLicenseName.addTextChangedListener(textWatcher);
        etLicenseNo.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etCardName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);

        rvListTwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyAdapter();
        rvListTwo.setAdapter(mAdapter);
        // A tap makes the tapped row the only checked entry: every flag is cleared before that one
        // is set. setOkEnabled then sees a checked entry and enables rb_next, which submits that
        // entry's name and licence number.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < queryList.size(); i++) {
                    queryList.get(i).setMyChecked(false);
                }
                queryList.get(position).setMyChecked(true);
                mAdapter.notifyDataSetChanged();
                setOkEnabled();
            }
        });

        // setType must come before setData and any later completeness check, because setOkEnabled
        // decides what is required from the visibilities that setType sets.
        setType();
        setData();

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    /**
     * Handles every presenter reply by action name. The progress dialog is hidden first for all
     * actions, including branches that then start another request and show it again.
     */
    @Override
    public void getCommonInfo(String json, String action) {
        hideProgressDialog();
        // The list is cleared before being refilled, so a successful reply with no entries leaves
        // an empty list. A failed reply leaves the previous entries in place and shows the server
        // message, or an empty toast when there is none.
        if (TextUtils.equals("query_enterprise", action)) {
            CommonListBean bean = GsonUtils.jsonToBean(json, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                queryList.clear();
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    queryList.addAll(bean.getList());
                }
                mAdapter.setNewData(queryList);
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("reg_three")) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Stored in a field because the signing paths return later through reg_four_sign
                // or event code 3, and those read it to choose between the head photo and the
                // reg_four_voice page.
                camera = bean.getCamera();
                EventBus.getDefault().post(new RefreshRegEvent(1));

                if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_sign()) {
                    RegSignerActivity.startActivity(mActivity, "1");
                } else if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_sign2()) {
                    RegSignerAgreementActivity.startActivity(mActivity, mId);
                } else if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_voice()) {
                    // With camera equal to "photo", imageNum is set to 20 before the camera opens,
                    // so the upload is tagged as the live photo and its reply posts reg_finish.
                    // Any other value asks the server for a live-check page through
                    // reg_four_voice.
                    if (TextUtils.equals("photo", camera)) {
                        imageNum = 20;
                        openCameraHead();
                    } else {
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        NetworkUtils.postData(map, this.getPresenter(), "reg_four_voice", "Business");
                    }
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, this.getPresenter(), "reg_finish", "Business");
                }

            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reg_four_sign", action)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_sign2()) {
                    RegSignerAgreementActivity.startActivity(mActivity, mId);
                } else if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_voice()) {
                    if (TextUtils.equals("photo", camera)) {
                        imageNum = 20;
                        openCameraHead();
                    } else {
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        NetworkUtils.postData(map, this.getPresenter(), "reg_four_voice", "Business");
                    }
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, this.getPresenter(), "reg_finish", "Business");
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reg_four_voice", action)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                WebViewToH5JsActivity.startActivity(mActivity, bean.getUrl(), "活体检测");
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (TextUtils.equals("reg_finish", action)) {
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshRegEvent(1));
                if (this.getActivity() != null && !this.getActivity().isFinishing()) {
                    this.getActivity().finish();
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (action.equals("merchant_file")) {
            // Clears the takephoto flag set in saveImg(LocalMedia) as soon as any upload reply
            // arrives, whether the upload succeeded or not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(json, CommonBean.class);
            // The reply does not name its slot. uploadNum is the slot of the upload. Codes: 4
            // licence, 5 shop head, 6 cash desk, 7 business area, 8 ID front, 9 ID back, 11
            // signature, 20 live-check photo.
            if (bean != null && bean.isSucceed()) {
                if (uploadNum == 4) {//营业执照
                    // In list mode each upload only fills the query URL and clicks rb_next again,
                    // so the four placeholder uploads chain into one submit. For example, with all
                    // four empty, the first click sends slot 4, its reply sends slot 5, and the
                    // reply to slot 7 finally posts reg_three.
                    if (svTwo.getVisibility() == View.VISIBLE) {//选择营业执照名称
                        mQueryLicenseFrontImg = bean.getImg_url();
                        rbNext.performClick();
                    } else {
                        // In form mode, shows the delete button and preview, then runs licence OCR
                        // on the uploaded URL with a progress dialog until either callback fires.
                        ivLicenseFrontImgDel.setVisibility(View.VISIBLE);
                        mLicenseFrontImg = bean.getImg_url();
                        Glide.with(mActivity).load(mLicenseFrontImg).into(ivLicenseFrontImg);
                        showProgressDialog();
                        // onOneClick receives the recognition JSON and onTwoClick is the failure
                        // path. A failure, an empty result or an unsuccessful bean only hides the
                        // dialog and leaves the fields as they were.
                        OcrUtils.businessLicenseRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                            @Override
                            public void onOneClick(String data) {
                                hideProgressDialog();
                                if (!TextUtils.isEmpty(data)) {
                                    OCRBean bean = GsonUtils.jsonToBean(data, OCRBean.class);
                                    if (bean != null && bean.isSuccess()) {
                                        // When the type is "1" and the recognized name contains
                                        // 有限公司, a non-cancelable dialog is shown instead of
                                        // filling fields. Its confirm button closes the dialog and
                                        // finishes the activity.
                                        if (TextUtils.equals("1", mType) && !TextUtils.isEmpty(bean.getName()) && bean.getName().contains("有限公司")) {
                                            UIHelper.showCommonTypeDialog(getActivity(), R.mipmap.ic_merchant_check_no, "该商户类型为企业请在企业商户进件", "确认", false, new IOneClickListener() {
                                                @Override
                                                public void onClick(Object data) {
                                                    PromptManager.closeCustomDialog();
                                                    getActivity().finish();
                                                }
                                            });
                                        } else {
                                            // Each field is filled only when OCR returned a
                                            // non-empty value other than the FailInRecognition
                                            // marker, so a partial read keeps what the user
                                            // already entered in the other fields.
                                            if (!TextUtils.isEmpty(bean.getName()) && !TextUtils.equals("FailInRecognition", bean.getName())) {
                                                etLicenseName.setText(bean.getName());
                                            }
                                            if (!TextUtils.isEmpty(bean.getReg_num()) && !TextUtils.equals("FailInRecognition", bean.getReg_num())) {
                                                etLicenseNo.setText(bean.getReg_num());
                                            }
                                            if (!TextUtils.isEmpty(bean.getEstablish_date()) && !TextUtils.equals("FailInRecognition", bean.getEstablish_date())) {
                                                mLicenseStart = bean.getEstablish_date();
                                                tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
                                            }
                                            if (!TextUtils.isEmpty(bean.getValid_period()) && !TextUtils.equals("FailInRecognition", bean.getValid_period())) {
                                                // A validity of 29991231 is stored as the long-term
                                                // code "000" with the long-term icon on. Any other
                                                // value, for example 20300115, is kept as the date
                                                // and shown through DateUtil.getYMD with the icon
                                                // off.
                                                if (TextUtils.equals("29991231", bean.getValid_period())) {
                                                    mLicenseEnd = "000";
                                                    tvLicenseEnd.setText("长期");
                                                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected);
                                                } else {
                                                    mLicenseEnd = bean.getValid_period();
                                                    tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                                                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                                                }
                                            }
                                            setOkEnabled();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onTwoClick(String desc) {
                                hideProgressDialog();
                            }
                        });
                    }
                } else if (uploadNum == 5) {//店头照
                    if (svTwo.getVisibility() == View.VISIBLE) {//选择营业执照名称
                        mQueryShopHeadImg = bean.getImg_url();
                        rbNext.performClick();
                    } else {
                        ivShopHeadDel.setVisibility(View.VISIBLE);
                        mShopHeadImg = bean.getImg_url();
                        Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
                    }
                } else if (uploadNum == 6) {//收银台
                    // One cash-desk URL feeds both previews because only one of them is visible
                    // per layout: setType shows the top slot for type "2" and the bottom slot
                    // otherwise.
                    if (svTwo.getVisibility() == View.VISIBLE) {//选择营业执照名称
                        mQueryShopCashImg = bean.getImg_url();
                        rbNext.performClick();
                    } else {
                        ivShopCashImgTopDel.setVisibility(View.VISIBLE);
                        ivShopCashImgBottomDel.setVisibility(View.VISIBLE);
                        mShopCashImg = bean.getImg_url();
                        Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgTop);
                        Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgBottom);
                    }
                } else if (uploadNum == 7) {//经营场所照
                    if (svTwo.getVisibility() == View.VISIBLE) {//选择营业执照名称
                        mQueryShopAreaImg = bean.getImg_url();
                        rbNext.performClick();
                    } else {
                        ivShopAreaDel.setVisibility(View.VISIBLE);
                        mShopAreaImg = bean.getImg_url();
                        Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
                    }
                } else if (uploadNum == 8) {//身份证正面
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    showProgressDialog();
                    // The "face" side fills the holder name and the ID number, skipping empty or
                    // FailInRecognition values, then rechecks the button.
                    OcrUtils.idCardRecognition(bean.getImg_url(), "face", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean bean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (bean != null && bean.isSuccess()) {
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
                        public void onTwoClick(String desc) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 9) {//身份证反面
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = bean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    showProgressDialog();
                    // The "back" side fills the validity dates. An end of 29991231 or the text 长期
                    // is stored as "000", and any other end date is stored as returned and shown
                    // formatted.
                    OcrUtils.idCardRecognition(bean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String data) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(data)) {
                                OCRBean bean = GsonUtils.jsonToBean(data, OCRBean.class);
                                if (bean != null && bean.isSuccess()) {
                                    if (!TextUtils.isEmpty(bean.getStart_date()) && !TextUtils.equals("FailInRecognition", bean.getStart_date())) {
                                        mCardStart = bean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(bean.getEnd_date()) && !TextUtils.equals("FailInRecognition", bean.getEnd_date())) {
                                        if (TextUtils.equals("29991231", bean.getEnd_date()) || TextUtils.equals("长期", bean.getEnd_date())) {
                                            mCardEnd = "000";
                                            tvCardEnd.setText("长期");
                                            ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                                        } else {
                                            mCardEnd = bean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                            ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                                        }
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String desc) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 11) {//签字照上传完成
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("sign_image", bean.getImg_url());
                    NetworkUtils.postData(map, this.getPresenter(), "reg_four_sign", "Business");
                } else if (uploadNum == 20) {//活体照上传完成，openCameraHead
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, this.getPresenter(), "reg_finish", "Business");
                }
                // Runs after every successful upload, including slots 11 and 20, which change no
                // form field.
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
     * Hides every optional section first and then shows the ones for the current mode, so a later
     * call from setAccountType leaves nothing from the previous layout. Example: type "1", account
     * 对私 and channel "7" show the licence photo, bottom cash photo, licence info and the switch
     * label.
     */
    private void setType() {
        rlLicenseFrontImg.setVisibility(View.GONE);
        rlShopCashImgTop.setVisibility(View.GONE);
        rlShopCashImgBottom.setVisibility(View.GONE);
        viewImgBottom.setVisibility(View.GONE);
        llCardImg.setVisibility(View.GONE);
        llInfo.setVisibility(View.GONE);
        svOne.setVisibility(View.GONE);
        svTwo.setVisibility(View.GONE);
        llCardInfo.setVisibility(View.GONE);
        tvSwitchYyzz.setVisibility(View.GONE);

        // Type "2" shows only the shop photos with the top cash slot. No licence or ID section is
        // visible, so setOkEnabled then requires just the four shop images.
        if (TextUtils.equals("2", mType)) {
            svOne.setVisibility(View.VISIBLE);
            rlShopCashImgTop.setVisibility(View.VISIBLE);
            viewImgBottom.setVisibility(View.VISIBLE);
        } else {
            rlLicenseFrontImg.setVisibility(View.VISIBLE);
            rlShopCashImgBottom.setVisibility(View.VISIBLE);
            llInfo.setVisibility(View.VISIBLE);

            if (TextUtils.equals("对私", mAccountType)) {
                if (TextUtils.equals("7", mChannel)) {
                    tvSwitchYyzz.setVisibility(View.VISIBLE);
                    // The switch label's current text decides the pane, so calling setType again
                    // keeps whichever mode the user last picked with tv_switch_yyzz.
                    if (TextUtils.equals("选择营业执照名称", tvSwitchYyzz.getText().toString().trim())) {
                        svOne.setVisibility(View.VISIBLE);
                        svTwo.setVisibility(View.GONE);
                    } else {
                        svOne.setVisibility(View.GONE);
                        svTwo.setVisibility(View.VISIBLE);
                    }
                } else {
                    svOne.setVisibility(View.VISIBLE);
                }

            } else {
                svOne.setVisibility(View.VISIBLE);
                llCardImg.setVisibility(View.VISIBLE);
                llCardInfo.setVisibility(View.VISIBLE);
            }
        }

        setOkEnabled();
    }

    /**
     * Builds the region picker only when the stored pca list is non-empty, so until then tv_pca
     * does nothing. Then builds the four date pickers and copies any saved detail from
     * GlobalParams.mdRegData into the fields and previews.
     */
    private void setData() {
        if (GlobalParams.mcRegData != null && EmptyUtils.isNotEmpty(GlobalParams.mcRegData.getPca())) {
            initRegionData(GlobalParams.mcRegData.getPca());
        }

        initLicenseStartPicker();
        initLicenseEndPicker();
        initCardStartPicker();
        initCardEndPicker();

        if (GlobalParams.mdRegData != null && GlobalParams.mdRegData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detail = GlobalParams.mdRegData.getDetail();

            if (!TextUtils.isEmpty(detail.getLicense_front_img())) {
                ivLicenseFrontImgDel.setVisibility(View.VISIBLE);
                mLicenseFrontImg = detail.getLicense_front_img();
                Glide.with(mActivity).load(mLicenseFrontImg).into(ivLicenseFrontImg);
            }

            if (!TextUtils.isEmpty(detail.getShop_head_img())) {
                ivShopHeadDel.setVisibility(View.VISIBLE);
                mShopHeadImg = detail.getShop_head_img();
                Glide.with(mActivity).load(mShopHeadImg).into(ivShopHead);
            }

            if (!TextUtils.isEmpty(detail.getShop_cash_img())) {
                ivShopCashImgTopDel.setVisibility(View.VISIBLE);
                ivShopCashImgBottomDel.setVisibility(View.VISIBLE);
                mShopCashImg = detail.getShop_cash_img();
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgTop);
                Glide.with(mActivity).load(mShopCashImg).into(ivShopCashImgBottom);
            }

            if (!TextUtils.isEmpty(detail.getShop_area_img())) {
                ivShopAreaDel.setVisibility(View.VISIBLE);
                mShopAreaImg = detail.getShop_area_img();
                Glide.with(mActivity).load(mShopAreaImg).into(ivShopArea);
            }

            if (!TextUtils.isEmpty(detail.getLicense_card_front_img())) {
                ivCardFrontImgDel.setVisibility(View.VISIBLE);
                mCardFrontImg = detail.getLicense_card_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }


            if (!TextUtils.isEmpty(detail.getLicense_card_back_img())) {
                ivCardBackImgDel.setVisibility(View.VISIBLE);
                mCardBackImg = detail.getLicense_card_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }

            if (!TextUtils.isEmpty(detail.getLicense_name())) {
                etLicenseName.setText(detail.getLicense_name());
            }

            if (!TextUtils.isEmpty(detail.getLicense_no())) {
                etLicenseNo.setText(detail.getLicense_no());
            }

            // The region is restored only when both the name and the code are present, because the
            // code is what setOkEnabled checks and what is sent.
            if (!TextUtils.isEmpty(detail.getLicense_pca()) && !TextUtils.isEmpty(detail.getLicense_pca_code())) {
                mPcaName = detail.getLicense_pca();
                mPcaCode = detail.getLicense_pca_code();
                tvPca.setText(mPcaName);
            }

            if (!TextUtils.isEmpty(detail.getAddress())) {
                etAddress.setText(detail.getAddress());
            }

            if (!TextUtils.isEmpty(detail.getLicense_start())) {
                mLicenseStart = detail.getLicense_start();
                tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
            }

            // A saved "000" shows as 长期 with the long-term icon on. Any other value is shown as a
            // formatted date with the icon off.
            if (!TextUtils.isEmpty(detail.getLicense_end())) {
                mLicenseEnd = detail.getLicense_end();
                if (TextUtils.equals("000", mLicenseEnd)) {
                    tvLicenseEnd.setText("长期");
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected);
                } else {
                    tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                    ivLicenseEndLong.setImageResource(R.mipmap.ic_selected_un);
                }
            }

            if (!TextUtils.isEmpty(detail.getLicense_person_name())) {
                etCardName.setText(detail.getLicense_person_name());
            }

            if (!TextUtils.isEmpty(detail.getLicense_person_card())) {
                etCardId.setText(detail.getLicense_person_card());
            }

            if (!TextUtils.isEmpty(detail.getLicense_card_start())) {
                mCardStart = detail.getLicense_card_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }

            // Both "000" and the text 长期 are accepted here and normalized to "000", so the
            // long-term toggle and submit see one form.
            if (!TextUtils.isEmpty(detail.getLicense_card_end())) {
                mCardEnd = detail.getLicense_card_end();
                if (TextUtils.equals("000", mCardEnd) || TextUtils.equals("长期", mCardEnd)) {
                    mCardEnd = "000";
                    tvCardEnd.setText("长期");
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected);
                } else {
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    ivCardEndLong.setImageResource(R.mipmap.ic_selected_un);
                }
            }
        }

        setOkEnabled();
    }

    /**
     * Builds a day-only picker that opens at 1 January 1990 and allows dates from 1 January 1900
     * up to the moment it is built. The listener also refuses any date after the current time with
     * a toast and leaves the field unchanged.
     */
    private void initLicenseStartPicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so month 0 is January. The time of day stays at the
        // current time.
        startDate.set(1990, 0, 1);
        Calendar rangDateS = Calendar.getInstance();
        rangDateS.set(1900, 0, 1);
        Calendar rangDateE = Calendar.getInstance();

        tpvLicenseStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date curDate = new Date(System.currentTimeMillis());
                if (curDate.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // Stored compactly for the request and shown with dashes: 5 March 2021 becomes
                    // 20210305 in mLicenseStart and 2021-03-05 on the label.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    mLicenseStart = sdf.format(date);
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    tvLicenseStart.setText(format.format(date));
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
                .setDate(startDate)
                .setRangDate(rangDateS, rangDateE)
                .build();
        // The layout and window adjustments apply only when the picker exposes a dialog. Otherwise
        // it is shown with the library defaults.
        Dialog mDialog = tpvLicenseStart.getDialog();

        if (mDialog != null) {

            // Full width, wrapped height, anchored to the bottom with zero side margins. The
            // window below also gets the bottom_dialog animation and bottom gravity.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //左右外边距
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
     * Allows dates from now to 1 January 2100 with no preset date. Picking a date overwrites
     * mLicenseEnd, so a previous long-term "000" is replaced by the chosen yyyyMMdd value.
     */
    private void initLicenseEndPicker() {
        Calendar rangDateS = Calendar.getInstance();
        Calendar rangDateE = Calendar.getInstance();
        rangDateE.set(2100, 0, 1);

        tpvLicenseEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                mLicenseEnd = sdf.format(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvLicenseEnd.setText(format.format(date));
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
                .setRangDate(rangDateS, rangDateE)
                .build();

        Dialog mDialog = tpvLicenseEnd.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //左右外边距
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
     * Same range and future-date refusal as the licence start picker. The label is formatted
     * through DateUtil.getYMD from the stored yyyyMMdd value.
     */
    private void initCardStartPicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(1990, 0, 1);
        Calendar rangDateS = Calendar.getInstance();
        rangDateS.set(1900, 0, 1);
        Calendar rangDateE = Calendar.getInstance();

        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                Date curDate = new Date(System.currentTimeMillis());
                if (curDate.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    mCardStart = sdf.format(date);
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
                .setDate(startDate)
                .setRangDate(rangDateS, rangDateE)
                .build();
        Dialog mDialog = tpvCardStart.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //左右外边距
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
     * Allows dates from now to 1 January 2100. A pick replaces any "000" in mCardEnd and turns the
     * long-term icon off, keeping icon and value in step.
     */
    private void initCardEndPicker() {
        Calendar rangDateS = Calendar.getInstance();
        Calendar rangDateE = Calendar.getInstance();
        rangDateE.set(2100, 0, 1);

        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                mCardEnd = sdf.format(date);

                tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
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
                .setRangDate(rangDateS, rangDateE)
                .build();

        Dialog mDialog = tpvCardEnd.getDialog();

        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            //左右外边距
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
     * Rebuilds all three levels from scratch. A city with a null or empty county list gets one
     * CountyBean with an empty name, so every city has at least one third-level entry and the
     * picker's third index always resolves. The picker is built only when the province list is
     * non-empty.
     */
    private void initRegionData(List<ProvinceBean> provinceList) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();

        if (EmptyUtils.isNotEmpty(provinceList)) {
            options1Items.addAll(provinceList);

            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> options2Items01 = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> options3Items01 = new ArrayList<>();
                for (int c = 0; c < options1Items.get(i).getList().size(); c++) {
                    CityBean cityBean = options1Items.get(i).getList().get(c);
                    options2Items01.add(cityBean);

                    ArrayList<CountyBean> cityList_AreaList = new ArrayList<>();
                    if (cityBean.getList() == null || cityBean.getList().size() == 0) {
                        cityList_AreaList.add(new CountyBean(""));
                    } else {
                        cityList_AreaList.addAll(cityBean.getList());
                    }
                    options3Items01.add(cityList_AreaList);
                }
                options2Items.add(options2Items01);
                options3Items.add(options3Items01);
            }

            initShopPicker();
        }
    }

    /**
     * Joins the chosen levels with commas in province, city, county order for both names and
     * codes. When the county is the empty placeholder, only province and city are joined, giving
     * two parts instead of three.
     */
    private void initShopPicker() {
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ProvinceBean provinceBean = options1Items.get(options1);
                CityBean cityBean = options2Items.get(options1).get(options2);
                CountyBean countyBean = options3Items.get(options1).get(options2).get(options3);
                if (countyBean == null || TextUtils.isEmpty(countyBean.getPickerViewText())) {
                    mPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText();
                    mPcaCode = provinceBean.getCode() + "," + cityBean.getCode();
                    tvPca.setText(mPcaName);
                } else {
                    mPcaName = provinceBean.getPickerViewText() + "," + cityBean.getPickerViewText() + "," + countyBean.getPickerViewText();
                    mPcaCode = provinceBean.getCode() + "," + cityBean.getCode() + "," + countyBean.getCode();
                    tvPca.setText(mPcaName);
                }
                setOkEnabled();
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)//确定和取消文字大小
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
            //左右外边距
            params.leftMargin = 0;
            params.rightMargin = 0;

            opvCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Hands over the three aligned lists built by initRegionData. The listener above indexes
        // the same lists with the returned positions.
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * Greys out rb_next and makes it unclickable unless the visible pane is complete. In list mode
     * one checked entry is enough. In form mode every required URL, text and date must be
     * non-empty.
     */
    private void setOkEnabled() {
        if (svTwo.getVisibility() == View.VISIBLE) {
            //选择营业执照名称
            boolean noneChecked = true;
            for (int i = 0; i < queryList.size(); i++) {
                if (queryList.get(i).isMyChecked()) {
                    noneChecked = false;
                    break;
                }
            }
            if (noneChecked) {//没有选择
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
                rbNext.setClickable(false);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
                rbNext.setClickable(true);
            }

        } else {
            // Shop head, cash and area images are always required, while the other items count
            // only when their section is visible. Example: with type "2" the licence and ID
            // sections are hidden, so the button turns on once the three shop URLs are set.
            if ((rlLicenseFrontImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseFrontImg)) ||
                    TextUtils.isEmpty(mShopHeadImg) ||
                    TextUtils.isEmpty(mShopCashImg) ||
                    TextUtils.isEmpty(mShopAreaImg) ||
                    (llCardImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardFrontImg)) ||
                    (llCardImg.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardBackImg)) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLicenseName.getText().toString().trim())) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etLicenseNo.getText().toString().trim())) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mPcaCode)) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etAddress.getText().toString().trim())) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseStart)) ||
                    (llInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mLicenseEnd)) ||
                    (llCardInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etCardName.getText().toString().trim())) ||
                    (llCardInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etCardId.getText().toString().trim())) ||
                    (llCardInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardStart)) ||
                    (llCardInfo.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mCardEnd))
            ) {
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
                rbNext.setClickable(false);
            } else {
                QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
                rbNext.setClickable(true);
            }
        }
    }

    @OnClick({R.id.iv_license_front_img,
            R.id.iv_license_front_img_del,
            R.id.iv_card_front_img,
            R.id.iv_card_front_img_del,
            R.id.iv_card_back_img,
            R.id.iv_card_back_img_del,
            R.id.iv_shop_head,
            R.id.iv_shop_head_del,
            R.id.iv_shop_cash_img_top,
            R.id.iv_shop_cash_img_top_del,
            R.id.iv_shop_cash_img_bottom,
            R.id.iv_shop_cash_img_bottom_del,
            R.id.iv_shop_area,
            R.id.iv_shop_area_del,
            R.id.tv_pca,
            R.id.tv_license_start,
            R.id.tv_license_end,
            R.id.ll_license_end_type_long,
            R.id.tv_card_start,
            R.id.tv_card_end,
            R.id.ll_card_end_type_long,
            R.id.rb_next,
            R.id.iv_scan_license_name,
            R.id.iv_scan_license_no,
            R.id.iv_scan_card_id,
            R.id.iv_scan_card_name,
            R.id.tv_switch_yyzz
    })
    public void onClick(View v) {
        // Hides the soft keyboard before any action so pickers and dialogs are not covered.
        AppUtils.hideKeyBroad(mContext);
        switch (v.getId()) {
            // The two scan icons open the same licence photo slot, since licence OCR is what fills
            // the name and number fields.
            case R.id.iv_license_front_img://营业执照
            case R.id.iv_scan_license_name:
            case R.id.iv_scan_license_no:
                imageNum = 4;
                showPicPop();
                break;
            // Each delete clears the stored URL and the preview, hides its own delete button and
            // rechecks the button, which then disables when that image is required.
            case R.id.iv_license_front_img_del:
                ivLicenseFrontImgDel.setVisibility(View.GONE);
                mLicenseFrontImg = "";
                ivLicenseFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_front_img://身份证正面
            // The ID scan icons share the front-side slot 8, whose OCR fills the holder name and
            // number.
            case R.id.iv_scan_card_id:
            case R.id.iv_scan_card_name:
                imageNum = 8;
                showPicPop();
                break;
            case R.id.iv_card_front_img_del:
                ivCardFrontImgDel.setVisibility(View.GONE);
                mCardFrontImg = "";
                ivCardFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_back_img://身份证反面
                imageNum = 9;
                showPicPop();
                break;
            case R.id.iv_card_back_img_del:
                ivCardBackImgDel.setVisibility(View.GONE);
                mCardBackImg = "";
                ivCardBackImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_head://店头
                imageNum = 5;
                showPicPop();
                break;
            case R.id.iv_shop_head_del:
                ivShopHeadDel.setVisibility(View.GONE);
                mShopHeadImg = "";
                ivShopHead.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_cash_img_top://收银台
            case R.id.iv_shop_cash_img_bottom:
                imageNum = 6;
                showPicPop();
                break;
            case R.id.iv_shop_cash_img_top_del:
            // Either cash delete button clears the one shared URL and both previews, matching how
            // the upload reply fills them together.
            case R.id.iv_shop_cash_img_bottom_del:
                ivShopCashImgTopDel.setVisibility(View.GONE);
                ivShopCashImgBottomDel.setVisibility(View.GONE);
                mShopCashImg = "";
                ivShopCashImgTop.setImageDrawable(null);
                ivShopCashImgBottom.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_shop_area://经营场所
                imageNum = 7;
                showPicPop();
                break;
            case R.id.iv_shop_area_del:
                ivShopAreaDel.setVisibility(View.GONE);
                mShopAreaImg = "";
                ivShopArea.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.tv_license_start://开始时间：营业执照
                if (tpvLicenseStart != null) {
                    tpvLicenseStart.show();
                }
                break;
            case R.id.tv_license_end://结束时间：营业执照
                if (tpvLicenseEnd != null) {
                    tpvLicenseEnd.show();
                }
                break;
            case R.id.ll_license_end_type_long://长期：营业执照
                // Toggles long-term: from "000" back to empty, which leaves the field incomplete
                // until a date is picked, or from any value to "000" shown as 长期.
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
            case R.id.tv_pca://地区：营业执照
                // The region picker exists only after setData found region data, so without it a
                // tap does nothing.
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_card_start://开始时间：身份证
                if (tpvCardStart != null) {
                    tpvCardStart.show();
                }
                break;
            case R.id.tv_card_end://结束时间：身份证
                if (tpvCardEnd != null) {
                    tpvCardEnd.show();
                }
                break;
            case R.id.ll_card_end_type_long://长期：身份证
                // Same toggle for the ID end date. Turning it off empties mCardEnd, which blocks
                // the button while the ID info is visible.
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
            case R.id.rb_next://下一步
                // List-mode submit. It first makes sure all four query URLs exist, one upload per
                // click, then sends the checked entry with those URLs.
                if (svTwo.getVisibility() == View.VISIBLE) {
                    // A missing image is replaced by a bundled drawable saved to the cache and
                    // uploaded under the slot code set just before. The return ends this click,
                    // and the upload reply clicks rb_next again to continue.
                    if (TextUtils.isEmpty(mQueryLicenseFrontImg)) {
                        showProgressDialog();
                        imageNum = 4;
                        String photo = FileUtils.getSaveCachePath() + File.separator + "IMG_license_img.jpg";
                        saveImg("image/jpeg", FileUtils.saveBitmapToFile(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_license_front_img), photo));
                        return;
                    }
                    if (TextUtils.isEmpty(mQueryShopHeadImg)) {
                        showProgressDialog();
                        imageNum = 5;
                        String photo = FileUtils.getSaveCachePath() + File.separator + "IMG_shop_img.jpg";
                        saveImg("image/jpeg", FileUtils.saveBitmapToFile(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_shop_head_img), photo));
                        return;
                    }
                    if (TextUtils.isEmpty(mQueryShopCashImg)) {
                        showProgressDialog();
                        imageNum = 6;
                        // The cash and area slots reuse the shop-head drawable and the same cache
                        // file name as the shop-head slot, each upload rewriting that file.
                        String photo = FileUtils.getSaveCachePath() + File.separator + "IMG_shop_img.jpg";
                        saveImg("image/jpeg", FileUtils.saveBitmapToFile(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_shop_head_img), photo));
                        return;
                    }
                    if (TextUtils.isEmpty(mQueryShopAreaImg)) {
                        showProgressDialog();
                        imageNum = 7;
                        String photo = FileUtils.getSaveCachePath() + File.separator + "IMG_shop_img.jpg";
                        saveImg("image/jpeg", FileUtils.saveBitmapToFile(BitmapFactory.decodeResource(getActivity().getResources(), R.mipmap.ic_shop_head_img), photo));
                        return;
                    }
                    String mLicenseName = "";
                    String mLicenseNo = "";

                    // Takes the name and licence number of the first checked entry. Both stay
                    // empty strings if no entry is checked.
                    for (int i = 0; i < queryList.size(); i++) {
                        if (queryList.get(i).isMyChecked()) {
                            CommonListInfoBean bean = queryList.get(i);
                            mLicenseName = bean.getName();
                            mLicenseNo = bean.getLincense();
                            break;
                        }
                    }

                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("shop_head_img", mQueryShopHeadImg);
                    map.put("shop_cash_img", mQueryShopCashImg);
                    map.put("shop_area_img", mQueryShopAreaImg);
                    map.put("license_front_img", mQueryLicenseFrontImg);
                    map.put("license_name", mLicenseName);
                    map.put("license_no", mLicenseNo);
                    // In list mode the region, region codes, address, start date and long-term end
                    // are fixed literals. Only the four URLs and the chosen entry come from this
                    // screen.
                    map.put("license_pca", "山东省,青岛市,市北区");
                    map.put("license_pca_code", "370000,370200,370203");
                    map.put("license_address", "示例可以修改");
                    map.put("license_start", "2000-01-01");
                    map.put("license_end", "000");
                    NetworkUtils.postData(map, this.getPresenter(), "reg_three", "Business");
                } else {
                    // Form-mode submit. When licence info is visible, an address shorter than six
                    // characters after trimming, such as the five-character "12345", stops the
                    // submit with a toast before any request is made.
                    String mLicenseAddress = etAddress.getText().toString().trim();
                    if (llInfo.getVisibility() == View.VISIBLE && mLicenseAddress.length() < 6) {
                        ToastUtils.showCenterToast4Api("请填写详细有效的经营地区，具体到门牌号");
                        return;
                    }
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    map.put("shop_head_img", mShopHeadImg);
                    map.put("shop_cash_img", mShopCashImg);
                    map.put("shop_area_img", mShopAreaImg);
                    // Keys are added only for visible sections, so hidden sections send no key at
                    // all rather than empty values.
                    if (rlLicenseFrontImg.getVisibility() == View.VISIBLE) {
                        map.put("license_front_img", mLicenseFrontImg);
                    }
                    if (llCardImg.getVisibility() == View.VISIBLE) {
                        map.put("license_card_front_img", mCardFrontImg);
                        map.put("license_card_back_img", mCardBackImg);
                    }
                    if (llInfo.getVisibility() == View.VISIBLE) {
                        map.put("license_name", etLicenseName.getText().toString().trim());
                        map.put("license_no", etLicenseNo.getText().toString().trim());
                        map.put("license_pca", mPcaName);
                        map.put("license_pca_code", mPcaCode);
                        map.put("license_address", etAddress.getText().toString().trim());
                        map.put("license_start", mLicenseStart);
                        // Turns a literal 长期 into "000". Values set inside this class are already
                        // stored as "000".
                        map.put("license_end", TextUtils.equals("长期", mLicenseEnd) ? "000" : mLicenseEnd);
                    }
                    if (llCardInfo.getVisibility() == View.VISIBLE) {
                        map.put("license_person_name", etCardName.getText().toString().trim());
                        map.put("license_person_card", etCardId.getText().toString().trim());
                        map.put("license_card_start", mCardStart);
                        map.put("license_card_end", TextUtils.equals("长期", mCardEnd) ? "000" : mCardEnd);
                    }
                    NetworkUtils.postData(map, this.getPresenter(), "reg_three", "Business");
                }
                break;
            case R.id.tv_switch_yyzz://选择营业执照名称
                // The label text doubles as state. 手动录入 means the list pane is showing, so tapping
                // returns to manual entry. Any other text opens the list pane and relabels it.
                if (TextUtils.equals("手动录入", tvSwitchYyzz.getText().toString().trim())) {
                    svOne.setVisibility(View.VISIBLE);
                    svTwo.setVisibility(View.GONE);
                    tvSwitchYyzz.setText("选择营业执照名称");
                } else {
                    svOne.setVisibility(View.GONE);
                    svTwo.setVisibility(View.VISIBLE);
                    tvSwitchYyzz.setText("手动录入");

                    // The enterprise list is fetched only for channel "7", a type other than "2",
                    // account 对私, and an empty queryList. Reopening the pane after a successful
                    // load reuses the loaded entries.
                    if (TextUtils.equals("7", mChannel) &&
                            !TextUtils.equals("2", mType) &&
                            TextUtils.equals("对私", mAccountType) &&
                            !EmptyUtils.isNotEmpty(queryList)) {
                        showProgressDialog();
                        Map<String, String> map = new HashMap<>();
                        map.put("id", mId);
                        NetworkUtils.postData(map, this.getPresenter(), "query_enterprise", "Business");
                    }
                }
                setOkEnabled();

                break;
        }
    }

    /*
     * 图片选择pop
     */
    private void showPicPop() {
        // Offers camera, gallery or cancel in a bottom dialog. The caller has already set
        // imageNum, which the chosen path carries into the upload.
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btn1 = (Button) view.findViewById(R.id.btn_str_one);
                Button btn2 = (Button) view.findViewById(R.id.btn_str_two);
                Button btnCancel = (Button) view.findViewById(R.id.btn_cancel_dialog);
                btn1.setOnClickListener(v -> {
                    dialog.dismiss();
                    openCamera();
                });

                btn2.setOnClickListener(v -> {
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
     * Only the first returned item is uploaded. Cancelling does nothing and leaves the slot
     * unchanged.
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
     * Same as openCamera but passes an extra argument 1 to PictureUtils. The callers use it for
     * the slot 20 live photo after setting imageNum.
     */
    public void openCameraHead() {
        PictureUtils.openImageCamera(getActivity(), 1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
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
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Copies imageNum into num immediately, because compression runs through RxProxyThread and
     * imageNum can change before it finishes. Files over 512 KB (524,288 bytes) are compressed
     * first. Smaller ones upload directly with the current imageNum.
     */
    public void saveImg(LocalMedia bean) {
        // Sets the takephoto flag before the upload. The merchant_file reply and the failure path
        // below both remove it.
        SPUtils.getInstance().put("takephoto", true);
        final int num = imageNum;

        try {
            File file = FileUtils.saveBitmapToFile(
                    FileUtils.openImage(bean.getNowPath()));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);

            //512kb以上都进行压缩
            if (file.length() > 512 * 1024) {
                // Either outcome still uploads: onSuccess sends the emitted file, and onError
                // falls back to the original, both tagged with the captured slot.
                RxProxyThread.startProducer(new RequestCallback<File>() {
                                                @Override
                                                public void onSuccess(File data) {
                                                    uploadImg(bean.getMimeType(), data, num);
                                                }

                                                @Override
                                                public void onError(ApiException e) {
                                                    uploadImg(bean.getMimeType(), file, num);
                                                }
                                            },
                        new ObservableOnSubscribe<File>() {
                            @Override
                            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                                String compressPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                                // When compressBitmap reports failure, the original file is
                                // emitted instead, so the success path receives a usable file
                                // either way.
                                if (BitmapUtils.compressBitmap(file.getPath(), 1024, compressPath)) {
                                    emitter.onNext(new File(compressPath));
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
     * Builds a one-part multipart form field named image with the URL-encoded file name. part(0)
     * is that image part, sent together with the signed fields from NetworkUtils.requestData for
     * merchant_file.
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // Shows the progress dialog before building the request. The catch block below hides
            // it again when building fails.
            RequestBody imageBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), imageBody);

            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            // image_num is taken from imageNum at send time. Every caller sets imageNum before
            // reaching here, and the merchant_file branch of getCommonInfo reads the copy in
            // uploadNum to route the returned URL.
            uploadNum = imageNum;
            map.put("image_num", uploadNum + "");
            AppRequest request = NetworkUtils.requestData(map, "merchant_file", "Business");
            getPresenter().getZmrUploadPic(request.getApp_id(), request.getAction(), request.getM(),
                    request.getSig(), request.getParam(), request.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }

    }

    /**
     * Temporarily sets imageNum to the slot captured when the image was picked, so saveImg tags
     * the upload correctly, then restores the caller's value. Example: a licence photo (4) is
     * compressing when the user taps the shop head (5); the upload is still sent as 4 and imageNum
     * is back to 5.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Changing the account type redoes the whole layout and completeness check through setType,
     * which ends with setOkEnabled.
     */
    public void setAccountType(String accountType) {
        mAccountType = accountType;
        setType();
    }

    /**
     * Code 2 posts reg_finish directly. Code 3 continues with the live check when need_voice is
     * set, choosing the head photo or the reg_four_voice page by camera, and otherwise posts
     * reg_finish.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshRegEvent event) {
        if (event.getCode() == 2) {
            showProgressDialog();
            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            NetworkUtils.postData(map, this.getPresenter(), "reg_finish", "Business");
        } else if (event.getCode() == 3) {
            if (GlobalParams.mcRegData != null && GlobalParams.mcRegData.isNeed_voice()) {
                if (TextUtils.equals("photo", camera)) {
                    imageNum = 20;
                    openCameraHead();
                } else {
                    showProgressDialog();
                    Map<String, String> map = new HashMap<>();
                    map.put("id", mId);
                    NetworkUtils.postData(map, this.getPresenter(), "reg_four_voice", "Business");
                }
            } else {
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("id", mId);
                NetworkUtils.postData(map, this.getPresenter(), "reg_finish", "Business");
            }
        }
    }

    /**
     * A type "1" signer event wraps the signature file path in a LocalMedia and sends it through
     * the normal upload path as slot 11. Its reply then posts reg_four_sign.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(SignerEvent event) {
        if (TextUtils.equals("1", event.getType())) {
            imageNum = 11;
            LocalMedia bean = new LocalMedia();
            bean.setRealPath(event.getPath());
            bean.setAndroidQToPath(event.getPath());
            bean.setPath(event.getPath());
            saveImg(bean);
        }
    }

    /**
     * Unregisters only if registered, matching the register in initView, so no events arrive after
     * the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_reg_three;
    }

    /**
     * Each row shows the entry name and a checked or unchecked icon from isMyChecked. Clicks on
     * rl_item_all reach the child-click listener set in initView.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_reg_three_query);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName())
                    .setImageResource(R.id.iv_check, item.isMyChecked() ? R.mipmap.ic_choose_two_sel : R.mipmap.ic_choose_two_nor)
                    .addOnClickListener(R.id.rl_item_all);
        }
    }
}
