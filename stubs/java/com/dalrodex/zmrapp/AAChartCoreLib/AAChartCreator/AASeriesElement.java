// Stand-in for the AAChartCore chart library's AASeriesElement, which is not available as a
// dependency; only the members the app calls.
package com.dalrodex.zmrapp.AAChartCoreLib.AAChartCreator;

import com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel.AATooltip;

/**
 * One data series: its name, its values (one per category; Numbers, anything else is a gap)
 * and its tooltip settings.
 */
public class AASeriesElement {
    public String name;
    public Object[] data;
    public AATooltip tooltip;

    public AASeriesElement name(String prop) {
        name = prop;
        return this;
    }

    public AASeriesElement data(Object[] prop) {
        data = prop;
        return this;
    }

    public AASeriesElement tooltip(AATooltip prop) {
        tooltip = prop;
        return this;
    }
}
