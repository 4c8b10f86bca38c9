/*
 * A plain option bean. All fields start at Java defaults (0 and 0.0), so an unset isExpire reads
 * as an ordinary option.
 */
package com.yd.make.mi.model;

/**
 * A cash-out option; isExpire 1 marks the new-user (expiring) option.
 */
public class VCashOut {
    /**
     * id is a long with no logic attached; it is whatever value the parser or a setter stored.
     */
    private long id;
    private double cash;
    private int isExpire;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }
}
