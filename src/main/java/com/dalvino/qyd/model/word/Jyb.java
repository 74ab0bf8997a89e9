/*
 * Holder pairing an orgId with a personId, both as strings.
 */
package com.dalvino.qyd.model.word;

public class Jyb {

    /*
    {
	"orgId":"10000",
	"personId":"100001",
	}
    */

    public String orgId;
    public String personId;
}
