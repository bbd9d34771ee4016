// Stand-in for the chart library's PieData (no registry serves the library): x labels, one data
// set and the text style of the values drawn on the slices.
package com.github.mikephil.charting.data;

import android.graphics.Typeface;

import java.util.List;

public class PieData {
    private final List<String> mXVals;
    private final PieDataSet mDataSet;
    private float mValueTextSize = 10f;
    private Typeface mValueTypeface;
    private List<Integer> mValueTextColors;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        mXVals = xVals;
        mDataSet = dataSet;
    }

    public List<String> getXVals() {
        return mXVals;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTypeface(Typeface typeface) {
        mValueTypeface = typeface;
    }

    public Typeface getValueTypeface() {
        return mValueTypeface;
    }

    public void setValueTextColors(List<Integer> colors) {
        mValueTextColors = colors;
    }

    public int getValueTextColor(int index) {
        return mValueTextColors == null || mValueTextColors.isEmpty() ? 0xFF000000
                : mValueTextColors.get(index % mValueTextColors.size());
    }
}
