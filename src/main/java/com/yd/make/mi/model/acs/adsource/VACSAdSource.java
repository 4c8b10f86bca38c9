package com.yd.make.mi.model.acs.adsource;

import java.util.List;

/**
 * Holds a nullable list of VACSAdSourceInfo entries that is null, not empty, until set.
 */
public class VACSAdSource {
    private List<VACSAdSourceInfo> sourceInfoList;

    public List<VACSAdSourceInfo> getSourceInfoList() {
        return sourceInfoList;
    }

    public void setSourceInfoList(List<VACSAdSourceInfo> sourceInfoList) {
        this.sourceInfoList = sourceInfoList;
    }
}
