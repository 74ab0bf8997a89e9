// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): page fit policy.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    WIDTH, HEIGHT, BOTH
}
