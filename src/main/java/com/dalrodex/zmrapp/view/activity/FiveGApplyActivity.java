/*
 * Runs a 5G application form: it loads a province/city/county tree, lets the user pick a home
 * region (province and city) to fetch candidate numbers, choose one, fill in personal details and
 * a three-level address, agree to two linked agreements, and submit. Every request goes through
 * NetworkUtils.postData with an api name, and every reply returns to getCommonInfo, which branches
 * on that name. Button handlers and callbacks share state through fields: mPcaName, mPcaNameTwo,
 * new_phone, isChecked and mData. The region pickers exist only after the "5g_pca" reply arrives,
 * and number lookup needs a home region picked first.
 */
package com.dalrodex.zmrapp.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.AddressBean;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.ExploreBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.TextViewUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.view.WebviewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 5G申请
 */
public class FiveGApplyActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rv_phone)
    RecyclerView rvPhone;
    @BindView(R.id.tv_get_phone)
    TextView tvGetPhone;
    @BindView(R.id.ll_phone)
    QMUIRoundLinearLayout llPhone;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.tv_pca)
    TextView tvPca;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.tv_pca_top)
    TextView tvPcaTop;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Agreement checkbox state, flipped by taps on ll_select or tv_select; the confirm handler
     * refuses to submit while it is false.
     */
    private boolean isChecked = false;

    /**
     * The bean travels as a JSON string extra because the intent carries only strings here;
     * initViews reads "txt" into tvContent and parses "json" back into mData.
     */
    public static void startActivity(Context context, String txt, CommonListInfoBean bean) {
        Intent intent = new Intent(context, FiveGApplyActivity.class);
        intent.putExtra("txt", txt);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    /**
     * Holds the candidate phone numbers from the "5g_get_phone" reply, shown in rvPhone.
     */
    private MyAdapter mAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fiveg_apply;
    }

    @Override
    protected CommonPresenter createPresenter() {
        // Replies from the presenter come back to this view through getCommonInfo.
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        CommonListInfoBean data = null;
        String txt = getIntent().getStringExtra("txt");
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(txt)) {
            tvContent.setText(txt);
        }
        // If the extra is missing or fails to parse, mData keeps its default empty instance and
        // the agreement text keeps its layout value, with no links.
        if (!TextUtils.isEmpty(json)) {
            data = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            if (data != null) {
                mData = data;
                final CommonListInfoBean finalData = data;
                // Each agreement title is a link whose href is one of the bean's two URLs, so the
                // click callback can tell them apart by URL alone.
                String content = "同意<font color=#3963F5><a href='" + data.getInternet_url() + "'>《入网协议》</a></font>" +
                        "和<font color=#3963F5><a href='" + data.getPerson_info_url() + "'>《个人信息保护政策》</a></font>";
                // Without LinkMovementMethod, taps on the links inside the text would not reach
                // the click spans.
                tvSelect.setMovementMethod(LinkMovementMethod.getInstance());
                tvSelect.setText(TextViewUtils.getClickableHtml(content, new TextViewUtils.OnUrlClickListener() {
                    @Override
                    public void onUrlClick(String url) {
                        String title = "入网协议";
                        // The page title is picked by comparing the clicked URL with
                        // person_info_url; any other URL opens as "入网协议". If both URLs were equal,
                        // either link would open as "个人信息保护政策".
                        if (TextUtils.equals(finalData.getPerson_info_url(), url)) {
                            title = "个人信息保护政策";
                        }
                        WebviewActivity.startActivity(FiveGApplyActivity.this, url, title);
                    }
                }));
            }
        }
        tvTopTitle.setText("申请信息");
        // Candidate numbers are laid out two per row.
        rvPhone.setLayoutManager(new GridLayoutManager(FiveGApplyActivity.this, 2));
        mAdapter = new MyAdapter();
        rvPhone.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Fires for the rl_item_all child registered in convert; an empty entry is
                // ignored, so new_phone keeps the previous pick.
                String item = mAdapter.getData().get(position);
                if (!TextUtils.isEmpty(item)) {
                    new_phone = item;
                    tvGetPhone.setText(item);
                }
            }
        });

    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // loadData shows the dialog again; the one hideProgressDialog call comes at the top of
        // getCommonInfo.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        // Requests the region tree with no parameters; the reply goes to the "5g_pca" branch of
        // getCommonInfo.
        NetworkUtils.postData(params, getPresenter(), "5g_pca", "Business");
    }

    /**
     * Starts as an empty bean so mData.getId() has an object to call even when no "json" extra was
     * passed.
     */
    CommonListInfoBean mData = new CommonListInfoBean();
    /**
     * Empty until a number is tapped in the grid; the confirm handler treats empty as "no number
     * chosen".
     */
    String new_phone = "";

    @Override
    public void getCommonInfo(String response, String apiName) {
        // The progress dialog is hidden for every reply before branching, including failures.
        hideProgressDialog();
        if (apiName.equals("5g_pca")) {
            AddressBean addrBean = GsonUtils.jsonToBean(response, AddressBean.class);
            // Code 0 means success; an empty pca list builds no pickers, so opvCity and opvCityTwo
            // stay null and taps on the region fields do nothing.
            if (addrBean != null && addrBean.getCode() == 0) {
                if (EmptyUtils.isNotEmpty(addrBean.getPca())) {
                    initRegionData(addrBean.getPca());
                }
            } else {
                // When parsing failed, addrBean is null and an empty message is passed to the
                // toast.
                ToastUtils.showCenterToast4Api(addrBean == null ? "" : addrBean.getMsg());
            }
        } else if (apiName.equals("5g_get_phone")) {
            ExploreBean bean = GsonUtils.jsonToBean(response, ExploreBean.class);
            if (bean.getCode() == 0) {
                // The number panel appears on any successful reply; an empty list replaces the old
                // numbers with nothing rather than keeping them.
                llPhone.setVisibility(View.VISIBLE);
                if (EmptyUtils.isNotEmpty(bean.getList())) {
                    mAdapter.setNewData(bean.getList());
                } else {
                    mAdapter.setNewData(new ArrayList<String>());
                }
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        } else if (apiName.equals("5g_apply")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            // On success, closing the dialog also finishes the activity; on failure the form stays
            // filled for another try.
            if (bean.isSucceed()) {
                UIHelper.showCommonSucceedDialog(this, "成功申请", "关闭", new IOneClickListener() {
                    @Override
                    public void onClick(Object obj) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            }
        }
    }

    /**
     * 省市区所有数据
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Parallel to options1Items: options2Items[p] holds the cities of province p and
     * options3Items[p][c] holds the counties of city c, which is the index layout the picker
     * expects.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();

    /**
     * 初始化区域信息
     */
    private void initRegionData(List<ProvinceBean> pca) {
        options1Items.clear();
        if (EmptyUtils.isNotEmpty(pca)) {
            options1Items.addAll(pca);
            for (int i = 0; i < options1Items.size(); i++) {
                ArrayList<CityBean> options2Items_temp = new ArrayList<>();
                ArrayList<ArrayList<CountyBean>> options3Items_temp = new ArrayList<>();
                // Walks each province's cities, copying each city into the second level and its
                // counties into the matching third-level slot.
                for (int m = 0; m < options1Items.get(i).getChild().size(); m++) {
                    CityBean city_mode = options1Items.get(i).getChild().get(m);
                    options2Items_temp.add(city_mode);
                    ArrayList<CountyBean> counties_info_temp = new ArrayList<>();
                    if (city_mode.getChild() == null || city_mode.getChild().size() == 0) {
                        // With this placeholder, a city without counties still has one entry, so
                        // options3Items[p][c].get(0) is a valid index when the picker reports
                        // position 0.
                        CountyBean counties_info = new CountyBean("");//补充没有区的情况保证级联选择器三级个数要一致
                        counties_info_temp.add(counties_info);
                    } else {
                        counties_info_temp.addAll(city_mode.getChild());
                    }
                    options3Items_temp.add(counties_info_temp);

                }
                options2Items.add(options2Items_temp);
                options3Items.add(options3Items_temp);
            }
            // Both pickers are built only here, after the tree is filled, because setPicker takes
            // the lists at that moment.
            initPcaPicker();
            initPcaTwoPicker();
        }
    }

    /**
     * Null until region data arrives; the click handler checks for null before calling show().
     */
    private OptionsPickerView opvCity = null;
    private OptionsPickerView opvCityTwo = null;
    /**
     * mPcaName holds "province,city" from the home-region picker and is sent as pca for the number
     * lookup; mPcaNameTwo holds "province,city,county" and is sent as pca with the application.
     */
    private String mPcaName = "";
    private String mPcaNameTwo = "";

    /**
     * 归属地
     */
    private void initPcaPicker() {
        // The options3 position is unused because this picker is given two levels only.
        opvCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                ProvinceBean pmode = options1Items.get(options1);
                CityBean cmode = options2Items.get(options1).get(options2);
                // For example, picking province index 0 named "A" and city index 1 named "B" gives
                // mPcaName "A,B".
                mPcaName = pmode.getPickerViewText() + "," + cmode.getPickerViewText();
                tvPcaTop.setText(mPcaName);
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main)).setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14).setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black)).setTitleText("归属地")
                .setContentTextSize(18).setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg)).setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true).isDialog(true)
                .build();

        // The dialog container is stretched to full screen width and pinned to the bottom so the
        // picker opens as a bottom sheet.
        Dialog mDialog = opvCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Only two levels are passed, so the home region never includes a county.
        opvCity.setPicker(options1Items, options2Items);//二级选择器
    }

    /**
     * 地区
     */
    private void initPcaTwoPicker() {
        // Same look as the home-region picker, but with three levels for the mailing address.
        opvCityTwo = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province_item = options1Items.get(options1).getPickerViewText();
                String city_item = options2Items.get(options1).get(options2).getPickerViewText();
                // Cities with no counties resolve to the placeholder CountyBean added in
                // initRegionData.
                String county_item = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                mPcaNameTwo = province_item + "," + city_item + "," + county_item;
                tvPca.setText(mPcaNameTwo);
            }
        }).setSubmitColor(getResources().getColor(R.color.app_main)).setCancelColor(getResources().getColor(R.color.color_9c9c9c))
                .setSubCalSize(14).setDividerColor(getResources().getColor(R.color.color_d9d9d9))
                .setTextColorCenter(getResources().getColor(R.color.app_black)).setTitleText("地区选择")
                .setContentTextSize(18).setTitleBgColor(getResources().getColor(R.color.app_white))
                .setBgColor(getResources().getColor(R.color.app_gray_bg)).setLineSpacingMultiplier(2.5f)
                .isRestoreItem(true).isDialog(true)
                .build();

        Dialog mDialog = opvCityTwo.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            opvCityTwo.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.bottom_dialog);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // All three lists must have the same shape, which initRegionData guarantees with its
        // placeholder counties.
        opvCityTwo.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    /**
     * One handler for all tappable views; the switch picks the action by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_get_new, R.id.tv_get_phone, R.id.rb_confirm, R.id.tv_pca, R.id.tv_pca_top, R.id.tv_select, R.id.ll_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select:
            case R.id.tv_select:
                isChecked = !isChecked;
                if (isChecked) {
                    ivSelect.setImageResource(R.mipmap.ic_confirm);
                } else {
                    ivSelect.setImageResource(R.mipmap.ic_confirm_nor);
                }
                break;
            case R.id.tv_pca:
                if (opvCityTwo != null) {
                    opvCityTwo.show();
                }
                break;
            case R.id.tv_pca_top:
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.tv_get_new:
            case R.id.tv_get_phone:
                // A number lookup needs the home region, because it is posted as pca along with
                // the item id.
                if (TextUtils.isEmpty(mPcaName)) {
                    ToastUtils.showCenterToast4Api("请先选择归属地");
                    return;
                }
                showProgressDialog();
                Map<String, String> params = new HashMap<>();
                params.put("id", mData.getId());
                params.put("pca", mPcaName);
                NetworkUtils.postData(params, getPresenter(), "5g_get_phone", "Business");
                break;
            case R.id.rb_confirm:
                // Checks run in on-screen order and stop at the first failure with a toast; text
                // fields are trimmed, so whitespace-only input counts as empty.
                if (TextUtils.isEmpty(new_phone)) {
                    ToastUtils.showCenterToast4Api("请先选号");
                    return;
                }
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入申办人姓名");
                    return;
                }
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入联系电话");
                    return;
                }
                if (TextUtils.isEmpty(etCardId.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入身份证号");
                    return;
                }
                if (TextUtils.isEmpty(mPcaNameTwo)) {
                    ToastUtils.showCenterToast4Api("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText().toString().trim())) {
                    ToastUtils.showCenterToast4Api("请输入详细地址");
                    return;
                }
                if (!isChecked) {
                    ToastUtils.showCenterToast4Api("请先阅读并同意以上协议");
                    return;
                }
                // The posted values are the same trimmed strings that passed the checks above.
                showProgressDialog();
                Map<String, String> postInfo = new HashMap<>();
                postInfo.put("id", mData.getId());
                postInfo.put("new_phone", new_phone);
                postInfo.put("true_name", etName.getText().toString().trim());
                postInfo.put("phone_num", etPhone.getText().toString().trim());
                postInfo.put("card_id", etCardId.getText().toString().trim());
                postInfo.put("pca", mPcaNameTwo);
                postInfo.put("address", etAddress.getText().toString().trim());
                NetworkUtils.postData(postInfo, getPresenter(), "5g_apply", "Business");
                break;
        }
    }

    /**
     * Grid adapter whose items are plain phone-number strings.
     */
    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_fiveg_apply_phone);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // Registering rl_item_all as a clickable child is what routes taps to the
            // OnItemChildClickListener set in initViews.
            helper.setText(R.id.tv_title, item)
                    .addOnClickListener(R.id.rl_item_all);
        }
    }
}
