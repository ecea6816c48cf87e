package com.velrenia.hehemei.entity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.List;

/**
 * One goods line of an order (order lists, order details, after-sales).
 */
public class OrderItemEntity {
    /**
     * Field names are the reply's JSON keys; renaming one leaves it at its default.
     */
    private int id;
    private String name;
    private String image_url;
    /**
     * A decimal price as text; parse it before doing arithmetic.
     */
    private String price;
    /**
     * Spec text of the chosen product.
     */
    private String addon;
    /**
     * The quantity ordered. nums minus sendnums is still to ship, e.g. 3 ordered and 1 shipped
     * leaves 2.
     */
    private int nums;
    /**
     * How many of nums have been shipped.
     */
    private int sendnums;
    /**
     * For points orders (order_type 8): the points price.
     */
    private IntegralGoodsBean integral_goods;
    /**
     * Not sent by the server; the line ticked for an after-sales request.
     */
    private boolean select;
    /**
     * Not sent by the server; how many to return, typed on the after-sales screen.
     */
    private int tuiNums;
    /**
     * Photos picked for this line's review; client side only, so Gson leaves it out.
     */
    private transient List<Photo> photos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddon() {
        return addon;
    }

    public void setAddon(String addon) {
        this.addon = addon;
    }

    public int getNums() {
        return nums;
    }

    public void setNums(int nums) {
        this.nums = nums;
    }

    public int getSendnums() {
        return sendnums;
    }

    public void setSendnums(int sendnums) {
        this.sendnums = sendnums;
    }

    /**
     * Null when the reply has no integral_goods key, so check it before calling getNum().
     */
    public IntegralGoodsBean getIntegral_goods() {
        return integral_goods;
    }

    public void setIntegral_goods(IntegralGoodsBean integral_goods) {
        this.integral_goods = integral_goods;
    }

    /**
     * select and tuiNums are not transient, so Gson would read or write them like server fields.
     */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getTuiNums() {
        return tuiNums;
    }

    public void setTuiNums(int tuiNums) {
        this.tuiNums = tuiNums;
    }

    /**
     * Null until set. Because the field is transient, it is lost when the entity passes through
     * Gson.
     */
    public List<Photo> getPhotos() {
        return photos;
    }

    public void setPhotos(List<Photo> photos) {
        this.photos = photos;
    }

    /**
     * num holds the points price described on integral_goods.
     */
    public static class IntegralGoodsBean {
        private int num;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
