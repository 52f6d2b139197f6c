/*
 * Shows a simple screen whose only behaviour is a fixed title and a back icon that closes it; the
 * layout comes from getLayoutId and the views are bound in initViews.
 */
package com.dalrodex.zmrapp.view.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;

/**
 * 关于掌门人
 */
public class MyProfileActivity extends BaseActivity {

  public static void startActivity(Context context) {
    Intent intent = new Intent(context, MyProfileActivity.class);
    context.startActivity(intent);
  }

  @BindView(R.id.tv_top_title)
  TextView mTvTopTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_profile;
  }

  @Override
  protected void initViews() {
    // Must come before setText, because mTvTopTitle stays null until the views are bound.
    ButterKnife.bind(this);
    mTvTopTitle.setText("关于掌门人");
  }

  /**
   * Left empty: nothing on this screen calls a presenter.
   */
  @Override
  protected void initPresenter() {

  }

  /**
   * 点击事件
   */
  @OnClick({R.id.iv_back})
  public void onViewClicked(View view) {
    // Only the back icon is registered for clicks, so no other id reaches this switch.
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
