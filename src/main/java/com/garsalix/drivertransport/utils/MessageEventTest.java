/*
 * Bundles a checkboxopition string, an sn number and a radioopition string, all set together by
 * the constructor and exposed only through getters.
 */
package com.garsalix.drivertransport.utils;

public class MessageEventTest {
    private String checkboxopition;
    private int sn;
    private String radioopition;


    /**
     * With no setters, the three values stay fixed once built.
     */
    public MessageEventTest(String checkboxopition, int sn, String radioopition) {
        this.checkboxopition = checkboxopition;
        this.sn = sn;
        this.radioopition = radioopition;
    }

    public String getCheckboxopition() {
        return checkboxopition;
    }

    public  int getSn() {
        return sn;
    }

    public String getRadioopition() {
        return radioopition;
    }
}
