package com.yd.make.mi.model;

import java.io.Serializable;

/**
 * Tells the splash screen which page the user left from (1101, 1103, 1104).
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
