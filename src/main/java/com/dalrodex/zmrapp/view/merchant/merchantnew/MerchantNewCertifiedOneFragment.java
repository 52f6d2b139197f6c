/*
 * Runs the first page of a multi-step merchant registration form, collecting contact details,
 * name, business category, business type, region, address and a device serial number. initView
 * reads the fragment arguments, calls setType, then calls setData, which builds the region picker
 * and prefills inputs from the shared GlobalParams data. A shared TextWatcher and the selection
 * callbacks call setOkEnabled, which enables the next button only when the required inputs are
 * filled. Tapping next either posts the form as "reg_one" or first posts "merchant_sn_check" when
 * the serial or device style has changed. Both replies arrive in getCommonInfo, which on success
 * passes the returned id to the host activity and moves it to page 1.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.BaseBean;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.PcaBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PermissionUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.TDevice;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.QrCodeScanActivity;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.CommonBottomListDialog;
import com.dalrodex.zmrapp.widget.CommonBottomThreeListDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 新建商户第一页
 */
public class MerchantNewCertifiedOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_ticket)
    EditText etTicket;
    /**
     * Its text is posted under the "wx" key and prefilled from getWx(); the "range" key is filled
     * from mRange instead, which is chosen in the ll_xwjylx dialog.
     */
    @BindView(R.id.et_range)
    EditText etRange;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    /**
     * Shows the label of the chosen zfb2 item, while mRange holds that item's id.
     */
    @BindView(R.id.tv_xwjylx)
    TextView tvXwjylx;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_sn_code)
    EditText etSnCode;
    @BindView(R.id.tv_sn_scan)
    TextView tvSnScan;
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;
    @BindView(R.id.tv_sn_title)
    TextView tvSnTitle;
    @BindView(R.id.tv_sn_numbet)
    TextView tvSnNumbet;
    /**
     * llAddSn and rlSnInfo are toggled as a pair by setData and the click handlers: the add row
     * shows while no device style is chosen, and the info row shows once one is.
     */
    @BindView(R.id.ll_add_sn)
    QMUIRoundLinearLayout llAddSn;
    /**
     * Its visibility decides, in setOkEnabled, whether mRange must be filled before next can be
     * tapped.
     */
    @BindView(R.id.ll_xwjylx)
    LinearLayout llXwjylx;
    @BindView(R.id.iv_sn_del)
    ImageView ivSnDel;
    @BindView(R.id.rl_sn_info)
    RelativeLayout rlSnInfo;

    /*************************** Data *****************************/
    private String mType = "";
    /**
     * Starts as the "id" argument and is replaced by the id returned from reg_one, so a later
     * resubmission sends the new id.
     */
    private String mId = "";//新界面的id值
    /**
     * Holds the id of a third-level entry from mcc3; it stays empty until setProfession finds a
     * match.
     */
    private String mProfession = "";//经营类目
    /**
     * Holds the id of a zfb2 entry; setOkEnabled requires it only while llXwjylx is visible.
     */
    private String mRange = "";//经营类型
    /**
     * Holds either the comma-joined text built by the picker callback or the prefilled pca string
     * as it was stored.
     */
    private String mPca = "";//地址

    /**
     * mOldSn and mOldStyle keep the prefilled device so that the next handler can skip the serial
     * check when nothing has changed; on a new record both stay "".
     */
    private String mOldSn = "";//旧的SN号
    private String mOldStyle = "";
    /**
     * Style of the device category shown now: set from the prefill or the style dialog, and
     * cleared by the delete icon.
     */
    private String mNewStyle = "";

    /**
     * The three picker lists stay index-aligned: options2Items.get(i) holds the cities of province
     * i, and options3Items.get(i).get(c) holds the counties of city c in that province.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<ProvinceBean>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<ArrayList<CityBean>>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<ArrayList<ArrayList<CountyBean>>>();
    /**
     * Stays null until initRegionData receives a non-empty list; until then, taps on tv_pca do
     * nothing.
     */
    private OptionsPickerView opvCity = null;//区域


    public MerchantNewCertifiedOneFragment() {
        // Required empty public constructor
    }

    /**
     * 新建实例
     */
    public static MerchantNewCertifiedOneFragment newInstance(String type, String id) {
        // The arguments survive fragment recreation; initView reads both keys with a "" default,
        // so a null id becomes "".
        MerchantNewCertifiedOneFragment fragment = new MerchantNewCertifiedOneFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public CommonPresenter initPresenter() {
        // Returns the shared presenter instance, which delivers network replies to getCommonInfo.
        return CommonPresenter.getInstance();
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_one;
    }

    @Override
    protected void initView() {
        super.initView();
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // One watcher is shared by all six text inputs, so any keystroke in any of them
        // re-evaluates the next button.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                setOkEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etName.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        etTicket.addTextChangedListener(textWatcher);
        etRange.addTextChangedListener(textWatcher);
        etAddress.addTextChangedListener(textWatcher);
        etSnCode.addTextChangedListener(textWatcher);

        // The prefilled phone is set before setData, so a non-empty phone in the saved detail
        // overwrites it.
        if (!TextUtils.isEmpty(GlobalParams.mMerchantNewOpenPhone))
            etPhone.setText(GlobalParams.mMerchantNewOpenPhone);

        // setType runs before setData because llXwjylx visibility must already be set when
        // setData's final setOkEnabled reads it.
        setType();
        //设置编辑数据
        setData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }


    /**
     * Builds the registration request from trimmed field text and the selected ids, then posts it
     * as "reg_one"; the progress dialog shown here is hidden in getCommonInfo.
     */
    private void loadData() {
        showProgressDialog();
        Map<String, String> mMap = new HashMap<>();
        mMap.put("type", mType);
        mMap.put("id", mId);
        mMap.put("connector", etName.getText().toString().trim());
        mMap.put("phone", etPhone.getText().toString().trim());
        mMap.put("ticket", etTicket.getText().toString().trim());
        mMap.put("wx", etRange.getText().toString().trim());
        mMap.put("profession", mProfession);
        mMap.put("range", mRange);
        mMap.put("pca", mPca);
        mMap.put("address", etAddress.getText().toString().trim());
        mMap.put("sn", etSnCode.getText().toString().trim());
        NetworkUtils.postData(mMap, getPresenter(), "reg_one", "Merchant2");
    }

    /**
     * Dispatches on apiFlag; the dialog is hidden first for both flags, and an accepted serial
     * check shows it again through loadData.
     */
    @Override
    public void getCommonInfo(String info, String apiFlag) {
        hideProgressDialog();
        if (apiFlag.equals("reg_one")) {
            CommonBean bean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The refresh event is posted before the page changes.
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                mId = bean.getId();
                // The activity is reached through its static instance; if that is null, the new id
                // is kept only in mId and the page does not advance.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setId(mId);
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(1);
                }
            } else {
                if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                    ToastUtils.showCenterToast4Api(bean.getMsg());
                } else {
                    // A failed parse or a reply with no message still shows a toast, with an empty
                    // string passed.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        } else if (apiFlag.equals("merchant_sn_check")) {
            BaseBean bean = GsonUtils.jsonToBean(info, BaseBean.class);
            if (bean != null && bean.isSucceed()) {
                // The registration is sent only after the server accepts the serial, so a rejected
                // serial stops the submission here.
                loadData();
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
     * Type "2" shows the business-type row and uses a different hint; "1" and "3" hide it; any
     * other value leaves the layout's own visibility and hint.
     */
    private void setType() {
        if (TextUtils.equals("1", mType)) {
            llXwjylx.setVisibility(View.GONE);
            etTicket.setHint("请输入营业执照名称");
        } else if (TextUtils.equals("2", mType)) {
            llXwjylx.setVisibility(View.VISIBLE);
            etTicket.setHint("请输入法人名称");
        } else if (TextUtils.equals("3", mType)) {
            llXwjylx.setVisibility(View.GONE);
            etTicket.setHint("请输入营业执照名称");
        }
    }

    /**
     * Each saved value is applied only when it is non-empty, so existing text is never blanked.
     * The region data is set up first, so the picker exists even when no detail is saved.
     */
    private void setData() {

        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getPca2())) {
            //设置地址数据
            initRegionData(GlobalParams.mcNewData.getPca2());
        }

        if (GlobalParams.mdNewData != null) {
            if (GlobalParams.mdNewData.getDetail() != null) {
                RepertoryMerchantCertifiedBean.DetailBean detailBean = GlobalParams.mdNewData.getDetail();


                if (!TextUtils.isEmpty(detailBean.getConnector())) {
                    etName.setText(detailBean.getConnector());
                }
                if (!TextUtils.isEmpty(detailBean.getPhone())) {
                    etPhone.setText(detailBean.getPhone());
                }
                if (!TextUtils.isEmpty(detailBean.getTicket())) {
                    etTicket.setText(detailBean.getTicket());
                }
                if (!TextUtils.isEmpty(detailBean.getWx())) {
                    etRange.setText(detailBean.getWx());
                }

                if (!TextUtils.isEmpty(detailBean.getProfession())) {
                    //设置经营类目
                    setProfession(detailBean.getProfession());
                }

                // Example: a saved range of "5" restores the label only if some zfb2 item has id
                // "5"; with no match, mRange stays empty and next stays disabled while the row is
                // visible.
                if (!TextUtils.isEmpty(detailBean.getRange()) && GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getZfb2())) {
                    for (int i = 0; i < GlobalParams.mcNewData.getZfb2().size(); i++) {
                        CommonListInfoBean typeBean = GlobalParams.mcNewData.getZfb2().get(i);
                        if (TextUtils.equals(typeBean.getId(), detailBean.getRange())) {
                            mRange = typeBean.getId();
                            tvXwjylx.setText(typeBean.getValue());
                            break;
                        }
                    }
                }

                // The stored string is shown as it is and is not matched against the picker lists.
                if (!TextUtils.isEmpty(detailBean.getPca())) {
                    mPca = detailBean.getPca();
                    tvPca.setText(mPca);
                }
                if (!TextUtils.isEmpty(detailBean.getAddress())) {
                    etAddress.setText(detailBean.getAddress());
                }
            }
            //Sn
            if (EmptyUtils.isNotEmpty(GlobalParams.mdNewData.getSn())) {
                // Only the first serial entry is used, and the old and new style both get its
                // style, so an untouched device makes the next handler skip the check.
                CommonListInfoBean snBean = GlobalParams.mdNewData.getSn().get(0);
                llAddSn.setVisibility(View.GONE);
                rlSnInfo.setVisibility(View.VISIBLE);

                mOldSn = snBean.getSn();
                mOldStyle = snBean.getStyle();

                mNewStyle = snBean.getStyle();
                tvSnTitle.setText(snBean.getName());
                etSnCode.setText(snBean.getSn());
            }
        }

        // Needed because mProfession, mRange and mPca are set without any text change on the edit
        // fields, so the watcher calls made during prefill may have run before they were filled.
        setOkEnabled();
    }


    /**
     * 设置经营类目
     *
     * @param profession
     */
    private void setProfession(String profession) {
        if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getMcc3())) {
            for (int i = 0; i < GlobalParams.mcNewData.getMcc3().size(); i++) {
                PcaBean cate1 = GlobalParams.mcNewData.getMcc3().get(i);
                for (int j = 0; j < cate1.getChild().size(); j++){
                    PcaBean cate2 = cate1.getChild().get(j);
                    for (int z = 0; z < cate2.getChild().size(); z++){
                        PcaBean cate3 = cate2.getChild().get(z);
                        if (TextUtils.equals(cate3.getId(), profession)) {
                            mProfession = cate3.getId();
                            tvProfession.setText(cate1.getName()+","+cate2.getName()+","+cate3.getName());
                            break;
                        }
                    }
                }
            }
        }
    }


    /**
     * The button is greyed and made non-clickable instead of disabled, so taps are ignored until
     * every required input is present.
     */
    private void setOkEnabled() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim()) &&
                !TextUtils.isEmpty(etPhone.getText().toString().trim()) &&
                !TextUtils.isEmpty(etTicket.getText().toString().trim()) &&
                !TextUtils.isEmpty(etRange.getText().toString().trim()) &&
                !TextUtils.isEmpty(mProfession) &&
                !(llXwjylx.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mRange)) &&
                !TextUtils.isEmpty(mPca) &&
                !TextUtils.isEmpty(etAddress.getText().toString().trim()) &&
                !TextUtils.isEmpty(etSnCode.getText().toString().trim())
        ) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        }
    }

    @OnClick({R.id.rb_next, R.id.iv_ticket_explain, R.id.tv_profession, R.id.ll_xwjylx, R.id.tv_pca, R.id.tv_sn_scan,R.id.iv_sn_del,R.id.ll_add_sn})
    public void onClick(View view) {
        switch (view.getId()) {
            // The minimum address length is checked only on tap; it is not part of setOkEnabled,
            // so the button can be enabled with a shorter address.
            case R.id.rb_next:
                //商户详细地址不少于6位字符
                if (etAddress.getText().toString().trim().length() < 6) {
                    ToastUtils.showCenterToast4Api("请填写详细有效的店铺地址，具体到门牌号");
                    return;
                }

                String sn = etSnCode.getText().toString().trim();
                //请求sn校验
                //是否修改了SN卡号以及分类
                if (TextUtils.equals(mOldSn, sn) && TextUtils.equals(mOldStyle, mNewStyle)) {
                    loadData();
                } else {
                    showProgressDialog();
                    Map<String, String> snCheckMap = new HashMap<>();
                    snCheckMap.put("sn", sn);
                    snCheckMap.put("style", mNewStyle);
                    NetworkUtils.postData(snCheckMap, getPresenter(), "merchant_sn_check", "Merchant2");
                }
                break;

            case R.id.iv_ticket_explain:
                // The notice appears only when the tip data is present; both of its buttons just
                // close it.
                if (GlobalParams.mcNewData != null && GlobalParams.mcNewData.getTip() != null && GlobalParams.mcNewData.getTip().getGt() != null) {
                    String title = GlobalParams.mcNewData.getTip().getGt().getSecond();
                    UIHelper.showCommonRightBlueTwoDialog(getActivity(), "商户名称须知", title, "", "我知道了", true, new ITwoClickListener() {
                        @Override
                        public void onOneClick(Object object) {
                            PromptManager.closeCustomDialog();
                        }

                        @Override
                        public void onTwoClick(Object object) {
                            PromptManager.closeCustomDialog();
                        }
                    });
                }
                break;

            case R.id.tv_profession:
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getMcc3())) {
                    // The current mProfession is passed as the preselection, and the picked id
                    // goes through setProfession, which looks up the label and stores the id only
                    // if it matches.
                    CommonBottomThreeListDialog dialog = new CommonBottomThreeListDialog(getActivity(), "1","经营类目", GlobalParams.mcNewData.getMcc3(), mProfession, new CommonBottomThreeListDialog.ICommonBottomThreeClickListener() {
                        @Override
                        public void onClick(String id) {
                            setProfession(id);
                            setOkEnabled();
                        }
                    });
                    new XPopup.Builder(getActivity()).isDestroyOnDismiss(true).asCustom(dialog).show();
                }
                break;

            case R.id.ll_xwjylx:
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getZfb2())) {
                    // Picking an item stores its id and label directly, with no lookup.
                    CommonBottomListDialog rangeDialog = new CommonBottomListDialog(getActivity(), "2","经营类型", "", GlobalParams.mcNewData.getZfb2(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean data) {
                            mRange = data.getId();
                            tvXwjylx.setText(data.getValue());
                            setOkEnabled();
                        }
                    });
                    new XPopup.Builder(getActivity()).maxHeight(TDevice.dip2px(400.0f)).isDestroyOnDismiss(true).asCustom(rangeDialog).show();
                }
                break;

            case R.id.tv_pca:
                // Does nothing while opvCity is null, which is the case when no region list was
                // loaded.
                if (opvCity != null) {
                    opvCity.show();
                }
                break;

            case R.id.tv_sn_scan:
                // The camera permission is checked first; the scanner is then started with request
                // code 101, and onActivityResult handles its result.
                PermissionUtils.checkCameraPermission(mActivity, new PermissionUtils.OnPermissionListener() {
                    @Override
                    public void success() {
                        Intent intent = new Intent(mActivity, QrCodeScanActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", "扫描机具SN号");
                        intent.putExtras(bundle);
                        startActivityForResult(intent, 101);
                    }

                    @Override
                    public void failed(String error, boolean isNeverAsk) {
                        // A failure with an empty error message shows nothing.
                        if (!TextUtils.isEmpty(error)) {
                            UIHelper.showPermissionDialog(mActivity, error);
                        }
                    }
                });
                break;

            // mOldSn and mOldStyle are kept, so once a device is deleted and chosen again, the
            // next handler sees a change and runs the serial check.
            case R.id.iv_sn_del:
                llAddSn.setVisibility(View.VISIBLE);
                rlSnInfo.setVisibility(View.GONE);

                mNewStyle = "";
                tvSnTitle.setText("");
                etSnCode.setText("");
                setOkEnabled();
                break;

            case R.id.ll_add_sn:
                // Choosing a style clears the serial field, so a serial must be typed or scanned
                // again for the new style.
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getStyles())) {
                    if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getStyles())) {
                        CommonBottomListDialog styleDialog = new CommonBottomListDialog(getActivity(), "1","选择机具","选择分类", GlobalParams.mcNewData.getStyles(), new IOneClickListener<CommonListInfoBean>() {
                            @Override
                            public void onClick(CommonListInfoBean data) {
                                llAddSn.setVisibility(View.GONE);
                                rlSnInfo.setVisibility(View.VISIBLE);

                                mNewStyle = data.getStyle();
                                tvSnTitle.setText(data.getName());
                                etSnCode.setText("");
                                setOkEnabled();
                            }
                        });
                        new XPopup.Builder(getActivity()).maxHeight(TDevice.dip2px(300.0f)).isDestroyOnDismiss(true).asCustom(styleDialog).show();
                    }
                }
                break;
        }
    }

    /**
     * 设置省市区数据
     */
    private void initRegionData(List<ProvinceBean> pca) {
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(pca)) {
            options1Items.addAll(pca);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean city = options1Items.get(i).getChild().get(c);
                    CityList.add(city);//添加城市

                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区,则添加一个空String
                    if (city.getChild() == null || city.getChild().size() == 0) {
                        // A city with no counties gets one placeholder entry, so the third wheel
                        // always has an index 0 that the selection callback can read.
                        City_AreaList.add(new CountyBean(""));
                    } else {
                        City_AreaList.addAll(city.getChild());
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }

                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }
            initShopPicker();
        }
    }

    /**
     * The picker's callback turns the three wheel indices into a label through the aligned lists
     * and stores it in mPca.
     */
    private void initShopPicker() {
        //条件选择器
        opvCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "," + options2Items.get(options1).get(options2).getPickerViewText()
                        + "," + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mPca = tx;
                tvPca.setText(tx);
                setOkEnabled();
            }
        })

                .isDialog(true)
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("机器所在省市")
                .setContentTextSize(18)//滚轮文字大小
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原，设置默认选中第一项。
                .build();
        // The dialog container is set to full width, aligned to the bottom, with a custom
        // animation, so the picker opens from the bottom edge.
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
        // The three lists must already be index-aligned here, because the callback indexes into
        // them with the wheel positions.
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                switch (requestCode) {
                    case 101:
                        String result = data.getStringExtra("SCAN_RESULT");
                        if (!TextUtils.isEmpty(result)) {
                            etSnCode.setText(result);
                            setOkEnabled();
                        } else {
                            ToastUtils.showCenterToast4Api("未检测到扫描结果");
                        }
                        break;
                }
            }
        }
    }

    /**
     * Renders an item's value on the shared item layout and registers rl_all as a child click
     * target.
     */
    public class MyAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getValue()).addOnClickListener(R.id.rl_all);
        }
    }

    /**
     * Same layout as MyAdapter, but it shows the item's name instead of its value.
     */
    public class MySnAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {
        public MySnAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getName()).addOnClickListener(R.id.rl_all);
        }
    }
}
