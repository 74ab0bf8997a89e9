/*
 * Callback contract with two no-argument, void outcomes, onSure and onFail, for implementers.
 */
package com.garsalix.drivertransport.utils.interfacepack;

public interface DialogListener {
    void onSure();

    void onFail();
}
