/*
 * Host activity callbacks that AppJsInterface.getCookie invokes with strings from JavaScript.
 */
package com.dalvino.qyd.util.base;

/**
 * 用于侦听Js交互事件类
 */

public interface JsInterface {

    void setOtherTitle(String jsTitle);

    void hideTitleLayout(String isShow);

    void hideFenxiangButton(String isShow);

}
