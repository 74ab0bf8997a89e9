// Stand-in for MPAndroidChart (com.github.mikephil.charting): value formatter context (unused by the simple renderer).
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
