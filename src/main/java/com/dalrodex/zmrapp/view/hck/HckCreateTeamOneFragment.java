/*
 * First step: tapping the row toggles a checkbox image and enables the next button only while it
 * is checked. The next button asks the hosting activity, found through its static getInstance, to
 * move to page 1.
 */
package com.dalrodex.zmrapp.view.hck;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

/**
 * 创建团队1
 */

public class HckCreateTeamOneFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * This class sets tvNext's enabled state only on a toggle, so before the first tap it is
     * whatever the layout defines.
     */
    private boolean isChecked = false;
    public static HckCreateTeamOneFragment newInstance() {
        return new HckCreateTeamOneFragment();
    }

    @Override
    public void getCommonInfo(String datas, String action) {

    }

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_create_team_one;
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.ll_select, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                // Each tap flips the state: the first tap checks, the second unchecks, and so on.
                isChecked = !isChecked;
                if (isChecked) {
                    ivSelect.setImageResource(R.mipmap.ic_check);
                } else {
                    ivSelect.setImageResource(R.mipmap.ic_check_empty);
                }
                tvNext.setEnabled(isChecked);
                break;
            case R.id.tv_next:
                // getInstance is null when no activity has run initViews or it has been collected;
                // the tap then does nothing.
                if (HckCreateTeamActivity.getInstance() != null) {
                    HckCreateTeamActivity.getInstance().setNext(1);
                }
                break;
        }
    }
}
