/*
 * Holds the data for a membership page: a card background image, two display messages, two counts
 * and three condition flags. The messages arrive already worded with their amounts, so the class
 * does no formatting. Every member is a plain field with a getter and setter.
 */
package com.velrenia.hehemei.entity;

/**
 * Membership progress; the is_ flags are 0 or 1 per the sample below, with 1 meaning the condition
 * is met.
 */
public class MyVipEntity {
    /**
     * first_msg : 尚未消费满8888元，其中已消费：300.00元
     * pin_tui_num : 0
     * zhi_group_num : 0
     * second_msg : 尚未满足条件  去满足
     * is_invitation_status : 1 是否达到0消费购买通过审核
     * is_count_goods : 0 是否达到购买条件，可购数量大于等于1
     * is_zhi_group : 0 是否达到直属团队要求
     */

    private String card_backend_img;
    /**
     * first_msg and second_msg carry finished display text with numbers already embedded, such as
     * the sample's 300.00 spent out of 8888.
     */
    private String first_msg;
    /**
     * pin_tui_num and zhi_group_num are plain counts, both 0 in the sample; nothing here compares
     * zhi_group_num against the is_zhi_group flag.
     */
    private int pin_tui_num;
    private int zhi_group_num;
    private String second_msg;
    /**
     * The flags are ints, not booleans, so a missing field reads as 0, which is the same value as
     * a condition that is not met.
     */
    private int is_invitation_status;
    private int is_count_goods;
    private int is_zhi_group;

    /**
     * card_backend_img is not in the sample list and stays null when absent.
     */
    public String getCard_backend_img() {
        return card_backend_img;
    }

    public void setCard_backend_img(String card_backend_img) {
        this.card_backend_img = card_backend_img;
    }

    public String getFirst_msg() {
        return first_msg;
    }

    public void setFirst_msg(String first_msg) {
        this.first_msg = first_msg;
    }

    public int getPin_tui_num() {
        return pin_tui_num;
    }

    public void setPin_tui_num(int pin_tui_num) {
        this.pin_tui_num = pin_tui_num;
    }

    public int getZhi_group_num() {
        return zhi_group_num;
    }

    public void setZhi_group_num(int zhi_group_num) {
        this.zhi_group_num = zhi_group_num;
    }

    public String getSecond_msg() {
        return second_msg;
    }

    public void setSecond_msg(String second_msg) {
        this.second_msg = second_msg;
    }

    public int getIs_invitation_status() {
        return is_invitation_status;
    }

    public void setIs_invitation_status(int is_invitation_status) {
        this.is_invitation_status = is_invitation_status;
    }

    public int getIs_count_goods() {
        return is_count_goods;
    }

    public void setIs_count_goods(int is_count_goods) {
        this.is_count_goods = is_count_goods;
    }

    public int getIs_zhi_group() {
        return is_zhi_group;
    }

    public void setIs_zhi_group(int is_zhi_group) {
        this.is_zhi_group = is_zhi_group;
    }
}
