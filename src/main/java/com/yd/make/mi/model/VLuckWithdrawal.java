/*
 * Response of a lucky draw. It extends IObject, so code, message and currentTime come along with
 * it. result holds a ResultDTO, which in turn holds two lists of UserWithdrawDTO, the same entry
 * type VWithdrawalList uses for its whole result. Every class here is a plain bean with getters
 * and setters and no logic.
 */
package com.yd.make.mi.model;

import com.yd.make.mi.model.result.IObject;
import java.util.List;

/**
 * A lucky draw's outcome.
 */
public class VLuckWithdrawal extends IObject {
    /**
     * result is null until set, so check it before calling getType or the list getters on it.
     */
    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public void setResult(ResultDTO result) {
        this.result = result;
    }

    /**
     * type 1 is a cash reward, 2 a timed withdrawal, 3 a daily withdrawal.
     */
    public static class ResultDTO {
        /**
         * cash and rewardCash are separate doubles; nothing here derives one from the other.
         */
        private double cash;
        private double rewardCash;
        private int type;
        /**
         * This count has the same name as VUserInfo.mergeCardNum but lives in its own object, so
         * setting one never changes the other.
         */
        private int mergeCardNum;
        /**
         * expire is a single long for the whole result and is kept apart from the per-entry
         * expireTime values; nothing links the two.
         */
        private long expire;
        /**
         * Both lists are null, not empty, until set. Iterate over either one only after a null
         * check.
         */
        private List<UserWithdrawDTO> userWithdraw;
        private List<UserWithdrawDTO> rewardUserWithdraw;

        public double getCash() {
            return cash;
        }

        public void setCash(double cash) {
            this.cash = cash;
        }

        public double getRewardCash() {
            return rewardCash;
        }

        public void setRewardCash(double rewardCash) {
            this.rewardCash = rewardCash;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMergeCardNum() {
            return mergeCardNum;
        }

        public void setMergeCardNum(int mergeCardNum) {
            this.mergeCardNum = mergeCardNum;
        }

        public long getExpire() {
            return expire;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public List<UserWithdrawDTO> getUserWithdraw() {
            return userWithdraw;
        }

        public void setUserWithdraw(List<UserWithdrawDTO> userWithdraw) {
            this.userWithdraw = userWithdraw;
        }

        public List<UserWithdrawDTO> getRewardUserWithdraw() {
            return rewardUserWithdraw;
        }

        public void setRewardUserWithdraw(List<UserWithdrawDTO> rewardUserWithdraw) {
            this.rewardUserWithdraw = rewardUserWithdraw;
        }

        /**
         * expireTime is the seconds left; isExplain 1 marks an expired entry.
         */
        public static class UserWithdrawDTO {
            /**
             * Each entry carries its own type int, separate from ResultDTO.type.
             */
            private long id;
            private int type;
            private double withdrawCash;
            /**
             * For example, expireTime 5400 means 90 minutes (1 h 30 min) left. The value never
             * changes by itself, so a countdown must subtract the elapsed time itself.
             */
            private long expireTime;
            /**
             * isExplain defaults to 0, so an entry counts as not expired until it is set to 1.
             */
            private int isExplain;

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getWithdrawCash() {
                return withdrawCash;
            }

            public void setWithdrawCash(double withdrawCash) {
                this.withdrawCash = withdrawCash;
            }

            public long getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(long expireTime) {
                this.expireTime = expireTime;
            }

            public int getIsExplain() {
                return isExplain;
            }

            public void setIsExplain(int isExplain) {
                this.isExplain = isExplain;
            }
        }
    }
}
