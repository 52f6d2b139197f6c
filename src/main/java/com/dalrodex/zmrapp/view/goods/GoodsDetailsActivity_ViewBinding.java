/*
 * Connects GoodsDetailsActivity's view fields to its layout by resource id and sends clicks on the
 * buy and back buttons to onViewClicked. It keeps those two views so unbind can detach their
 * listeners. unbind clears the fields and listeners, and it throws if called a second time.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;

public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    private GoodsDetailsActivity target;

    private View btnGoBuyView;
    private View ivBackView;

    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // first. Any missing id or wrong view class throws.
        this(target, target.getWindow().getDecorView());
    }

    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
        // Bound as a plain View with no type check, since the activity only changes its
        // visibility.
        target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
        target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", BGABanner.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
        target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        view = Utils.findRequiredView(source, R.id.btn_go_buy, "field 'btnGoBuy' and method 'onViewClicked'");
        target.btnGoBuy = Utils.castView(view, R.id.btn_go_buy, "field 'btnGoBuy'", Button.class);
        btnGoBuyView = view;
        // The listener is debounced, so rapid repeated taps on the buy button are dropped instead
        // of each calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back button has no field; this listener and the reference kept for unbind are its
        // only bindings.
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
        GoodsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the exception above.
        this.target = null;

        target.mTvTopTitle = null;
        target.viewLineBottom = null;
        target.mBannerGoods = null;
        target.mTvGoodsName = null;
        target.mTvGoodsDesc = null;
        target.mTvGoodsPrice = null;
        target.mWebView = null;
        target.btnGoBuy = null;

        // Detaching the listeners drops their captured reference to the activity.
        btnGoBuyView.setOnClickListener(null);
        btnGoBuyView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
