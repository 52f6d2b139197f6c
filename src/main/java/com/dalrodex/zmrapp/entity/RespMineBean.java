/*
 * Read-only holder of a user's profile and score data: an avatar, two parallel sets of score and
 * level values, two info texts and two links. Every field is a String with a getter and no setter,
 * so nothing in this class assigns them; they stay null unless filled by reflection, and score
 * values must be parsed by the caller before any arithmetic.
 */
package com.dalrodex.zmrapp.entity;

public class RespMineBean extends BaseBean {

    /**
     * The new_ fields pair one for one with the unprefixed ones: all_score with all_new_score,
     * current_level with current_new_level, info with new_info, and so on.
     */
    private String all_new_score;
    private String all_score;
    private String avatar;
    private String current_level;
    private String current_new_level;
    private String current_new_score;
    private String current_score;
    private String info;
    private String new_info;
    private String next_level;
    private String next_new_level;
    private String rule_link;
    private String us_link;

    public String getAll_new_score() {
        return all_new_score;
    }

    public String getAll_score() {
        return all_score;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCurrent_level() {
        return current_level;
    }

    public String getCurrent_new_level() {
        return current_new_level;
    }

    public String getCurrent_new_score() {
        return current_new_score;
    }

    public String getCurrent_score() {
        return current_score;
    }

    public String getInfo() {
        return info;
    }

    public String getNew_info() {
        return new_info;
    }

    public String getNext_level() {
        return next_level;
    }

    public String getNext_new_level() {
        return next_new_level;
    }

    public String getRule_link() {
        return rule_link;
    }

    public String getUs_link() {
        return us_link;
    }
}
