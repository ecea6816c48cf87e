/*
 * Data holder for one agent area's detail: the agent type as a number and as display text, the
 * area string, an amount, an order count and a list of orders whose entries use
 * AreaOrderEntity.DataBean. It holds only plain fields with getters and setters and computes or
 * checks nothing.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

public class AreaDetailEntity {
    /**
     * Integer, not int, so a value that was never set stays null instead of 0, and any caller that
     * unboxes it must check for null first.
     */
    private Integer agent_type ;//":1,
    private Integer agent_area_id ;//":4,
    private String agent_type_str ;//":"城市代",
    private String agent_area;/*":"广东，广州，奥特美",*/
    /**
     * The amount is kept as text, as in the sample 98888.88, so it must be parsed before any
     * arithmetic.
     */
    private String amount ;//":98888.88
    private Integer order_nums;
    private List<AreaOrderEntity.DataBean> order_list;



    public List<AreaOrderEntity.DataBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<AreaOrderEntity.DataBean> order_list) {
        this.order_list = order_list;
    }

    public Integer getAgent_type() {
        return agent_type;
    }

    public void setAgent_type(Integer agent_type) {
        this.agent_type = agent_type;
    }

    public Integer getAgent_area_id() {
        return agent_area_id;
    }

    public void setAgent_area_id(Integer agent_area_id) {
        this.agent_area_id = agent_area_id;
    }

    public String getAgent_type_str() {
        return agent_type_str;
    }

    public void setAgent_type_str(String agent_type_str) {
        this.agent_type_str = agent_type_str;
    }

    public String getAgent_area() {
        return agent_area;
    }

    public void setAgent_area(String agent_area) {
        this.agent_area = agent_area;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public Integer getOrder_nums() {
        return order_nums;
    }

    public void setOrder_nums(Integer order_nums) {
        this.order_nums = order_nums;
    }
}
