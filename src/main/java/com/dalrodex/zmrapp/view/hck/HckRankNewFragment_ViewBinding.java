/*
 * Binds the fragment's list view and two groups of summary views (a "one" set and a "two" set,
 * each with a rank, count and total text plus a containing LinearLayout) from an inflated view
 * tree into the fragment's fields, and later clears them. The constructor looks up every view by
 * id. unbind nulls the same twelve fields and may run once per binding.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class HckRankNewFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a repeated unbind is detected.
   */
  private HckRankNewFragment target;

  public HckRankNewFragment_ViewBinding(HckRankNewFragment target, View source) {
    this.target = target;

    // ButterKnife's required lookup throws IllegalStateException, naming the quoted field, if the
    // id is missing from the tree or the view is not of the requested class, so a layout lacking
    // any of these ids fails here rather than later on a null field.
    target.rvCommonList = Utils.findRequiredViewAsType(source, R.id.rv_common_list, "field 'rvCommonList'", RecyclerView.class);
    target.tvMeOneRank = Utils.findRequiredViewAsType(source, R.id.tv_me_one_rank, "field 'tvMeOneRank'", TextView.class);
    target.tvMeOneTitle = Utils.findRequiredViewAsType(source, R.id.tv_me_one_title, "field 'tvMeOneTitle'", TextView.class);
    target.tvMeOneDesc = Utils.findRequiredViewAsType(source, R.id.tv_me_one_desc, "field 'tvMeOneDesc'", TextView.class);
    target.tvMeOneNum = Utils.findRequiredViewAsType(source, R.id.tv_me_one_num, "field 'tvMeOneNum'", TextView.class);
    target.tvMeOneAllNum = Utils.findRequiredViewAsType(source, R.id.tv_me_one_all_num, "field 'tvMeOneAllNum'", TextView.class);
    target.llMeTypeOne = Utils.findRequiredViewAsType(source, R.id.ll_me_type_one, "field 'llMeTypeOne'", LinearLayout.class);
    target.tvMeTwoRank = Utils.findRequiredViewAsType(source, R.id.tv_me_two_rank, "field 'tvMeTwoRank'", TextView.class);
    target.tvMeTwoName = Utils.findRequiredViewAsType(source, R.id.tv_me_two_name, "field 'tvMeTwoName'", TextView.class);
    target.tvMeTwoNum = Utils.findRequiredViewAsType(source, R.id.tv_me_two_num, "field 'tvMeTwoNum'", TextView.class);
    target.tvMeTwoAllNum = Utils.findRequiredViewAsType(source, R.id.tv_me_two_all_num, "field 'tvMeTwoAllNum'", TextView.class);
    target.llMeTypeTwo = Utils.findRequiredViewAsType(source, R.id.ll_me_type_two, "field 'llMeTypeTwo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HckRankNewFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before it clears the fields.
    this.target = null;

    target.rvCommonList = null;
    target.tvMeOneRank = null;
    target.tvMeOneTitle = null;
    target.tvMeOneDesc = null;
    target.tvMeOneNum = null;
    target.tvMeOneAllNum = null;
    target.llMeTypeOne = null;
    target.tvMeTwoRank = null;
    target.tvMeTwoName = null;
    target.tvMeTwoNum = null;
    target.tvMeTwoAllNum = null;
    target.llMeTypeTwo = null;
  }
}
