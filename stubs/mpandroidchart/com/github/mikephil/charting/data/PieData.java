// Stand-in for com.github.PhilJay:MPAndroidChart (served only by JitPack): the members the app calls.
package com.github.mikephil.charting.data;

/**
 * Unlike MPAndroidChart's PieData, not a ChartData subclass; it only holds the one set.
 */
public class PieData {
    private final PieDataSet dataSet;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }
}
