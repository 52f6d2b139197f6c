/*
 * Holds one row of display data, mostly as nullable strings, and can nest further rows of its own
 * type through its list field, so rows form a tree of any depth. Three constructors preset
 * nothing, the name, or the title and type. Only some fields have setters, and the rest are read
 * through getters alone. Java serialization of an instance also walks the nested rows, which works
 * only when the list object stored there is itself serializable.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape; adding,
 * removing or retyping a field changes it, and bytes written before such a change then fail to
 * deserialize with InvalidClassException.
 */
public class CommonListInfoBean implements Serializable {

    /**
     * Every String field starts null and stays null unless assigned. Fields such as money, price
     * and all_num are declared String, so code that treats them as numbers must parse them first,
     * and parsing a null or non-numeric value like "12a" throws rather than giving zero.
     */
    private String address;
    private String agent;
    private String agent_id;
    private String all;
    private String all_money;
    private String all_name;
    private String all_num;
    private String all_score;
    private String avatar;
    private String background;
    /**
     * bankNo, branchBankName and branchBankNo use camel case beside underscore names such as
     * branch_no and branch_name; each is a separate field, and none of them is filled from
     * another.
     */
    private String bankNo;
    private String bonus;
    private String boss;
    private String branch;
    private String branch_name;
    private String branch_no;
    private String branchBankName;
    private String branchBankNo;
    private String card_type;
    private String cate;
    private String category;
    private String channel;
    /**
     * channel2 is independent of channel: setChannel writes only channel, and channel2 has no
     * setter here, so it reads null unless assigned some other way.
     */
    private String channel2;
    private String check;
    /**
     * check_num and check_num2 are two unrelated fields; reading one never reflects the other.
     */
    private String check_num;
    private String check_num2;
    private String code;
    private String color;
    /**
     * compare and main are primitive ints, so unlike the String fields they can never be null;
     * with no setter and no constructor writing them, they read 0 for every instance built through
     * these constructors.
     */
    private int compare;
    private String connect_phone;
    private String content;
    private String count1;
    private String count2;
    private String count3;
    private String cover;
    private String date;
    private String desc;
    private String end;
    private String fire;
    private String flag;
    private String focus;
    private String from;
    private String group;
    private String icon;
    private String id;
    private String image;
    private String internet_url;
    private String joint_times;
    private String leader;
    private String level;
    private String lincense;
    private String link;
    /**
     * Child rows of the same type, which is what lets one bean contain others. The field is null
     * unless assigned, and getList hands back the stored reference itself, so adding to the
     * returned list changes this bean. If a bean ends up in its own list, directly or deeper down,
     * any recursive walk over getList that does not track visited nodes never ends.
     */
    private List<CommonListInfoBean> list;
    private String logo;
    private int main;
    private String member;
    private String memo;
    private String merchant_name;
    private String merchant_no;
    private String mime_type;
    private String money;
    private String money_title;
    /**
     * months is a list of strings with no setter here; getMonths returns null if nothing assigned
     * it.
     */
    private List<String> months;
    private String moverdue;
    private String name;
    private String num;
    private String open;
    private String order;
    private String order_id;
    private String order_no;
    private String overdue;
    private String param;
    private String path;
    private String pca;
    private String period;
    private String person;
    private String person_info_url;
    private String phone;
    private String phone_cover;
    private String plug;
    private String points;
    private String price;
    private String range;
    private String range_id;
    private String range_name;
    private String rank;
    private String rate;
    private String reason;
    private String receiver;
    private String record_status;
    private String reg;
    private String repeat;
    private String rewarder;
    private String season;
    private String service_num;
    private String share_code;
    private String short_name;
    private String slogan;
    private String sn;
    private String special;
    private String start;
    private String start_num;
    private String status;
    private String step;
    private String style;
    private String sub_title;
    private String tag;
    private String tax;
    private String tax_title;
    private String title;
    private String to;
    private String trade;
    private String trade_money;
    private String trade_money2;
    private String trade_no;
    /**
     * true_name and truename are two separate fields with separate getters; a value in one is not
     * visible through the other.
     */
    private String true_name;
    private String truename;
    private String txt;
    private String type;
    private String unit_price;
    private String user;
    private String username;
    private String username_cover;
    private String value;
    private String window;
    private String ymd;
    /**
     * Six name and money pairs, numbered 2 through 7, each held as text with a getter and no
     * setter; each pair is independent of the others.
     */
    private String z2_money;
    private String z2_name;
    private String z3_money;
    private String z3_name;
    private String z4_money;
    private String z4_name;
    private String z5_money;
    private String z5_name;
    private String z6_money;
    private String z6_name;
    private String z7_money;
    private String z7_name;
    /**
     * The four flags default to false. choice, myChecked and showAll have setters and can be
     * toggled by callers; me has only isMe, so it stays false for any instance built by these
     * constructors unless set through other means.
     */
    private boolean choice;
    private boolean me;
    private boolean myChecked;
    private boolean showAll;

    /**
     * Leaves every reference field null, both ints at 0 and all four flags false.
     */
    public CommonListInfoBean() {
    }

    /**
     * Sets only name; title, type and every other field keep their defaults, so getTitle returns
     * null on such an instance.
     */
    public CommonListInfoBean(String name) {
        this.name = name;
    }

    /**
     * Sets title then type from the arguments in that order; both are String, so swapping the
     * arguments at a call site compiles silently and stores the title in type. For example, new
     * CommonListInfoBean("Orders", "2") gives getTitle "Orders" and getType "2".
     */
    public CommonListInfoBean(String title, String type) {
        this.title = title;
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public String getAgent() {
        return agent;
    }

    public String getAgent_id() {
        return agent_id;
    }

    /**
     * Writes agent_id only; agent is a separate field without a setter, so the two can disagree
     * after this call.
     */
    public void setAgent_id(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getAll() {
        return all;
    }

    public String getAll_money() {
        return all_money;
    }

    public String getAll_name() {
        return all_name;
    }

    public String getAll_num() {
        return all_num;
    }

    public String getAll_score() {
        return all_score;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getBackground() {
        return background;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBonus() {
        return bonus;
    }

    public String getBoss() {
        return boss;
    }

    public String getBranch() {
        return branch;
    }

    public String getBranch_name() {
        return branch_name;
    }

    public String getBranch_no() {
        return branch_no;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public String getBranchBankNo() {
        return branchBankNo;
    }

    public String getCard_type() {
        return card_type;
    }

    public String getCate() {
        return cate;
    }

    public String getCategory() {
        return category;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel2() {
        return channel2;
    }

    public String getCheck() {
        return check;
    }

    public String getCheck_num() {
        return check_num;
    }

    public String getCheck_num2() {
        return check_num2;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getColor() {
        return color;
    }

    public int getCompare() {
        return compare;
    }

    public String getConnect_phone() {
        return connect_phone;
    }

    public String getContent() {
        return content;
    }

    public String getCount1() {
        return count1;
    }

    public String getCount2() {
        return count2;
    }

    public String getCount3() {
        return count3;
    }

    public String getCover() {
        return cover;
    }

    public String getDate() {
        return date;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getEnd() {
        return end;
    }

    public String getFire() {
        return fire;
    }

    public String getFlag() {
        return flag;
    }

    public String getFocus() {
        return focus;
    }

    public String getFrom() {
        return from;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getInternet_url() {
        return internet_url;
    }

    public String getJoint_times() {
        return joint_times;
    }

    public String getLeader() {
        return leader;
    }

    public String getLevel() {
        return level;
    }

    public String getLincense() {
        return lincense;
    }

    public String getLink() {
        return link;
    }

    public List<CommonListInfoBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list without copying, so later changes the caller makes to that list
     * show up here, and passing null clears the children.
     */
    public void setList(List<CommonListInfoBean> list) {
        this.list = list;
    }

    public String getLogo() {
        return logo;
    }

    public int getMain() {
        return main;
    }

    public String getMember() {
        return member;
    }

    public String getMemo() {
        return memo;
    }

    public String getMerchant_name() {
        return merchant_name;
    }

    public String getMerchant_no() {
        return merchant_no;
    }

    public String getMime_type() {
        return mime_type;
    }

    public void setMime_type(String mime_type) {
        this.mime_type = mime_type;
    }

    public String getMoney() {
        return money;
    }

    /**
     * Stores the text as given with no check; setMoney("abc") is accepted, and the failure only
     * surfaces when something later parses the value as a number.
     */
    public void setMoney(String money) {
        this.money = money;
    }

    public String getMoney_title() {
        return money_title;
    }

    public List<String> getMonths() {
        return months;
    }

    public String getMoverdue() {
        return moverdue;
    }

    public String getName() {
        return name;
    }

    /**
     * Writes the same field the one-argument constructor sets, replacing any earlier name.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public String getOpen() {
        return open;
    }

    public String getOrder() {
        return order;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getOverdue() {
        return overdue;
    }

    public String getParam() {
        return param;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPca() {
        return pca;
    }

    public String getPeriod() {
        return period;
    }

    public String getPerson() {
        return person;
    }

    public String getPerson_info_url() {
        return person_info_url;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone_cover() {
        return phone_cover;
    }

    public String getPlug() {
        return plug;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getPrice() {
        return price;
    }

    public String getRange() {
        return range;
    }

    /**
     * range, range_id and range_name each have their own setter; setting one leaves the other two
     * unchanged, so all three change only when each setter is called.
     */
    public void setRange(String range) {
        this.range = range;
    }

    public String getRange_id() {
        return range_id;
    }

    public void setRange_id(String range_id) {
        this.range_id = range_id;
    }

    public String getRange_name() {
        return range_name;
    }

    public void setRange_name(String range_name) {
        this.range_name = range_name;
    }

    public String getRank() {
        return rank;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getReason() {
        return reason;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getRecord_status() {
        return record_status;
    }

    public String getReg() {
        return reg;
    }

    public String getRepeat() {
        return repeat;
    }

    public String getRewarder() {
        return rewarder;
    }

    public String getSeason() {
        return season;
    }

    public String getService_num() {
        return service_num;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getSlogan() {
        return slogan;
    }

    public String getSn() {
        return sn;
    }

    public String getSpecial() {
        return special;
    }

    public String getStart() {
        return start;
    }

    public String getStart_num() {
        return start_num;
    }

    public String getStatus() {
        return status;
    }

    public String getStep() {
        return step;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTax() {
        return tax;
    }

    public String getTax_title() {
        return tax_title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Overwrites the title set by the two-argument constructor; type is unaffected.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public String getTo() {
        return to;
    }

    public String getTrade() {
        return trade;
    }

    public String getTrade_money() {
        return trade_money;
    }

    public String getTrade_money2() {
        return trade_money2;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getTruename() {
        return truename;
    }

    public String getTxt() {
        return txt;
    }

    public String getType() {
        return type;
    }

    /**
     * Replaces type only; the title passed with it to the constructor stays as it was.
     */
    public void setType(String type) {
        this.type = type;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUser() {
        return user;
    }

    public String getUsername() {
        return username;
    }

    public String getUsername_cover() {
        return username_cover;
    }

    public String getValue() {
        return value;
    }

    public String getWindow() {
        return window;
    }

    public String getYmd() {
        return ymd;
    }

    public String getZ2_money() {
        return z2_money;
    }

    public String getZ2_name() {
        return z2_name;
    }

    public String getZ3_money() {
        return z3_money;
    }

    public String getZ3_name() {
        return z3_name;
    }

    public String getZ4_money() {
        return z4_money;
    }

    public String getZ4_name() {
        return z4_name;
    }

    public String getZ5_money() {
        return z5_money;
    }

    public String getZ5_name() {
        return z5_name;
    }

    public String getZ6_money() {
        return z6_money;
    }

    public String getZ6_name() {
        return z6_name;
    }

    public String getZ7_money() {
        return z7_money;
    }

    public String getZ7_name() {
        return z7_name;
    }

    public boolean isChoice() {
        return choice;
    }

    /**
     * choice is stored per instance, so toggling it on one row leaves the rows nested in its list
     * untouched.
     */
    public void setChoice(boolean choice) {
        this.choice = choice;
    }

    public boolean isMe() {
        return me;
    }

    public boolean isMyChecked() {
        return myChecked;
    }

    /**
     * Like choice, myChecked is a separate flag; setting one does not change the other.
     */
    public void setMyChecked(boolean myChecked) {
        this.myChecked = myChecked;
    }

    public boolean isShowAll() {
        return showAll;
    }

    /**
     * showAll is only stored here; nothing in this class reads it to alter what the getters
     * return.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }
}
