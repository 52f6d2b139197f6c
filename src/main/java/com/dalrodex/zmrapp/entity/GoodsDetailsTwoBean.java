/*
 * Holds the same kinds of fields as GoodsDetailsBean, but flat. banner, content, desc, name and
 * price sit at the top level, and one set of repertory_ fields is inline instead of a nested
 * detail bean and a repertory list.
 */
package com.dalrodex.zmrapp.entity;

import java.util.List;

public class GoodsDetailsTwoBean extends BaseBean {

    private List<String> banner;
    private String content;
    private String desc;
    /**
     * Unlike GoodsDetailsBean.RepertoryBean, this bean has no repertory id or logo, and is_main is
     * again text.
     */
    private String is_main;
    private String name;
    private String price;
    private String repertory_address;
    private String repertory_connector;
    private String repertory_name;
    private String repertory_phone;

    public List<String> getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public String getDesc() {
        return desc;
    }

    public String getIs_main() {
        return is_main;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRepertory_address() {
        return repertory_address;
    }

    public String getRepertory_connector() {
        return repertory_connector;
    }

    public String getRepertory_name() {
        return repertory_name;
    }

    public String getRepertory_phone() {
        return repertory_phone;
    }
}
