/*
 * Collects a merchant's business-licence and identity-card details (three photos, four dates, text
 * fields, and profession, range and region pickers) and submits them as the "reg_two" request.
 * initView builds the pickers and prefills the form from GlobalParams.mdThreeData, drawing option
 * lists from GlobalParams.mcThreeData. Each photo goes from showPicPop through the chooser to
 * saveImg, is compressed when larger than 512 KB and is uploaded with tag "merchant_file";
 * getCommonInfo stores the returned URL in the slot named by uploadNum and then runs OCR to fill
 * related fields. Each edit calls setOkEnabled, which keeps the next button grey and unclickable
 * until all fifteen values are present. A successful submit posts RefreshMerchantThreeEvent and
 * moves MerchantCertifiedThreeActivity's pager to item 2.
 */
package com.dalrodex.zmrapp.view.merchant.merchantthree;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.dalrodex.zmrapp.util.DateUtil;
import com.dalrodex.zmrapp.util.DialogUtil;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.FileUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.IDialog;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OcrUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PictureUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.RequestCallback;
import com.dalrodex.zmrapp.util.RxProxyThread;
import com.dalrodex.zmrapp.util.SPUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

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
 * Server replies for both the form submit and the photo uploads come back through the presenter
 * into getCommonInfo, and the request tag tells them apart. The form's state lives in the
 * m-prefixed fields below, not in the views, except for the five EditTexts, whose text is read
 * directly when validating and submitting.
 */
public class MerchantCertifiedThreeTwoFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {


    /**
     * ButterKnife-injected views; initView and every later method read them directly, so nothing
     * here may run before binding.
     */
    @BindView(R.id.et_license_name)
    EditText etLicenseName;
    @BindView(R.id.et_license_no)
    EditText etLicenseNo;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.iv_card_back_img)
    ImageView ivCardBackImg;
    @BindView(R.id.iv_card_front_img)
    ImageView ivCardFrontImg;
    @BindView(R.id.iv_license_img)
    ImageView ivLicenseImg;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.tv_card_end)
    TextView tvCardEnd;
    @BindView(R.id.tv_card_start)
    TextView tvCardStart;
    @BindView(R.id.tv_license_end)
    TextView tvLicenseEnd;
    @BindView(R.id.tv_license_start)
    TextView tvLicenseStart;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_range)
    TextView tvRange;
    @BindView(R.id.iv_card_back_img_del)
    ImageView ivCardBackImgDel;
    @BindView(R.id.iv_card_front_img_del)
    ImageView ivCardFrontImgDel;
    @BindView(R.id.iv_license_img_del)
    ImageView ivLicenseImgDel;
    /**
     * Shows ic_selected while the ID card end date is long-term (mCardEnd equals "0") and
     * ic_selected_un otherwise; iv_license_end_long does the same for mLicenseEnd.
     */
    @BindView(R.id.iv_card_end_long)
    ImageView iv_card_end_long;
    @BindView(R.id.iv_license_end_long)
    ImageView iv_license_end_long;
    /**
     * Clicking this row toggles the long-term state of the ID card end date; see the matching case
     * in onClick.
     */
    @BindView(R.id.ll_card_end_type_long)
    LinearLayout ll_card_end_type_long;
    @BindView(R.id.ll_license_end_type_long)
    LinearLayout ll_license_end_type_long;

    /**
     * Registration id read from the "id" argument and sent as "id" with every upload and with the
     * final submit; setId can replace it later.
     */
    private String mId = "";
    /**
     * Which photo slot the next upload belongs to: 1 licence, 2 ID front, 3 ID back. Set just
     * before the photo chooser opens. The slot of the upload in flight is kept in uploadNum,
     * which the upload response reads.
     */
    private int imageNum = 0; //本地保存图片下标
    private int uploadNum = 0;
    /**
     * Id of the chosen enterprise type from mcThreeData's profession list; empty until chosen. The
     * value "5" switches the range list from getMcc to getMcc2.
     */
    private String mProfession = "";
    /**
     * Id of the chosen second-level range item; cleared when the profession moves between "5" and
     * any other value, because the two range lists differ.
     */
    private String mRange = "";
    /**
     * Region id sent as "pca": a county id when the chosen city has counties, otherwise the city
     * id.
     */
    private String mPca = "";
    /**
     * The four date pickers are built once in setData; the click handlers only show them, and skip
     * the call if a picker is null.
     */
    private TimePickerView tpvLicenseStart = null;//营业执照起始时间
    private TimePickerView tpvLicenseEnd = null;//营业执照结束时间
    private TimePickerView tpvCardStart = null;//身份证起始时间
    private TimePickerView tpvCardEnd = null;//身份证结束时间
    /**
     * Parallel lists for the three-wheel region picker, indexed [province], [province][city] and
     * [province][city][county]; initRegionData rebuilds all three together so the indices stay
     * aligned.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    private OptionsPickerView opvCity = null;//地址
    /**
     * Parallel lists for the two-wheel range picker, indexed [category] and [category][item];
     * initRangeData rebuilds both.
     */
    private ArrayList<PcaBean> options11Items = new ArrayList<>();
    private ArrayList<ArrayList<PcaBean>> options22Items = new ArrayList<>();
    private OptionsPickerView opvRangeCity = null;//经营范围
    /**
     * Server URLs of the uploaded photos (licence here, ID front and back below); an empty string
     * means no photo, which keeps the next button disabled.
     */
    private String mLicenseImg = "";//营业执照照片
    /**
     * Start dates are kept as yyyyMMdd strings, for example "20210305", and shown through
     * DateUtil.getYMD.
     */
    private String mLicenseStart = "";//营业执照 开始时间
    /**
     * End dates use three states: empty means unset, "0" means long-term (shown as 长期), and
     * anything else is a yyyyMMdd date; mCardEnd below follows the same rule.
     */
    private String mLicenseEnd = "";//营业执照结束时间
    private String mCardFrontImg = "";//身份证正面
    private String mCardBackImg = "";//身份证反面
    private String mCardStart = "";//身份证开始时间
    private String mCardEnd = "";//身份证结束时间

    /**
     * Creates the fragment with the registration id stored under "id" in its arguments, where
     * initView reads it back.
     */
    public static MerchantCertifiedThreeTwoFragment newInstance(String id) {
        MerchantCertifiedThreeTwoFragment fragment = new MerchantCertifiedThreeTwoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the shared CommonPresenter instance, not a new one per fragment.
     */
    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }


    /**
     * Reads the id, attaches one shared watcher to the five text fields and then calls setData.
     * Because the watcher is attached first, the setText calls in setData already re-run the
     * button check.
     */
    @Override
    protected void initView() {
        super.initView();
        mId = getArguments().getString("id", "");
        // Only onTextChanged acts: each keystroke in any of the five fields re-evaluates whether
        // the next button may be enabled.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
        etLicenseName.addTextChangedListener(textWatcher);
        etLicenseNo.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etMerchantName.addTextChangedListener(textWatcher);
        etCardId.addTextChangedListener(textWatcher);
        // Builds the pickers and prefills saved values; see setData.
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_certified_three_two;
    }

    @Override
    public void onError(String msg) {

    }

    /**
     * Handles both request kinds by tag. Either way the progress dialog is hidden first, and a
     * failed or unparsable reply shows the server message, or an empty-string toast when there is
     * none.
     */
    @Override
    public void getCommonInfo(String result, String tag) {
        hideProgressDialog();
        // Reply to the form submit sent from the rb_next case in onClick.
        if (tag.equals("reg_two")) {
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            if (commonBean != null && commonBean.isSucceed()) {
                // On success, listeners are told to refresh with argument 1; then, if the host
                // activity is alive, it receives the chosen profession and moves to pager item 2.
                EventBus.getDefault().post(new RefreshMerchantThreeEvent(1));
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    MerchantCertifiedThreeActivity.getInstance().setProfession(mProfession);
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(2);
                }
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (tag.equals("merchant_file")) {
            // The flag set in saveImg is removed as soon as any upload reply arrives, whether it
            // succeeded or not.
            SPUtils.getInstance().remove("takephoto");
            CommonBean commonBean = GsonUtils.jsonToBean(result, CommonBean.class);
            // Only a successful reply updates the form; a failure leaves the previous photo and
            // URL in place.
            if (commonBean != null && commonBean.isSucceed()) {
                // The URL is stored in the slot of the upload: 1 licence, 2 ID front, 3 ID back.
                if (uploadNum == 1) {
                    ivLicenseImgDel.setVisibility(View.VISIBLE);
                    mLicenseImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
                    // Kept visible while OCR runs; both OCR callbacks hide it again.
                    showProgressDialog();
                    //营业执照OCR
                    OcrUtils.businessLicenseRecognition(commonBean.getImg_url(), new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // Each OCR value is applied only when it is non-empty and not
                                    // the "FailInRecognition" marker, so a partial recognition
                                    // overwrites just the fields it read and keeps what the user
                                    // typed in the rest.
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
                                        // A recognised validity of "29991231" is stored as the
                                        // long-term code "0" and ticks the long-term icon; any
                                        // other value is kept as a date and clears the tick.
                                        if (TextUtils.equals("29991231", ocrBean.getValid_period())) {
                                            iv_license_end_long.setImageResource(R.mipmap.ic_selected);
                                            mLicenseEnd = "0";
                                            tvLicenseEnd.setText("长期");
                                        } else {
                                            iv_license_end_long.setImageResource(R.mipmap.ic_selected_un);
                                            mLicenseEnd = ocrBean.getValid_period();
                                            tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                                        }
                                    }
                                    // Runs after OCR may have filled the name, number and dates,
                                    // because those fields count toward the next button.
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 2) {
                    // ID front photo: OCR with side "face" fills the merchant name and card
                    // number.
                    ivCardFrontImgDel.setVisibility(View.VISIBLE);
                    mCardFrontImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
                    // As with the licence, OCR starts right after the URL is stored, and its
                    // callbacks hide this dialog.
                    showProgressDialog();
                    //身份证正面OCR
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
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                } else if (uploadNum == 3) {
                    // ID back photo: OCR with side "back" fills the validity start and end dates.
                    ivCardBackImgDel.setVisibility(View.VISIBLE);
                    mCardBackImg = commonBean.getImg_url();
                    Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
                    showProgressDialog();
                    //身份证反面OCR
                    OcrUtils.idCardRecognition(commonBean.getImg_url(), "back", new ITwoClickListener<String>() {
                        @Override
                        public void onOneClick(String json) {
                            hideProgressDialog();
                            if (!TextUtils.isEmpty(json)) {
                                OCRBean ocrBean = GsonUtils.jsonToBean(json, OCRBean.class);
                                if (ocrBean != null && ocrBean.isSuccess()) {
                                    // Same filter as above: empty values and the
                                    // "FailInRecognition" marker are ignored.
                                    if (!TextUtils.isEmpty(ocrBean.getStart_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getStart_date())) {
                                        mCardStart = ocrBean.getStart_date();
                                        tvCardStart.setText(DateUtil.getYMD(mCardStart));
                                    }
                                    if (!TextUtils.isEmpty(ocrBean.getEnd_date()) && !TextUtils.equals("FailInRecognition", ocrBean.getEnd_date())) {
                                        // Either "29991231" or the text 长期 from OCR counts as
                                        // long-term and is stored as "0".
                                        if (TextUtils.equals("29991231", ocrBean.getEnd_date()) || TextUtils.equals("长期", ocrBean.getEnd_date())) {
                                            mCardEnd = "0";
                                            tvCardEnd.setText("长期");
                                            iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                                        } else {
                                            mCardEnd = ocrBean.getEnd_date();
                                            tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                                            iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                                        }
                                    }
                                    setOkEnabled();
                                }
                            }
                        }

                        @Override
                        public void onTwoClick(String errorMsg) {
                            hideProgressDialog();
                        }
                    });
                }
                // Runs at once, before OCR replies, so the new photo URL counts toward the next
                // button straight away; the OCR callbacks check again later.
                setOkEnabled();
            } else if (commonBean != null && !TextUtils.isEmpty(commonBean.getMsg())) {
                ToastUtils.showCenterToast4Api(commonBean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Builds the region and date pickers, then fills every field from the saved detail in
     * GlobalParams.mdThreeData when one exists, and ends with a single button check. Option lists
     * come from GlobalParams.mcThreeData, so that data must be loaded before the view is created
     * for the pickers and name lookups to work.
     */
    private void setData() {
        // The region picker exists only when region data is present; otherwise opvCity stays null
        // and tapping tv_pca does nothing.
        if (GlobalParams.mcThreeData!=null&&EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getPca())) {
            initRegionData(GlobalParams.mcThreeData.getPca());
        }
        // The date pickers do not depend on loaded data and are always built.
        initLicenseStartPicker();
        initLicenseEndPicker();
        initCardStartPicker();
        initCardEndPicker();

        // With no saved detail, only the pickers are set up and the button starts disabled.
        if (GlobalParams.mdThreeData!=null && GlobalParams.mdThreeData.getDetail() != null) {
            MerchantCertifiedThreeBean.DetailBean detail = GlobalParams.mdThreeData.getDetail();

            // Saved photos count as uploaded: the URL is stored, shown through Glide, and the
            // delete icon is made visible.
            if (!TextUtils.isEmpty(detail.getLicense_img())) {
                ivLicenseImgDel.setVisibility(View.VISIBLE);
                mLicenseImg = detail.getLicense_img();
                Glide.with(mActivity).load(mLicenseImg).into(ivLicenseImg);
            }
            if (!TextUtils.isEmpty(detail.getCard_front_img())) {
                ivCardFrontImgDel.setVisibility(View.VISIBLE);
                mCardFrontImg = detail.getCard_front_img();
                Glide.with(mActivity).load(mCardFrontImg).into(ivCardFrontImg);
            }
            if (!TextUtils.isEmpty(detail.getCard_back_img())) {
                ivCardBackImgDel.setVisibility(View.VISIBLE);
                mCardBackImg = detail.getCard_back_img();
                Glide.with(mActivity).load(mCardBackImg).into(ivCardBackImg);
            }
            if (!TextUtils.isEmpty(detail.getLicense_no())) {
                etLicenseNo.setText(detail.getLicense_no());
            }
            if (!TextUtils.isEmpty(detail.getLicense_name())) {
                etLicenseName.setText(detail.getLicense_name());
            }
            //相应企业类型
            if (!TextUtils.isEmpty(detail.getProfession()) &&  GlobalParams.mcThreeData!=null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getProfession())) {
                // Finds the saved profession id in the shared list and marks it checked on the
                // list object itself, so the profession dialog later opens with that entry already
                // ticked.
                for (int i = 0; i < GlobalParams.mcThreeData.getProfession().size(); i++) {
                    CommonListInfoBean bean = GlobalParams.mcThreeData.getProfession().get(i);
                    if (TextUtils.equals(bean.getId(), detail.getProfession())) {
                        bean.setMyChecked(true);
                        mProfession = bean.getId();
                        tvProfession.setText(bean.getName());
                        break;
                    }
                }
            }
            //赋值经营范围
            if (!TextUtils.isEmpty(mProfession) && !TextUtils.isEmpty(detail.getRange())) {
                // The saved range is applied only after a profession matched above, since the
                // profession decides which list holds the range names.
                mRange = detail.getRange();
                // Profession "5" reads range names from getMcc2, others from getMcc; the range
                // picker is built from the same list, so tapping tv_range with a saved range
                // reuses it.
                if (TextUtils.equals("5", mProfession)) {
                    if (GlobalParams.mcThreeData!=null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getMcc2())) {
                        initRangeData(GlobalParams.mcThreeData.getMcc2());
                        for (int i = 0; i < GlobalParams.mcThreeData.getMcc2().size(); i++) {
                            PcaBean fatherBean = GlobalParams.mcThreeData.getMcc2().get(i);
                            // Looks through each category's children for the saved id and shows
                            // "category,item", for example "A,B", the same text the range picker
                            // writes.
                            for (int j = 0; j < fatherBean.getList().size(); j++) {
                                PcaBean bean = fatherBean.getList().get(j);
                                if (TextUtils.equals(mRange, bean.getId())) {
                                    tvRange.setText(fatherBean.getName() + "," + bean.getName());
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    if (GlobalParams.mcThreeData!=null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getMcc())) {
                        initRangeData(GlobalParams.mcThreeData.getMcc());
                        for (int i = 0; i < GlobalParams.mcThreeData.getMcc().size(); i++) {
                            PcaBean fatherBean = GlobalParams.mcThreeData.getMcc().get(i);
                            for (int j = 0; j < fatherBean.getList().size(); j++) {
                                PcaBean bean = fatherBean.getList().get(j);
                                if (TextUtils.equals(mRange, bean.getId())) {
                                    tvRange.setText(fatherBean.getName() + "," + bean.getName());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            // Saved dates are yyyyMMdd strings, shown through DateUtil.getYMD.
            if (!TextUtils.isEmpty(detail.getLicense_start())) {
                mLicenseStart = detail.getLicense_start();
                tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
            }
            if (!TextUtils.isEmpty(detail.getLicense_end())) {
                mLicenseEnd = detail.getLicense_end();

                // A saved licence end of "0" means long-term: the icon is ticked and 长期 is shown
                // instead of a date.
                if (TextUtils.equals("0", mLicenseEnd)) {
                    iv_license_end_long.setImageResource(R.mipmap.ic_selected);
                    tvLicenseEnd.setText("长期");
                } else {
                    iv_license_end_long.setImageResource(R.mipmap.ic_selected_un);
                    tvLicenseEnd.setText(DateUtil.getYMD(mLicenseEnd));
                }
            }
            // Finds the saved region by matching a county id, or a city id when the city has no
            // counties, and shows the names joined by commas, the same text the region picker
            // writes. mPca is set only on a match.
            if (!TextUtils.isEmpty(detail.getPca()) &&  GlobalParams.mcThreeData!=null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getPca())) {
                for (int i = 0; i < GlobalParams.mcThreeData.getPca().size(); i++) {
                    ProvinceBean fatherBean = GlobalParams.mcThreeData.getPca().get(i);
                    for (int j = 0; j < fatherBean.getChild().size(); j++) {
                        CityBean bean = fatherBean.getChild().get(j);
                        // Cities with a county list are matched at county level; others fall to
                        // the else branch and are matched by the city's own id.
                        if (EmptyUtils.isNotEmpty(bean.getChild())) {
                            for (int k = 0; k < bean.getChild().size(); k++) {
                                CountyBean countyBean = bean.getChild().get(k);
                                if (TextUtils.equals(detail.getPca(), countyBean.getId())) {
                                    mPca = detail.getPca();
                                    tvPca.setText(fatherBean.getName() + "," + bean.getName() + "," + countyBean.getName());
                                    break;
                                }
                            }
                        } else {
                            if (TextUtils.equals(detail.getPca(), bean.getId())) {
                                mPca = detail.getPca();
                                tvPca.setText(fatherBean.getName() + "," + bean.getName());
                                break;
                            }
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(detail.getAddress())) {
                etAddress.setText(detail.getAddress());
            }
            if (!TextUtils.isEmpty(detail.getMerchant_name())) {
                etMerchantName.setText(detail.getMerchant_name());
            }
            if (!TextUtils.isEmpty(detail.getCard_id())) {
                etCardId.setText(detail.getCard_id());
            }
            if (!TextUtils.isEmpty(detail.getCard_start())) {
                mCardStart = detail.getCard_start();
                tvCardStart.setText(DateUtil.getYMD(mCardStart));
            }
            if (!TextUtils.isEmpty(detail.getCard_end())) {
                // For the card end, the server value "0" or the text 长期 both mean long-term and
                // are normalised to "0".
                if (TextUtils.equals("0", detail.getCard_end()) || TextUtils.equals("长期", detail.getCard_end())) {
                    mCardEnd = "0";
                    tvCardEnd.setText("长期");
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                } else {
                    mCardEnd = detail.getCard_end();
                    tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                }
            }
        }
        // Final button check covering the photo URLs and date fields, which change without going
        // through the text watcher.
        setOkEnabled();
    }

    /**
     * 营业执照开始时间
     */
    private void initLicenseStartPicker() {
        //设置默认时间 1990年1月1日
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at zero, so month 0 is January; the default wheel position is 1
        // January 1990.
        selectedDate.set(1990, 0, 1);
        //设置最小时间
        Calendar startDate = Calendar.getInstance();
        // setRangDate takes the earliest date first. So startDate holds the lower bound, 1 January
        // 1900, and endDate the upper bound, which is the moment the picker is built.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        // Dates after the present are rejected with a toast and leave mLicenseStart unchanged. The
        // wheel range already ends at build time, so this covers a picker that stays open past
        // that moment.
        tpvLicenseStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date dateNow = new Date(System.currentTimeMillis());
                if (dateNow.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    // Stored as yyyyMMdd, for example 5 March 2021 becomes "20210305".
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String dateStr = sdf.format(date);
                    mLicenseStart = dateStr;
                    tvLicenseStart.setText(DateUtil.getYMD(mLicenseStart));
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
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        // getDialog is non-null because the builder used isDialog(true). Its content container is
        // made full width with zero side margins and aligned to the bottom, and the window uses
        // the bottom_dialog animation, so the picker appears as a bottom sheet. The other pickers
        // repeat this setup.
        Dialog mDialog = tpvLicenseStart.getDialog();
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
     * 营业执照结束时间
     */
    private void initLicenseEndPicker() {
        // Wheel range runs from the build moment to 1 January 2100; no default date is set, so the
        // wheels open on the library's default.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        tpvLicenseEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The stored value is yyyyMMdd, but the label is formatted here as yyyy-MM-dd
                // instead of through DateUtil.getYMD.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(date);
                mLicenseEnd = dateStr;
                SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd");
                String displayDate = displayFormat.format(date);
                tvLicenseEnd.setText(displayDate);
                // Picking a concrete date replaces a long-term state, so the long-term tick is
                // cleared.
                iv_license_end_long.setImageResource(R.mipmap.ic_selected_un);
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
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
        Dialog mDialog = tpvLicenseEnd.getDialog();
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
     * 身份证开始时间
     */
    private void initCardStartPicker() {
        //设置默认时间 1990年1月1日
        Calendar selectedDate = Calendar.getInstance();
        // Same setup as the licence start picker: opens at 1 January 1990, limited to 1 January
        // 1900 up to the build moment.
        selectedDate.set(1990, 0, 1);
        //设置最小时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        tpvCardStart = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date dateNow = new Date(System.currentTimeMillis());
                // Future dates are refused with a toast and mCardStart keeps its previous value.
                if (dateNow.before(date)) {
                    ToastUtils.showCenterToast4Api("不能大于当前日期");
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                    String dateStr = sdf.format(date);
                    mCardStart = dateStr;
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
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setTitleText("身份证开始日期")
                .setSubCalSize(15)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setContentTextSize(25)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 身份证结束时间
     */
    private void initCardEndPicker() {
        // Range runs from the build moment to 1 January 2100, like the licence end picker.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2100, 0, 1);
        tpvCardEnd = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                String dateStr = sdf.format(date);
                mCardEnd = dateStr;
                // Stores yyyyMMdd, shows it through DateUtil.getYMD and clears the long-term tick,
                // since a concrete date replaces "0".
                tvCardEnd.setText(DateUtil.getYMD(mCardEnd));
                iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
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
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .build();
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * 获取省市区
     */
    private void initRegionData(List<ProvinceBean> provinceBeanList) {
        // Clears and refills the three parallel lists from the province tree, then builds the
        // region picker. With an empty or null input the lists stay empty and no picker is built.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(provinceBeanList)) {
            options1Items.addAll(provinceBeanList);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> cityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                // For each city, its counties become one inner list of options3Items at the same
                // [province][city] position as the city in options2Items.
                for (int j = 0; j < options1Items.get(i).getChild().size(); j++) {//遍历该省份的所有城市
                    CityBean cityBean = options1Items.get(i).getChild().get(j);
                    cityList.add(cityBean);//添加城市
                    ArrayList<CountyBean> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                    //添加地区列表进数组
                    if (cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        // A city without counties still gets a one-item list built from an empty
                        // string, so the third wheel always has an entry; the selection handler
                        // uses the city id whenever the chosen county text is empty.
                        city_AreaList.add(new CountyBean(""));
                    } else {
                        city_AreaList.addAll(cityBean.getChild());
                    }
                    province_AreaList.add(city_AreaList);//添加该省所有地区数据
                }
                /**
                 * 添加城市数据
                 */
                options2Items.add(cityList);
                /**
                 * 添加地区数据
                 */
                options3Items.add(province_AreaList);
            }
            // The picker is rebuilt every time the data is reloaded, replacing any earlier
            // opvCity.
            initShopPicker();
        }
    }

    /**
     * Builds the three-wheel region picker over the parallel lists; the listener turns the three
     * selected indices into a stored id and a comma-joined label.
     */
    private void initShopPicker() {
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx1 = options1Items.get(options1).getPickerViewText();
                // Each index selects within the parent's sublist:
                // options2Items[options1][options2] is the city, and options3Items adds options3
                // for the county.
                String tx2 = options2Items.get(options1).get(options2).getPickerViewText();
                String tx3 = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // A real county, for example province P, city C and county X, stores X's id and
                // shows "P,C,X". The empty placeholder county stores C's id and shows "P,C".
                if (!TextUtils.isEmpty(tx3)) {
                    mPca = options3Items.get(options1).get(options2).get(options3).getId();
                    tvPca.setText(tx1 + "," + tx2 + "," + tx3);
                } else {
                    mPca = options2Items.get(options1).get(options2).getId();
                    tvPca.setText(tx1 + "," + tx2);
                }
                setOkEnabled();
            }
        })
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("经营地区")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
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
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Lists are attached after the dialog setup; the picker reads all three levels from the
        // same parallel structure.
        opvCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * 获取经营范围
     */
    private void initRangeData(List<PcaBean> pcaBeanList) {
        // Rebuilds the two-level range lists: categories in options11Items, and each category's
        // children at the same index in options22Items, using an empty list when a category has
        // none. The picker is then rebuilt.
        options11Items.clear();
        options22Items.clear();
        options11Items.addAll(pcaBeanList);
        for (int i = 0; i < options11Items.size(); i++) {//遍历一级分类
            ArrayList<PcaBean> childList = new ArrayList<>();//该分类的子项列表（第二级）
            // A null or empty child list becomes an empty list, so options22Items always holds
            // exactly one entry per category.
            if (EmptyUtils.isNotEmpty(options11Items.get(i).getList())) {
                childList.addAll(options11Items.get(i).getList());
            }
            //添加第二级数据
            options22Items.add(childList);
        }
        initRangePicker();
    }


    /**
     * Two-wheel picker for the business range; only the second-level item's id is stored.
     */
    private void initRangePicker() {
        opvRangeCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是各级别的选中位置
                String tx1 = options11Items.get(options1).getPickerViewText();
                String tx2 = options22Items.get(options1).get(options2).getPickerViewText();

                // Picking category A and its item B stores B's id in mRange and shows "A,B", the
                // format setData also produces.
                mRange = options22Items.get(options1).get(options2).getId();
                tvRange.setText(tx1 + "," + tx2);

                setOkEnabled();
            }
        })
                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("经营范围")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)
                .build();
        Dialog mDialog = opvRangeCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            opvRangeCity.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }

        // Passing null as the third level leaves this picker with two wheels.
        opvRangeCity.setPicker(options11Items, options22Items, null);//两级选择器
    }

    /**
     * Enables the next button only when all fifteen inputs are filled: three photo URLs, five
     * trimmed text fields, the profession, range and region ids, and four dates. Whitespace-only
     * text counts as empty. Otherwise the button is tinted c_999999 and made unclickable, so
     * onClick never receives rb_next while anything is missing.
     */
    private void setOkEnabled() {
        if (TextUtils.isEmpty(mLicenseImg) || TextUtils.isEmpty(etLicenseNo.getText().toString().trim())
                || TextUtils.isEmpty(etLicenseName.getText().toString().trim()) || TextUtils.isEmpty(mProfession)
                || TextUtils.isEmpty(mRange)
                || TextUtils.isEmpty(mLicenseStart) || TextUtils.isEmpty(mLicenseEnd) || TextUtils.isEmpty(mPca)
                || TextUtils.isEmpty(etAddress.getText().toString().trim()) || TextUtils.isEmpty(mCardFrontImg)
                || TextUtils.isEmpty(mCardBackImg) ||
                TextUtils.isEmpty(etMerchantName.getText().toString().trim()) ||
                TextUtils.isEmpty(etCardId.getText().toString().trim()) ||
                TextUtils.isEmpty(mCardStart) || TextUtils.isEmpty(mCardEnd)) {
            // Colour and clickability are set together, so a grey button is always unclickable.
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    /**
     * Single click handler for all clickable views, dispatched by view id.
     */
    @OnClick({R.id.ll_card_end_type_long, R.id.ll_license_end_type_long, R.id.rb_back, R.id.iv_card_front_img, R.id.iv_card_back_img, R.id.iv_license_img,
            R.id.tv_card_end, R.id.tv_card_start, R.id.tv_license_end, R.id.tv_license_start, R.id.rb_next,
            R.id.tv_pca, R.id.tv_profession, R.id.tv_range, R.id.iv_card_back_img_del
            , R.id.iv_card_front_img_del, R.id.iv_license_img_del})
    public void onClick(View view) {
        // Hides the keyboard first so pickers and dialogs are not covered by it.
        AppUtils.hideKeyBroad(mContext);
        switch (view.getId()) {
            case R.id.iv_license_img_del:
                // Deleting a photo hides its delete icon, forgets the URL and clears the image;
                // fields filled by OCR stay as they are.
                ivLicenseImgDel.setVisibility(View.GONE);
                mLicenseImg = "";
                ivLicenseImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_front_img_del:
                ivCardFrontImgDel.setVisibility(View.GONE);
                mCardFrontImg = "";
                ivCardFrontImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.iv_card_back_img_del:
                ivCardBackImgDel.setVisibility(View.GONE);
                mCardBackImg = "";
                ivCardBackImg.setImageDrawable(null);
                setOkEnabled();
                break;
            case R.id.ll_license_end_type_long:
                // Toggles long-term: from "0" it returns to unset (empty) and clears the label, so
                // the user must pick a date or toggle again before the button re-enables; from any
                // other state it stores "0" and shows 长期.
                if (TextUtils.equals("0", mLicenseEnd)) {
                    iv_license_end_long.setImageResource(R.mipmap.ic_selected_un);
                    mLicenseEnd = "";
                    tvLicenseEnd.setText("");
                } else {
                    iv_license_end_long.setImageResource(R.mipmap.ic_selected);
                    mLicenseEnd = "0";
                    tvLicenseEnd.setText("长期");
                }
                setOkEnabled();
                break;
            case R.id.ll_card_end_type_long:
                if (TextUtils.equals("0", mCardEnd)) {
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected_un);
                    mCardEnd = "";
                    tvCardEnd.setText("");
                } else {
                    iv_card_end_long.setImageResource(R.mipmap.ic_selected);
                    mCardEnd = "0";
                    tvCardEnd.setText("长期");
                }
                setOkEnabled();
                break;
            case R.id.rb_back:
                // Goes back to pager item 0 without saving, and only while the host activity is
                // alive.
                if (MerchantCertifiedThreeActivity.getInstance() != null) {
                    MerchantCertifiedThreeActivity.getInstance().setCurrentItem(0);
                }
                break;
            case R.id.rb_next:
                // Checked only on submit: the trimmed address must have at least 6 characters, so
                // "12345" is refused with a toast and nothing is sent.
                if (etAddress.getText().toString().trim().length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的经营地区，具体到门牌号");
                } else {
                    showProgressDialog();
                    Map<String, String> paramsTwo = new HashMap<>();
                    // Every field is sent as a string under the server's key; dates are yyyyMMdd,
                    // or "0" for long-term ends.
                    paramsTwo.put("id", mId);//注册标识
                    paramsTwo.put("license_img", mLicenseImg);//营业执照图片
                    paramsTwo.put("license_no", etLicenseNo.getText().toString().trim());//营业执照编号
                    paramsTwo.put("license_name", etLicenseName.getText().toString().trim());//营业执照名称
                    paramsTwo.put("profession", mProfession);//商户行业
                    paramsTwo.put("range", mRange);//经营范围
                    paramsTwo.put("license_start", mLicenseStart);//执照开始时间
                    // An end date holding the 长期 text is sent as "0", the same code the long-term
                    // toggle stores.
                    paramsTwo.put("license_end", TextUtils.equals("长期", mLicenseEnd) ? "0" : mLicenseEnd);//执照结束时间
                    paramsTwo.put("pca", mPca);//经营地区
                    paramsTwo.put("address", etAddress.getText().toString().trim());//详细地址
                    paramsTwo.put("card_front_img", mCardFrontImg);//身份证正图片
                    paramsTwo.put("card_back_img", mCardBackImg);//身份证反图片
                    paramsTwo.put("merchant_name", etMerchantName.getText().toString().trim());//商户姓名
                    paramsTwo.put("card_id", etCardId.getText().toString().trim());//身份证号码
                    paramsTwo.put("card_start", mCardStart);//身份证证件开始日期
                    paramsTwo.put("card_end", TextUtils.equals("长期", mCardEnd) ? "0" : mCardEnd);//身份证证件结束日期
                    // The reply returns to getCommonInfo with tag "reg_two".
                    NetworkUtils.postData(paramsTwo, getPresenter(), "reg_two", "Merchant3");

                }
                break;
            case R.id.iv_card_front_img:
                // Set before the chooser opens; the upload uses this value.
                imageNum = 2;
                // The chosen photo goes through showPicPop, the camera or gallery, saveImg and the
                // upload, which reads imageNum to pick the slot.
                showPicPop();
                break;
            case R.id.iv_card_back_img:
                imageNum = 3;
                showPicPop();
                break;
            case R.id.iv_license_img:
                imageNum = 1;
                showPicPop();
                break;
            case R.id.tv_pca:
                // Null when no region data was available in setData, in which case the tap is
                // ignored.
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_profession:
                // Opens the selection dialog over the shared profession list, whose checked flags
                // persist between openings.
                if (GlobalParams.mcThreeData!=null && EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getProfession())) {
                    showDialog("企业类型", GlobalParams.mcThreeData.getProfession(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean bean) {
                            // When the profession moves from "5" to another value or the reverse,
                            // the chosen range belongs to the other range list, so it is cleared.
                            if (TextUtils.equals("5", mProfession) && !TextUtils.equals("5", bean.getId()) ||
                                    !TextUtils.equals("5", mProfession) && TextUtils.equals("5", bean.getId())) {
                                //和之前不是同一类型  切换 清空已选范围
                                mRange = "";
                                tvRange.setText("");
                            }
                            // Stores the id and shows the name; the range picker is rebuilt for
                            // the new list on the next tv_range tap, because mRange is now empty.
                            mProfession = bean.getId();
                            tvProfession.setText(bean.getName());
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_range:
                // The range list depends on the profession, so a range cannot be picked before one
                // is chosen.
                if (TextUtils.isEmpty(mProfession)) {
                    ToastUtils.showCenterToast4Api("请先选择企业类型");
                    break;
                }
                // With no range chosen, the picker is rebuilt from getMcc2 for profession "5" or
                // from getMcc otherwise. With a range already chosen, the existing picker is
                // reused so it keeps its position.
                if (TextUtils.isEmpty(mRange)) {
                    if (TextUtils.equals("5", mProfession)) {
                        if (EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getMcc2())){
                            initRangeData(GlobalParams.mcThreeData.getMcc2());
                        }
                    } else {
                        if (EmptyUtils.isNotEmpty(GlobalParams.mcThreeData.getMcc())){
                            initRangeData(GlobalParams.mcThreeData.getMcc());
                        }
                    }
                }
                // Null if no range list has been loaded yet; the tap then does nothing.
                if (opvRangeCity != null) {
                    opvRangeCity.show();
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
        }
    }

    /**
     * Shows a bottom dialog listing the given items with single selection. Ticking an item clears
     * every other checked flag on the same list objects. Submit passes the first checked item to
     * the listener and then closes; if nothing is checked the dialog just closes.
     */
    private void showDialog(String title, List<CommonListInfoBean> list, IOneClickListener<CommonListInfoBean> listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_certified_three_profession, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvClose = view.findViewById(R.id.tv_close);
        TextView tvSubmit = view.findViewById(R.id.tv_submit);
        RecyclerView rvList = view.findViewById(R.id.rv_list);
        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(list);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter holds the given list, so position indexes both mAdapter's data and
                // list.
                CommonListInfoBean bean = mAdapter.getData().get(position);
                if (bean != null) {
                    // Keeps exactly one item checked; the flags live on the caller's objects, so
                    // they survive closing the dialog.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setMyChecked(false);
                    }
                    list.get(position).setMyChecked(true);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        tvClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeDialog();
            }
        });
        tvSubmit.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                // Closes first, then reports the checked item; break stops after the first match,
                // though the click handler keeps at most one checked.
                PromptManager.closeDialog();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isMyChecked()) {
                        listener.onClick(list.get(i));
                        break;
                    }
                }
            }
        });
        // Shown through PromptManager, which is also used by both buttons to close it.
        PromptManager.showBottomDialog(mActivity, view);
    }

    /**
     * Bottom sheet with three buttons: camera, gallery, cancel. Each dismisses the sheet before
     * acting, and the slot was already set in imageNum by the caller.
     */
    private void showPicPop() {
        DialogUtil.creatBottomDialog(mActivity, new IDialog.OnBuildListener() {
            @Override
            public void onBuildChildView(IDialog dialog, View view, int layoutRes) {
                Button btnStrOne = view.findViewById(R.id.btn_str_one);
                Button btnStrTwo = view.findViewById(R.id.btn_str_two);
                Button btnCancelDialog = view.findViewById(R.id.btn_cancel_dialog);
                // Camera: the captured picture goes to saveImg like a gallery pick.
                btnStrOne.setOnClickListener(v -> {
                    dialog.dismiss();
                    //拍照
                    openCamera();
                });
                btnStrTwo.setOnClickListener(v -> {
                    dialog.dismiss();
                    //相册
                    openGallery();
                });
                btnCancelDialog.setOnClickListener(v -> {
                    dialog.dismiss();
                });

            }
        });
    }

    /**
     * Opens the camera through PictureUtils; only the first result is used, and cancelling does
     * nothing.
     */
    public void openCamera() {                                           //拍照
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is uploaded.
                LocalMedia bean = result.get(0);
                saveImg(bean);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void openGallery() {                                           //相册
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // As with the camera, only the first picked image is used.
                LocalMedia bean = result.get(0);
                saveImg(bean);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Prepares a picked image for upload. It reopens the file at getNowPath, saves it again
     * through FileUtils, then uploads it directly if it is at most 512 KB, or compresses it in the
     * background first. Any exception before the upload starts is handled in the catch below.
     */
    public void saveImg(LocalMedia bean) {
        // Set before work begins; the upload reply in getCommonInfo or the catch below removes it
        // again.
        SPUtils.getInstance().put("takephoto", true);
        // Captured now because compression finishes asynchronously. By then imageNum may name
        // another slot if the user has tapped a different photo, so the callbacks upload with this
        // value instead.
        final int num = imageNum;
        try {
            Bitmap mbitmap = FileUtils.openImage(bean.getNowPath());
            // 保存 图片
            File file = FileUtils.saveBitmapToFile(mbitmap);
            // inJustDecodeBounds makes decodeFile read only the image dimensions into options
            // without allocating pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // The limit is 512 * 1024 = 524288 bytes, so a 700 KB file (716800 bytes) is
            // compressed and a 400 KB one is uploaded as is.
            if (file.length() > 512 * 1024) {
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File compressedFile) {
                        // Uploads the compressed file, or the original if compression reported
                        // failure, under the slot captured before compression began.
                        uploadImg(bean.getMimeType(), compressedFile, num);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If the background work errors, the uncompressed saved file is still
                        // uploaded for the same slot.
                        uploadImg(bean.getMimeType(), file, num);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy goes into the cache directory under a name made by
                        // DateUtil.getCreateFileName with prefix "IMG_" and extension ".jpg".
                        String newPath = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        // Compresses with a limit argument of 1024 into newPath. When it returns
                        // false the original file is emitted, so the upload still proceeds.
                        boolean isCompress = BitmapUtils.compressBitmap(file.getPath(), 1024L, newPath);
                        if (isCompress) {
                            emitter.onNext(new File(newPath));
                        } else {
                            emitter.onNext(file);
                        }
                    }
                });
            } else {
                // The small-file path uploads synchronously, so the current imageNum is still the
                // slot the user picked.
                saveImg(bean.getMimeType(), file);
            }

        } catch (Exception e) {
            // Any failure while reading or saving the image is logged, the flag is removed and
            // the user is told; nothing is uploaded.
            e.printStackTrace();
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }

    }

    /**
     * Uploads one file as a multipart "image" part, along with the registration id and the slot
     * number taken from imageNum. Any exception while building the request hides the dialog and
     * shows a toast; the reply arrives in getCommonInfo with tag "merchant_file".
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // The MIME type reported by the picker labels the part.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The file name is URL-encoded as UTF-8, so for example "IMG 1.jpg" is sent as
            // "IMG+1.jpg".
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);
            Map<String, String> paramsTwo = new HashMap<>();
            paramsTwo.put("id", mId);//注册标识
            // Copied at request time so the reply updates the slot that was uploaded, even if
            // imageNum changes before the reply arrives.
            uploadNum = imageNum;
            paramsTwo.put("image_num", uploadNum + "");//文件编号 ：1营业执照 2身份证正面 3身份证反面
            AppRequest appRequest = NetworkUtils.requestData(paramsTwo, "merchant_file", "Merchant3");
            // Request fields come from the AppRequest built for action "merchant_file"; only part
            // 0, the single image part, is passed.
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(),
                    appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }

    }

    /**
     * Lets a delayed callback upload under a captured slot: imageNum is set to num for the
     * duration of saveImg, which copies it into uploadNum, then restored to whatever the user has
     * selected since.
     */
    private void uploadImg(String mimeType, File file, int num) {
        int current = imageNum;
        imageNum = num;
        saveImg(mimeType, file);
        imageNum = current;
    }

    /**
     * Replaces the registration id sent with later uploads and the submit.
     */
    public void setId(String id) {
        mId = id;
    }

    //企业类型列表
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        /**
         * Each row uses item_merchant_three_text.
         */
        public MyAdapter() {
            super(R.layout.item_merchant_three_text);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CommonListInfoBean bean) {
            ImageView ivChecked = helper.getView(R.id.iv_checked);
            // The tick icon mirrors the item's checked flag, which showDialog updates before
            // calling notifyDataSetChanged.
            if (bean.isMyChecked()) {
                ivChecked.setVisibility(View.VISIBLE);
            } else {
                ivChecked.setVisibility(View.GONE);
            }
            // Registers rl_all as a child-click target, so row taps reach the
            // OnItemChildClickListener set in showDialog.
            helper.setText(R.id.tv_title, bean.getName())
                    .addOnClickListener(R.id.rl_all);
        }
    }
}
