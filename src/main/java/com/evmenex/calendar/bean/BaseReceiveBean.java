/*
 * Generic mutable holder that pairs a payload of type T with an int c, a msg string and a curtime
 * string, each read and written only through plain accessors that do no checks.
 */
package com.evmenex.calendar.bean;

public class BaseReceiveBean<T> {
    private int c;
    private T data;
    private String msg;
    private String curtime;

    public int getC() {
        return c;
    }

    public String getCurtime() {
        return curtime;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setC(int c) {
        this.c = c;
    }

    public void setCurtime(String curtime) {
        this.curtime = curtime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
