/*
 * Shop-wide settings: contact numbers, withdrawal limits and fees, feature switches, share text
 * and image, article ids for the about, agreement, privacy and member pages, a language code and
 * two string lists. Numeric settings come in mixed types; for example tocash_money_low is a double
 * while tocash_points_low is a String, so each field's type must be checked before comparing
 * values. Every member is a plain field with a getter and setter, and nothing is derived or
 * validated.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

public class SettingEntity {

    /**
     * cate_style : 2
     * kefu_mobile :
     * pin_xz :
     * auto_rules :
     * show_inviter : 0 邀请人信息显示权限不对外展示。
     * cate_type : 1
     * tocash_money_low : 0.00
     * point_switch : 2
     * statistics : 1
     * invoice_switch : 1
     * goods_stocks_warn : 5
     * shop_default_image : data/system/shop_default_img.png
     * shop_beian :
     */

    private int cate_style;
    /**
     * kefu_mobile is empty in the sample, so an empty string is an ordinary value here.
     */
    private String kefu_mobile;
    private String pin_xz;
    private String auto_rules;
    private int cate_type;
    /**
     * A double read from text such as the sample 0.00; it also reads as 0 when the field is
     * missing.
     */
    private double tocash_money_low;
    private int point_switch;
    /**
     * A String even though the sample gives 1, so compare it as text, for example
     * "1".equals(getStatistics()).
     */
    private String statistics;
    private int invoice_switch;
    private int goods_stocks_warn;
    /**
     * The sample is a relative path, data/system/shop_default_img.png, not a full URL.
     */
    private String shop_default_image;
    private String shop_beian;
    private int image_max;//图片上传限制


    private String shop_name;
    private String shop_logo;   //客户端logo
    private String shop_desc; //	客户端首页标题
    /**
     * 1 offers pick-up at a store on the order screen; the note beside it reads 0 client, 1 mini program.
     */
    private int store_switch; //	0是客户端，1是小程序
    /**
     * An int, so a fractional fee cannot be held here, while tocash_points_rate just below is a
     * String.
     */
    private int tocash_money_rate; // 提现手续费
    /**
     * tocash_points_low and tocash_points_rate are Strings, while their money counterparts are
     * numbers, so they must be parsed before they are compared with amounts.
     */
    private String tocash_points_low; //最低提现额度
    private String tocash_points_rate;// 积分提现手续费
    private String shop_mobile; //客服电话


    /**
     * A boolean that defaults to false, so distribution reads as off when the field is absent.
     */
    private boolean open_distribution ;
    /**
     * Kept as text, so the 0 and 1 from its note are compared as the strings "0" and "1".
     */
    private String show_inviter;//显示我的邀请 0不显示 1显示
    private String share_title; /*":"分享标题",*/
    private String share_desc;/*":"分享描述（50个字符以内）",*/
    /**
     * Its note allows either a URL or base64 image data, so a reader has to tell which form
     * arrived before loading it.
     */
    private String share_image;/*":"分享图片（可以是url或图片的base64数据）",*/
    /**
     * The article ids are ints that default to 0 when absent, so 0 is the value that means none
     * was given.
     */
    private int about_article_id;/*":22,*/
    private String ent_id;
    private int user_agreement_id;/*":22,*/
    private int privacy_policy_id;/*":22,*/
    private String language ;//语言代码
    private int member_article_id;/*":22,*/
    /**
     * The trailing comments show sample arrays; each list stays null if it is never set, so check
     * for null before iterating.
     */
    private List<String> recommend_keys;/*":[
        "优惠卷",
        "购物车",
        "更多其他功能，可自己追加"
    ],*/
    private List<String> goods_show_word;/*":[
        "满十件包邮",
        "满两百包邮",
        "更多其他功能，可自己追加"
    ]*/

    public String getAuto_rules() {
        return auto_rules;
    }

    public void setAuto_rules(String auto_rules) {
        this.auto_rules = auto_rules;
    }


    /**
     * Returns the raw text; an empty or null value is passed through unchanged.
     */
    public String getTocash_points_low() {
        return tocash_points_low;
    }

    public void setTocash_points_low(String tocash_points_low) {
        this.tocash_points_low = tocash_points_low;
    }

    public String getTocash_points_rate() {
        return tocash_points_rate;
    }

    public void setTocash_points_rate(String tocash_points_rate) {
        this.tocash_points_rate = tocash_points_rate;
    }


    public String getKefu_mobile() {
        return kefu_mobile;
    }

    public void setKefu_mobile(String kefu_mobile) {
        this.kefu_mobile = kefu_mobile;
    }

    public String getPin_xz() {
        return pin_xz;
    }

    public void setPin_xz(String pin_xz) {
        this.pin_xz = pin_xz;
    }

    public String getShop_logo() {
        return shop_logo;
    }

    public void setShop_logo(String shop_logo) {
        this.shop_logo = shop_logo;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_desc() {
        return shop_desc;
    }

    public void setShop_desc(String shop_desc) {
        this.shop_desc = shop_desc;
    }

    public int getImage_max() {
        return image_max;
    }

    public void setImage_max(int image_max) {
        this.image_max = image_max;
    }

    public int getStore_switch() {
        return store_switch;
    }

    public void setStore_switch(int store_switch) {
        this.store_switch = store_switch;
    }

    public int getCate_style() {
        return cate_style;
    }

    public void setCate_style(int cate_style) {
        this.cate_style = cate_style;
    }

    public int getCate_type() {
        return cate_type;
    }

    public void setCate_type(int cate_type) {
        this.cate_type = cate_type;
    }

    /**
     * Returns the parsed double, so the sample 0.00 comes back as 0.0 through String.valueOf and
     * needs formatting before it is shown as money.
     */
    public double getTocash_money_low() {
        return tocash_money_low;
    }

    public void setTocash_money_low(double tocash_money_low) {
        this.tocash_money_low = tocash_money_low;
    }

    public int getTocash_money_rate() {
        return tocash_money_rate;
    }

    public void setTocash_money_rate(int tocash_money_rate) {
        this.tocash_money_rate = tocash_money_rate;
    }

    public int getPoint_switch() {
        return point_switch;
    }

    public void setPoint_switch(int point_switch) {
        this.point_switch = point_switch;
    }

    public String getStatistics() {
        return statistics;
    }

    public void setStatistics(String statistics) {
        this.statistics = statistics;
    }

    public int getInvoice_switch() {
        return invoice_switch;
    }

    public void setInvoice_switch(int invoice_switch) {
        this.invoice_switch = invoice_switch;
    }

    public int getGoods_stocks_warn() {
        return goods_stocks_warn;
    }

    public void setGoods_stocks_warn(int goods_stocks_warn) {
        this.goods_stocks_warn = goods_stocks_warn;
    }

    public String getShop_default_image() {
        return shop_default_image;
    }

    public void setShop_default_image(String shop_default_image) {
        this.shop_default_image = shop_default_image;
    }

    public String getShop_mobile() {
        return shop_mobile;
    }

    public void setShop_mobile(String shop_mobile) {
        this.shop_mobile = shop_mobile;
    }

    /**
     * Follows the boolean getter naming and returns false when the value was never set.
     */
    public boolean isOpen_distribution() {
        return open_distribution;
    }

    public void setOpen_distribution(boolean open_distribution) {
        this.open_distribution = open_distribution;
    }

    /**
     * Returns text, so "0" and "1" compare as strings, not numbers.
     */
    public String getShow_inviter() {
        return show_inviter;
    }

    public void setShow_inviter(String show_inviter) {
        this.show_inviter = show_inviter;
    }

    public String getShare_title() {
        return share_title;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public String getShare_desc() {
        return share_desc;
    }

    public void setShare_desc(String share_desc) {
        this.share_desc = share_desc;
    }

    public String getShare_image() {
        return share_image;
    }

    public void setShare_image(String share_image) {
        this.share_image = share_image;
    }

    public int getAbout_article_id() {
        return about_article_id;
    }

    public void setAbout_article_id(int about_article_id) {
        this.about_article_id = about_article_id;
    }

    public String getEnt_id() {
        return ent_id;
    }

    public void setEnt_id(String ent_id) {
        this.ent_id = ent_id;
    }

    public int getUser_agreement_id() {
        return user_agreement_id;
    }

    public void setUser_agreement_id(int user_agreement_id) {
        this.user_agreement_id = user_agreement_id;
    }

    public int getPrivacy_policy_id() {
        return privacy_policy_id;
    }

    public void setPrivacy_policy_id(int privacy_policy_id) {
        this.privacy_policy_id = privacy_policy_id;
    }

    /**
     * Empty in the sample, so an empty string is an ordinary value here.
     */
    public String getShop_beian() {
        return shop_beian;
    }

    public void setShop_beian(String shop_beian) {
        this.shop_beian = shop_beian;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getMember_article_id() {
        return member_article_id;
    }

    public void setMember_article_id(int member_article_id) {
        this.member_article_id = member_article_id;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller show in this
     * object; it is null if the list was never set.
     */
    public List<String> getRecommend_keys() {
        return recommend_keys;
    }

    public void setRecommend_keys(List<String> recommend_keys) {
        this.recommend_keys = recommend_keys;
    }

    /**
     * Like recommend_keys, returns the stored list itself or null.
     */
    public List<String> getGoods_show_word() {
        return goods_show_word;
    }

    public void setGoods_show_word(List<String> goods_show_word) {
        this.goods_show_word = goods_show_word;
    }
}
