package com.velrenia.hehemei.entity;

/**
 * Order counts per status for the mine page (order.getorderstatusnum): order1 to order4 for the
 * four order states, isAfterSale for after-sales.
 */
public class IndexOrderEntity {
    /**
     * Each count reads as 0 when absent, which looks the same as having no orders in that state.
     */
    private int order1;
    private int order2;
    private int order3;
    private int order4;
    /**
     * An int count like the four above, despite the is prefix.
     */
    private int isAfterSale;

    public int getOrder1() {
        return order1;
    }

    public void setOrder1(int order1) {
        this.order1 = order1;
    }

    public int getOrder2() {
        return order2;
    }

    public void setOrder2(int order2) {
        this.order2 = order2;
    }

    public int getOrder3() {
        return order3;
    }

    public void setOrder3(int order3) {
        this.order3 = order3;
    }

    public int getOrder4() {
        return order4;
    }

    public void setOrder4(int order4) {
        this.order4 = order4;
    }

    public int getIsAfterSale() {
        return isAfterSale;
    }

    public void setIsAfterSale(int isAfterSale) {
        this.isAfterSale = isAfterSale;
    }
}
