/*
 * Holds a status int and a String image. status starts at 0, so an unset instance never reads as
 * the success value.
 */
package com.yd.make.mi.model;

/**
 * status 10000 is success; image is Base64 (a picture, or a video in modes 5 and 8).
 */
public class VImageChange {
    private int status;
    private String image;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
