/*
 * Binds views from a GoodsDetailsTwoActivity layout into the activity's fields, and routes clicks
 * on the back icon and the buy button to its onViewClicked method. The constructor finds each view
 * by id under a source view. It keeps the two clickable views so unbind can detach their listeners
 * later. unbind then nulls the activity fields and may run only once.
 */
package com.dalrodex.zmrapp.view.goods;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dalrodex.zmrapp.R;

public class GoodsDetailsTwoActivity_ViewBinding implements Unbinder {
  private GoodsDetailsTwoActivity target;

  private View ivBackView;

  private View btnGoBuyView;

  public GoodsDetailsTwoActivity_ViewBinding(GoodsDetailsTwoActivity target) {
    // This form uses the window's decor view as the root, so the activity's content view must
    // already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public GoodsDetailsTwoActivity_ViewBinding(final GoodsDetailsTwoActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call fails when the id is missing from source; the quoted text names the
    // field or method in that error message.
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.viewLineBottom = Utils.findRequiredView(source, R.id.view_line_bottom, "field 'viewLineBottom'");
    target.mBannerGoods = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBannerGoods'", BGABanner.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvGoodsDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'mTvGoodsDesc'", TextView.class);
    target.mTvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvGoodsPrice'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // The debouncing listener ignores further clicks that arrive in quick succession after one is
    // accepted, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_buy, "method 'onViewClicked'");
    btnGoBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailsTwoActivity target = this.target;
    // Checking for a cleared target makes a second unbind call throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.viewLineBottom = null;
    target.mBannerGoods = null;
    target.mTvGoodsName = null;
    target.mTvGoodsDesc = null;
    target.mTvGoodsPrice = null;
    target.mWebView = null;

    // Clearing each listener drops the anonymous listener's reference to target, so these views no
    // longer keep the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnGoBuyView.setOnClickListener(null);
    btnGoBuyView = null;
  }
}
