/*
 * A plain bean for one card: an id, cash, an int status, two text details, merge fields and two
 * second counts. Each field has a getter and setter and nothing else.
 */
package com.yd.make.mi.model;

/**
 * A delayed-withdrawal card. status runs 1 to 6 (see DelayCashAdapter); expiryTime and stageExpireTime (the whole stage) are in seconds.
 */
public class VMergeCard {
    private long id;
    private double cash;
    private int status;
    /**
     * lockedDetail and cashDetail are Strings that start null, so check for null before showing
     * them.
     */
    private String lockedDetail;
    /**
     * isMerge and residueMergeNum are plain ints with no range enforced here.
     */
    private int isMerge;
    private String cashDetail;
    /**
     * Neither second count changes on its own. A display that counts down must subtract the
     * elapsed seconds from the stored value itself.
     */
    private long expiryTime;
    private long stageExpireTime;
    private int residueMergeNum;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLockedDetail() {
        return lockedDetail;
    }

    public void setLockedDetail(String lockedDetail) {
        this.lockedDetail = lockedDetail;
    }

    public int getIsMerge() {
        return isMerge;
    }

    public void setIsMerge(int isMerge) {
        this.isMerge = isMerge;
    }

    public String getCashDetail() {
        return cashDetail;
    }

    public void setCashDetail(String cashDetail) {
        this.cashDetail = cashDetail;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public long getStageExpireTime() {
        return stageExpireTime;
    }

    public void setStageExpireTime(long stageExpireTime) {
        this.stageExpireTime = stageExpireTime;
    }

    public int getResidueMergeNum() {
        return residueMergeNum;
    }

    public void setResidueMergeNum(int residueMergeNum) {
        this.residueMergeNum = residueMergeNum;
    }
}
