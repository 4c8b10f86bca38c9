/*
 * A plain bean for one answer response; nested DayLuck is also the element type of
 * VUserInfo.dayLucks.
 */
package com.yd.make.mi.model;

/**
 * The result of answering a question: the right-answer count and the cash it earned.
 */
public class VAnswer {
    /**
     * num is an int and rewardCash a double, both starting at 0 until a setter runs.
     */
    private int num;
    private double rewardCash;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getRewardCash() {
        return rewardCash;
    }

    public void setRewardCash(double rewardCash) {
        this.rewardCash = rewardCash;
    }

    /**
     * One daily lucky-draw tier: num is the answers it needs, isLuck 1 drawable now, 2 already drawn.
     */
    public static class DayLuck {
        /**
         * Both are ints that default to 0, which is neither of the two listed isLuck values, so an
         * unset tier reads as neither drawable nor drawn.
         */
        private int num;
        private int isLuck;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getIsLuck() {
            return isLuck;
        }

        public void setIsLuck(int isLuck) {
            this.isLuck = isLuck;
        }
    }
}
