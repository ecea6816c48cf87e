/*
 * Nests four static classes that follow the shape of one home page entry: ItemsBean encloses
 * ParamsBean, which encloses ListBean, which encloses LasttimeBean. ItemsBean and ParamsBean have
 * no members besides the nested class, so they serve only as enclosing scopes for the type names.
 * ListBean puts the fields of every kind of entry into one shape, and an entry of one kind leaves
 * the other kinds' fields unset: null for the strings and lasttime, 0 for stock. LasttimeBean
 * stores a remaining time as four separate int parts.
 */
package com.velrenia.hehemei.entity;

/**
 * Older home page layout (items, each with params holding a list). Only the innermost entry is
 * used, by the index coupon, image, recommend and hot adapters, so the outer levels declare no
 * fields.
 */
public class IndexEntity {
    /**
     * One home page section.
     */
    public static class ItemsBean {
        /**
         * The section's settings.
         */
        public static class ParamsBean {
            /**
             * One entry of a section: a coupon (name and expressions), an image, or a goods item with
             * prices, stock and, for timed sales, the time left.
             */
            public static class ListBean {
                /**
                 * For a coupon, name goes with expression1 and expression2; image and image_url
                 * are separate strings, and nothing here ties one to the other.
                 */
                private String name;
                private String expression1;
                private String expression2;
                private String image;
                private String image_url;
                /**
                 * price and mktprice stay as strings, so comparing or formatting them needs
                 * parsing by the caller, and nothing here checks that they are numeric.
                 */
                private String price;
                private String mktprice;
                /**
                 * stock is an int, so an absent value reads as 0 and cannot be told apart from an
                 * item whose stock has run out.
                 */
                private int stock;
                /**
                 * lasttime is null until setLasttime is called, so calling getLasttime().getDay()
                 * on an entry that never received one throws a NullPointerException.
                 */
                private LasttimeBean lasttime;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getExpression1() {
                    return expression1;
                }

                public void setExpression1(String expression1) {
                    this.expression1 = expression1;
                }

                public String getExpression2() {
                    return expression2;
                }

                public void setExpression2(String expression2) {
                    this.expression2 = expression2;
                }

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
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

                public String getMktprice() {
                    return mktprice;
                }

                public void setMktprice(String mktprice) {
                    this.mktprice = mktprice;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public LasttimeBean getLasttime() {
                    return lasttime;
                }

                public void setLasttime(LasttimeBean lasttime) {
                    this.lasttime = lasttime;
                }

                /**
                 * Time left as days, hours, minutes and seconds.
                 */
                public static class LasttimeBean {
                    /**
                     * Each part is stored on its own with no range check or carrying: hour 25
                     * stays 25 rather than becoming one day and one hour, and all four parts read
                     * 0 when unset.
                     */
                    private int day;
                    private int hour;
                    private int minute;
                    private int second;

                    public int getDay() {
                        return day;
                    }

                    public void setDay(int day) {
                        this.day = day;
                    }

                    public int getHour() {
                        return hour;
                    }

                    public void setHour(int hour) {
                        this.hour = hour;
                    }

                    public int getMinute() {
                        return minute;
                    }

                    public void setMinute(int minute) {
                        this.minute = minute;
                    }

                    public int getSecond() {
                        return second;
                    }

                    public void setSecond(int second) {
                        this.second = second;
                    }
                }
            }
        }
    }
}
