/*
 * Single-outcome callback: implementers supply only onSure, with no failure branch.
 */
package com.garsalix.drivertransport.utils.interfacepack;

public interface DialogSingleListener {
    void onSure();
}
