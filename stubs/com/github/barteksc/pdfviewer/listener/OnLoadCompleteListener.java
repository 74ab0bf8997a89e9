// Stand-in for android-pdf-viewer (com.github.barteksc.pdfviewer): load-complete callback.
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
