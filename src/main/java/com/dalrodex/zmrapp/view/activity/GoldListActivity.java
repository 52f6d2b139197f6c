/*
 * Shows a list handed over by the caller instead of fetching one. startActivity turns the RespBean
 * into JSON, and initViews parses it back and shows its banner entries. A tap first checks
 * verification, then hands the entry's type, param and title to AppUtils.onParamClicked. A missing
 * extra, an unparsable extra or an empty banner list all leave the list empty, so the error layout
 * shows.
 */
package com.dalrodex.zmrapp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseActivity;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.util.AppUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.OnClickMultiListener;
import com.dalrodex.zmrapp.view.UIHelper;

import java.util.ArrayList;

/**
 * 新人礼
 * Shows the campaign entries of the "coin_index" reply that GoldIndexActivity hands over, one
 * image per row; a row is routed like a banner on that screen (AppUtils.onParamClicked). It makes
 * no request of its own.
 */
public class GoldListActivity extends BaseActivity {

    /**
     * The reply travels as a JSON string extra.
     */
    public static void startActivity(Context context, RespBean data) {
        Intent intent = new Intent(context, GoldListActivity.class);
        // The key "json" must match the one read back in initViews; the whole reply is serialized,
        // not only its banner list.
        intent.putExtra("json", GsonUtils.toJson(data));
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gold_list;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initViews() {
        TextView tvTopTitle = findViewById(R.id.tv_top_title);
        RecyclerView rvCommonList = findViewById(R.id.rv_common_list);
        tvTopTitle.setText("新人礼");
        findViewById(R.id.iv_back).setOnClickListener(new OnClickMultiListener() {
            @Override
            public void onMultiClick(View v) {
                finish();
            }
        });

        rvCommonList.setLayoutManager(new LinearLayoutManager(this));
        final MyAdapter adapter = new MyAdapter();
        rvCommonList.setAdapter(adapter);
        // Shown whenever the data set below turns out empty.
        adapter.setEmptyView(View.inflate(this, R.layout.common_layout_error, null));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter a, View view, int position) {
                RespBean.BannerBean item = adapter.getData().get(position);
                // As on GoldIndexActivity: unverified users only get the certification dialog,
                // and an entry without a param does nothing.
                if (!CommonUtils.getIsVerify()) {
                    UIHelper.showCertificationDialog(GoldListActivity.this);
                } else if (item != null && !TextUtils.isEmpty(item.getParam())) {
                    // getType() is turned into a string by concatenation with "" before it is
                    // passed on.
                    AppUtils.onParamClicked(GoldListActivity.this, item.getType() + "", item.getParam(), item.getTitle());
                }
            }
        });

        RespBean data = null;
        String json = getIntent().getStringExtra("json");
        // An absent or empty extra skips parsing and leaves data null.
        if (!TextUtils.isEmpty(json)) {
            data = GsonUtils.jsonToBean(json, RespBean.class);
        }
        // Null data, or a reply with no banners, both end in an empty list, and that list brings
        // up the empty view set above.
        if (data != null && EmptyUtils.isNotEmpty(data.getBanner())) {
            adapter.setNewData(data.getBanner());
        } else {
            adapter.setNewData(new ArrayList<RespBean.BannerBean>());
        }
    }

    public class MyAdapter extends BaseQuickAdapter<RespBean.BannerBean, BaseViewHolder> {

        public MyAdapter() {
            super(R.layout.item_gold_list);
        }

        @Override
        protected void convert(BaseViewHolder helper, RespBean.BannerBean item) {
            ImageView ivImg = helper.getView(R.id.iv_img);
            // With no image, clear cancels any load still aimed at this recycled view, so the row
            // does not show a previous entry's picture.
            if (!TextUtils.isEmpty(item.getImage())) {
                Glide.with(mContext).load(item.getImage()).into(ivImg);
            } else {
                Glide.with(mContext).clear(ivImg);
            }
            // ll_all is the only clickable child, which is why the listener above treats every
            // child click as a row tap.
            helper.setText(R.id.tv_title, item.getTitle())
                    .addOnClickListener(R.id.ll_all);
        }
    }
}
