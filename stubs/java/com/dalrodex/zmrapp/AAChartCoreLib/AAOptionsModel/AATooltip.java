// Stand-in for the AAChartCore chart library's AATooltip, which is not available as a dependency;
// only the members the app calls.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Tooltip settings: text put after a value and the border colour.
 */
public class AATooltip {
    public String valueSuffix;
    public String borderColor;

    public AATooltip valueSuffix(String prop) {
        valueSuffix = prop;
        return this;
    }

    public AATooltip borderColor(String prop) {
        borderColor = prop;
        return this;
    }
}
