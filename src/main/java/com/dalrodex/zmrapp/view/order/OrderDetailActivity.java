/*
 * Displays one order's details. initDatas reads the order type and id from the launching Intent,
 * shows a progress dialog and posts both through the shared CommonPresenter under the tag
 * "agent_order_detail". The reply comes back through getCommonInfo. That method closes the dialog,
 * parses the JSON into a CommonBean and fills the receiver, address, shipping-number and
 * style/serial sections. On failure it shows a toast instead. The type and order id are kept in
 * fields so loadData can build the request from them.
 */
package com.dalrodex.zmrapp.view.order;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.ClipboardUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>desc : 订单详情
 */
public class OrderDetailActivity extends BaseMvpActivity<CommonPresenter> implements ICommonContract.IPoetryView {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rl_sf)
    RelativeLayout rlSf;
    @BindView(R.id.tv_sf)
    TextView tvSf;
    @BindView(R.id.iv_copy)
    ImageView ivCopy;
    @BindView(R.id.ll_jjxq)
    LinearLayout llJjxq;
    @BindView(R.id.rl_style)
    RelativeLayout rlStyle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.rl_jjsn)
    RelativeLayout rlJjsn;
    @BindView(R.id.ll_list)
    LinearLayout llList;

    /**
     * The "" defaults are overwritten in initDatas by getStringExtra, which returns null when the
     * launching Intent lacks the extra. So both fields may hold null when the request is built.
     */
    private String mGetType = "";
    private String orderId = "";

    /**
     * The extra keys "get_type" and "order_id" must match the keys read back in initDatas, or the
     * request is posted with null values.
     */
    public static void startActivity(Context context, String type, String order_id) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("get_type", type);
        intent.putExtra("order_id", order_id);
        context.startActivity(intent);
    }

    @Override
    protected CommonPresenter createPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("订单详情");
    }

    @Override
    protected void initDatas() {
        super.initDatas();
        mGetType = getIntent().getStringExtra("get_type");
        orderId = getIntent().getStringExtra("order_id");

        // The dialog opened here is closed at the top of getCommonInfo, so it stays up until some
        // reply arrives.
        showProgressDialog();
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", mGetType);
        params.put("order_id", orderId);
        // The tag string is what getCommonInfo compares against to decide that a reply belongs to
        // this request. Changing it on only one side leaves the reply unhandled.
        NetworkUtils.postData(params, getPresenter(), "agent_order_detail");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getCommonInfo(String result, String tag) {
        // The dialog is hidden before the tag check, so it closes for a failed reply or any other
        // tag as well.
        hideProgressDialog();
        if (tag.equals("agent_order_detail")) {
            CommonBean common = GsonUtils.jsonToBean(result, CommonBean.class);
            if (common != null && common.isSucceed()) {
                tvName.setText(common.getReceiver());
                tvPhone.setText(common.getPhone());
                // The two parts are joined with no separator. For example, "A" and "B" display as
                // "AB".
                tvAddress.setText(common.getPca() + common.getAddress());
                tvType.setText(common.getType());

                // TextUtils.equals tolerates a null type. The shipping-number row appears only
                // when the type exactly equals the literal "物流"; any other value hides it.
                if (TextUtils.equals("物流", common.getType())) {
                    rlSf.setVisibility(View.VISIBLE);
                    tvSf.setText(common.getSf());
                    // A new listener replaces the old one on each successful reply. It captures
                    // this reply's bean, so the copy button always copies the most recently shown
                    // number.
                    ivCopy.setOnClickListener(new OnClickMultiListener() {
                        @Override
                        public void onMultiClick(View view) {
                            ClipboardUtils.copyText(common.getSf());
                            ToastUtils.showToast("复制成功");
                        }
                    });
                } else {
                    rlSf.setVisibility(View.GONE);
                }

                // The serial rows are cleared before any branch runs. Without this, a second reply
                // would append its rows after the first reply's rows.
                llList.removeAllViews();
                // The whole section is hidden only when the style is empty and EmptyUtils does not
                // report the serial list as non-empty. If either part has data, the section shows
                // and each row is decided on its own below.
                if (TextUtils.isEmpty(common.getStyle()) && !EmptyUtils.isNotEmpty(common.getSns())) {
                    llJjxq.setVisibility(View.GONE);
                    rlStyle.setVisibility(View.GONE);
                    rlJjsn.setVisibility(View.GONE);
                } else {
                    llJjxq.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(common.getStyle())) {
                        rlStyle.setVisibility(View.VISIBLE);
                        tvStyle.setText(common.getStyle());
                    } else {
                        rlStyle.setVisibility(View.GONE);
                    }

                    if (EmptyUtils.isNotEmpty(common.getSns())) {
                        rlJjsn.setVisibility(View.VISIBLE);
                        LayoutInflater factory = LayoutInflater.from(this);
                        for (String snItem : common.getSns()) {
                            // Inflating with a null parent drops the layout_ attributes of the
                            // item's root element. Each row is then added to llList with that
                            // container's default layout parameters.
                            View layout = factory.inflate(R.layout.item_order_sn_list, null);
                            TextView tvSn = layout.findViewById(R.id.tv_sn_no);
                            tvSn.setText(snItem);
                            llList.addView(layout);
                        }
                    } else {
                        rlJjsn.setVisibility(View.GONE);
                    }
                }
            } else {
                // This branch covers both a null bean (unparseable reply) and a bean whose
                // isSucceed is false. The server message is shown when present, otherwise an empty
                // string goes to the toast helper.
                if (common != null && !TextUtils.isEmpty(common.getMsg())) {
                    ToastUtils.showCenterToast4Api(common.getMsg());
                } else {
                    ToastUtils.showCenterToast4Api("");
                }
            }
        }
    }
}
