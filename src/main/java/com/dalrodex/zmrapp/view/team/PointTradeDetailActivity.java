/*
 * Shows one point-exchange record passed in as JSON. startActivity serializes a
 * PointListBean.ListBean into the "json" extra, and initViews parses it back, puts its style text
 * in tvTitle and lists its sn entries in tvList. The extra key in both places has to match.
 */
package com.dalrodex.zmrapp.view.team;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.entity.PointListBean;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;

public class PointTradeDetailActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTopTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_list)
    TextView tvList;

    public static void startActivity(Context context, PointListBean.ListBean bean) {
        Intent intent = new Intent(context, PointTradeDetailActivity.class);
        intent.putExtra("json", GsonUtils.toJson(bean));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_point_trade_detail;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        ButterKnife.bind(this);
        mTvTopTitle.setText("兑换详情");
        // If the extra is missing or empty, or parsing yields null, the title and list views keep
        // whatever the layout gives them.
        String value = getIntent().getStringExtra("json");
        if (!TextUtils.isEmpty(value)) {
            PointListBean.ListBean bean = GsonUtils.jsonToBean(value, PointListBean.ListBean.class);
            if (bean != null) {
                tvTitle.setText(bean.getStyle_str());
                if (EmptyUtils.isNotEmpty(bean.getSn())) {
                    // Joins the sn entries with newlines and no trailing one, e.g. ["A", "B"]
                    // becomes "A\nB"; when the emptiness check fails, tvList is left untouched.
                    StringBuffer sb = new StringBuffer();
                    for (int i = 0; i < bean.getSn().size(); i++) {
                        if (i != 0) {
                            sb.append("\n");
                        }
                        sb.append(bean.getSn().get(i));
                    }
                    tvList.setText(sb);
                }
            }
        }

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only the back button is bound to this method, and it just closes the screen.
        if (view.getId() == R.id.iv_back) finish();
    }
}
