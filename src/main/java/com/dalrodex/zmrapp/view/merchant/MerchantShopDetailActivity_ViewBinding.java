// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns MerchantShopDetailActivity's view fields from its layout and sends the clicks on three
 * of those views to target.onClick; unbind undoes all of it and may succeed only once per
 * instance.
 */
public class MerchantShopDetailActivity_ViewBinding implements Unbinder {
  private MerchantShopDetailActivity target;

  /**
   * Kept apart from target.ivBack so that unbind can still reach the view to detach its listener
   * after the activity's fields have been nulled; the same holds for the next two fields.
   */
  private View ivBackView;

  private View tvDateView;

  private View tvStyleView;

  @UiThread
  public MerchantShopDetailActivity_ViewBinding(MerchantShopDetailActivity target) {
    // Searches the whole window through its decor view, so the activity's content view must
    // already be set, or each required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantShopDetailActivity_ViewBinding(final MerchantShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is missing from the layout; the
    // description string only feeds that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView throws when the found view is not an ImageView, so changing the widget type in the
    // layout without changing the field fails here at bind time.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops further clicks until a task it posts to the view has run, so
    // a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back, date and style views all land in the same onClick, so the activity has to tell
        // them apart by view id.
        target.onClick(p0);
      }
    });
    // Views with no click binding take the one-step lookup with a type check and need no stored
    // View field.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_style, "field 'tvStyle' and method 'onClick'");
    target.tvStyle = Utils.castView(view, R.id.tv_style, "field 'tvStyle'", TextView.class);
    tvStyleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantShopDetailActivity target = this.target;
    // A second unbind call lands here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTopTitle = null;
    target.tvDate = null;
    target.tvStyle = null;
    target.etSearch = null;
    target.rvCommonList = null;
    target.srlCommonRefresh = null;

    // The anonymous listener captures the final target, so clearing it stops the view from keeping
    // the activity reachable.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvStyleView.setOnClickListener(null);
    tvStyleView = null;
  }
}
