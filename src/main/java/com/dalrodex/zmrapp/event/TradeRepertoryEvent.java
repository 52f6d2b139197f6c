package com.dalrodex.zmrapp.event;

import com.dalrodex.zmrapp.entity.CommonListInfoBean;

import java.util.List;

/**
 * A choice made on the transfer-stock list. type tells which field it fills: "1" and "2" carry the
 * chosen bean, "3" carries a name, a style and the chosen SNs. Fields the constructor does not
 * take stay null.
 */
public class TradeRepertoryEvent {

    private String type;
    private CommonListInfoBean bean;
    private String name;
    private String style;
    private List<String> list;

    public TradeRepertoryEvent(String type, CommonListInfoBean bean) {
        this.type = type;
        this.bean = bean;
    }

    public TradeRepertoryEvent(String type, String name, String style, List<String> list) {
        this.type = type;
        this.name = name;
        this.style = style;
        this.list = list;
    }

    public String getType() {
        return type;
    }

    public CommonListInfoBean getBean() {
        return bean;
    }

    public String getName() {
        return name;
    }

    public String getStyle() {
        return style;
    }

    public List<String> getList() {
        return list;
    }
}
