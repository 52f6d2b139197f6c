/*
 * Finds the four views of the home layout by id (the top bar, the money text, the count text and
 * the channel grid) and assigns them to the fragment's fields. unbind clears those fields and the
 * target, so a second call throws IllegalStateException.
 */
package com.dalrodex.zmrapp.view.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrodex.zmrapp.R;

public class MainCodeFragment_ViewBinding implements Unbinder {
  private MainCodeFragment target;

  public MainCodeFragment_ViewBinding(MainCodeFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the view is missing or has another
    // type.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.rvChannel = Utils.findRequiredViewAsType(source, R.id.rv_channel, "field 'rvChannel'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTop = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.rvChannel = null;
  }
}
