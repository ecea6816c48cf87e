/*
 * Holds what the seckill detail screen needs for one goods item: display text, goods-level price,
 * stock and images, the selected product with the goods' spec choices, and the time left. Because
 * ProductBean is also the reply of the per-spec request, one spec's id, price, stock and image
 * have the same shape whether they came with the detail or alone.
 */
package com.velrenia.hehemei.entity;

import java.util.List;
import java.util.Map;

/**
 * Detail of a seckill goods item (group.getgoodsdetial); ProductBean is also the reply of
 * group.getproductinfo for one chosen spec. new_spec is empty when the goods has a single spec.
 */
public class SecKillDetailEntity {
    private String name;
    private String brief;
    private String intro;
    /**
     * price and mktprice are text and need parsing before any arithmetic.
     */
    private String price;
    private String mktprice;
    /**
     * Goods-level stock; the product's own stock is a separate field, and an int left unset reads
     * 0.
     */
    private int stock;
    /**
     * isfav is kept as text as sent, not as a boolean.
     */
    private String isfav;
    private String image_url;
    private List<String> album;
    /**
     * Null when the key is absent, which differs from the empty text of a single-spec goods, so a
     * test for the single-spec case should handle both.
     */
    private String new_spec;
    private ProductBean product;
    /**
     * Null until set; nothing in this class counts it down, so a displayed countdown has to track
     * elapsed time itself.
     */
    private LasttimeBean lasttime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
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

    public String getIsfav() {
        return isfav;
    }

    public void setIsfav(String isfav) {
        this.isfav = isfav;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public List<String> getAlbum() {
        return album;
    }

    public void setAlbum(List<String> album) {
        this.album = album;
    }

    public String getNew_spec() {
        return new_spec;
    }

    public void setNew_spec(String new_spec) {
        this.new_spec = new_spec;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public LasttimeBean getLasttime() {
        return lasttime;
    }

    public void setLasttime(LasttimeBean lasttime) {
        this.lasttime = lasttime;
    }

    /**
     * One product (spec) of the goods.
     */
    public static class ProductBean {
        /**
         * id is the product id that the spec choices point to through product_id.
         */
        private int id;
        private String price;
        private String mktprice;
        /**
         * Image path of this one spec, apart from the goods' image_url and album.
         */
        private String image_path;
        private int stock;
        /**
         * Spec choices of the whole goods, carried inside the product so a reply for one spec also
         * brings the choices.
         */
        private DefaultSpesDescBean default_spes_desc;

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

        public String getMktprice() {
            return mktprice;
        }

        public void setMktprice(String mktprice) {
            this.mktprice = mktprice;
        }

        public String getImage_path() {
            return image_path;
        }

        public void setImage_path(String image_path) {
            this.image_path = image_path;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public DefaultSpesDescBean getDefault_spes_desc() {
            return default_spes_desc;
        }

        public void setDefault_spes_desc(DefaultSpesDescBean default_spes_desc) {
            this.default_spes_desc = default_spes_desc;
        }

        /**
         * The goods' spec choices, keyed by a sortable key.
         */
        public static class DefaultSpesDescBean {
            /**
             * Null until set; the choice data sits in the values, while the keys only order them.
             */
            private Map<String, DataBeanss> values;

            public Map<String, DataBeanss> getValues() {
                return values;
            }

            public void setValues(Map<String, DataBeanss> values) {
                this.values = values;
            }

            /**
             * One spec choice and the product it selects.
             */
            public static class DataBeanss {
                private String name;
                /**
                 * product_id matches the id of a ProductBean.
                 */
                private int product_id;
                private boolean is_default;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public boolean isIs_default() {
                    return is_default;
                }

                public void setIs_default(boolean is_default) {
                    this.is_default = is_default;
                }
            }
        }
    }

    /**
     * Time left, split into days, hours, minutes and seconds.
     */
    public static class LasttimeBean {
        /**
         * To get the total time left in seconds, add day×86400, hour×3600, minute×60 and second; 1
         * day 2 hours 3 minutes 4 seconds gives 93784.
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
