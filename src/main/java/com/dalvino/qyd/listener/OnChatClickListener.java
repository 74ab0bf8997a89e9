package com.dalvino.qyd.listener;

/**
 * Implementations get the click position and the text it produced.
 */
public interface OnChatClickListener {
    void getDate(int position ,String result);//int position 你点击的是第几个  String result 你点击后显示出来的结果
}
