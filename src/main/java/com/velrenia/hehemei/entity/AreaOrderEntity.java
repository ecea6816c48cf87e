package com.velrenia.hehemei.entity;

/**
 * Orders of an agent area (user.agent_order_list; also AreaDetailEntity.order_list).
 */
public class AreaOrderEntity {
    /**
     * One area order: its number, the buyer, the amount and when it was placed, shown as sent.
     */
    public static class DataBean {
        /**
         * All four fields are strings taken as sent, so nothing here is parsed or formatted.
         */
        private String order_id;
        private String nickname;
        private String order_amount;
        /**
         * A string, unlike the long ctime of AgreeListEntity or CollectEntity.
         */
        private String ctime;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(String order_amount) {
            this.order_amount = order_amount;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
