/*
 * Wraps the list of material types, each an id with a display name. The list is stored and
 * returned by reference without copying, and stays null if the response carried none.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * The material types (source.source_type), one tab each.
 */
public class SourceTypeEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One material type.
     */
    public static class ListBean {
        private int id;
        private String type_name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }
    }
}
