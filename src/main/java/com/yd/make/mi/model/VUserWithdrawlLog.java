/*
 * Holds one cash amount and its time as an unparsed String.
 */
package com.yd.make.mi.model;

/**
 * One withdrawal record of the user: the amount and when it was made.
 */
public class VUserWithdrawlLog {
    private double cash;
    /**
     * createTime is kept as text and never parsed here, so sorting or comparing records by it is
     * plain String ordering.
     */
    private String createTime;

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
