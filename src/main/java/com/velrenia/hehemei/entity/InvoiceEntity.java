/*
 * Wraps a page of invoice entries together with a total count, so a caller can compare the number
 * of entries loaded so far with count to tell whether more remain. Each entry keeps the amount,
 * title, tax number and status text as strings and the status as an int.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * One page of the user's invoices (user.myinvoicelist); count is the number of invoices in all.
 */
public class InvoiceEntity {
    private List<ListBean> list;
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
     * tax_number is null until it is set, which differs from the empty string the field comment
     * describes, so a check for a personal invoice has to treat null and "" alike.
     */
    public static class ListBean {
        private String amount;
        private String title;
        /**
         * Empty for a personal invoice.
         */
        private String tax_number;
        /**
         * 1 is shown highlighted.
         */
        private int status;
        private String status_text;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTax_number() {
            return tax_number;
        }

        public void setTax_number(String tax_number) {
            this.tax_number = tax_number;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_text() {
            return status_text;
        }

        public void setStatus_text(String status_text) {
            this.status_text = status_text;
        }
    }
}
