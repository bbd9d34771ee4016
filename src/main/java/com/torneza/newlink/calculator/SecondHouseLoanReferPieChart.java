/*
 * Pie chart preconfigured as a ring with no legend, description, slice labels or center text,
 * still rotatable by drag. Every constructor runs the same setup, so inflating it from XML or
 * creating it in code gives the same look.
 */
package com.torneza.newlink.calculator;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;

public class SecondHouseLoanReferPieChart extends PieChart {

    public SecondHouseLoanReferPieChart(Context context) {
        super(context);
        initPieChartView();
    }

    public SecondHouseLoanReferPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPieChartView();
    }

    public SecondHouseLoanReferPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPieChartView();
    }


    public void initPieChartView() {
        // The hole and the transparent circle have the same radius of 55, so no translucent band
        // shows around the hole.
        setHoleRadius(55f); //设置圆环中间值的半径
        setTransparentCircleRadius(55f);//设置环中间透明圆的半径
        setDrawHoleEnabled(true); //设置是否显示饼图中间可以显示文字的区域
        setDrawCenterText(false);
        setRotationAngle(60);// 初始旋转角度
        setDrawingCacheEnabled(true);
        setRotationEnabled(true); //设置饼图是否能够旋转

        setDrawSliceText(false);
        setDescription("");// 设置描述

        Legend mLegend = getLegend(); //设置比例图
        mLegend.setEnabled(false);
        setDragDecelerationFrictionCoef(0.95f);// 设置阻尼系数,范围在[0,1]之间

    }

    /**
     * Replaces the chart's data. Callers start any animation afterwards, as the result screen does
     * with animateXY.
     */
    public void setPieData(PieData pieData){
        setData(pieData);
    }
}
