/*
 * Callback interface with two boolean notifications: delete state and drag start or stop.
 */
package com.dalvino.qyd.listener;

public interface DragListener {
    void deleteState(boolean isDelete);

    void dragState(boolean isStart);
}
