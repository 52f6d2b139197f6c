/*
 * Final step: its next button finishes the hosting activity, found through the static getInstance,
 * which ends the flow. sotrType arrives through the fragment arguments from newInstance and is
 * read in initView, falling back to "1" when the key is missing or null; the activity passes "3".
 */
package com.dalrodex.zmrapp.view.hck;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.presenter.CommonPresenter;

/**
 * 创建团队3
 */

public class HckCreateTeamThreeFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private String sotrType = "1";

    /**
     * The value goes into a Bundle rather than a constructor so that it is restored when the
     * system recreates the fragment.
     */
    public static HckCreateTeamThreeFragment newInstance(String sotrType) {
        HckCreateTeamThreeFragment fragment = new HckCreateTeamThreeFragment();
        Bundle args = new Bundle();
        args.putString("sotrType", sotrType);
        fragment.setArguments(args);
        return fragment;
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
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        sotrType = getArguments().getString("sotrType", "1");
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hck_create_team_three;
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // Finishes the whole activity rather than changing the page; if getInstance is
                // null, the tap does nothing.
                if (HckCreateTeamActivity.getInstance() != null) {
                    HckCreateTeamActivity.getInstance().finish();
                }
                break;
        }
    }
}
