/*
 * Holds a finished group buy in two parts. The goods part has the item's name, image, string
 * prices and int counts. The list part is a wrapper whose own list field holds the participants,
 * so reaching them takes getList().getList(). Every class is a plain holder with getters and
 * setters and no logic. Unset fields keep Java defaults, and either part or the inner list may be
 * null when never set, so callers check each level.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * A finished group buy (pintuan.group_history_detail): the goods and the participants.
 */
public class GroupGoodsDetail {
    private GoodsBean goods;
    private ListBeanX list;

    public GoodsBean getGoods() {
        return goods;
    }

    public void setGoods(GoodsBean goods) {
        this.goods = goods;
    }

    public ListBeanX getList() {
        return list;
    }

    public void setList(ListBeanX list) {
        this.list = list;
    }

    /**
     * The goods with its group figures.
     */
    public static class GoodsBean {
        private String images;
        private String name;
        private int team_nums;
        /**
         * group_price and price are strings, so comparing them or showing a saving needs a parse:
         * "30.00" and "45.00" read as BigDecimal differ by 15.00.
         */
        private String group_price;
        private String price;
        private int peoples_sums;
        private int group_sums;

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getTeam_nums() {
            return team_nums;
        }

        public void setTeam_nums(int team_nums) {
            this.team_nums = team_nums;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getPeoples_sums() {
            return peoples_sums;
        }

        public void setPeoples_sums(int peoples_sums) {
            this.peoples_sums = peoples_sums;
        }

        public int getGroup_sums() {
            return group_sums;
        }

        public void setGroup_sums(int group_sums) {
            this.group_sums = group_sums;
        }
    }

    /**
     * The participants page.
     */
    public static class ListBeanX {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One participant; status is display text and status_id 3 marks a winner.
         */
        public static class ListBean {
            private String username;
            private String status;
            /**
             * Branch on status_id rather than the status text, which is for display. The winner
             * test is status_id == 3; other ids carry no meaning stated here.
             */
            private int status_id;
            /**
             * A string, so sorting participants by it orders the text, not the instant, unless it
             * is parsed first.
             */
            private String time;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public int getStatus_id() {
                return status_id;
            }

            public void setStatus_id(int status_id) {
                this.status_id = status_id;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
