/*
 * Holder of mobile, nameKey, password and verification strings for one request.
 */
package com.dalvino.qyd.model.my;

public class ZhuCeDate {

    public String mobile;
    public String nameKey;
    public String password;
    public String verification;
}
