// Stand-in for the AAChartCore chart library's AAPlotOptions, which is not available as a
// dependency; only the members the app uses.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Per-chart-type plot options.
 */
public class AAPlotOptions {
    public AAColumn column = new AAColumn();
}
