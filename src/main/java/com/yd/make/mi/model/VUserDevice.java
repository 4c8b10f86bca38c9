/*
 * Device and account fields for one user. UserUserV1DevicePostReq sends this same class as its
 * body, and IUserDevice receives it as its result. The class only stores values; every String
 * starts null and userId starts at 0.
 */
package com.yd.make.mi.model;

public class VUserDevice {
    /**
     * userId is a primitive long, so 0 is the value when unset, rather than null.
     */
    private long userId;
    private String name;
    private String img;
    private String unionId;
    private String thirdId;
    /**
     * registerTime is a String here, while HeadUser holds it as a Long, so moving it between the
     * two needs a conversion.
     */
    private String registerTime;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getThirdId() {
        return thirdId;
    }

    public void setThirdId(String thirdId) {
        this.thirdId = thirdId;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }
}
