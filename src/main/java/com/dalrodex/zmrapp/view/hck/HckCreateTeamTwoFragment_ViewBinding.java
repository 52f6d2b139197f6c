/*
 * Links HckCreateTeamTwoFragment to its layout. The constructor looks up each view by id, assigns
 * it to the fragment's fields and routes clicks on the four clickable views to onClick. unbind
 * reverses all of this and may run only once per binding.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.widget.ClearEditText;

public class HckCreateTeamTwoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared; a second unbind call throws.
   */
  private HckCreateTeamTwoFragment target;

  /**
   * The four clickable views are kept here so that unbind can remove their listeners after it has
   * nulled the fragment's fields.
   */
  private View llCityView;

  private View llDateView;

  private View llNumberView;

  private View tvNextView;

  public HckCreateTeamTwoFragment_ViewBinding(final HckCreateTeamTwoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvSeason = Utils.findRequiredViewAsType(source, R.id.tv_season, "field 'tvSeason'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.ll_city, "field 'llCity' and method 'onClick'");
    target.llCity = Utils.castView(view, R.id.ll_city, "field 'llCity'", LinearLayout.class);
    llCityView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap cannot open two pickers or two confirm dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tv_date_start, "field 'tvDateStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tv_date_end, "field 'tvDateEnd'", TextView.class);
    target.tvTeamDate = Utils.findRequiredViewAsType(source, R.id.tv_team_date, "field 'tvTeamDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.ll_date, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTeamNumber = Utils.findRequiredViewAsType(source, R.id.tv_team_number, "field 'tvTeamNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_number, "field 'llNumber' and method 'onClick'");
    target.llNumber = Utils.castView(view, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    llNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", ClearEditText.class);
    target.etSlogan = Utils.findRequiredViewAsType(source, R.id.et_slogan, "field 'etSlogan'", ClearEditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", ClearEditText.class);
    // tvNext is bound both as a field, which setOkEnabled toggles, and as a click source that
    // opens the confirm dialog.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HckCreateTeamTwoFragment target = this.target;
    // Throws IllegalStateException on a repeated call, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the fragment no longer holds views from a layout that was torn
    // down.
    target.tvSeason = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvDateStart = null;
    target.tvDateEnd = null;
    target.tvTeamDate = null;
    target.llDate = null;
    target.tvNumber = null;
    target.tvTeamNumber = null;
    target.llNumber = null;
    target.etName = null;
    target.etSlogan = null;
    target.etDesc = null;
    target.tvNext = null;

    // Detaching the listeners drops the views' references back to the fragment through
    // target.onClick.
    llCityView.setOnClickListener(null);
    llCityView = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
    llNumberView.setOnClickListener(null);
    llNumberView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
