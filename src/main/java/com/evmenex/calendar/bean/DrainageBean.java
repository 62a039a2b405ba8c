/*
 * Holds the settings of one drainage prompt as plain properties with no checks: each setter stores
 * its argument as given and each getter returns it, so a text left unset stays null.
 */
package com.evmenex.calendar.bean;

/**
 * The drainage prompt: its texts, the name it opens or copies, the button type (0 open, 1 close,
 * other copy) and whether it is forced (no cancel button).
 */
public class DrainageBean {
    private String title;
    private String content;
    private String sub;
    private String cancel;
    private String name;
    /**
     * Stays 0 until set, which selects the open button in the numbering above.
     */
    private int type;
    /**
     * Stays false until set, so a prompt keeps its cancel button unless a caller turns this on.
     */
    private boolean force;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getSub() {
        return sub;
    }

    public String getCancel() {
        return cancel;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isForce() {
        return force;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSub(String sub) {
        this.sub = sub;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
