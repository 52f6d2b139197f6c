/*
 * Shows one help question's title and answer, both rendered from HTML, taken from the item passed
 * in the launching Intent.
 */
package com.dalrodex.zmrapp.view;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IMainActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.MainActivityPresenter;

public class QuestionDetailsActivity extends BaseMvpActivity<MainActivityPresenter> implements IMainActivityContract.IPoetryView {


    @BindView(R.id.tv_question_title)
    TextView mTvQuestionTitle;
    @BindView(R.id.tv_context)
    TextView mTvContext;
    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected MainActivityPresenter createPresenter() {
        // Uses the same singleton presenter as the main screen; this screen sends no requests of
        // its own.
        return MainActivityPresenter.getInstance();
    }

    @Override
    public void getZmrInfoSuccess(RespBean body, String requestTag) {

    }

    @Override
    protected void initViews() {
        // The key questionDetails matches the one ServiceCenterActivity uses for its
        // ServiceCernetSubList extra. A missing extra yields null, and the text views keep their
        // layout content.
        RespBean.ServiceCernetSubList questionDetails = (RespBean.ServiceCernetSubList) getIntent().getSerializableExtra("questionDetails");
        if (questionDetails != null) {
            // Html.fromHtml turns markup such as <b>Step one</b> into styled text, so the tags are
            // not shown literally.
            mTvQuestionTitle.setText(Html.fromHtml(questionDetails.getTitle()));
            mTvContext.setText(Html.fromHtml(questionDetails.getDetail()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_question_details;

    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
