/*
 * Holds recognition output as plain strings plus a success flag. With private fields, no setters
 * and no constructor, its values can only be written reflectively, and its dates stay unparsed
 * text.
 */
package com.dalrodex.zmrapp.entity;

public class OCRBean {

    private String card_image;
    private String card_num;
    private String end_date;
    private String establish_date;
    private String name;
    private String num;
    private String reg_num;
    private String start_date;
    private String valid_period;
    /**
     * success defaults to false, so a result whose flag was never written reads as failed.
     */
    private boolean success;

    public String getCard_image() {
        return card_image;
    }

    public String getCard_num() {
        return card_num;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEstablish_date() {
        return establish_date;
    }

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getReg_num() {
        return reg_num;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getValid_period() {
        return valid_period;
    }

    public boolean isSuccess() {
        return success;
    }
}
