// Stand-in for the AAChartCore chart library's AALang (number formatting options), which is not
// available as a dependency; only the members the app calls.
package com.dalrodex.zmrapp.AAChartCoreLib.AAOptionsModel;

/**
 * Language options; thousandsSep is the separator put between groups of three digits.
 */
public class AALang {
    public String thousandsSep;

    public AALang thousandsSep(String prop) {
        thousandsSep = prop;
        return this;
    }
}
