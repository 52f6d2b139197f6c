// Stand-in for the AAChartCore chart library's AALabels (axis labels), which is not available as a
// dependency; only the members the app uses.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Axis label settings. format is a template such as "{value:.,0f}": "," asks for thousands
 * separators and the digit before "f" for the number of decimals.
 */
public class AALabels {
    public String format;
}
