/*
 * Fills ServiceDetailFragment's four view fields from the inflated layout by id, checking that
 * each view exists and has the expected type. unbind sets those fields back to null.
 */
package com.dalrodex.zmrapp.view.team;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.dalrodex.zmrapp.R;

public class ServiceDetailFragment_ViewBinding implements Unbinder {
  private ServiceDetailFragment target;

  public ServiceDetailFragment_ViewBinding(ServiceDetailFragment target, View source) {
    this.target = target;

    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.aacvOne = Utils.findRequiredViewAsType(source, R.id.aacv_one, "field 'aacvOne'", AAChartView.class);
    target.aacvTwo = Utils.findRequiredViewAsType(source, R.id.aacv_two, "field 'aacvTwo'", AAChartView.class);
    target.aacvThree = Utils.findRequiredViewAsType(source, R.id.aacv_three, "field 'aacvThree'", AAChartView.class);
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAllMoney = null;
    target.aacvOne = null;
    target.aacvTwo = null;
    target.aacvThree = null;
  }
}
