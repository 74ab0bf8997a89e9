/*
 * Holds blNo, idcNo, timestamp and sign as strings; timestamp is text, not a number.
 */
package com.dalvino.qyd.model.word;

public class Notice {


    /*   {
	"bl_no":"12345",
	"idc_no":"5555",
	"timestamp":"1533189455",
	"sign":"AA"
	}
*/
    public String blNo;
    public String idcNo;
    public String timestamp;
    public String sign;
}
