/*
 * Holds four CommonBean references and three strings declared here, readable only through getters;
 * no constructor or setter in the class assigns them, so each stays null unless set by means
 * outside these methods.
 */
package com.dalrodex.zmrapp.entity;

public class CommonDataBean extends BaseBean {

    private CommonBean count;
    private CommonBean detail;
    private String file_url;
    private CommonBean self;
    private String status;
    private CommonBean team;
    private String ymd;

    public CommonBean getCount() {
        return count;
    }

    public CommonBean getDetail() {
        return detail;
    }

    public String getFile_url() {
        return file_url;
    }

    public CommonBean getSelf() {
        return self;
    }

    public String getStatus() {
        return status;
    }

    public CommonBean getTeam() {
        return team;
    }

    public String getYmd() {
        return ymd;
    }
}
