package com.velrenia.hehemei.entity;

/**
 * Spec choices shown in the spec picker; the detail screens build the rows from the goods'
 * spec map.
 */
public class SpecEntity {
    /**
     * One spec choice and the product it selects.
     */
    public static class DataBean {
        private String name;
        /**
         * The product to select, not the spec name; 0 until set.
         */
        private int product_id;
        /**
         * Starts false. Nothing here keeps only one choice as default, so several may be true.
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

        /**
         * The name follows the field is_default.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }
    }
}
