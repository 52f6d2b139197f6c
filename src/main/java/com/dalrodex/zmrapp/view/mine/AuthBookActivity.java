/*
 * Shows an authorization certificate image with a progress dialog. initViews sets the title and
 * shows the dialog, then posts an empty request through the presenter tagged "auth_book". The
 * presenter answers through getZmrInfoSuccess with the same tag. That callback hides the dialog
 * and, on success, loads the returned URL into the image with Glide.
 */
package com.dalrodex.zmrapp.view.mine;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IAuthBookActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.AuthBookActivityPresenter;
import com.dalrodex.zmrapp.util.NetworkUtils;

import java.util.HashMap;

public class AuthBookActivity extends BaseMvpActivity<AuthBookActivityPresenter> implements IAuthBookActivityContract.IPoetryView {
  @BindView(R.id.tv_top_title)
  TextView mTvTopTitle;
  @BindView(R.id.image_view)
  ImageView mImageView;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_auth_book;
  }

  @Override
  protected void initViews() {
    mTvTopTitle.setText("授权证明");
    showProgressDialog();
    // The "auth_book" flag is the key that getZmrInfoSuccess matches on to recognize this
    // response.
    NetworkUtils.postData(new HashMap<>(), getPresenter(), "auth_book");
  }

  @OnClick({R.id.iv_back})
  public void onViewClicked() {
    finish();
  }

  @Override
  protected AuthBookActivityPresenter createPresenter() {
    return AuthBookActivityPresenter.getInstance();
  }

  @Override
  public void getZmrInfoSuccess(RespBean resp, String flag) {
    hideProgressDialog();
    // The dialog is hidden for every callback. The image is loaded only when the tag matches and
    // the code is 0, so any other code leaves the image empty.
    if (flag.equals("auth_book") && resp.getCode() == 0) {
      String bookUrl = resp.getBook_url();
      Glide.with(this).load(bookUrl).into(mImageView);
    }

  }
}
