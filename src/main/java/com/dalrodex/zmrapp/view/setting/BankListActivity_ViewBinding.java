/*
 * Connects BankListActivity's annotated fields to views found under a root view, and routes the
 * back button's clicks to onViewClicked through a debouncing listener. The one-argument
 * constructor uses the window's decor view as that root. unbind must run at most once; it nulls
 * the fields and detaches the click listener.
 */
package com.dalrodex.zmrapp.view.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class BankListActivity_ViewBinding implements Unbinder {
  private BankListActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View ivBackView;

  public BankListActivity_ViewBinding(BankListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankListActivity_ViewBinding(final BankListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTopTitle'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.mRvBankList = Utils.findRequiredViewAsType(source, R.id.rv_bank_list, "field 'mRvBankList'", RecyclerView.class);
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
    BankListActivity target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTopTitle = null;
    target.etSearch = null;
    target.mRvBankList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
