/*
 * Drives one step of a merchant registration wizard that gathers bank settlement details: a bank
 * card photo, the owner name, the card number, the bank, the bank region and the branch. initView
 * reads the type and id arguments and attaches text watchers. It then loads the picker lists and
 * any saved detail from GlobalParams, after which the Next button state is computed. Requests
 * built by NetworkUtils carry a tag, and getCommonInfo dispatches on it: reg_three for submission,
 * get_branch for the branch list, and merchant_file for the card photo upload, which then runs
 * bank card OCR. Bank, region and branch depend on each other in that order, so changing an
 * earlier choice clears the branch, and setOkEnabled reruns after each change to gate the Next
 * button.
 */
package com.dalrodex.zmrapp.view.merchant.merchantnew;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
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
import com.dalrodex.zmrapp.entity.OCRBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RepertoryMerchantCertifiedBean;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 商户注册
 */
public class MerchantNewCertifiedThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.rl_bank_card_img)
    RelativeLayout rlBankCardImg;
    @BindView(R.id.iv_bank_card_img)
    ImageView ivBankCardImg;
    @BindView(R.id.et_owner)
    EditText etOwner;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_bank_pca)
    TextView tvBankPca;
    @BindView(R.id.tv_bank_branch)
    TextView tvBankBranch;
    /**
     * Every clause of setOkEnabled checks this bar's visibility; setType makes it visible, so each
     * field rule there is in force.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rb_back)
    QMUIRoundButton rbBack;
    /**
     * setOkEnabled switches this button's background and clickability; the submit case in onClick
     * does no checks of its own and relies on that gating.
     */
    @BindView(R.id.rb_next)
    QMUIRoundButton rbNext;

    /**
     * Both come from the fragment arguments in initView, defaulting to empty, and are sent as type
     * and id with the submission; mId can be replaced later through setId and is also sent with
     * the photo upload.
     */
    private String mType = "";
    private String mId = "";

    /**
     * Sent unchanged as image_num with each card photo upload.
     */
    private int imageNum = 5;

    @Override
    public CommonPresenter initPresenter() {
        // Hands the base fragment the presenter from CommonPresenter.getInstance(); postData and
        // the upload both reach the server through getPresenter().
        return CommonPresenter.getInstance();
    }

    /**
     * 创建MerchantNewCertifiedThreeFragment对象
     */
    public static MerchantNewCertifiedThreeFragment newInstance(String type, String id) {
        // Stores type and id in the arguments bundle under the keys initView reads back, so they
        // are kept if the fragment is recreated.
        MerchantNewCertifiedThreeFragment fragment = new MerchantNewCertifiedThreeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        mType = getArguments().getString("type", "");
        mId = getArguments().getString("id", "");

        // One watcher serves both text fields; any keystroke, or a programmatic setText such as
        // the prefill or the OCR fill, reruns setOkEnabled.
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

        etOwner.addTextChangedListener(watcher);
        etBankId.addTextChangedListener(watcher);

        // setType must run before setData, because setOkEnabled checks the bottom bar's visibility
        // and setData ends by calling it.
        setType();
        setData();
    }

    @Override
    protected void lazyLoad() {
        // Adds nothing beyond the base implementation; this page loads its data in initView
        // instead.
        super.lazyLoad();
    }

    @Override
    public void getCommonInfo(String data, String type) {
        // Each tagged reply first hides the progress dialog shown before its request; the tag then
        // decides which bean the JSON body is parsed into.
        hideProgressDialog();
        if (type.equals("reg_three")) {
            // A successful submission tells other screens to refresh through EventBus, then moves
            // the wizard's pager forward to index 3.
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                EventBus.getDefault().post(new RefreshMerchantNewEvent(false));
                // The activity is reached through its static getInstance, so the page change is
                // skipped if that returns null.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(3);
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                // A failed reply shows the server's message when there is one, otherwise a toast
                // with empty text; the other two branches follow the same rule.
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (type.equals("get_branch")) {
            CommonListBean bean = GsonUtils.jsonToBean(data, CommonListBean.class);
            if (bean != null && bean.isSucceed()) {
                // A fresh tap on the branch field clears the adapter and search term, so its
                // response opens a new dialog. A response to a search typed inside that dialog
                // finds the adapter set and only replaces the open list.
                if (mBranchAdapter == null) {
                    // Picking a branch stores both its name and its number, because setOkEnabled
                    // needs both to be non-empty.
                    showBranchDialog("开户行支行", bean.getList(), new IOneClickListener<CommonListInfoBean>() {
                        @Override
                        public void onClick(CommonListInfoBean value) {
                            mBankBranch = value.getBranch();
                            mBankBranchNo = value.getBranch_no();
                            tvBankBranch.setText(mBankBranch);
                            setOkEnabled();
                        }
                    });
                } else {
                    mBranchAdapter.setNewData(bean.getList());
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        } else if (type.equals("merchant_file")) {
            // Clears the flag that saveImg set before the upload, whatever the reply says.
            SPUtils.getInstance().remove("takephoto");
            CommonBean bean = GsonUtils.jsonToBean(data, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // The server's image URL replaces any prefilled one and is what the submission
                // sends as bank_card_img.
                mBankCardImg = bean.getImg_url();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);

                setOkEnabled();

                // A second progress dialog covers the OCR call, which reads the card from the
                // uploaded URL rather than from the local file; both callbacks hide it.
                showProgressDialog();
                OcrUtils.bankCardRecognition(bean.getImg_url(), new ITwoClickListener<String>() {
                    @Override
                    public void onOneClick(String value) {
                        hideProgressDialog();
                        if (!TextUtils.isEmpty(value)) {
                            OCRBean ocrBean = GsonUtils.jsonToBean(value, OCRBean.class);
                            if (ocrBean != null && ocrBean.isSuccess()) {
                                // The card number field is only overwritten by a real result; an
                                // empty value or the FailInRecognition marker leaves whatever the
                                // user typed. The owner name is never filled from OCR.
                                if (!TextUtils.isEmpty(ocrBean.getCard_num()) && !TextUtils.equals("FailInRecognition", ocrBean.getCard_num())) {
                                    etBankId.setText(ocrBean.getCard_num());
                                }
                                setOkEnabled();
                            }
                        }
                    }

                    @Override
                    public void onTwoClick(String value) {
                        // The second callback only closes the dialog and leaves the fields as they
                        // were.
                        hideProgressDialog();
                    }
                });
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    private void setType() {
        // Shows the bottom bar unconditionally, so setOkEnabled treats all seven values as
        // required.
        llBottom.setVisibility(View.VISIBLE);
    }

    private void setData() {
        // Region data is loaded first so that the city picker exists before any saved region is
        // shown; without pca2 the picker is never built and tapping the region field does nothing.
        if (GlobalParams.mcNewData != null) {
            if (EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getPca2())) {
                initRegionData(GlobalParams.mcNewData.getPca2());
            }
        }
        if (GlobalParams.mdNewData != null && GlobalParams.mdNewData.getDetail() != null) {
            // Saved detail fills a field only when its value is non-empty, so blank saved values
            // keep the defaults. The branch is restored only when both its name and number are
            // present, because setOkEnabled needs both.
            RepertoryMerchantCertifiedBean.DetailBean bean = GlobalParams.mdNewData.getDetail();
            if (!TextUtils.isEmpty(bean.getBank_card_img())) {
                mBankCardImg = bean.getBank_card_img();
                Glide.with(mActivity).load(mBankCardImg).into(ivBankCardImg);
            }
            if (!TextUtils.isEmpty(bean.getOwner())) {
                etOwner.setText(bean.getOwner());
            }
            if (!TextUtils.isEmpty(bean.getBank_id())) {
                etBankId.setText(bean.getBank_id());
            }
            if (!TextUtils.isEmpty(bean.getBank_type())) {
                mBankType = bean.getBank_type();
                tvBankType.setText(bean.getBank_type());
            }
            if (!TextUtils.isEmpty(bean.getBank_pca())) {
                mBankPca = bean.getBank_pca();
                tvBankPca.setText(bean.getBank_pca());
            }
            if (!TextUtils.isEmpty(bean.getBank_branch()) && !TextUtils.isEmpty(bean.getBank_branch_no())) {
                mBankBranch = bean.getBank_branch();
                mBankBranchNo = bean.getBank_branch_no();
                tvBankBranch.setText(bean.getBank_branch());
            }
        }

        // Called explicitly because mBankCardImg and the picked values are set directly, without
        // going through the text watcher.
        setOkEnabled();
    }

    /**
     * Parallel lists for the three-level picker: options2Items.get(p) holds the cities of province
     * p, and options3Items.get(p).get(c) holds the counties of city c in that province, so their
     * indexes must line up.
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();

    /**
     * Stays null unless initRegionData receives a non-empty list; onClick skips showing it while
     * null.
     */
    private OptionsPickerView opvBankCity = null;

    /**
     * Picked values are kept apart from the TextViews that display them; setOkEnabled checks these
     * values and the submission sends them.
     */
    private String mBankCardImg = "";
    private String mBankType = "";
    private String mBankPca = "";
    private String mBankBranch = "";
    private String mBankBranchNo = "";

    /**
     * While non-null, get_branch replies refresh this adapter's open list instead of opening a new
     * dialog; showBranchDialog sets it.
     */
    private MyBranchAdapter mBranchAdapter = null;
    /**
     * Holds the last search term entered in the branch dialog; it is reset to empty on each fresh
     * tap of the branch field.
     */
    private String mBranchSearch = "";

    private void initRegionData(List<ProvinceBean> beans) {
        // All three lists are cleared first, so a second call rebuilds them rather than appending.
        options1Items.clear();
        options2Items.clear();
        options3Items.clear();
        if (EmptyUtils.isNotEmpty(beans)) {
            options1Items.addAll(beans);
            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean CityName = options1Items.get(i).getChild().get(c);
                    CityList.add(CityName);//添加城市
                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                    // A city without counties gets one empty placeholder, so each city has at
                    // least one third-level entry and index 0 exists. Example: a province whose
                    // first city has three counties and whose second has none yields [[c1, c2,
                    // c3], [placeholder]] in options3Items.
                    if (CityName.getChild() != null && CityName.getChild().size() != 0) {
                        City_AreaList.addAll(CityName.getChild());
                    } else {
                        City_AreaList.add(new CountyBean(""));
                    }
                    Province_AreaList.add(City_AreaList);//添加该省所有地区数据
                }
                options2Items.add(CityList);
                options3Items.add(Province_AreaList);
            }

            // The picker is built only after the lists are filled, and only when the province list
            // is non-empty.
            initBankPicker();
        }
    }

    private void initBankPicker() {
        opvBankCity = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "," + options2Items.get(options1).get(options2).getPickerViewText()
                        + "," + options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                // tx joins the three picked names with commas and is stored as mBankPca, which is
                // sent as pca and bank_pca. A region different from the current one clears the
                // branch, because branches are fetched for one bank and region; reselecting the
                // same region keeps it.
                if (!TextUtils.equals(mBankPca, tx)) {
                    clearBranch();
                }
                mBankPca = tx;
                tvBankPca.setText(tx);
                setOkEnabled();
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main))
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14)
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black))
                .setTitleText("开户行城市")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg))
                .setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true)//切换时是否还原
                .isDialog(true)
                .build();
        // In dialog mode the picker's container is widened to the screen width and centred;
        // without a dialog these layout changes are skipped.
        Dialog dialog = opvBankCity.getDialog();
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);
            opvBankCity.getDialogContainerLayout().setLayoutParams(params);
            Window window = dialog.getWindow();
            if (null != window) {
                //设置Dialog出现的位置
                window.setGravity(Gravity.CENTER);
            }
        }
        // Passing the three parallel lists links the columns, so moving to a province shows its
        // cities and their counties.
        opvBankCity.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    private void clearBranch() {
        // Empties the branch name, number and label; callers run setOkEnabled afterwards, which
        // then greys out Next.
        mBankBranch = "";
        mBankBranchNo = "";
        tvBankBranch.setText("");
    }

    private void setOkEnabled() {
        // Next is enabled only when all seven values are non-blank while the bottom bar is
        // visible; the owner and card number are trimmed, so spaces alone count as empty. Example:
        // with everything set except mBankBranchNo, the last clause holds and the button greys out
        // and stops taking taps.
        if ((llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankCardImg)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etOwner.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(etBankId.getText().toString().trim())) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankType)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankPca)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankBranch)) ||
                (llBottom.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mBankBranchNo))
        ) {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.c_999999);
            rbNext.setClickable(false);
        } else {
            QMUIUtils.setQMUIRoundButtonBg(mContext, rbNext, R.color.app_main);
            rbNext.setClickable(true);
        }
    }

    @OnClick({R.id.rl_bank_card_img, R.id.tv_bank_type, R.id.tv_bank_pca, R.id.tv_bank_branch, R.id.rb_back, R.id.rb_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_bank_card_img:
                showPicPop();
                break;
            case R.id.tv_bank_type:
                // The bank list comes from mcNewData.getBank2(), and the tap does nothing when
                // that list is missing or empty. Choosing a bank different from the current one
                // clears the branch.
                if (GlobalParams.mcNewData != null && EmptyUtils.isNotEmpty(GlobalParams.mcNewData.getBank2())) {
                    showDialog("开户银行", GlobalParams.mcNewData.getBank2(), new IOneClickListener<String>() {
                        @Override
                        public void onClick(String value) {
                            if (!TextUtils.equals(mBankType, value)) {
                                clearBranch();
                            }
                            mBankType = value;
                            tvBankType.setText(mBankType);
                            setOkEnabled();
                        }
                    });
                }
                break;
            case R.id.tv_bank_pca:
                // A region can be picked only after a bank; the return leaves onClick without
                // reaching the break.
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                    return;
                }
                if (opvBankCity != null) {
                    opvBankCity.show();
                }
                break;
            case R.id.tv_bank_branch:
                if (TextUtils.isEmpty(mBankType)) {
                    ToastUtils.showCenterToast4Api("请先选择开户银行");
                    return;
                }
                if (TextUtils.isEmpty(mBankPca)) {
                    ToastUtils.showCenterToast4Api("请先选择开户行城市");
                    return;
                }
                // Bank and region must be set first because they are the only filters this first
                // request sends; it carries no search key.
                mBranchAdapter = null;
                mBranchSearch = "";
                showProgressDialog();
                Map<String, String> getBranchMap = new HashMap<>();
                getBranchMap.put("bank_name", mBankType);
                getBranchMap.put("pca", mBankPca);
                NetworkUtils.postData(getBranchMap, getPresenter(), "get_branch", "Merchant2");
                break;
            case R.id.rb_back:
                // Back only moves the wizard's pager to index 1 and saves nothing from this page.
                if (MerchantNewCertifiedActivity.getInstance() != null) {
                    MerchantNewCertifiedActivity.getInstance().setCurrentItem(1);
                }
                break;
            case R.id.rb_next:
                // Submission relies on setOkEnabled having made the button clickable only when
                // every value is filled. settle_type is sent as a fixed value, and getCommonInfo
                // handles the reg_three reply.
                showProgressDialog();
                Map<String, String> map = new HashMap<>();
                map.put("type", mType);
                map.put("id", mId);
                map.put("settle_type", "法人");
                map.put("bank_card_img", mBankCardImg);
                map.put("owner", etOwner.getText().toString().trim());
                map.put("bank_id", etBankId.getText().toString().trim());
                map.put("bank_type", mBankType);
                map.put("bank_pca", mBankPca);
                map.put("bank_branch", mBankBranch);
                map.put("bank_branch_no", mBankBranchNo);
                NetworkUtils.postData(map, getPresenter(), "reg_three", "Merchant2");
                break;
        }
    }

    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        /**
         * A plain string row for showDialog; taps are registered on the rl_all child, so the
         * adapter's item-child listener receives them.
         */
        public MyAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_title, item).addOnClickListener(R.id.rl_all);
        }
    }

    public class MyBranchAdapter extends BaseQuickAdapter<CommonListInfoBean, BaseViewHolder> {

        /**
         * Uses the same row layout as MyAdapter but shows the branch name; the whole bean is
         * handed back on tap, so the branch number is available too.
         */
        public MyBranchAdapter() {
            super(R.layout.item_merchant_text);
        }

        @Override
        protected void convert(BaseViewHolder helper, CommonListInfoBean item) {
            helper.setText(R.id.tv_title, item.getBranch()).addOnClickListener(R.id.rl_all);
        }
    }

    private void showDialog(String title, List<String> mDatas, IOneClickListener<String> clickListener) {
        // Builds a single-choice list with client-side filtering over mDatas; the picked string
        // goes to clickListener after the dialog closes.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        EditText etSearch = dialogView.findViewById(R.id.et_search);
        RecyclerView rvList = dialogView.findViewById(R.id.rv_list);

        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        MyAdapter mAdapter = new MyAdapter();
        rvList.setAdapter(mAdapter);
        mAdapter.setNewData(mDatas);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // Reads from the adapter's current data rather than mDatas, so a position in a
                // filtered list maps to the right item. An empty string is ignored.
                String value = mAdapter.getData().get(position);
                if (!TextUtils.isEmpty(value)) {
                    clickListener.onClick(value);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // Filtering runs only when the editor action carries a KeyEvent; returning false
                // leaves the editor's default handling in place.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    String search = etSearch.getText().toString().trim();
                    // Matches substrings against the full list, so each search starts from all
                    // items rather than from the last result; an empty search restores the full
                    // list. Example: a term found in two of ten bank names leaves those two rows.
                    if (!TextUtils.isEmpty(search)) {
                        List<String> newData = new ArrayList<>();
                        for (int i = 0; i < mDatas.size(); i++) {
                            String item = mDatas.get(i);
                            if (item.contains(search)) {
                                newData.add(item);
                            }
                        }
                        mAdapter.setNewData(newData);
                    } else {
                        mAdapter.setNewData(mDatas);
                    }
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        // Shown through PromptManager and closed by the row and close-button listeners with
        // PromptManager.closeCustomDialog.
        PromptManager.showCommonDialog(mActivity, dialogView, true);
    }

    private void showBranchDialog(String title, List<CommonListInfoBean> mDatas, IOneClickListener<CommonListInfoBean> clickListener) {
        // Unlike showDialog, this dialog searches by asking the server again. Storing its adapter
        // in mBranchAdapter is how getCommonInfo routes later get_branch replies into this open
        // list.
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_merchant_new_certified_profession, null);
        TextView tvTitle = dialogView.findViewById(R.id.tv_title);
        ImageView ivClose = dialogView.findViewById(R.id.iv_close);
        EditText etSearch = dialogView.findViewById(R.id.et_search);
        RecyclerView rvList = dialogView.findViewById(R.id.rv_list);

        tvTitle.setText(title);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBranchAdapter = new MyBranchAdapter();
        rvList.setAdapter(mBranchAdapter);
        mBranchAdapter.setNewData(mDatas);

        mBranchAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromptManager.closeCustomDialog();
                // Indexing the adapter's data keeps the position valid after a server search has
                // replaced the list.
                CommonListInfoBean bean = mBranchAdapter.getData().get(position);
                if (bean != null) {
                    clickListener.onClick(bean);
                }
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                // As in showDialog, only editor actions carrying a KeyEvent send the request.
                if (event != null) {
                    AppUtils.hideSoftKeyBroad(mContext, etSearch);
                    // Saved before the request, which sends it as the search key.
                    mBranchSearch = etSearch.getText().toString().trim();
                    showProgressDialog();
                    Map<String, String> getBranchMap = new HashMap<>();
                    getBranchMap.put("bank_name", mBankType);
                    getBranchMap.put("pca", mBankPca);
                    // An empty term leaves out the search key, which makes the request the same as
                    // the one sent by the first tap.
                    if (!TextUtils.isEmpty(mBranchSearch)) {
                        getBranchMap.put("search", mBranchSearch);
                    }
                    NetworkUtils.postData(getBranchMap, getPresenter(), "get_branch", "Merchant2");
                }
                return false;
            }
        });

        ivClose.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                PromptManager.closeCustomDialog();
            }
        });

        PromptManager.showCommonDialog(mActivity, dialogView, true);
    }

    /**
     * 设置出现 bottom 弹出赋值
     */
    private void showPicPop() {
        // The first button opens the camera and the second the gallery; the sheet is dismissed
        // before either picker starts.
        DialogUtil.creatBottomDialog(mActivity, (dialog, view, layoutRes) -> {
            Button btnStrOne = view.findViewById(R.id.btn_str_one);
            Button btnStrTwo = view.findViewById(R.id.btn_str_two);
            Button btnCancel = view.findViewById(R.id.btn_cancel_dialog);
            btnStrOne.setOnClickListener(v -> {
                dialog.dismiss();
                openCamera();
            });
            btnStrTwo.setOnClickListener(v -> {
                dialog.dismiss();
                openGallery();
            });
            btnCancel.setOnClickListener(v -> dialog.dismiss());
        });
    }

    /**
     * 打开照相机
     */
    public void openCamera() {
        PictureUtils.openImageCamera(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first returned item is used; cancelling leaves the current image
                // unchanged.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
                //取消
            }
        });
    }

    /**
     * 打开相册
     */
    public void openGallery() {
        PictureUtils.openImageGallery(getActivity(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Handled the same way as openCamera: the first picked item goes to saveImg.
                saveImg(result.get(0));
            }

            @Override
            public void onCancel() {
                //取消
            }
        });
    }

    /**
     * 把图片转换成 bitmap 文件进行保存
     */
    public void saveImg(LocalMedia bean) {
        // Marks a photo as in progress; the flag is removed when this method fails or when the
        // merchant_file reply arrives.
        SPUtils.getInstance().put("takephoto", true);

        try {
            // The picked image is first re-saved to a local file, and that file is what gets
            // measured, compressed or uploaded.
            File localFile = FileUtils.saveBitmapToFile(FileUtils.openImage(bean.getNowPath()));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(localFile.getAbsolutePath(), options);
            // Files over 512 KB (524,288 bytes) are compressed in the background before upload.
            // Example: a 600 KB file of 614,400 bytes takes the compress path, while a 400 KB file
            // is uploaded as is.
            if (localFile.length() > 512 * 1024f) {
                RxProxyThread.startProducer(new RequestCallback<File>() {
                    @Override
                    public void onSuccess(File file) {
                        saveImg(bean.getMimeType(), file);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // If the background work fails, the uncompressed file is uploaded instead,
                        // so an upload still takes place.
                        saveImg(bean.getMimeType(), localFile);
                    }
                }, new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                        // The compressed copy goes to the cache path under a generated IMG_ name
                        // ending in .jpg; if compression reports failure, the original file is
                        // emitted instead.
                        String saveFileName = FileUtils.getSaveCachePath() + File.separator + DateUtil.getCreateFileName("IMG_") + ".jpg";
                        boolean compress = BitmapUtils.compressBitmap(localFile.getPath(), 1024, saveFileName);
                        if (compress) {
                            File file = new File(saveFileName);
                            emitter.onNext(file);
                        } else {
                            emitter.onNext(localFile);
                        }
                    }
                });
            } else {
                saveImg(bean.getMimeType(), localFile);
            }
        } catch (Exception ee) {
            ee.printStackTrace();
            // Any failure while preparing the file clears the in-progress flag and shows the
            // generic toast.
            SPUtils.getInstance().remove("takephoto");
            ToastUtils.showCenterToast4Api("");
        }
    }

    /**
     * 文件选择图片过后的上传接口
     */
    public void saveImg(String mimeType, File file) {
        try {
            showProgressDialog();
            // The part's content type comes from the picked media's MIME type.
            RequestBody requestBody = RequestBody.create(MediaType.parse(mimeType), file);
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM); // 设置数据传输的方式
            // The file name is URL-encoded as UTF-8 before it goes into the form part, whose field
            // name is image.
            builder.addFormDataPart("image", URLEncoder.encode(file.getName(), "UTF-8"), requestBody);

            Map<String, String> map = new HashMap<>();
            map.put("id", mId);
            map.put("image_num", "" + imageNum);
            // NetworkUtils.requestData builds the request fields from id and image_num under the
            // merchant_file tag; those fields and the form's only part, part(0), are passed to the
            // upload call.
            AppRequest appRequest = NetworkUtils.requestData(map, "merchant_file", "Merchant2");
            getPresenter().getZmrUploadPic(appRequest.getApp_id(), appRequest.getAction(), appRequest.getM(), appRequest.getSig(), appRequest.getParam(), appRequest.getToken(), builder.build().part(0));
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building the request hides the progress dialog shown above and shows
            // the generic toast.
            hideProgressDialog();
            ToastUtils.showCenterToast4Api("");
        }
    }

    @Override
    public void onError(String error) {

    }

    public void setId(String id) {
        // Replaces the id taken from the arguments; later uploads and the submission send the new
        // value.
        this.mId = id;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_merchant_new_certified_three;
    }
}
