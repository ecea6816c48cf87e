/*
 * Holds one video membership plan and the user's state for it as plain fields, each with a getter
 * and a setter, and no other logic. Field and accessor names keep the snake_case of the data they
 * carry, so getCard_cover reads card_cover. Setters store whatever they are given without checks.
 * price and effective_day are strings, so any caller that needs numbers must parse them.
 */
package com.velrenia.hehemei.entity;

public class VideomemberEntity {

    /**
     * A primitive int, so it is 0 until setId is called.
     */
    private int id;
    private String price;
    private String name;
    private String card_cover;
    private String member_cover;
    private String remark;
    private String effective_day;
    /**
     * A primitive boolean, so it reads false until set, and its getter uses the is-prefix form.
     */
    private boolean video_member_status;
    private String video_member_end_time;

    public String getVideo_member_end_time() {
        return video_member_end_time;
    }

    public void setVideo_member_end_time(String video_member_end_time) {
        this.video_member_end_time = video_member_end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_cover() {
        return card_cover;
    }

    public void setCard_cover(String card_cover) {
        this.card_cover = card_cover;
    }

    public String getMember_cover() {
        return member_cover;
    }

    public void setMember_cover(String member_cover) {
        this.member_cover = member_cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEffective_day() {
        return effective_day;
    }

    public void setEffective_day(String effective_day) {
        this.effective_day = effective_day;
    }

    public boolean isVideo_member_status() {
        return video_member_status;
    }

    public void setVideo_member_status(boolean video_member_status) {
        this.video_member_status = video_member_status;
    }
}
