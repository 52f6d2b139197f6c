/*
 * Hosts a titled container screen whose content is a SchoolListFragment for the id given at
 * launch. initViews reads the title and id extras, sets the header when a title is present and
 * places the fragment. The back button finishes the activity. The presenter callback has no body,
 * since this class posts no request of its own.
 */
package com.dalrodex.zmrapp.view.card;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IEquipmentProcureActivityContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.EquipmentProcureActivityPresenter;
import com.dalrodex.zmrapp.view.team.SchoolListFragment;

public class SchoolDetailActivity extends BaseMvpActivity<EquipmentProcureActivityPresenter> implements IEquipmentProcureActivityContract.IPoetryView {


    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;

    public static void startActivity(Context context, String title, String id) {
        Intent intent = new Intent(context, SchoolDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected EquipmentProcureActivityPresenter createPresenter() {
        return EquipmentProcureActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_container_title;
    }


    @Override
    protected void initViews() {

        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");

        // 主标题
        if (!TextUtils.isEmpty(title)) {
            // With a null or empty title, the layout's own header text is left in place.
            mTvTopTitle.setText(title);
        }


        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace, unlike add, removes any fragment already in fl_container, so the container
        // holds only this list. The id is passed to the fragment as read and may be null if the
        // extra was absent.
        transaction.replace(R.id.fl_container, SchoolListFragment.newInstance(id));
        transaction.commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getEquipmentInfo(EquipmentBean equipmentBean, String tag) {

    }
}
