/*
 * Mutable holder for twelve device and install attributes, each exposed through a getter and
 * setter pair that stores and returns the value unchanged. Eleven fields are Strings that start as
 * null; ostype is a primitive int that starts at 0.
 */
package com.evmenex.calendar.bean;

public class DeviceRequestBean {

    /**
     * 安卓id
     */
    private String androidid;

    /**
     * 品牌
     */
    private String brand;

    /**
     * 渠道
     */
    private String channel;

    /**
     * 设备id
     */
    private String idfa;

    /**
     * id
     */
    private String imei;

    /**
     * ip
     */
    private String ip;

    /**
     * mac地址
     */
    private String mac;

    /**
     * model
     */
    private String model;

    /**
     * oaid
     */
    private String oaid;

    /**
     * ostype
     */
    private int ostype;

    /**
     * Kept as a String, so any version ordering or numeric parsing is left to whoever reads it.
     */
    private String osversion;

    /**
     * version
     */
    private String version;

    public String getAndroidid() {
        return androidid;
    }

    public String getBrand() {
        return brand;
    }

    public String getChannel() {
        return channel;
    }

    public String getIdfa() {
        return idfa;
    }

    public String getImei() {
        return imei;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Returns 0 when setOstype was never called, since an int cannot be null, so an unset value
     * looks the same as an explicit 0.
     */
    public int getOstype() {
        return ostype;
    }

    public String getOsversion() {
        return osversion;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters do no trimming or format checks; empty strings and null are stored as passed, so an
     * ip or mac can arrive in any form.
     */
    public void setAndroidid(String androidid) {
        this.androidid = androidid;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setIdfa(String idfa) {
        this.idfa = idfa;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOstype(int ostype) {
        this.ostype = ostype;
    }

    public void setOsversion(String osversion) {
        this.osversion = osversion;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
