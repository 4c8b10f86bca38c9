/*
 * A flat bean for the user's state, wrapped as IUserInfo's result. Every field has a plain getter
 * and setter with no logic, so each read returns whatever a parser or setter last stored. Fields
 * left unset keep Java defaults: 0 for numbers and null for attribution and dayLucks.
 */
package com.yd.make.mi.model;

import java.util.List;

/**
 * The user's state as the server returns it. The is* ints are 1 for yes.
 */
public class VUserInfo {
    /**
     * Unset is* ints read 0, which under the 1-for-yes rule means no. A field missing from the
     * data therefore counts as no.
     */
    private int isLogin;
    /**
     * cash and cashOut are separate doubles. Nothing here ties them together or keeps either one
     * non-negative.
     */
    private double cash;
    private double cashOut;
    /**
     * level, stageNum, questionNum, dayReadNum and residueWithdrawNum are bare ints with no range
     * checks; any value a setter receives is kept.
     */
    private int level;
    private int stageNum;
    private int questionNum;
    private int isWithdraw;
    private int isWithdrawDay;
    private int dayReadNum;
    private int residueWithdrawNum;
    /**
     * This field has the same name and type as ResultDTO.mergeCardNum but is a separate copy, so a
     * draw result does not update it.
     */
    private int mergeCardNum;
    /**
     * attribution is the only String in this class and is null until set.
     */
    private String attribution;
    private int userStatus;
    private int medal;
    private int page;
    private int indexNum;
    /**
     * dayLucks is null, not empty, until set, so check it before iterating. Its elements are
     * VAnswer.DayLuck objects.
     */
    private List<VAnswer.DayLuck> dayLucks;

    public int getIsLogin() {
        return isLogin;
    }

    public void setIsLogin(int isLogin) {
        this.isLogin = isLogin;
    }

    public double getCash() {
        return cash;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getCashOut() {
        return cashOut;
    }

    public void setCashOut(double cashOut) {
        this.cashOut = cashOut;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getStageNum() {
        return stageNum;
    }

    public void setStageNum(int stageNum) {
        this.stageNum = stageNum;
    }

    public int getQuestionNum() {
        return questionNum;
    }

    public void setQuestionNum(int questionNum) {
        this.questionNum = questionNum;
    }

    public int getIsWithdraw() {
        return isWithdraw;
    }

    public void setIsWithdraw(int isWithdraw) {
        this.isWithdraw = isWithdraw;
    }

    public int getIsWithdrawDay() {
        return isWithdrawDay;
    }

    public void setIsWithdrawDay(int isWithdrawDay) {
        this.isWithdrawDay = isWithdrawDay;
    }

    public int getDayReadNum() {
        return dayReadNum;
    }

    public void setDayReadNum(int dayReadNum) {
        this.dayReadNum = dayReadNum;
    }

    public int getResidueWithdrawNum() {
        return residueWithdrawNum;
    }

    public void setResidueWithdrawNum(int residueWithdrawNum) {
        this.residueWithdrawNum = residueWithdrawNum;
    }

    public int getMergeCardNum() {
        return mergeCardNum;
    }

    public void setMergeCardNum(int mergeCardNum) {
        this.mergeCardNum = mergeCardNum;
    }

    public String getAttribution() {
        return attribution;
    }

    public void setAttribution(String attribution) {
        this.attribution = attribution;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public int getMedal() {
        return medal;
    }

    public void setMedal(int medal) {
        this.medal = medal;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getIndexNum() {
        return indexNum;
    }

    public void setIndexNum(int indexNum) {
        this.indexNum = indexNum;
    }

    public List<VAnswer.DayLuck> getDayLucks() {
        return dayLucks;
    }

    public void setDayLucks(List<VAnswer.DayLuck> dayLucks) {
        this.dayLucks = dayLucks;
    }
}
