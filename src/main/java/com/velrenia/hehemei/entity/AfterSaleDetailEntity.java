/*
 * Holds one after-sales request, in which info carries the covered order lines, image URL holders
 * and the request's type, refund, reason and status. Every field is a plain mutable value with a
 * getter and setter; one left unset keeps Java's default, so a type or status of 0 matches none of
 * the listed codes.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One after-sales request from order.aftersalesinfo.
 */
public class AfterSaleDetailEntity {
    /**
     * Null until set, so getInfo() must be checked before its lists are read.
     */
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * The order lines the request covers.
         */
        private List<OrderItemEntity> items;
        private List<ImagesBean> images;
        /**
         * As the request screen sends it: 1 已发货, 2 未发货.
         */
        private int type;
        /**
         * The refund is held as text exactly as received; nothing here parses it.
         */
        private String refund;
        private String reason;
        /**
         * 1 waiting, 2 approved, 3 rejected.
         */
        private int status;

        public List<OrderItemEntity> getItems() {
            return items;
        }

        public void setItems(List<OrderItemEntity> items) {
            this.items = items;
        }

        public List<ImagesBean> getImages() {
            return images;
        }

        public void setImages(List<ImagesBean> images) {
            this.images = images;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getRefund() {
            return refund;
        }

        public void setRefund(String refund) {
            this.refund = refund;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * One image of the request, carrying only its URL.
         */
        public static class ImagesBean {
            private String url;

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
