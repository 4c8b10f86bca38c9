package com.yd.make.mi.model.acs.adsource;

/**
 * Stores one String codeId, which is null until set.
 */
public class VACSAdSourceInfo {
    private String codeId;

    public String getCodeId() {
        return codeId;
    }

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }
}
