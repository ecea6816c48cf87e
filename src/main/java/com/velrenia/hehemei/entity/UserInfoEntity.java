/*
 * Holds the signed-in user's profile and account figures as one flat bean, with a getter and
 * setter for each field. The money figures use two different types, and the status flags are ints
 * read against fixed codes. Because ints default to 0, a missing key reads 0: for level_id that is
 * the ordinary-member code, and for is_send_grade it is not 1, so giving memberships is not
 * allowed.
 */
package com.velrenia.hehemei.entity;

/**
 * The signed-in user (user.info). Balance stays a string as sent; point is the commission
 * balance.
 */
public class UserInfoEntity {
    private int id;
    private String username;
    private String nickname;
    private String mobile;
    private String avatar;
    private String birthday;
    /**
     * 1 男, 2 女, 3 未知.
     */
    private int sex;
    /**
     * Kept as text, so a figure like "0.10" shows as sent. point, by contrast, is a double, where
     * 0.1 + 0.2 gives 0.30000000000000004, so format it before display.
     */
    private String balance;
    private double point;
    /**
     * 0 for an ordinary member.
     */
    private int level_id;
    /**
     * Arrives together with level_id, but nothing in this class keeps the three in step.
     */
    private String grade_name;
    private String grade_icon;
    /**
     * 1 when the user may give memberships away.
     */
    private int is_send_grade;
    /**
     * Free text, and null when the response lacks the key.
     */
    private String agent_area;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public int getLevel_id() {
        return level_id;
    }

    public void setLevel_id(int level_id) {
        this.level_id = level_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public void setGrade_name(String grade_name) {
        this.grade_name = grade_name;
    }

    public String getGrade_icon() {
        return grade_icon;
    }

    public void setGrade_icon(String grade_icon) {
        this.grade_icon = grade_icon;
    }

    public int getIs_send_grade() {
        return is_send_grade;
    }

    public void setIs_send_grade(int is_send_grade) {
        this.is_send_grade = is_send_grade;
    }

    public String getAgent_area() {
        return agent_area;
    }

    public void setAgent_area(String agent_area) {
        this.agent_area = agent_area;
    }
}
