// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): the page scroll handle (no handle is drawn).
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle {
    public DefaultScrollHandle(Context context) {
    }
}
