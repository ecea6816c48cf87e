package com.velrenia.hehemei.entity;

import java.io.Serializable;

/**
 * A bank card of the user (user.getdefaultbankcard, user.getbankcardlist); passed back from the
 * card list in an Intent, hence Serializable.
 */
public class BankEntity implements Serializable {
    private int id;
    private String bank_name;
    /**
     * Held as a string, so leading zeros and card numbers longer than a long survive.
     */
    private String card_number;
    /**
     * 1 for the default card (user.getbankcardlist), as user.addbankcard's isDefault.
     */
    private int is_default;

    /**
     * The card's id. It is an int, while the card number is text.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public void setCard_number(String card_number) {
        this.card_number = card_number;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
