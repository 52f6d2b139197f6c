// Stand-in for AndroidAutoSize's CustomAdapt: an Activity's own design size (no AutoSize scaling runs in this build).
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
