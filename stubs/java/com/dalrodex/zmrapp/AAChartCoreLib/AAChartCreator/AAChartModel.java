// Stand-in for the AAChartCore chart library's AAChartModel (fluent chart builder), which is not
// available as a dependency; only the members the app calls.
package com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator;

import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AAStyle;

/**
 * Collects the chart settings and turns them into AAOptions for AAChartView.
 * chartType is "column", "bar", "line", "spline" or "area".
 */
public class AAChartModel {
    private String chartType = "column";
    private String title;
    private String yAxisTitle;
    private Object[] colorsTheme;
    private String backgroundColor;
    private boolean legendEnabled = true;
    private boolean dataLabelsEnabled = false;
    private AAStyle dataLabelsStyle;
    private String[] categories;
    private AASeriesElement[] series;

    public AAChartModel chartType(String prop) {
        chartType = prop;
        return this;
    }

    public AAChartModel title(String prop) {
        title = prop;
        return this;
    }

    public AAChartModel yAxisTitle(String prop) {
        yAxisTitle = prop;
        return this;
    }

    public AAChartModel colorsTheme(Object[] prop) {
        colorsTheme = prop;
        return this;
    }

    public AAChartModel backgroundColor(String prop) {
        backgroundColor = prop;
        return this;
    }

    public AAChartModel legendEnabled(Boolean prop) {
        legendEnabled = prop != null && prop;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean prop) {
        dataLabelsEnabled = prop != null && prop;
        return this;
    }

    public AAChartModel dataLabelsStyle(AAStyle prop) {
        dataLabelsStyle = prop;
        return this;
    }

    public AAChartModel categories(String[] prop) {
        categories = prop;
        return this;
    }

    public AAChartModel series(AASeriesElement[] prop) {
        series = prop;
        return this;
    }

    /**
     * Only these fields are copied into the options; the library's conversion also fills the
     * tooltip and plot options from the model's settings, which here keep their defaults.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.title = title;
        options.backgroundColor = backgroundColor;
        options.colors = colorsTheme;
        options.legendEnabled = legendEnabled;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.dataLabelsStyle = dataLabelsStyle;
        options.series = series;
        options.xAxis.categories = categories;
        options.yAxis.title = yAxisTitle;
        return options;
    }
}
