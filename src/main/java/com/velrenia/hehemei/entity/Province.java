/*
 * Models the address region tree as three nested levels that each implement the picker's
 * IPickerViewData, so each level can be handed to the picker as its item list. A chosen province,
 * city and district are read back through getValue() as ids, while the picker shows their labels.
 */
package com.velrenia.hehemei.entity;

import com.bigkoo.pickerview.interfaces.IPickerViewData;

import java.util.List;

/**
 * The region tree of user.getarealist: provinces, their cities (ChildrenBeanX) and the cities'
 * districts (ChildrenBean); value is the region id, label its name. Shown in the three-level
 * address picker, which takes a province's text from getPickerViewText().
 */
public class Province implements IPickerViewData {
    private int value;
    private String label;
    /**
     * Province has no getter or setter for label, so only a deserializer that writes fields
     * directly can fill it, and it is read only through getPickerViewText().
     */
    private List<ChildrenBeanX> children;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }

    public void setChildren(List<ChildrenBeanX> children) {
        this.children = children;
    }

    @Override
    public String getPickerViewText() {
        return label;
    }

    public static class ChildrenBeanX implements IPickerViewData {
        private int value;
        private String label;
        /**
         * Districts of this city; null until set, so code that builds the third picker level must
         * handle a city without districts.
         */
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

        @Override
        public String getPickerViewText() {
            return label;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean implements IPickerViewData {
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

            @Override
            public String getPickerViewText() {
                return label;
            }
        }
    }
}
