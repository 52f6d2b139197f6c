// Generated code from Butter Knife. Do not modify!
package com.dalrodex.zmrapp.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dalrodex.zmrapp.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

public class FiveGApplyActivity_ViewBinding implements Unbinder {
  private FiveGApplyActivity target;

  private View view7f000464;

  private View view7f00037a;

  private View view7f000435;

  private View view7f000227;

  private View view7f000436;

  private View view7f0001ed;

  private View view7f0000f4;

  private View view7f000379;

  @UiThread
  public FiveGApplyActivity_ViewBinding(FiveGApplyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveGApplyActivity_ViewBinding(final FiveGApplyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    view7f000464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_phone, "field 'tvGetPhone' and method 'onViewClicked'");
    target.tvGetPhone = Utils.castView(view, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
    view7f00037a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", QMUIRoundLinearLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCardId = Utils.findRequiredViewAsType(source, R.id.et_card_id, "field 'etCardId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_pca, "field 'tvPca' and method 'onViewClicked'");
    target.tvPca = Utils.castView(view, R.id.tv_pca, "field 'tvPca'", TextView.class);
    view7f000435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    view7f000227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pca_top, "field 'tvPcaTop' and method 'onViewClicked'");
    target.tvPcaTop = Utils.castView(view, R.id.tv_pca_top, "field 'tvPcaTop'", TextView.class);
    view7f000436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    view7f0001ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0000f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_new, "method 'onViewClicked'");
    view7f000379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FiveGApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rvPhone = null;
    target.tvGetPhone = null;
    target.llPhone = null;
    target.etName = null;
    target.etPhone = null;
    target.etCardId = null;
    target.tvPca = null;
    target.etAddress = null;
    target.rbConfirm = null;
    target.tvPcaTop = null;
    target.llSelect = null;
    target.tvContent = null;

    view7f000464.setOnClickListener(null);
    view7f000464 = null;
    view7f00037a.setOnClickListener(null);
    view7f00037a = null;
    view7f000435.setOnClickListener(null);
    view7f000435 = null;
    view7f000227.setOnClickListener(null);
    view7f000227 = null;
    view7f000436.setOnClickListener(null);
    view7f000436 = null;
    view7f0001ed.setOnClickListener(null);
    view7f0001ed = null;
    view7f0000f4.setOnClickListener(null);
    view7f0000f4 = null;
    view7f000379.setOnClickListener(null);
    view7f000379 = null;
  }
}
