/*
 * Nests the tracking steps two levels deep, so they are reached by getInfo().getData(), and either
 * level is null until set. Each DataBean holds one step's description in context and its time as a
 * string, which callers must parse themselves if they need to compare times.
 */
package com.velrenia.hehemei.entity;

import java.util.List;

/**
 * Tracking of a parcel (order.logisticbyapi): info.data lists the steps, newest first.
 */
public class LogisticsEntiy {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public static class InfoBean {
        /**
         * data keeps the order it was given in, newest step first, so index 0 is the latest
         * status.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private String context;
            /**
             * yyyy-MM-dd HH:mm:ss
             */
            private String time;

            public String getContext() {
                return context;
            }

            public void setContext(String context) {
                this.context = context;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
