/*
 * Holds one goods item's detail as plain fields with matching getters and setters and no other
 * logic, so nothing is checked or converted, and unset fields keep Java defaults (null, 0, 0.0,
 * false). The outer object carries display text, prices, stock and the album. Its product field
 * holds one spec, and that spec's default_spes_desc maps choice keys to entries whose product_id
 * names another product. A per-spec reply has the same ProductBean shape, so it can stand in for
 * product. The last three fields sit after the nested types but belong to the outer object.
 */
package com.velrenia.hehemei.entity;

import java.util.List;
import java.util.Map;

/**
 * Detail of an ordinary goods item (goods.getdetial); ProductBean is also the reply of
 * goods.getproductinfo for one chosen spec. new_spec is empty when the goods has a single spec.
 */
public class GoodsDetailEntity {
    private String name;
    private String brief;
    private String intro;
    /**
     * price and mktprice are strings while stock is an int, so any price arithmetic or comparison
     * must parse first, for example new BigDecimal("12.50"); a null or malformed string fails at
     * that parse, not here.
     */
    private String price;
    private String mktprice;
    /**
     * Stays 0 when never set, so 0 cannot be told apart from a missing value; the product below
     * has its own stock field, which can hold a different number.
     */
    private int stock;
    /**
     * isfav is a string, not a boolean, so it is compared by value with equals rather than tested
     * as a flag.
     */
    private String isfav;
    private String image_url;
    /**
     * Stored as given with no copy, so changes made through the getter's list show up here; null
     * until set.
     */
    private List<String> album;
    /**
     * Java leaves new_spec null when it is never set, so a single-spec check should treat null the
     * same as an empty string.
     */
    private String new_spec;
    private ProductBean product;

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

    /**
     * One product (spec) of the goods; marketable is 0 when the market price is shown.
     */
    public static class ProductBean {
        private int id;
        private String price;
        private String mktprice;
        /**
         * Held as an int, so a display check compares it with 0 and every non-zero value takes the
         * other branch.
         */
        private int marketable;
        private String image_path;
        private int stock;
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

        public int getMarketable() {
            return marketable;
        }

        public void setMarketable(int marketable) {
            this.marketable = marketable;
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
             * A Map has no iteration order of its own; the order depends on the implementation
             * passed in, so sort the keys before laying out choices when their order matters.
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
                 * Links this choice to a product by id; comparing it with ProductBean.getId()
                 * finds the choice that matches the product now held.
                 */
                private int product_id;
                /**
                 * Nothing here limits how many entries have is_default set, so code picking the
                 * default must take a first match and also handle finding none.
                 */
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
     * Read by GoodsDetailActivity / GoodsIntegralDetailActivity: count_goods_up is 1 when buying
     * the goods counts toward the member level-up; num is a points goods' price in 佣金 and
     * e_time_str its end time, as in the points goods list.
     */
    private int count_goods_up;
    private double num;
    private String e_time_str;

    public int getCount_goods_up() {
        return count_goods_up;
    }

    public void setCount_goods_up(int count_goods_up) {
        this.count_goods_up = count_goods_up;
    }

    /**
     * A double carries binary rounding, for example 0.1 + 0.2 gives 0.30000000000000004, so format
     * it to fixed decimals before showing it.
     */
    public double getNum() {
        return num;
    }

    public void setNum(double num) {
        this.num = num;
    }

    public String getE_time_str() {
        return e_time_str;
    }

    public void setE_time_str(String e_time_str) {
        this.e_time_str = e_time_str;
    }
}
