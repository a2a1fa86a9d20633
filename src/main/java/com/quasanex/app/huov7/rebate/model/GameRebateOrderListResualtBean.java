/*
 * Result of a rebate order list: a count and a list of orders, each with ids, game name, amounts,
 * pay name, status and create_time.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class GameRebateOrderListResualtBean {
    /**
     * Separate from the list, so it need not equal getList().size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Public and writable, unlike the other fields, so callers can mark an order as chosen
         * directly.
         */
        public boolean checked;
        private String id;
        private String order_id;
        private String gamename;
        private String amount;
        /**
         * Held as a float, while amount is kept as a string.
         */
        private float real_amount;
        private String payname;
        private String status;
        private long create_time;

        public String getId() {
            return id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getGamename() {
            return gamename;
        }

        public String getAmount() {
            return amount;
        }

        public float getReal_amount() {
            return real_amount;
        }

        public String getPayname() {
            return payname;
        }

        public String getStatus() {
            return status;
        }

        public long getCreate_time() {
            return create_time;
        }
    }
}
