package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * The region tree of user.getarealist: provinces, their cities (ChildrenBeanX) and the cities'
 * districts (ChildrenBean); value is the region id, label its name. Shown in the three-level
 * address picker, which takes a province's text from getPickerViewText().
 */
public class Province {
    private int value;
    private String label;
    private List<ChildrenBeanX> children;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    public String getPickerViewText() {
        return label;
    }

    public static class ChildrenBeanX {
        private int value;
        private String label;
        private List<ChildrenBean> children;

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {
            private int value;
            private String label;

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }
        }
    }
}
