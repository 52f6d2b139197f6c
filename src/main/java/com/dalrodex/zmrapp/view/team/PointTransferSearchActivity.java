package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;

/**
 * Picks the receiver of a points transfer (PointTransferActivity cv_user). The same screen as
 * PointSearchActivity (candidates from "point_search", the tapped row posted as
 * RefreshPointSearchEvent), under its own title.
 */
public class PointTransferSearchActivity extends PointSearchActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, PointTransferSearchActivity.class));
    }

    @Override
    protected void initViews() {
        super.initViews();
        mTvTopTitle.setText("请选择转让掌门人");
    }
}
