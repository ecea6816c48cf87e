package com.velrenia.hehemei.ui.view.shoppingselect;

import java.util.List;

/**
 * One spec group shown by ShoppingSelectView: its title and the values to choose from.
 */
public class BigClassification {
    private String title;
    /**
     * ShoppingSelectView pairs each tag with the entry at the same index here, so the list must
     * keep its order and size while shown.
     */
    private List<SmallClassification> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SmallClassification> getList() {
        return list;
    }

    public void setList(List<SmallClassification> list) {
        this.list = list;
    }

    /**
     * One value of a group: its name, the product (goods variant) it stands for and whether it is
     * the chosen one.
     */
    public static class SmallClassification {
        private String name;
        private int productid;
        /**
         * Tapping a value sets this on it and clears it on every other value of the same group.
         */
        private boolean check;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getProductid() {
            return productid;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
