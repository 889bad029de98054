/*
 * Holds one reply as nine String fields (content, creator details and several ids), each exposed
 * by a getter and setter with no checks or conversion.
 */
package com.dalrarel.baitiao.entity;

public class ReplyEntity {
    private String content;
    private String created_avatar;
    /**
     * The time is kept as raw text, so ordering replies by it compares characters, not instants.
     */
    private String created_time;
    private String created_userid;
    private String created_username;
    /**
     * fid, pid and tid are Strings, so "07" and "7" count as different ids.
     */
    private String fid;
    /**
     * Kept as a String, not a boolean, so callers test it by text comparison; null and every
     * distinct text value are separate cases.
     */
    private String is_lou;
    private String pid;
    private String tid;

    public String getContent() {
        return content;
    }

    public String getCreated_avatar() {
        return created_avatar;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getCreated_userid() {
        return created_userid;
    }

    public String getCreated_username() {
        return created_username;
    }

    public String getFid() {
        return fid;
    }

    public String getIs_lou() {
        return is_lou;
    }

    public String getPid() {
        return pid;
    }

    public String getTid() {
        return tid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_avatar(String created_avatar) {
        this.created_avatar = created_avatar;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setCreated_userid(String created_userid) {
        this.created_userid = created_userid;
    }

    public void setCreated_username(String created_username) {
        this.created_username = created_username;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setIs_lou(String is_lou) {
        this.is_lou = is_lou;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
