/*
 * Holds the upgrade check reply as five strings: the version, the download link, the release notes
 * in desc and the two flags. Because the flags are strings, a flag missing from the reply stays
 * null rather than being false. Serializable lets the whole object travel in an Intent extra or a
 * Bundle.
 */
package com.lorvevel.hemu.merchant.entity;

import java.io.Serializable;

/**
 * Reply of api/v1/merchant/auth/upgrade. isAlert "1" suppresses the prompt, isForce "1" makes the
 * update mandatory.
 */
public class UpgradeData implements Serializable {

    private String version;
    private String downloadUrl;
    private String desc;
    private String isForce;
    private String isAlert;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getIsForce() {
        return isForce;
    }

    public void setIsForce(String isForce) {
        this.isForce = isForce;
    }

    public String getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }
}
