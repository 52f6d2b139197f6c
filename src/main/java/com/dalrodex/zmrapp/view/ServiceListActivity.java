/*
 * Shows the sub-items of one service category, passed in the launching intent, as a vertical list.
 * Tapping a row opens the detail screen for that item, and typing in the search box replaces the
 * list with search results. Each edit posts the text through NetworkUtils with the presenter and
 * the tag "service_center". The reply comes back in getZmrInfoSuccess, which merges the sub-lists
 * of every returned category into one list for the adapter. The adapter's data is the one list
 * shared by the intent load, the search results and the click handler.
 */
package com.dalrodex.zmrapp.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.adapter.QuestionAdapter;
import com.dalrodex.zmrapp.base.BaseMvpActivity;
import com.dalrodex.zmrapp.contract.IServiceListActivityContract;
import com.dalrodex.zmrapp.entity.RespBean;
import com.dalrodex.zmrapp.presenter.ServiceListActivityPresenter;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceListActivity extends BaseMvpActivity<ServiceListActivityPresenter> implements IServiceListActivityContract.IPoetryView{


    @BindView(R.id.iv_black)
    ImageView mIvBlack;
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;
    @BindView(R.id.etSearchContent)
    EditText mEtSearchContent;
    @BindView(R.id.rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.rl_service_list)
    RecyclerView mRlServiceList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * Its data list is replaced as a whole by setNewData, both from the intent and from each
     * search result, so a row position always refers to whatever list is currently shown.
     */
    private QuestionAdapter mQuestionAdapter;

    @Override
    protected ServiceListActivityPresenter createPresenter() {
        return ServiceListActivityPresenter.getInstance();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_list;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRlServiceList.setLayoutManager(linearLayoutManager);


        mQuestionAdapter = new QuestionAdapter();
        mRlServiceList.setAdapter(mQuestionAdapter);
        mQuestionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so after a search the same
                // position maps to a search result rather than to the original item; the item goes
                // to the detail screen as a Serializable extra under "questionDetails".
                RespBean.ServiceCernetSubList subList = mQuestionAdapter.getData().get(position);
                Intent intent = new Intent(ServiceListActivity.this, QuestionDetailsActivity.class);
                intent.putExtra("questionDetails", subList);
                startActivity(intent);
            }
        });


        if (getIntent() != null) {
            // The "serviceCernet" extra must hold a ServiceCernetList; when it is absent the list
            // starts empty and the title keeps its layout text.
            RespBean.ServiceCernetList serializableExtra = (RespBean.ServiceCernetList) getIntent().getSerializableExtra("serviceCernet");
            if (serializableExtra != null) {
                mQuestionAdapter.setNewData(serializableExtra.getSub_list());
                mTvTitle.setText(serializableExtra.getTitle());
            }
        }

        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                //搜索接口
                Map<String, String> map = new HashMap<>();
                map.put("search", editable.toString());
                NetworkUtils.postData(map, getPresenter(), "service_center");

            }
        });
    }

    @Override
    public void getZmrInfoSuccess(RespBean respBean, String requestTag) {
        // The tag given to postData comes back as requestTag; only "service_center" responses
        // touch this list.
        if (requestTag.equals("service_center")) {
            // Only code 0 is handled; any other code leaves the list currently shown unchanged.
            if (respBean.getCode() == 0) {
                List<RespBean.ServiceCernetSubList> subList = new ArrayList<>();
                List<RespBean.ServiceCernetList> serviceCernetList = respBean.getList();
                // An empty or missing category list leaves subList empty, which clears the
                // adapter; categories holding 3 and 2 sub-items give 5 rows, in response order.
                if (EmptyUtils.isNotEmpty(serviceCernetList)) {
                    for (int i = 0; i < respBean.getList().size(); i++) {
                        subList.addAll(respBean.getList().get(i).getSub_list());
                    }

                }
                mQuestionAdapter.setNewData(subList);// 搜索数据
            }
        }
    }

    @OnClick(R.id.iv_black)
    public void onViewClicked() {
        finish();
    }
}
