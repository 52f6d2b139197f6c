/*
 * Binds the QR dialog's image view and code text view by id, and wires clicks on the close view to
 * onViewClicked. unbind reverses this once and throws on a second call.
 */
package com.dalrodex.zmrapp.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MyQrCodeBottomDialog_ViewBinding implements Unbinder {
  private MyQrCodeBottomDialog target;
  private View tvCloseView;

  public MyQrCodeBottomDialog_ViewBinding(MyQrCodeBottomDialog target) {
    this(target, target);
  }

  public MyQrCodeBottomDialog_ViewBinding(MyQrCodeBottomDialog target, View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mTvRecommendCode = Utils.findRequiredViewAsType(source, R.id.tv_recommend_code, "field 'mTvRecommendCode'", TextView.class);
    // The close view has no field in the dialog, so only this binding keeps a reference to it,
    // which unbind needs to remove its listener.
    tvCloseView = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    tvCloseView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyQrCodeBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared before the fields are released.
    this.target = null;

    target.mIvQrcode = null;
    target.mTvRecommendCode = null;
    
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
