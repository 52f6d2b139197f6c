/*
 * Binds HckScoreActivity's annotated view fields and its two click targets at runtime, then undoes
 * that on unbind. The constructor looks up each id in the source view and stores the view in the
 * activity's field. For the back arrow and the right title area, it also installs a listener that
 * calls the activity's onClick. unbind clears those fields and both listeners, and it may be
 * called only once.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalrodex.zmrapp.R;

public class HckScoreActivity_ViewBinding implements Unbinder {
  private HckScoreActivity target;

  private View ivTitleWhiteBackView;

  private View llTitleRightView;

  public HckScoreActivity_ViewBinding(HckScoreActivity target) {
    // With no source given, lookups start from the window's decor view, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public HckScoreActivity_ViewBinding(final HckScoreActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error raised when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_title_white_back, "field 'ivTitleWhiteBack' and method 'onClick'");
    target.ivTitleWhiteBack = Utils.castView(view, R.id.iv_title_white_back, "field 'ivTitleWhiteBack'", ImageView.class);
    // The view is kept in a field so unbind can remove its listener later.
    ivTitleWhiteBackView = view;
    // The debouncing listener helps keep a fast double tap on back or share from calling onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleWhite = Utils.findRequiredViewAsType(source, R.id.tv_title_white, "field 'tvTitleWhite'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_title_right, "field 'llTitleRight' and method 'onClick'");
    target.llTitleRight = Utils.castView(view, R.id.ll_title_right, "field 'llTitleRight'", LinearLayout.class);
    llTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMemberAdd = Utils.findRequiredViewAsType(source, R.id.tv_member_add, "field 'tvMemberAdd'", TextView.class);
    target.tvMember = Utils.findRequiredViewAsType(source, R.id.tv_member, "field 'tvMember'", TextView.class);
    target.tvOpenAdd = Utils.findRequiredViewAsType(source, R.id.tv_open_add, "field 'tvOpenAdd'", TextView.class);
    target.tvOpen = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tvOpen'", TextView.class);
    target.tvCheckAdd = Utils.findRequiredViewAsType(source, R.id.tv_check_add, "field 'tvCheckAdd'", TextView.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_check, "field 'tvCheck'", TextView.class);
    target.srlCommonRefresh = Utils.findRequiredViewAsType(source, R.id.srl_common_refresh, "field 'srlCommonRefresh'", SmartRefreshLayout.class);
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HckScoreActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTitleWhiteBack = null;
    target.tvTitleWhite = null;
    target.llTitleRight = null;
    target.tvMemberAdd = null;
    target.tvMember = null;
    target.tvOpenAdd = null;
    target.tvOpen = null;
    target.tvCheckAdd = null;
    target.tvCheck = null;
    target.srlCommonRefresh = null;
    target.rvCommonList = null;

    // Removing the listeners means these views no longer reach back to the activity through
    // onClick.
    ivTitleWhiteBackView.setOnClickListener(null);
    ivTitleWhiteBackView = null;
    llTitleRightView.setOnClickListener(null);
    llTitleRightView = null;
  }
}
