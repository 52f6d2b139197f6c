// Stand-in for the AAChartCore chart library's AAYAxis, which is not available as a dependency; only
// the members the app uses.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Value (y) axis: title, axis line colour, grid line colour and label format.
 */
public class AAYAxis {
    public String title;
    public String lineColor;
    public String gridLineColor;
    public AALabels labels = new AALabels();

    public AAYAxis lineColor(String prop) {
        lineColor = prop;
        return this;
    }

    public AAYAxis gridLineColor(String prop) {
        gridLineColor = prop;
        return this;
    }
}
