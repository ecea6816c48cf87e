package com.velrenia.hehemei.entity;

/**
 * Pool rules; only the row type is used (RuleAdapter).
 */
public class RuleEntity {
    /**
     * One rule: a name and the number of hits it takes.
     */
    public static class ListBean {
        /**
         * The rule's display name.
         */
        private String name;
        /**
         * The hits this rule takes; 0 when the key is missing.
         */
        private int hit_nums;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getHit_nums() {
            return hit_nums;
        }

        public void setHit_nums(int hit_nums) {
            this.hit_nums = hit_nums;
        }
    }
}
