/*
 * Shows the equipment procurement screen by placing an EquipmentProcurementFragment, created with
 * the argument "1", into the fl_container of the shared common_container layout. The activity
 * holds no views or data of its own, and createPresenter gets its presenter from
 * EquipmentProcureActivityPresenter.getInstance.
 */
package com.dalrodex.zmrapp.view.goods;

import androidx.fragment.app.FragmentTransaction;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IEquipmentProcureActivityContract;
import com.dalrodex.zmrapp.entity.EquipmentBean;
import com.dalrodex.zmrapp.presenter.EquipmentProcureActivityPresenter;
import com.dalrodex.zmrapp.view.fragment.EquipmentProcurementFragment;

public class EquipmentProcurementActivity extends BaseMvpActivity<EquipmentProcureActivityPresenter>
    implements IEquipmentProcureActivityContract.IPoetryView {


    @Override
    protected int getLayoutId() {
        return R.layout.common_container;
    }

    @Override
    protected EquipmentProcureActivityPresenter createPresenter() {
        return EquipmentProcureActivityPresenter.getInstance();
    }

    @Override
    protected void initViews() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragment already in fl_container instead of stacking another on
        // top of it.
        transaction.replace(R.id.fl_container, EquipmentProcurementFragment.newInstance("1"));
        transaction.commit();
    }

    @Override
    protected void initDatas() {
        super.initDatas();

    }

    @Override
    public void getEquipmentInfo(EquipmentBean mBean, String fromWhere) {

    }


}
