/*
 * Connects GoodsBuyActivity's view fields to a layout's views and sends clicks on three of those
 * views to the activity's single onViewClicked handler. The constructor looks up every view by
 * resource id and stores it in the activity's field. It also attaches debounced click listeners
 * and keeps its own references to the clicked views. unbind reverses this: it clears the
 * activity's fields and detaches those listeners. It may run only once per instance, because a
 * second call finds the target already null and throws.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class GoodsBuyActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private GoodsBuyActivity target;

    /**
     * These three clickable views are held here only so unbind can remove their listeners. The
     * back button has no field in the activity, so its reference here is the only one this class
     * keeps.
     */
    private View llExpressView;
    private View tvSubmitView;
    private View ivBackView;

    /**
     * Uses the window's decor view as the search root, so every id is looked up across the whole
     * activity window. The activity's content must already be set, or the required lookups below
     * fail.
     */
    public GoodsBuyActivity_ViewBinding(GoodsBuyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredViewAsType call throws an exception naming the field if the id is absent
     * from source or the view is not of the given class. The layout must therefore contain every
     * id below.
     */
    public GoodsBuyActivity_ViewBinding(final GoodsBuyActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        target.mIvGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'mIvGoodsImage'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.tvNowNum = Utils.findRequiredViewAsType(source, R.id.tv_now_num, "field 'tvNowNum'", TextView.class);
        target.mTvWarehouseName = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_name, "field 'mTvWarehouseName'", TextView.class);
        target.mTvWarehouseContacts = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_contacts, "field 'mTvWarehouseContacts'", TextView.class);
        target.mTvWarehousePhone = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_phone, "field 'mTvWarehousePhone'", TextView.class);
        target.mTvWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.tv_warehouse_address, "field 'mTvWarehouseAddress'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.rlExpress = Utils.findRequiredViewAsType(source, R.id.rl_express, "field 'rlExpress'", RelativeLayout.class);
        target.mRgExpress = Utils.findRequiredViewAsType(source, R.id.rg_express, "field 'mRgExpress'", RadioGroup.class);
        target.mRbExpress = Utils.findRequiredViewAsType(source, R.id.rb_express, "field 'mRbExpress'", RadioButton.class);
        target.mRbSelfMention = Utils.findRequiredViewAsType(source, R.id.rb_self_mention, "field 'mRbSelfMention'", RadioButton.class);
        // Clickable fields take two steps: findRequiredView fetches the view once, then castView
        // checks its type. The same view object both fills the field and receives the listener.
        view = Utils.findRequiredView(source, R.id.ll_express, "field 'mLlExpress' and method 'onViewClicked'");
        target.mLlExpress = Utils.castView(view, R.id.ll_express, "field 'mLlExpress'", RelativeLayout.class);
        llExpressView = view;
        // The debouncing listener drops rapid repeated clicks, so one tap reaches the handler
        // once. The handler tells the views apart by the View it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvDistributionName = Utils.findRequiredViewAsType(source, R.id.tv_distribution_name, "field 'mTvDistributionName'", TextView.class);
        target.mTvDistributionPhone = Utils.findRequiredViewAsType(source, R.id.tv_distribution_phone, "field 'mTvDistributionPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
        target.mLlSelfMention = Utils.findRequiredViewAsType(source, R.id.ll_self_mention, "field 'mLlSelfMention'", LinearLayout.class);
        target.mEtReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'mEtReceiver'", EditText.class);
        target.mEtConnectPhone = Utils.findRequiredViewAsType(source, R.id.et_connect_phone, "field 'mEtConnectPhone'", EditText.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
        target.mRvPayWay = Utils.findRequiredViewAsType(source, R.id.rv_pay_way, "field 'mRvPayWay'", RecyclerView.class);
        target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'mTvTotalPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onViewClicked'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvExpressPayment = Utils.findRequiredViewAsType(source, R.id.tv_express_payment, "field 'tvExpressPayment'", TextView.class);
        target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
        // The field name and the resource id are worded differently. The binding uses each exactly
        // as written, so renaming either one means changing this line.
        target.llMainExpress = Utils.findRequiredViewAsType(source, R.id.ll_main_explain, "field 'llMainExpress'", LinearLayout.class);
        // The back button is bound for its click only; the activity sees it only as the argument
        // passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsBuyActivity target = this.target;
        // Guards against a second unbind: the target is read into a local and this.target is
        // cleared before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTopTitle = null;
        target.mIvGoodsImage = null;
        target.mTvGoodsName = null;
        target.mTvGoodsPrice = null;
        target.tvNowNum = null;
        target.mTvWarehouseName = null;
        target.mTvWarehouseContacts = null;
        target.mTvWarehousePhone = null;
        target.mTvWarehouseAddress = null;
        target.tvTag = null;
        target.rlExpress = null;
        target.mRgExpress = null;
        target.mRbExpress = null;
        target.mRbSelfMention = null;
        target.mLlExpress = null;
        target.mTvDistributionName = null;
        target.mTvDistributionPhone = null;
        target.mTvAddress = null;
        target.mLlSelfMention = null;
        target.mEtReceiver = null;
        target.mEtConnectPhone = null;
        target.etDesc = null;
        target.mRvPayWay = null;
        target.mTvTotalPrice = null;
        target.mTvSubmit = null;
        target.tvExpressPayment = null;
        target.tvExpress = null;
        target.llMainExpress = null;

        // Listeners are removed from the retained views because the anonymous listener classes
        // capture the activity. Without this, the views would keep a reference to the activity
        // through them.
        llExpressView.setOnClickListener(null);
        llExpressView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
