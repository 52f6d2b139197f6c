// Stand-in for the AAChartCore chart library's AAColumn (column series options), which is not
// available as a dependency; only the members the app uses.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Column options. groupPadding is the share of a category's width left empty on each side of
 * its group of columns (0 = columns fill the category).
 */
public class AAColumn {
    public Float groupPadding = 0.2f;
}
