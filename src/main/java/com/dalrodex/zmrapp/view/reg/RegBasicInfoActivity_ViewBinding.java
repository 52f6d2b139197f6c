/*
 * Butter Knife binding for RegBasicInfoActivity. The constructor finds each view by id under a
 * root view, assigns it to the activity's field and attaches a debouncing click listener to the
 * back icon that forwards to onViewClicked. unbind later clears those fields and the listener. It
 * can run only once, because the cleared target marks the binding as released.
 */
package com.dalrodex.zmrapp.view.reg;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class RegBasicInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private RegBasicInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the back icon.
   */
  private View backView;

  public RegBasicInfoActivity_ViewBinding(RegBasicInfoActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RegBasicInfoActivity_ViewBinding(final RegBasicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvSdpMerchant = Utils.findRequiredViewAsType(source, R.id.tv_sdp_merchant, "field 'tvSdpMerchant'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvRegYmd = Utils.findRequiredViewAsType(source, R.id.tv_reg_ymd, "field 'tvRegYmd'", TextView.class);
    target.tvSnType = Utils.findRequiredViewAsType(source, R.id.tv_sn_type, "field 'tvSnType'", TextView.class);
    target.rlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'rlSn'", RelativeLayout.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.rlBranch = Utils.findRequiredViewAsType(source, R.id.rl_branch, "field 'rlBranch'", RelativeLayout.class);
    target.tvBranchName = Utils.findRequiredViewAsType(source, R.id.tv_branch_name, "field 'tvBranchName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked, and
    // thus finish, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegBasicInfoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.tvShopName = null;
    target.tvSdpMerchant = null;
    target.ivCopy = null;
    target.tvCardName = null;
    target.tvRegYmd = null;
    target.tvSnType = null;
    target.rlSn = null;
    target.tvSn = null;
    target.rlBranch = null;
    target.tvBranchName = null;

    // Detaching the listener drops the anonymous class's hold on the target activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
