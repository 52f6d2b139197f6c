/*
 * Shows three column charts and a total amount from the "service_report" API, loading them one
 * request at a time. lazyLoad asks for type "1". Each successful response fills the chart picked
 * by the shared counter pos, then raises pos and asks for the next type, stopping after type 3.
 * The first response also fills the total text. Every request carries the cate and id arguments
 * set by newInstance.
 */
package com.dalrodex.zmrapp.view.team;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator.AAChartView;
import com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AALang;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.dalrodex.zmrapp.R;
import com.dalrodex.zmrapp.base.BaseFragment;
import com.dalrodex.zmrapp.contract.ICommonContract;
import com.dalrodex.zmrapp.entity.CommonBean;
import com.dalrodex.zmrapp.entity.CommonListInfoBean;
import com.dalrodex.zmrapp.presenter.CommonPresenter;
import com.dalrodex.zmrapp.util.BigDecimalUtils;
import com.dalrodex.zmrapp.util.CommonUtils;
import com.dalrodex.zmrapp.util.EmptyUtils;
import com.dalrodex.zmrapp.util.GsonUtils;
import com.dalrodex.zmrapp.util.NetworkUtils;
import com.dalrodex.zmrapp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServiceDetailFragment extends BaseFragment<CommonPresenter> implements ICommonContract.IPoetryView {
    /**
     * Request parameters read from the fragment arguments in initView; empty until then.
     */
    private String mCate = "";
    private String mId = "";

    @Override
    public CommonPresenter initPresenter() {
        return CommonPresenter.getInstance();
    }

    /**
     * Puts cate and id in the argument Bundle rather than in fields, so they come back when the
     * system recreates the fragment.
     */
    public static ServiceDetailFragment newInstance(String cate, String id) {
        ServiceDetailFragment fragment = new ServiceDetailFragment();
        Bundle args = new Bundle();
        args.putString("cate", cate);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        // Needs arguments to have been set, as newInstance does; getArguments() is dereferenced
        // with no null check.
        mCate = getArguments().getString("cate", "");
        mId = getArguments().getString("id", "");
        if (CommonUtils.getIsWar()) {
            tvAllMoney.setTextColor(getResources().getColor(R.color.app_main_war));
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        showProgressDialog();
        // pos is still 1 on the first lazy load, so this requests type "1".
        loadData(pos + "");
    }

    /**
     * Counter that ties each response to a chart: 1 is aacvOne, 2 is aacvTwo, 3 is aacvThree. It
     * only goes up and stops at 3.
     */
    int pos = 1;

    /**
     * Sends the same id and cate each time and changes only type. The reply comes back through
     * getCommonInfo under the method name "service_report".
     */
    private void loadData(String type) {
        Map params = new HashMap<>();
        params.put("id", mId);
        params.put("cate", mCate);
        params.put("type", type);
        NetworkUtils.postData(params, getPresenter(), "service_report", "Team");


    }

    @Override
    public void getCommonInfo(String response, String method) {
        hideProgressDialog();
        // The shared presenter names the method of each reply, so replies for other methods are
        // ignored here.
        if (method.equals("service_report")) {
            CommonBean bean = GsonUtils.jsonToBean(response, CommonBean.class);
            if (bean != null && bean.isSucceed()) {
                // Trace: pos 1 sets the total, draws aacvOne and requests "2". pos 2 draws aacvTwo
                // and requests "3". pos 3 draws aacvThree and requests nothing more.
                if (pos == 1) {
                    tvAllMoney.setText(BigDecimalUtils.format(bean.getSum_money()));
                    setData(aacvOne, bean.getList());
                } else if (pos == 2) {
                    setData(aacvTwo, bean.getList());
                } else if (pos == 3) {
                    setData(aacvThree, bean.getList());
                }
                if (pos < 3) {
                    pos++;
                    loadData(pos + "");
                }
            } else if (bean != null && !TextUtils.isEmpty(bean.getMsg())) {
                ToastUtils.showCenterToast4Api(bean.getMsg());
            } else {
                ToastUtils.showCenterToast4Api("");
            }
        }
    }

    /**
     * Draws one column per list entry: the bar height is the money parsed as a double, and the
     * x-axis label is getYmd at the same index. An empty list leaves the chart untouched.
     */
    public void setData(AAChartView aaChartView, List<CommonListInfoBean> list) {
        if (EmptyUtils.isNotEmpty(list)) {
            String[] colorsTheme = new String[]{"#1678FF"};
            if (CommonUtils.getIsWar()) {
                colorsTheme = new String[]{"#31C0DE"};
            }
            Object[] seriesData = new Object[list.size()];
            for (int i = 0; i < list.size(); i++) {
                // Double.parseDouble throws if money is null or not numeric, which stops the whole
                // chart build.
                seriesData[i] = Double.parseDouble(list.get(i).getMoney());
            }
            AASeriesElement series = new AASeriesElement()
                    .name("Series")
                    .data(seriesData)
                    .tooltip(new AATooltip()
                            .valueSuffix(" "));
            String[] categories = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                categories[i] = list.get(i).getYmd();
            }
            AAChartModel aaChartModel = new AAChartModel()
                    .chartType("column")
                    .title("")
                    .yAxisTitle("")
                    .colorsTheme(colorsTheme)
                    .backgroundColor("#fafafa")
                    .legendEnabled(false)
                    .dataLabelsEnabled(true)
                    .dataLabelsStyle(new AAStyle().color("#555555").fontSize(10f).fontWeight("thin").textOutline("0px 0px contrast"))
                    .categories(categories)
                    .series(new AASeriesElement[]{series});
            // The model is turned into options so the axis, tooltip and column settings below,
            // which the model does not set, can be applied before drawing.
            AAOptions aaOptions = aaChartModel.aa_toAAOptions();
            aaOptions.defaultOptions = new AALang()
                    .thousandsSep(",");

            if (CommonUtils.getIsWar()) {
                aaOptions.tooltip.borderColor("#31C0DE");
            } else {
                aaOptions.tooltip.borderColor("#1678FF");
            }
            aaOptions.xAxis.lineColor("#F5F5F5").gridLineColor("#F5F5F5");
            //更改y轴背景方格颜色
            aaOptions.yAxis.lineColor("#F5F5F5").gridLineColor("#F5F5F5");
            //用大括号 {}加点 代表千分位 数字
            aaOptions.yAxis.labels.format = "{value:.,0f}";
            // Zero group padding widens each column to fill its category slot.
            aaOptions.plotOptions.column.groupPadding = 0f;
            //调用api
            aaChartView.aa_drawChartWithChartOptions(aaOptions);

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service_detail;
    }

    /**
     * Errors from the presenter get no handling in this fragment.
     */
    @Override
    public void onError(String msg) {

    }

    /**
     * Filled from the inflated layout by ServiceDetailFragment_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.aacv_one)
    AAChartView aacvOne;
    @BindView(R.id.aacv_two)
    AAChartView aacvTwo;
    @BindView(R.id.aacv_three)
    AAChartView aacvThree;
}
