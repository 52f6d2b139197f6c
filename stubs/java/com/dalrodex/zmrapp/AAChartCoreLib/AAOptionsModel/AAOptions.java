// Stand-in for the AAChartCore chart library's AAOptions (the full chart description), which is not
// available as a dependency; only the members the app uses, plus what AAChartView draws from.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

import com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator.AASeriesElement;

/**
 * Everything AAChartView needs to draw one chart. Built by AAChartModel.aa_toAAOptions(); the
 * caller may then adjust tooltip, axes, plot options and defaultOptions.
 */
public class AAOptions {
    public String chartType;
    public String title;
    public String backgroundColor;
    public Object[] colors;
    public boolean legendEnabled;
    public boolean dataLabelsEnabled;
    public AAStyle dataLabelsStyle;
    public AASeriesElement[] series;
    public AATooltip tooltip = new AATooltip();
    public AAXAxis xAxis = new AAXAxis();
    public AAYAxis yAxis = new AAYAxis();
    public AAPlotOptions plotOptions = new AAPlotOptions();
    public AALang defaultOptions;
}
