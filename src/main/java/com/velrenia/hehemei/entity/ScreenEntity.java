/*
 * Filter criteria for a goods search: label, brand and category ids, two price strings price_f and
 * price_t, a search name and the fields count_goods_up, hot and is_jing. Every field is a String
 * that stays null until set, and values such as prices pass through unparsed. The class holds only
 * getters and setters.
 */
package com.velrenia.hehemei.entity;

public class ScreenEntity {
    private String label_id;
    /**
     * Prices are strings, so no numeric check and no ordering between price_f and price_t is
     * enforced here.
     */
    private String price_f;
    private String price_t;
    private String search_name;
    private String brand_id;
    private String cat_id;
    /**
     * count_goods_up, hot and is_jing are strings too, even where the value may be a small number.
     */
    private String count_goods_up;
    private String hot;
    private String is_jing;

    public String getIs_jing() {
        return is_jing;
    }

    public void setIs_jing(String is_jing) {
        this.is_jing = is_jing;
    }

    public String getCount_goods_up() {
        return count_goods_up;
    }

    public void setCount_goods_up(String count_goods_up) {
        this.count_goods_up = count_goods_up;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getCat_id() {
        return cat_id;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public String getSearch_name() {
        return search_name;
    }

    public void setSearch_name(String search_name) {
        this.search_name = search_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getLabel_id() {
        return label_id;
    }

    public void setLabel_id(String label_id) {
        this.label_id = label_id;
    }

    public String getPrice_f() {
        return price_f;
    }

    public void setPrice_f(String price_f) {
        this.price_f = price_f;
    }

    public String getPrice_t() {
        return price_t;
    }

    public void setPrice_t(String price_t) {
        this.price_t = price_t;
    }
}
