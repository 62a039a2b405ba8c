/*
 * Mutable holder for five update values (a force flag, url, lastVersion, detail and title), each
 * behind a plain getter and setter with no checks.
 */
package com.evmenex.calendar.bean;

public class UpdateBean {

    /**
     * force
     */
    private Boolean force;
    /**
     * url
     */
    private String url;
    /**
     * lastVersion
     */
    private Integer lastVersion;

    /**
     * detail
     */
    private String detail;
    /**
     * title
     */
    private String title;

    public String getDetail() {
        return detail;
    }

    public Boolean getForce() {
        return force;
    }

    public Integer getLastVersion() {
        return lastVersion;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setForce(Boolean force) {
        this.force = force;
    }

    /**
     * The argument is named netVersionCode but lands in lastVersion, so getLastVersion returns
     * exactly what was passed here, null included.
     */
    public void setLastVersion(Integer netVersionCode) {
        this.lastVersion = netVersionCode;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
