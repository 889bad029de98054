/*
 * Holds one contact row as seven String fields with plain getters and setters; every field stays
 * null until its setter is called and no value is checked or converted.
 */
package com.dalrarel.baitiao.entity;

public class Contact {

    private String uid;
    private String username;
    private String avatar;
    private String content;
    private String created_time;
    /**
     * unread and created_time are kept as text, so numeric counts or time ordering need parsing by
     * the caller, and string comparison orders "10" before "9".
     */
    private String unread;
    private String dialogid;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_time() {
        return created_time;
    }

    public String getDialogid() {
        return dialogid;
    }

    public String getUid() {
        return uid;
    }

    public String getUnread() {
        return unread;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public void setDialogid(String dialogid) {
        this.dialogid = dialogid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnread(String unread) {
        this.unread = unread;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
