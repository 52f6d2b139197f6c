/*
 * Reply bean with top-level strings and three lists: banners of BannersBean, hot of
 * CommonListInfoBean, and lists of CategoryBean, where each category holds its own list of
 * ListBean entries. It has getters only and no setters.
 */
package com.dalrodex.zmrapp.entity;

import java.io.Serializable;
import java.util.List;

public class AdvertiseBean extends BaseBean {

    /**
     * Each list getter returns the stored list itself, not a copy. A list that was never filled
     * reads as null, so check before calling size or iterating.
     */
    private List<AdvertiseBean.BannersBean> banners;
    private List<CommonListInfoBean> hot;
    private List<AdvertiseBean.CategoryBean> lists;
    private String phone;
    private String qrcode;
    private String share_code;
    private String top_banner;
    private String true_name;

    public List<AdvertiseBean.BannersBean> getBanners() {
        return banners;
    }

    public List<CommonListInfoBean> getHot() {
        return hot;
    }

    public List<AdvertiseBean.CategoryBean> getLists() {
        return lists;
    }

    public String getPhone() {
        return phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShare_code() {
        return share_code;
    }

    public String getTop_banner() {
        return top_banner;
    }

    public String getTrue_name() {
        return true_name;
    }

    /**
     * The nested types implement Serializable. This lets Java serialization of an AdvertiseBean,
     * which is Serializable through BaseBean, go down into its banners and categories without a
     * NotSerializableException from them.
     */
    public static class CategoryBean implements Serializable {

        private String category;
        private String icon;
        private String id;
        private String link;
        /**
         * This is the second level of the structure: each category's list holds ListBean entries
         * with their own banner, content, icon and title strings.
         */
        private List<AdvertiseBean.CategoryBean.ListBean> list;
        private String title;
        private String type;

        public String getCategory() {
            return category;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getLink() {
            return link;
        }

        public List<AdvertiseBean.CategoryBean.ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public static class ListBean implements Serializable {

            private String banner;
            private String content;
            private String icon;
            private String title;

            public String getBanner() {
                return banner;
            }

            public String getContent() {
                return content;
            }

            public String getIcon() {
                return icon;
            }

            public String getTitle() {
                return title;
            }
        }
    }

    /**
     * A banner is only an image string and a link string, and either may be null.
     */
    public static class BannersBean implements Serializable {

        private String image;
        private String link;

        public String getImage() {
            return image;
        }

        public String getLink() {
            return link;
        }
    }
}
