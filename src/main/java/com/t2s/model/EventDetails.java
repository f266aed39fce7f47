/*
 * A plain holder for nine text values, each kept in a public field with a matching getter and
 * setter, so callers may read or write the fields directly or through the accessors; no field has
 * a default, so any value never set stays null.
 */
package com.t2s.model;

/**
 * this model holds one HOME row of the home screen settings, as DBController.getallDetails reads it
 */

public class EventDetails {
    /**
     * Filled from the first value passed to DBController.insertHome, which getDetails returns
     * under the key "message", as DBControllerTest checks.
     */
    public String hostname;

    /**
     * Takes the fifth insertHome argument, the one getDetails returns under "ColorHeader".
     */
    public String color_header_str;

    public String color_footer_str;

    public String background_header_one;

    public String background_header_two;

    public String background_footer_one;

    /**
     * DBControllerTest expects getallDetails to leave this null for rows written by insertHome,
     * while getDetails still carries a BackgroundFooterTwo key for the same rows.
     */
    public String background_footer_two;

    public String title;

    public String content;

    public String getHostname() {
        return hostname;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getColor_header_str() {
        return color_header_str;
    }

    public void setColor_header_str(String color_header_str) {
        this.color_header_str = color_header_str;
    }

    public String getColor_footer_str() {
        return color_footer_str;
    }

    public void setColor_footer_str(String color_footer_str) {
        this.color_footer_str = color_footer_str;
    }

    public String getBackground_header_one() {
        return background_header_one;
    }

    public void setBackground_header_one(String background_header_one) {
        this.background_header_one = background_header_one;
    }

    public String getBackground_header_two() {
        return background_header_two;
    }

    public void setBackground_header_two(String background_header_two) {
        this.background_header_two = background_header_two;
    }

    public String getBackground_footer_one() {
        return background_footer_one;
    }

    public void setBackground_footer_one(String background_footer_one) {
        this.background_footer_one = background_footer_one;
    }

    public String getBackground_footer_two() {
        return background_footer_two;
    }

    public void setBackground_footer_two(String background_footer_two) {
        this.background_footer_two = background_footer_two;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
