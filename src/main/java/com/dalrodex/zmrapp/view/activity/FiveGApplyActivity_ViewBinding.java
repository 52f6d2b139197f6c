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

/**
 * Butter Knife binding for FiveGApplyActivity: the constructor looks up each required view in the
 * source tree, assigns the activity's fields and routes clicks on eight views to the single
 * onViewClicked handler; unbind reverses all of it once.
 */
public class FiveGApplyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there uses it to reject a second call.
   */
  private FiveGApplyActivity target;

  /**
   * Kept so unbind can remove the click listener; iv_back and tv_get_new have no activity field
   * and are held only here.
   */
  private View tvSelectView;

  private View tvGetPhoneView;

  private View tvPcaView;

  private View rbConfirmView;

  private View tvPcaTopView;

  private View llSelectView;

  private View ivBackView;

  private View tvGetNewView;

  @UiThread
  public FiveGApplyActivity_ViewBinding(FiveGApplyActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FiveGApplyActivity_ViewBinding(final FiveGApplyActivity target, View source) {
    // Stored so unbind can null the activity's fields later.
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // or the view has another type.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    // Clickable fields are found untyped first, cast separately and kept in tvSelectView so the
    // listener can be cleared later; the description names both field and method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // posted, which blocks quick double taps across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same handler, which must tell views apart by p0's id.
        target.onViewClicked(p0);
      }
    });
    target.rvPhone = Utils.findRequiredViewAsType(source, R.id.rv_phone, "field 'rvPhone'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_get_phone, "field 'tvGetPhone' and method 'onViewClicked'");
    target.tvGetPhone = Utils.castView(view, R.id.tv_get_phone, "field 'tvGetPhone'", TextView.class);
    tvGetPhoneView = view;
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
    tvPcaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rb_confirm, "field 'rbConfirm' and method 'onViewClicked'");
    target.rbConfirm = Utils.castView(view, R.id.rb_confirm, "field 'rbConfirm'", QMUIRoundButton.class);
    rbConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pca_top, "field 'tvPcaTop' and method 'onViewClicked'");
    target.tvPcaTop = Utils.castView(view, R.id.tv_pca_top, "field 'tvPcaTop'", TextView.class);
    tvPcaTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "field 'llSelect' and method 'onViewClicked'");
    target.llSelect = Utils.castView(view, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // iv_back has no field in the activity, only a click binding, so the description names just
    // the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_new, "method 'onViewClicked'");
    tvGetNewView = view;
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
    // A second unbind call throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views of the destroyed layout.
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

    // Removing listeners breaks the link from each view to its anonymous listener and, through the
    // captured target, to the activity.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvGetPhoneView.setOnClickListener(null);
    tvGetPhoneView = null;
    tvPcaView.setOnClickListener(null);
    tvPcaView = null;
    rbConfirmView.setOnClickListener(null);
    rbConfirmView = null;
    tvPcaTopView.setOnClickListener(null);
    tvPcaTopView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvGetNewView.setOnClickListener(null);
    tvGetNewView = null;
  }
}
