/*
 * One barrage line: a name and a cash amount. DanView.setData takes a list of these, and
 * IBarrageList carries them as its result.
 */
package com.yd.make.mi.model;

public class VBarrage {
    private String userName;
    private double cash;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }
}
