package com.dalvino.qyd.model.my;

/**
 * Holds the values as given; no field is checked or trimmed here.
 */
public class UpdatePwDate {
/*    codeKey	false	string
    缓存key
    mobile	false	string
    最新手机号
    password	false	string
    注册的密码
    verification	false	string
    短信验证码*/


    public String codeKey;
    public String mobile;
    public String password;
    public String verification;
}
