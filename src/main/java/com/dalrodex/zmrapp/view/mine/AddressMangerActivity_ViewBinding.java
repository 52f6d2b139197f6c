/*
 * Binds the address manager screen's list and its add-address text to the activity's fields. It
 * routes clicks on the add-address text and on the back icon to the activity's
 * onViewClicked(View). The constructor has to run after the activity's layout is in place, because
 * each required lookup searches that view tree. unbind() clears the fields, detaches both
 * listeners and may be called only once.
 */
package com.dalrodex.zmrapp.view.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class AddressMangerActivity_ViewBinding implements Unbinder {
  private AddressMangerActivity target;

  /**
   * Kept so that unbind() can remove this view's click listener.
   */
  private View tvAddAddressView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the root that every id is looked up under.
   */
  public AddressMangerActivity_ViewBinding(AddressMangerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressMangerActivity_ViewBinding(final AddressMangerActivity target, View source) {
    this.target = target;

    View view;
    target.mRvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRvAddressList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
    target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    tvAddAddressView = view;
    // The debouncing listener ignores rapid repeat clicks, so the activity's onViewClicked(View)
    // receives the view that was tapped, not a burst of calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressMangerActivity target = this.target;
    // Clearing target first makes a second unbind() throw here instead of touching fields that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAddressList = null;
    target.tvAddAddress = null;

    tvAddAddressView.setOnClickListener(null);
    tvAddAddressView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
