package com.velrenia.hehemei.entity;

/**
 * The bank and card type that user.getbankcardorganization finds for a card number.
 */
public class BankTypeEntity {
    private String name;
    /**
     * Text as sent. type, not type_name, is what goes back to user.addbankcard.
     */
    private String bank_code;
    /**
     * Card type, sent back as cardType of user.addbankcard.
     */
    private int type;
    /**
     * The display text for type.
     */
    private String type_name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
