/*
 * Holds one name and value pair as two strings with getters and setters, both null until set and
 * never checked.
 */
package com.velrenia.hehemei.entity;

/**
 * One goods parameter (goods.getgoodsparams): its name and value.
 */
public class GoodsParamsEntity {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
