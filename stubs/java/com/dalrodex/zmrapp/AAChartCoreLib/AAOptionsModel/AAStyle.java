// Stand-in for the AAChartCore chart library's AAStyle (text style of labels), which is not
// available as a dependency; only the members the app calls.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Text style of chart labels: colour "#rrggbb", font size in sp, weight and outline.
 */
public class AAStyle {
    public String color;
    public Float fontSize;
    public String fontWeight;
    public String textOutline;

    public AAStyle color(String prop) {
        color = prop;
        return this;
    }

    public AAStyle fontSize(Float prop) {
        fontSize = prop;
        return this;
    }

    public AAStyle fontWeight(String prop) {
        fontWeight = prop;
        return this;
    }

    public AAStyle textOutline(String prop) {
        textOutline = prop;
        return this;
    }
}
