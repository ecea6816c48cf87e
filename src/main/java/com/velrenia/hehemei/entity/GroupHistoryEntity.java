/*
 * Holds one page of group-buy entries: count gives the number of pages and list the entries of
 * this page. Each entry is a flat ListBean whose fields cover both a group buy and a user's group
 * order. A reply fills only the fields its kind uses, and the rest keep Java defaults (null for
 * strings, 0 for ints), so 0 cannot be told from an absent number. No class here has logic beyond
 * getters and setters.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of group-buy entries (pintuan.group_list_now, group_list_history,
 * group_participate_in_list); count is the number of pages.
 */
public class GroupHistoryEntity {
    /**
     * count counts pages, not entries, so it is not list.size(). A reply with count 3 and ten
     * entries in list still means three pages in all, and a caller paging forward can stop once
     * its page number reaches count.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One group buy, or one of the user's group orders. Prices stay strings as sent.
     */
    public static class ListBean {
        /**
         * id and goods_id are ints while team_id and order_id are strings. An id compares with ==,
         * but a team_id or order_id must compare with equals.
         */
        private int id;
        private int goods_id;
        private String team_id;
        private int promotion_id;
        private String name;
        /**
         * images and image are separate fields with no link between them; setting one leaves the
         * other untouched, and either may be null.
         */
        private String images;
        private String image;
        private String price;
        private String group_price;
        /**
         * "1" not started, "2" running; for an order, its status text.
         */
        private String status;
        private String start_time;
        private String end_time;
        /**
         * Three separate counts stored as given. Nothing here keeps surplus_peoples in step with
         * the other two, so changing one by hand leaves the others as they were.
         */
        private int group_peoples;
        private int group_peoples_sum;
        private int surplus_peoples;
        private int max_number;
        private int send_goods_nums;
        private int coup_nums;
        private String order_id;
        private String order_time;
        /**
         * Commission returned for the order; null when none.
         */
        private String points;
        /**
         * 1 when the group is closed.
         */
        private int group_close_status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getTeam_id() {
            return team_id;
        }

        public void setTeam_id(String team_id) {
            this.team_id = team_id;
        }

        public int getPromotion_id() {
            return promotion_id;
        }

        public void setPromotion_id(int promotion_id) {
            this.promotion_id = promotion_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getGroup_price() {
            return group_price;
        }

        public void setGroup_price(String group_price) {
            this.group_price = group_price;
        }

        /**
         * Compare the returned code with equals, as in "2".equals(getStatus()); == on strings
         * tests identity and can be false for equal text.
         */
        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getGroup_peoples() {
            return group_peoples;
        }

        public void setGroup_peoples(int group_peoples) {
            this.group_peoples = group_peoples;
        }

        public int getGroup_peoples_sum() {
            return group_peoples_sum;
        }

        public void setGroup_peoples_sum(int group_peoples_sum) {
            this.group_peoples_sum = group_peoples_sum;
        }

        public int getSurplus_peoples() {
            return surplus_peoples;
        }

        public void setSurplus_peoples(int surplus_peoples) {
            this.surplus_peoples = surplus_peoples;
        }

        public int getMax_number() {
            return max_number;
        }

        public void setMax_number(int max_number) {
            this.max_number = max_number;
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

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        /**
         * Returns null when there is no commission, so check before parsing or showing it; new
         * BigDecimal(null) throws NullPointerException.
         */
        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        /**
         * Test with == 1; an unset field holds the default 0.
         */
        public int getGroup_close_status() {
            return group_close_status;
        }

        public void setGroup_close_status(int group_close_status) {
            this.group_close_status = group_close_status;
        }
    }
}
