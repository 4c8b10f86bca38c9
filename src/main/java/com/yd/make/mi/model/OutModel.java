/*
 * Serializable, so it can be stored in a Bundle and passed between screens. outType is 0 until
 * set, and 0 is none of the listed page values.
 */
package com.yd.make.mi.model;

import java.io.Serializable;

/**
 * Tells MainActivity, through the splash screen, which page the user was sent to (1101, 1103, 1104).
 */
public class OutModel implements Serializable {
    private int outType;

    public int getOutType() {
        return outType;
    }

    public void setOutType(int outType) {
        this.outType = outType;
    }
}
