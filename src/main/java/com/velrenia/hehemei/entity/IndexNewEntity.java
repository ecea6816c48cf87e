/*
 * Models the home page payload as a root object with one field per page block, each block a small
 * static bean. The blocks that wrap a list (ImgSlideBean, NavBarBean, GroupNewsBean) give their
 * element types the distinct names ListBean, ListBeanX and ListBeanXX, so the three element types
 * stay separate within one file. GoodsCateBean also has a settable select flag, so the tab state
 * lives on the same objects as the category data. Every getter returns the stored reference, so a
 * list it hands out is the entity's own, and edits to it persist.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * Home page data (pages.get_pages_data): banner slides, navigation buttons, notices, group-buy
 * news and goods, and the goods categories shown as tabs above the goods list.
 */
public class IndexNewEntity {
    /**
     * imgSlide and navBar are wrappers rather than lists, so reaching a slide takes
     * getImgSlide().getList(), and either level may be null when unset.
     */
    private ImgSlideBean imgSlide;
    private NavBarBean navBar;
    /**
     * show_notice refers to the first element of this list, so a caller has to check that the list
     * is non-null and non-empty before reading index 0.
     */
    private List<NoticeBean> notice;
    /**
     * 1 asks the home page to pop up the first notice.
     */
    private int show_notice;
    /**
     * 1 when there are unread messages.
     */
    private int msg_status;
    /**
     * group_news pairs one picture with its own list of username and num lines, whereas
     * group_goods is a flat list of goods pictures.
     */
    private GroupNewsBean group_news;
    private List<GroupGoodsBean> group_goods;
    private List<GoodsCateBean> goods_cate;

    public ImgSlideBean getImgSlide() {
        return imgSlide;
    }

    public void setImgSlide(ImgSlideBean imgSlide) {
        this.imgSlide = imgSlide;
    }

    public NavBarBean getNavBar() {
        return navBar;
    }

    public void setNavBar(NavBarBean navBar) {
        this.navBar = navBar;
    }

    public List<NoticeBean> getNotice() {
        return notice;
    }

    public void setNotice(List<NoticeBean> notice) {
        this.notice = notice;
    }

    public int getShow_notice() {
        return show_notice;
    }

    public void setShow_notice(int show_notice) {
        this.show_notice = show_notice;
    }

    public int getMsg_status() {
        return msg_status;
    }

    public void setMsg_status(int msg_status) {
        this.msg_status = msg_status;
    }

    public GroupNewsBean getGroup_news() {
        return group_news;
    }

    public void setGroup_news(GroupNewsBean group_news) {
        this.group_news = group_news;
    }

    public List<GroupGoodsBean> getGroup_goods() {
        return group_goods;
    }

    public void setGroup_goods(List<GroupGoodsBean> group_goods) {
        this.group_goods = group_goods;
    }

    public List<GoodsCateBean> getGoods_cate() {
        return goods_cate;
    }

    public void setGoods_cate(List<GoodsCateBean> goods_cate) {
        this.goods_cate = goods_cate;
    }

    /**
     * Banner block.
     */
    public static class ImgSlideBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner slide; linkValue is a web address or a named target such as 邀请好友.
         */
        public static class ListBean {
            private String image;
            /**
             * linkValue holds either kind of target in one string, so a caller has to tell a web
             * address from a named target by its content.
             */
            private String linkValue;

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLinkValue() {
                return linkValue;
            }

            public void setLinkValue(String linkValue) {
                this.linkValue = linkValue;
            }
        }
    }

    /**
     * Navigation button grid.
     */
    public static class NavBarBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * One button; linkValue is the number of the screen it opens ("1", "3", "5", "6").
         */
        public static class ListBeanX {
            private String text;
            private String image;
            /**
             * linkValue is a string even though it names a screen by number, so comparisons must
             * use the string form, for example "3" rather than 3.
             */
            private String linkValue;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getLinkValue() {
                return linkValue;
            }

            public void setLinkValue(String linkValue) {
                this.linkValue = linkValue;
            }
        }
    }

    /**
     * One scrolling notice.
     */
    public static class NoticeBean {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Group-buy news block: its picture and the latest reward lines.
     */
    public static class GroupNewsBean {
        private String img;
        private List<ListBeanXX> list;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public List<ListBeanXX> getList() {
            return list;
        }

        public void setList(List<ListBeanXX> list) {
            this.list = list;
        }

        /**
         * One reward line: who got how much commission.
         */
        public static class ListBeanXX {
            private String username;
            /**
             * num stays a string, so the amount is shown exactly as given, with no rounding or
             * formatting here.
             */
            private String num;

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }
        }
    }

    /**
     * One group-buy goods picture.
     */
    public static class GroupGoodsBean {
        private int goods_id;
        /**
         * images is one string per entry, so each GroupGoodsBean supplies one picture, tied to its
         * goods by goods_id, which reads 0 when unset.
         */
        private String images;

        public int getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(int goods_id) {
            this.goods_id = goods_id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }

    /**
     * One goods category tab; select is set on the client for the highlighted tab.
     */
    public static class GoodsCateBean {
        private int id;
        private String name;
        /**
         * select is false for every category until set. Highlighting one tab means calling
         * setSelect(true) on it and setSelect(false) on the rest, because nothing here limits the
         * selection to a single category.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
