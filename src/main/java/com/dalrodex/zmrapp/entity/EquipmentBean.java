/*
 * Nests goods on top of BaseBean. lists holds GoodsListBean groups, each group's goods holds
 * GoodsBean items, and each item's childs holds more GoodsBean items. List getters return the
 * field itself, which is null when it was never written.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class EquipmentBean extends BaseBean {

    private List<EquipmentBean.GoodsListBean> lists;

    public List<EquipmentBean.GoodsListBean> getLists() {
        return lists;
    }

    /**
     * One item. Because childs has this same type, items nest to any depth, so a walk over them
     * must stop where childs is null or empty.
     */
    public static class GoodsBean implements Serializable {

        private String category;
        private List<EquipmentBean.GoodsBean> childs;
        private String id;
        private String image;
        private String my_self_type;
        private String name;
        /**
         * price stays text; parse it before any arithmetic.
         */
        private String price;
        /**
         * checked starts false. Apart from it, only category and childs have setters.
         */
        private boolean checked;

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public List<EquipmentBean.GoodsBean> getChilds() {
            return childs;
        }

        public void setChilds(List<EquipmentBean.GoodsBean> childs) {
            this.childs = childs;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMy_self_type() {
            return my_self_type;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    public static class GoodsListBean implements Serializable {

        private List<EquipmentBean.GoodsBean> goods;
        private String name;
        /**
         * check starts false and is stored apart from the items' checked flags; nothing here keeps
         * the two in step.
         */
        private boolean check;

        public List<EquipmentBean.GoodsBean> getGoods() {
            return goods;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
