/*
 * Lets the user redeem a machine with points. The screen receives a goods item as JSON and shows
 * it. The user can change the quantity in fixed steps, pick a recipient, confirm with a pay
 * password and post the order. initDatas fills the price and step fields that the quantity
 * buttons, setNumType and getTotalPrice all read. Picking a user arrives as a
 * RefreshPointSearchEvent, which enables confirming and captures that user's share code for
 * submitOrder. The reply comes back through getCommonInfo tagged "point_trade".
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.contract.IOneClickListener;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.PromptManager;
import com.dalrodex.zmrapp.util.QMUIUtils;
import com.dalrodex.zmrapp.util.ToastUtils;
import com.dalrodex.zmrapp.view.UIHelper;
import com.dalrodex.zmrapp.widget.PayPasswordDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description:兑换机器（积分）
 */
public class PointBuyMachineActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.iv_goods_image)
    ImageView mIvGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    @BindView(R.id.tv_goods_price)
    TextView mTvGoodsPrice;
    @BindView(R.id.iv_num_add)
    ImageView ivNumAdd;
    @BindView(R.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R.id.iv_num_minus)
    ImageView ivNumMinus;
    @BindView(R.id.tv_buy_goods_price)
    TextView mTvBuyGoodsPrice;
    @BindView(R.id.tv_checked_user)
    TextView tvCheckedUser;
    @BindView(R.id.tv_total_price)
    TextView mTvTotalPrice;
    @BindView(R.id.rb_confirm)
    QMUIRoundButton rbConfirm;
    /**
     * Points available to spend, checked against the cost of the next quantity step; stays "0" if
     * no item JSON was passed.
     */
    private String points = "0";
    private String unitprice;
    /**
     * startNum is the minimum quantity and plug is the step. goodsNum starts at startNum and only
     * moves by plug, so it always equals startNum plus a non-negative multiple of plug.
     */
    private int startNum = 0;
    private int plug = 1;
    private String goodsId;
    private int goodsNum = 1;//商品数量
    /**
     * True while a point_trade request is pending. submitOrder skips new submissions until
     * getCommonInfo receives the reply.
     */
    private boolean isGet = false;

    /**
     * Passes the item as a JSON string under the "json" extra, which initDatas reads back.
     */
    public static void startActivity(Context context, CommonListInfoBean bean) {
        Intent intent = new Intent(context, PointBuyMachineActivity.class);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_buy_machine;
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        //注册EventBus
        EventBus.getDefault().register(this);

        mTvTopTitle.setText("确认兑换");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        // Without the extra, nothing is filled in and the defaults stay. With it, start_num and
        // plug must be integer strings, because Integer.parseInt throws otherwise.
        String json = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(json)) {
            CommonListInfoBean bean = GsonUtils.jsonToBean(json, CommonListInfoBean.class);
            goodsId = bean.getId();
            points = bean.getPoints();
            unitprice = BigDecimalUtils.fen2yuan(bean.getUnit_price());
            startNum = Integer.parseInt(bean.getStart_num());
            plug = Integer.parseInt(bean.getPlug());
            // Quantity starts at the minimum, so setNumType turns the minus icon gray at first.
            goodsNum = startNum;
            mTvGoodsName.setText(bean.getTitle());
            mTvGoodsPrice.setText(bean.getPrice());
            Glide.with(this).load(bean.getImage()).into(mIvGoodsImage);
            mTvBuyGoodsPrice.setText(unitprice + "分");
            setNumType();
            getTotalPrice();
        }
    }

    /**
     * 数据返回
     */
    @Override
    public void getCommonInfo(String info, String type) {
        hideProgressDialog();
        // Only replies tagged point_trade, the tag that submitOrder sends, are handled; any other
        // reply only hides the progress dialog.
        if (type.equals("point_trade")) {//提交订单
            // Cleared before parsing so that a failed order can be submitted again.
            isGet = false;
            CommonBean mUserOrderBean = GsonUtils.jsonToBean(info, CommonBean.class);
            if (mUserOrderBean != null && mUserOrderBean.isSucceed()) {
                // Tells other subscribers that a redemption happened before this screen closes.
                EventBus.getDefault().post(new RefreshPointBuyEvent());
                UIHelper.showCommonSucceedDialog(PointBuyMachineActivity.this, "机器兑换成功", "确定", new IOneClickListener() {
                    @Override
                    public void onClick(Object object) {
                        PromptManager.closeCustomDialog();
                        finish();
                    }
                });
            } else {
                if (mUserOrderBean != null && !TextUtils.isEmpty(mUserOrderBean.getMsg())) {
                    ToastUtils.showCenterToast4Api(mUserOrderBean.getMsg());
                } else {
                    // When the server sends no message, an empty string is passed to the toast
                    // helper.
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }


    /**
     * 计算商品金额
     */
    private void getTotalPrice() {
        BigDecimal totalPrice = null;
        try {
            // The total is unitprice times goodsNum; for example, 1.5 and 4 give 6, shown with the
            // 分 suffix. If an exception is thrown, it is printed and neither text is updated.
            totalPrice = BigDecimalUtils.multiply(unitprice, goodsNum + "");
            //订单总额
            mTvTotalPrice.setText(totalPrice.toString() + "分");
            tvGoodsNum.setText(String.valueOf(goodsNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 提交订单
     */
    private void submitOrder(CommonListInfoBean bean) {
        // Prevents a second submission from repeated confirms while a request is in flight.
        if (isGet) {
            return;
        }
        isGet = true;
        showProgressDialog();
        Map<String, String> objectMap = new HashMap<>();
        objectMap.put("good_id", goodsId);
        objectMap.put("num", String.valueOf(goodsNum));
        // The share code comes from the user carried by the RefreshPointSearchEvent whose confirm
        // listener triggered this call.
        objectMap.put("share_code", bean.getShare_code());
        NetworkUtils.postData(objectMap, getPresenter(), "point_trade", "Team");
    }


    @OnClick({R.id.iv_back, R.id.rl_checked_user, R.id.iv_num_add, R.id.iv_num_minus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_checked_user:
                PointSearchActivity.startActivity(this);
                break;
            case R.id.iv_num_add:
                // A plug of zero or less freezes both buttons. Adding is allowed only when
                // BigDecimalUtils.compare accepts points against the cost of goodsNum + plug. For
                // example, with plug 2 at goodsNum 4, the check prices 6 units.
                if (plug > 0) {
                    if (BigDecimalUtils.compare(points, BigDecimalUtils.multiply(unitprice + "", (goodsNum + plug) + "").toString())) {//如果输入的金额小于可使用积分
                        goodsNum += plug;
                        getTotalPrice();
                    }
                    // Icons are refreshed even when the step was refused.
                    setNumType();
                }
                break;
            case R.id.iv_num_minus:
                // Stops at startNum: with startNum 2 and plug 2, goodsNum 4 drops to 2, and later
                // taps do nothing.
                if (plug > 0 && goodsNum > startNum) {
                    goodsNum -= plug;
                    getTotalPrice();
                    setNumType();
                }
                break;
        }
    }


    /**
     * Colors the minus icon by whether goodsNum is above the minimum. The add icon uses the same
     * points test as the add handler, so a blue add icon means the next step would be accepted.
     */
    public void setNumType() {
        if (goodsNum > startNum) {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_blue);
        } else {
            ivNumMinus.setImageResource(R.mipmap.iv_click_minus_gray);
        }
        if (BigDecimalUtils.compare(points, BigDecimalUtils.multiply(unitprice + "", (goodsNum + plug) + "").toString())) {//如果输入的金额小于可使用积分
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_blue);
        } else {
            ivNumAdd.setImageResource(R.mipmap.iv_click_add_gray);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMain(RefreshPointSearchEvent event) {
        // Each event overwrites the shown user and replaces the confirm listener, so only the most
        // recently chosen user is submitted.
        tvCheckedUser.setText(event.getBean().getName() + "    " + event.getBean().getPhone());
        QMUIUtils.setQMUIRoundButtonBg(this, rbConfirm, R.color.app_main);
        // rbConfirm gets no click handler from the binding; it gets one here, once a user has been
        // picked.
        rbConfirm.setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View view) {
                PayPasswordDialog payPasswordDialog = new PayPasswordDialog(PointBuyMachineActivity.this, new PayPasswordDialog.OnPayDialogListener() {
                    @Override
                    public void checkOrderState() {
                        showProgressDialog();
                        // Runs only after the pay password dialog reports back through
                        // checkOrderState.
                        submitOrder(event.getBean());
                    }
                });
                new XPopup.Builder(PointBuyMachineActivity.this)
                        .asCustom(payPasswordDialog)
                        .show();
            }
        });

    }
}
