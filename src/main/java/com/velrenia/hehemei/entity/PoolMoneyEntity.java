/*
 * Describes one welfare pool together with the user's progress in it and its latest winners;
 * several of these arrive together, and id tells them apart. Amounts and times are kept as text,
 * while the two progress counters are ints.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One welfare pool (pool.welfare_info answers a list of them). fight_in_nums is how often the user
 * has taken part, hit_nums how often is needed; list holds the recent winners.
 */
public class PoolMoneyEntity {
    private int id;
    private String name;
    private String pool_amount;
    private String send_amount;
    private String send_time;
    /**
     * Progress is fight_in_nums out of hit_nums; with 3 of 10, 7 more turns remain. Both stay 0
     * when unset, so a hit_nums of 0 gives no valid ratio and must be checked before dividing for
     * a percentage.
     */
    private int fight_in_nums;
    private int hit_nums;
    /**
     * Winner rows, null until set; an empty list means there are no winners to show.
     */
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPool_amount() {
        return pool_amount;
    }

    public void setPool_amount(String pool_amount) {
        this.pool_amount = pool_amount;
    }

    public String getSend_amount() {
        return send_amount;
    }

    public void setSend_amount(String send_amount) {
        this.send_amount = send_amount;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public int getFight_in_nums() {
        return fight_in_nums;
    }

    public void setFight_in_nums(int fight_in_nums) {
        this.fight_in_nums = fight_in_nums;
    }

    public int getHit_nums() {
        return hit_nums;
    }

    public void setHit_nums(int hit_nums) {
        this.hit_nums = hit_nums;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One winner row.
     */
    public static class ListBean {
        private String username;
        /**
         * pass_total_nums is a count kept as an int, while create_time stays as the server's text.
         */
        private int pass_total_nums;
        private String create_time;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public int getPass_total_nums() {
            return pass_total_nums;
        }

        public void setPass_total_nums(int pass_total_nums) {
            this.pass_total_nums = pass_total_nums;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
