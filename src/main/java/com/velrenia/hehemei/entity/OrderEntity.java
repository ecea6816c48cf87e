package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the user's orders (order.getorderlist); count is the number of orders in all.
 */
public class OrderEntity {
    /**
     * Field names here are the reply's JSON keys, so renaming one leaves it unset after parsing.
     */
    private List<ListBean> list;
    /**
     * The total number of orders across all pages, not the size of list; list holds one page.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * One order of the list.
     */
    public static class ListBean {
        /**
         * Kept as text as the server sends it.
         */
        private String order_id;
        /**
         * "0.00" when points paid it all.
         */
        private String order_amount;
        /**
         * Like every int field here, this stays 0 when the reply leaves the key out.
         */
        private int point;
        /**
         * Points price of the goods of a points order.
         */
        private int integral_num;
        /**
         * 2 group buying, 8 points goods.
         */
        private int order_type;
        /**
         * 3 cancelled, 4 not won (group buying).
         */
        private int status;
        /**
         * 1 unpaid.
         */
        private int pay_status;
        /**
         * 1 not shipped, 2 shipped (all lines or some, see sendnums).
         */
        private int ship_status;
        /**
         * 1 while receipt is not yet confirmed.
         */
        private int confirm;
        /**
         * 1 while the order can still be reviewed.
         */
        private int is_comment;
        /**
         * 1 while the group order waits to be confirmed.
         */
        private int group_status;
        /**
         * Commission returned to the buyer of a group order.
         */
        private int not_yet_amount;
        /**
         * "1" when the group order was won.
         */
        private String is_yet;
        /**
         * The order's goods lines. This is null when the reply has no items key, so guard it
         * before looping.
         */
        private List<OrderItemEntity> items;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * A decimal amount as text; parse it before doing sums. A points-only order gives "0.00".
         */
        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getIntegral_num() {
            return integral_num;
        }

        public void setIntegral_num(int integral_num) {
            this.integral_num = integral_num;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        /**
         * A missing key reads as 0, which is none of the codes listed above.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public int getShip_status() {
            return ship_status;
        }

        public void setShip_status(int ship_status) {
            this.ship_status = ship_status;
        }

        public int getConfirm() {
            return confirm;
        }

        public void setConfirm(int confirm) {
            this.confirm = confirm;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getGroup_status() {
            return group_status;
        }

        public void setGroup_status(int group_status) {
            this.group_status = group_status;
        }

        public int getNot_yet_amount() {
            return not_yet_amount;
        }

        public void setNot_yet_amount(int not_yet_amount) {
            this.not_yet_amount = not_yet_amount;
        }

        public String getIs_yet() {
            return is_yet;
        }

        public void setIs_yet(String is_yet) {
            this.is_yet = is_yet;
        }

        public List<OrderItemEntity> getItems() {
            return items;
        }

        public void setItems(List<OrderItemEntity> items) {
            this.items = items;
        }
    }
}
