package com.velrenia.hehemei.entity;

/**
 * A friend in a group buy; is_pin is 0 when the friend did not win it, anything else when they did.
 */
public class HasFriendEntity {
    private String nickname;
    private String mobile;
    /**
     * Test against 0 rather than 1, since any non-zero value means won; a missing value reads as
     * 0.
     */
    private int is_pin;
    private String avatar;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getIs_pin() {
        return is_pin;
    }

    public void setIs_pin(int is_pin) {
        this.is_pin = is_pin;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
