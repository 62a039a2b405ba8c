/*
 * Outer class whose only members are a no-argument constructor and the inner class JsonRootBean, a
 * mutable record of thirteen per-day values. JsonRootBean is not static, so each instance is tied
 * to a HomeCalendarBeans object and is created as outer.new JsonRootBean().
 */
package com.evmenex.calendar.bean.home;

import java.util.Date;

public class HomeCalendarBeans {
    public HomeCalendarBeans() {
    }

    /**
     * Fields are ten Strings, the ints buban and xiuxi, and the java.util.Date ndate; buban and
     * xiuxi read as 0 until set.
     */
    public class JsonRootBean {
        private int buban;
        /**
         * date is a String and ndate a Date; they are stored separately and nothing here keeps
         * them consistent.
         */
        private String date;
        private String gjie;
        private Date ndate;
        private String nday;
        private String njie;
        private String nmonth;
        private String nyear;
        private String solarterm;
        private String tday;
        private String tmonth;
        private String tyear;
        private int xiuxi;

        public int getBuban() {
            return buban;
        }

        public String getDate() {
            return date;
        }

        public String getGjie() {
            return gjie;
        }

        /**
         * Returns the stored Date itself, so a caller that mutates it changes this bean's value.
         */
        public Date getNdate() {
            return ndate;
        }

        public String getNday() {
            return nday;
        }

        public String getNjie() {
            return njie;
        }

        public String getNmonth() {
            return nmonth;
        }

        public String getNyear() {
            return nyear;
        }

        public String getSolarterm() {
            return solarterm;
        }

        public String getTday() {
            return tday;
        }

        public String getTmonth() {
            return tmonth;
        }

        public String getTyear() {
            return tyear;
        }

        public int getXiuxi() {
            return xiuxi;
        }

        public void setBuban(int buban) {
            this.buban = buban;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setGjie(String gjie) {
            this.gjie = gjie;
        }

        /**
         * Keeps the caller's Date object, so later changes to that object show through getNdate.
         */
        public void setNdate(Date ndate) {
            this.ndate = ndate;
        }

        public void setNday(String nday) {
            this.nday = nday;
        }

        public void setNjie(String njie) {
            this.njie = njie;
        }

        public void setNmonth(String nmonth) {
            this.nmonth = nmonth;
        }

        public void setNyear(String nyear) {
            this.nyear = nyear;
        }

        public void setSolarterm(String solarterm) {
            this.solarterm = solarterm;
        }

        public void setTday(String tday) {
            this.tday = tday;
        }

        public void setTmonth(String tmonth) {
            this.tmonth = tmonth;
        }

        public void setTyear(String tyear) {
            this.tyear = tyear;
        }

        public void setXiuxi(int xiuxi) {
            this.xiuxi = xiuxi;
        }
    }
}
