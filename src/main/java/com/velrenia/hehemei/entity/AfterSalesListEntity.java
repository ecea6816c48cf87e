/*
 * Holds one page of after-sales requests as summary rows, each with its own order lines, alongside
 * total_page as sent. The lines use OrderItemEntity, the same type the detail entity uses, so a
 * row and its detail hold lines of one kind.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the user's after-sales requests (order.aftersaleslist).
 */
public class AfterSalesListEntity {
    /**
     * Null when unset rather than empty, so callers check before iterating.
     */
    private List<ListBean> list;
    private int total_page;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public static class ListBean {
        private String refund;
        /**
         * An unset status reads 0.
         */
        private int status;
        private List<OrderItemEntity> items;
        private String aftersales_id;

        public String getAftersales_id() {
            return aftersales_id;
        }

        public void setAftersales_id(String aftersales_id) {
            this.aftersales_id = aftersales_id;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<OrderItemEntity> getItems() {
            return items;
        }

        public void setItems(List<OrderItemEntity> items) {
            this.items = items;
        }
    }
}
