/*
 * Serializable pair of rectifyId and checkUser strings.
 */
package com.dalvino.qyd.model.home;

import java.io.Serializable;

public class HidissueAppointCheckUser implements Serializable {

    public String rectifyId;
    public String checkUser;
}
