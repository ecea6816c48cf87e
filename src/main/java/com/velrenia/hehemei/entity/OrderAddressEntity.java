/*
 * Holds one shipping address: the contact's name and mobile, the area as both an id and a display
 * name, the street address, and the default flag. The class declares no serialVersionUID, so Java
 * serialization derives one from the class shape, and adding or changing fields changes that
 * value.
 */
package com.velrenia.hehemei.entity;

import java.io.Serializable;

/**
 * A shipping address of the user (user.getusership, user.getuserdefaultship); passed back from the
 * address list in an Intent, hence Serializable.
 */
public class OrderAddressEntity implements Serializable {
    private int id;
    private String name;
    private String mobile;
    /**
     * area_id and area_name are set separately, so nothing here keeps them in step when one of
     * them changes.
     */
    private int area_id;
    private String area_name;
    private String address;
    /**
     * 1 for the default address.
     */
    private int is_def;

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

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getIs_def() {
        return is_def;
    }

    public void setIs_def(int is_def) {
        this.is_def = is_def;
    }
}
