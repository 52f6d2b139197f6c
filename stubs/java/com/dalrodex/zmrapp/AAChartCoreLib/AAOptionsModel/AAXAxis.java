// Stand-in for the AAChartCore chart library's AAXAxis, which is not available as a dependency; only
// the members the app uses.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Category (x) axis: category names, axis line colour and grid line colour.
 */
public class AAXAxis {
    public String[] categories;
    public String lineColor;
    public String gridLineColor;

    public AAXAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAXAxis gridLineColor(String prop) {
        gridLineColor = prop;
        return this;
    }
}
