/*
 * Mutable holder for six settings, each behind a getter and setter that store and return the value
 * unchanged, with no defaults or validation.
 */
package com.evmenex.calendar.bean;

public class ConfigBean {

    /**
     * url
     */
    private String url;
    /**
     * sms
     */
    private String sms1;
    /**
     * drainageOpen
     */
    private Boolean drainageOpen;
    /**
     * drainageTimes
     */
    private Integer drainageTimes;
    /**
     * 隐藏版本
     */
    private Integer hideVersion;

    /**
     * 隐藏渠道
     */
    private String hideChannel;
    /**
     * drainageOpen, drainageTimes and hideVersion are boxed types that stay null until set, so
     * auto-unboxing an unset value into boolean or int throws NullPointerException.
     */
    public Boolean getDrainageOpen() {
        return drainageOpen;
    }

    public Integer getDrainageTimes() {
        return drainageTimes;
    }

    public String getHideChannel() {
        return hideChannel;
    }

    public Integer getHideVersion() {
        return hideVersion;
    }

    public String getSms1() {
        return sms1;
    }

    public String getUrl() {
        return url;
    }
    /**
     * Setters accept null and keep it; nothing here checks the url, counts or versions.
     */
    public void setDrainageOpen(Boolean drainageOpen) {
        this.drainageOpen = drainageOpen;
    }

    public void setDrainageTimes(Integer drainageTimes) {
        this.drainageTimes = drainageTimes;
    }

    public void setHideChannel(String hideChannel) {
        this.hideChannel = hideChannel;
    }

    public void setHideVersion(Integer hideVersion) {
        this.hideVersion = hideVersion;
    }

    public void setSms1(String sms1) {
        this.sms1 = sms1;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
