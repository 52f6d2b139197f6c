/*
 * Lets the user add a new shipping address, or edit or delete an existing one. initViews reads an
 * optional address bean from the intent; if one is there, the screen switches to edit mode, fills
 * in the fields and shows the delete button. It then requests region data under the action "pca".
 * getZmrInfoSuccess handles every reply by its action string, and the "pca" reply builds the three
 * parallel lists behind the area picker. Confirm checks the fields and posts "new_address" or
 * "edit_address", and success returns RESULT_OK to the caller.
 */
package com.dalrodex.zmrapp.view.mine;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IAddAddressActivityContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.contract.ITwoClickListener;
import com.dalrodex.zmrapp.entity.AddressBean;
import com.dalrodex.zmrapp.entity.CityBean;
import com.dalrodex.zmrapp.entity.CountyBean;
import com.dalrodex.zmrapp.entity.ProvinceBean;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.event.AddressEvent;
import com.dalrodex.zmrapp.presenter.AddAddressActivityPresenter;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GlobalParams;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加地址
 */
public class AddAddressActivity extends BaseMvpActivity<AddAddressActivityPresenter> implements IAddAddressActivityContract.IPoetryView {

    /**
     * Stays true unless the intent carries an address bean. It decides whether confirm posts
     * "new_address" or "edit_address" and whether address_id is sent.
     */
    private boolean isAddAddress = true;//是否是新增地址

    /**
     * Set only in edit mode and sent with both edit and delete requests; it stays null when
     * adding.
     */
    private String addressId;

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.city)
    TextView mCity;
    @BindView(R.id.tv_province)
    TextView mTvProvince;
    @BindView(R.id.et_bank_card_num)
    EditText mEtBankCardNum;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    @BindView(R.id.rb_del)
    QMUIRoundButton rbDel;

    /**
     * 地区数据
     */
    private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
    /**
     * Indexed by province. options3Items is indexed by province and then city, so all three lists
     * must stay in step, because the picker and onOptionsSelect read them with the same positions.
     */
    private ArrayList<ArrayList<CityBean>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<CountyBean>>> options3Items = new ArrayList<>();
    /**
     * Null until region data arrives; until then, tapping the area field does nothing.
     */
    private OptionsPickerView opvCity = null;

    @Override
    protected AddAddressActivityPresenter createPresenter() {
        return AddAddressActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {

        mTvTopTitle.setText("收货地址");

        if (getIntent() != null) {
            //获取上级页面传递过来的值
            RespBean.AddressListBean bean = (RespBean.AddressListBean) getIntent().getSerializableExtra("addressbean");
            // A non-null bean means editing. Its saved values fill the form so the user only
            // changes what differs.
            if (bean != null) {
                isAddAddress = false;
                mEtName.setText(bean.getReceiver());
                mEtPhone.setText(bean.getConnect_phone());
                mTvProvince.setText(bean.getPca());
                mEtBankCardNum.setText(bean.getAddress());
                // main == 1 marks the default address; confirm sends the checkbox back as "1" or
                // "0".
                mCbDefault.setChecked(bean.getMain() == 1);
                addressId = bean.getAddress_id();

                rbConfirm.setText("确认修改");

                // The list screen sets showDel to true only when more than one address exists.
                // When false, the button is still visible but grey and unclickable, so the last
                // address cannot be deleted here.
                if (bean.isShowDel()) {
                    QMUIUtils.setQMUIRoundButtonBg(this,rbDel, R.color.app_red);
                    rbDel.setClickable(true);
                } else {
                    QMUIUtils.setQMUIRoundButtonBg(this,rbDel, R.color.c_A4A4A4);
                    rbDel.setClickable(false);
                }
                rbDel.setVisibility(View.VISIBLE);
            }
        }

        // When CommonUtils.getIsWar() returns true, the confirm button and checkbox use the
        // alternate "war" resources.
        if (CommonUtils.getIsWar()) {
            QMUIUtils.setQMUIRoundButtonBg(this,rbConfirm, R.color.app_main_war);
            mCbDefault.setBackgroundResource(R.drawable.checkbox_check_war);
        }

        // Every reply path in getZmrInfoSuccess hides this dialog first, whatever the action.
        showProgressDialog();
        NetworkUtils.postData(new HashMap<String, Object>(), getPresenter(), "pca");

    }

    @Override
    public void getZmrInfoSuccess(AddressBean resp, String action) {

        hideProgressDialog();

        // The action string is the tag passed to NetworkUtils.postData, so each branch matches one
        // request made in this class.
        if (action.equals("pca")) {
            if (resp.getCode() == 0) {
                // An empty region list leaves the picker unbuilt.
                if (EmptyUtils.isNotEmpty(resp.getPca())) {
                    //加载区域数据
                    initRegionData(resp.getPca());
                }
            } else {
                if (resp != null) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        } else if (action.equals("new_address")) {
            // RESULT_OK lets AddressMangerActivity reload its list for request code 1000.
            if (resp.getCode() == 0) {
                //返回上来的页面
                setResult(RESULT_OK);
                finish();
            } else {
                if (resp != null) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        } else if (action.equals("edit_address")) {
            if (resp.getCode() == 0) {
                //返回上来的页面
                setResult(RESULT_OK);
                finish();
            } else {
                if (resp != null) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        } else if (action.equals("drop_address")) {
            if (resp.getCode() == 0) {
                // The list screen subscribes to AddressEvent and reloads at once, before the user
                // dismisses the success dialog; this screen closes only when they tap confirm.
                EventBus.getDefault().post(new AddressEvent());
                UIHelper.showCommonSucceedDialog(this, "删除成功", "确认", new IOneClickListener() {
                    @Override
                    public void onClick(Object o) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                // Here an error toast appears only when the message is non-empty.
                if (EmptyUtils.isNotEmpty(resp.getMsg())) {
                    ToastUtils.showCenterToast4Api(resp.getMsg());
                }
            }
        }
    }

    /**
     * Flattens the province tree into the picker's three lists. For example, province A with city
     * X (counties x1, x2) and city Y (no counties) adds [X, Y] to options2Items and [[x1, x2],
     * [""]] to options3Items.
     */
    private void initRegionData(List<ProvinceBean> list) {

        options1Items.clear();

        if (EmptyUtils.isNotEmpty(list)) {

            options1Items.addAll(list);

            for (int i = 0; i < options1Items.size(); i++) {//遍历省份
                ArrayList<CityBean> CityList = new ArrayList<>();//该省的城市列表（第二级）
                ArrayList<ArrayList<CountyBean>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

                for (int c = 0; c < options1Items.get(i).getChild().size(); c++) {//遍历该省份的所有城市
                    CityBean cityBean = options1Items.get(i).getChild().get(c);
                    CityList.add(cityBean);//添加城市
                    ArrayList<CountyBean> City_AreaList = new ArrayList<>();//该城市的所有地区列表

                    //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                    if (cityBean.getChild() == null || cityBean.getChild().size() == 0) {
                        City_AreaList.add(new CountyBean(""));
                    } else {
                        City_AreaList.addAll(cityBean.getChild());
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

            // The picker is built only after the lists are filled, because setPicker receives them
            // at the end of initShopPicker.
            initShopPicker();
        }
    }

    /**
     * Builds the dialog-style area picker. On selection it joins the three chosen names into
     * mTvProvince, whose text is later sent as "pca".
     */
    private void initShopPicker() {

        //条件选择器
        opvCity = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String opt1tx = options1Items.get(options1).getPickerViewText();
                String opt2tx = options2Items.get(options1).get(option2).getPickerViewText();
                String opt3tx = options3Items.get(options1).get(option2).get(options3).getPickerViewText();

                // The names are joined with no separator: "A" + "X" + "x1" gives "AXx1", and a
                // city with the empty placeholder gives just "AY".
                String tx = opt1tx + opt2tx + opt3tx;

                mTvProvince.setText(tx);
            }
        })
                .setSubmitColor(getResources().getColor(R.color.app_main))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_9c9c9c))//取消按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setDividerColor(getResources().getColor(R.color.color_d9d9d9))//选项分割条颜色
                .setTextColorCenter(getResources().getColor(R.color.app_black))//设置选中项文字颜色
                .setTitleText("选择所在区域")
                .setContentTextSize(18)
                .setTitleBgColor(getResources().getColor(R.color.app_white))//标题背景颜色
                .setBgColor(getResources().getColor(R.color.app_gray_bg))//滚轮背景颜色
                .setLineSpacingMultiplier(2.5f)//条目条间距
                .isRestoreItem(true)
                .isDialog(true)
                .build();

        // In dialog mode the picker may have a dialog; its container is stretched to the full
        // screen width and centred.
        final Dialog mDialog = opvCity.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    GlobalParams.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER);

            opvCity.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
            }
        }

        //条件选择器数据源
        opvCity.setPicker(options1Items, options2Items, options3Items);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @OnClick({R.id.iv_back, R.id.tv_province, R.id.rb_confirm, R.id.rb_del})
    public void onViewClicked(View view) {
        // One handler serves all four clickable views, which are wired through the view binding.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_province:
                //选择归属地
                if (opvCity != null) {
                    opvCity.show();
                }
                break;
            case R.id.rb_confirm:
                //确定
                if (EmptyUtils.isEmpty(mEtName.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入收货人");
                    return;
                }

                if (EmptyUtils.isEmpty(mEtPhone.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入收货人手机号");
                    return;
                }

                if (EmptyUtils.isEmpty(mTvProvince.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请选择所在区域");
                    return;
                }

                if (EmptyUtils.isEmpty(mEtBankCardNum.getText().toString())) {
                    ToastUtils.showCenterToast4Api("请输入详细地址");
                    return;
                }

                showProgressDialog();
                Map<String, Object> map = new HashMap<>();
                // address_id is sent only when editing, so the server can tell which record to
                // change.
                if (!isAddAddress) {
                    map.put("address_id", addressId);
                }
                map.put("receiver", mEtName.getText().toString());
                map.put("connect_phone", mEtPhone.getText().toString());
                map.put("pca", mTvProvince.getText().toString());
                map.put("address", mEtBankCardNum.getText().toString());
                // The default flag is sent as the string "1" or "0", mirroring the main == 1 check
                // in initViews.
                map.put("main", mCbDefault.isChecked() ? "1" : "0");

                if (!isAddAddress) {
                    NetworkUtils.postData(map, getPresenter(), "edit_address");
                } else {
                    NetworkUtils.postData(map, getPresenter(), "new_address");
                }

                break;
            // Reached only when rbDel is clickable, which initViews allows only when showDel is
            // true. Deletion waits for the user to choose "删除" in the confirmation dialog.
            case R.id.rb_del:
                //删除
                UIHelper.showCommonRightBlueDialog(this, "是否删除该地址", "",
                        "删除", "取消", true, new ITwoClickListener() {
                            @Override
                            public void onOneClick(Object o) {
                                PromptManager.closeCustomDialog();

                                showProgressDialog();
                                Map<String, Object> map = new HashMap<>();
                                map.put("address_id", addressId);
                                // The reply arrives in the "drop_address" branch of
                                // getZmrInfoSuccess.
                                NetworkUtils.postData(map, getPresenter(), "drop_address");
                            }

                            @Override
                            public void onTwoClick(Object o) {
                                PromptManager.closeCustomDialog();
                            }
                        });
                break;
        }
    }
}
