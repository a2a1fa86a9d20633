/*
 * Response model for a list of deals. data holds a count and a list of ListBean rows, and each row
 * carries listing fields alongside order fields such as order_id, nickname and payway. Every value
 * is read through getters, with prices kept as strings and the create time as a long.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ShopListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        /** One deal row: a listing, or a purchase order (create_time in ms). */
        public static class ListBean {
            private int id;
            /**
             * A plain int status; nothing in this class gives meaning to its values.
             */
            private int status;
            private String gamename;
            private String title;
            private String description;
            /**
             * Stays null when the row carries no image field.
             */
            private List<String> image;
            /**
             * Kept as a string; parse it before doing arithmetic or comparing prices.
             */
            private String total_price;
            private String order_id;
            private String nickname;
            private String servername;
            private String payway;
            private long create_time;

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public String getGamename() {
                return gamename;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public List<String> getImage() {
                return image;
            }

            public String getTotal_price() {
                return total_price;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getServername() {
                return servername;
            }

            public String getPayway() {
                return payway;
            }

            public long getCreate_time() {
                return create_time;
            }
        }
    }
}
