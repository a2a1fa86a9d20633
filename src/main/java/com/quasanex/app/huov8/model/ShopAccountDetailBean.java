/*
 * Response model for one listing's detail: a code string plus a DataBean. DataBean carries ids,
 * game, server, title, description, price and charge as strings, a numeric create time, a list of
 * image strings and two int flags. It also holds a nested OrderBean with buy and sell flags.
 * Everything is read through getters.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ShopAccountDetailBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String mem_id;
        private String mg_mem_id;
        private String nickname;
        private String gameid;
        private String gamename;
        private String icon;
        private String servername;
        private String title;
        private String description;
        /**
         * Prices come as strings, so callers parse them; ChoiceSaleAccountActivity.launchEdit
         * takes the price as a float.
         */
        private String total_price;
        private String charge;
        private long create_time;
        /**
         * Stays null when the parsed response has no image field, so callers check before
         * iterating.
         */
        private List<String> image;
        /**
         * is_self and is_collect are ints rather than booleans, so callers compare them against
         * numbers.
         */
        private int is_self;
        private int is_collect;
        /**
         * Stays null when the response omits the order object, so check it before calling
         * getIs_buy or getIs_sell.
         */
        private OrderBean order;

        public int getId() {
            return id;
        }

        public String getMem_id() {
            return mem_id;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getServername() {
            return servername;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getCharge() {
            return charge;
        }

        public long getCreate_time() {
            return create_time;
        }

        public List<String> getImage() {
            return image;
        }

        public int getIs_self() {
            return is_self;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private int is_buy;
            private int is_sell;

            public int getIs_buy() {
                return is_buy;
            }

            public int getIs_sell() {
                return is_sell;
            }
        }
    }
}
