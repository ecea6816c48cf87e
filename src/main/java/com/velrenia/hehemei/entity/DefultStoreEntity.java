package com.velrenia.hehemei.entity;

import java.io.Serializable;

/**
 * A pick-up store (store.getdefaultstore, store.getstorelist); passed back from the store list in
 * an Intent, hence Serializable.
 */
public class DefultStoreEntity implements Serializable {
    private int id;
    private String store_name;
    private String address;
    /**
     * all_address is the full text, and address the short form shown as sent.
     */
    private String all_address;
    /**
     * The store's area as an int id.
     */
    private int area_id;
    /**
     * Not sent by the server; marks the store tapped in the list.
     */
    private boolean select;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAll_address() {
        return all_address;
    }

    public void setAll_address(String all_address) {
        this.all_address = all_address;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
