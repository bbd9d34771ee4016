// Stand-in for the chart library's Easing (no registry serves the library).
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption { Linear, EaseInOutQuad }
}
