/*
 * Holds a group-buy goods item's detail as plain fields with getters and setters only, and Java
 * defaults apply to anything never set. Besides display fields shaped like those of ordinary
 * goods, it carries a share link, the group price, group settings in group_config and the time
 * left in pintuan_rule. Its nested ProductBean and DefaultSpesDescBean are separate types from the
 * same-named ones in GoodsDetailEntity and have fewer product fields, so code that handles both
 * details needs a path for each. PintuanRecordBean is only declared here: no getter of this class
 * returns one, so a record travels as a value of its own.
 */
package com.velrenia.hehemei.entity;

import java.util.List;
import java.util.Map;

/**
 * Detail of a group-buy goods item (pintuan.goodsinfo). pintuan_price is a number; new_spec is
 * empty when the goods has a single spec.
 */
public class GoodsGroupDetailEntity {
    private String name;
    private String brief;
    private String intro;
    private String share_link;
    /**
     * pintuan_price is a double while price and mktprice are strings, so a saving needs a parse
     * first: price "99.00" less pintuan_price 79.0 gives 20.0. A null or malformed string throws
     * during that parse.
     */
    private double pintuan_price;
    private String price;
    private String mktprice;
    private int stock;
    private String isfav;
    private String image_url;
    private List<String> album;
    /**
     * Java leaves new_spec null when it is never set, so a single-spec check should treat null the
     * same as an empty string.
     */
    private String new_spec;
    private ProductBean product;
    /**
     * null until set, so getGroup_config() and getPintuan_rule() results are checked before their
     * fields are read.
     */
    private GroupConfigBean group_config;
    private PintuanRuleBean pintuan_rule;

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

    public String getShare_link() {
        return share_link;
    }

    public void setShare_link(String share_link) {
        this.share_link = share_link;
    }

    public double getPintuan_price() {
        return pintuan_price;
    }

    public void setPintuan_price(double pintuan_price) {
        this.pintuan_price = pintuan_price;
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

    public GroupConfigBean getGroup_config() {
        return group_config;
    }

    public void setGroup_config(GroupConfigBean group_config) {
        this.group_config = group_config;
    }

    public PintuanRuleBean getPintuan_rule() {
        return pintuan_rule;
    }

    public void setPintuan_rule(PintuanRuleBean pintuan_rule) {
        this.pintuan_rule = pintuan_rule;
    }

    /**
     * The default product (spec) of the goods.
     */
    public static class ProductBean {
        /**
         * Unlike the product in GoodsDetailEntity it has no price, marketable or image_path, so
         * any price shown for it comes from the outer fields.
         */
        private int id;
        private String mktprice;
        private int stock;
        private DefaultSpesDescBean default_spes_desc;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
             * The iteration order depends on the Map implementation passed in, so sort the keys
             * before laying out choices when their order matters.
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
                 * Comparing it with getId() of the product held finds the choice that matches it.
                 */
                private int product_id;
                /**
                 * Nothing here limits how many entries have is_default set, so picking the default
                 * must take a first match and also handle finding none.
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
     * Group settings: group_status 1 means the sale has not started; participate_in is 0
     * while the user has not joined; promotion_id 0 means no cards are given.
     */
    public static class GroupConfigBean {
        /**
         * These counts are plain ints that default to 0 and are stored without range checks. If a
         * ratio of two of them is shown, multiply before dividing: with int arithmetic 3 / 5 is 0
         * while 3 * 100 / 5 is 60. A zero divisor throws ArithmeticException.
         */
        private int group_peoples;
        private int prize_peoples;
        private int current_number;
        private int participate_in;
        /**
         * Compare against 1 directly; the field keeps whatever int was set, and no other value is
         * given a meaning here.
         */
        private int group_status;
        private int promotion_id;
        private int send_goods_nums;
        private int coup_nums;
        /**
         * Unlike the int fields around it, not_yet is text; it is null until set.
         */
        private String not_yet;

        public int getGroup_peoples() {
            return group_peoples;
        }

        public void setGroup_peoples(int group_peoples) {
            this.group_peoples = group_peoples;
        }

        public int getPrize_peoples() {
            return prize_peoples;
        }

        public void setPrize_peoples(int prize_peoples) {
            this.prize_peoples = prize_peoples;
        }

        public int getCurrent_number() {
            return current_number;
        }

        public void setCurrent_number(int current_number) {
            this.current_number = current_number;
        }

        public int getParticipate_in() {
            return participate_in;
        }

        public void setParticipate_in(int participate_in) {
            this.participate_in = participate_in;
        }

        public int getGroup_status() {
            return group_status;
        }

        public void setGroup_status(int group_status) {
            this.group_status = group_status;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public int getSend_goods_nums() {
            return send_goods_nums;
        }

        public void setSend_goods_nums(int send_goods_nums) {
            this.send_goods_nums = send_goods_nums;
        }

        public int getCoup_nums() {
            return coup_nums;
        }

        public void setCoup_nums(int coup_nums) {
            this.coup_nums = coup_nums;
        }

        public String getNot_yet() {
            return not_yet;
        }

        public void setNot_yet(String not_yet) {
            this.not_yet = not_yet;
        }
    }

    /**
     * Group-buy timing.
     */
    public static class PintuanRuleBean {
        /**
         * null when never set, so the result of getLasttime() needs a null check before its parts
         * are read.
         */
        private LasttimeBean lasttime;

        public LasttimeBean getLasttime() {
            return lasttime;
        }

        public void setLasttime(LasttimeBean lasttime) {
            this.lasttime = lasttime;
        }

        /**
         * Time left, split into days, hours, minutes and seconds.
         */
        public static class LasttimeBean {
            /**
             * Nothing here normalizes the four parts. Day 1, hour 2, minute 3, second 4 is 1*86400
             * + 2*3600 + 3*60 + 4 = 93784 seconds, which fits an int. A ticking countdown must
             * carry the borrow across the parts itself.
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

    /**
     * An open group: its starter, size and closing time in seconds.
     */
    public static class PintuanRecordBean {
        private String nickname;
        private String user_avatar;
        private int team_nums;
        /**
         * In seconds and held as long, so a millisecond API needs close_time * 1000L; the L keeps
         * the product in long arithmetic.
         */
        private long close_time;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getTeam_nums() {
            return team_nums;
        }

        public void setTeam_nums(int team_nums) {
            this.team_nums = team_nums;
        }

        public long getClose_time() {
            return close_time;
        }

        public void setClose_time(long close_time) {
            this.close_time = close_time;
        }
    }
}
