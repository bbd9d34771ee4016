// Stand-in for the chart library's ViewPortHandler (no registry serves the library): handed to
// value formatters, which do not use it.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
