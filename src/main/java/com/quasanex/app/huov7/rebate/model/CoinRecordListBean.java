/*
 * Holds one page of coin records as a total count plus a list of DataBean entries. Every member is
 * a plain getter or setter with no checks, defaults or derived values. Field names keep their
 * snake_case spelling, so renaming one changes which key a name-based JSON mapper such as Gson
 * would fill.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

public class CoinRecordListBean {

    /**
     * The total is stored separately from list, and nothing here keeps it equal to list.size().
     */
    private int count;
    /**
     * Stays null until setList is called; getList hands back this same reference.
     */
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getList() {
        return list;
    }

    public void setList(List<DataBean> list) {
        this.list = list;
    }

    /**
     * One coin record entry. Numeric fields read as 0 and String fields as null when the source
     * never set them.
     */
    public static class DataBean {

        private int id;
        /**
         * mem_id and order_id are kept as Strings, while the other ids are ints.
         */
        private String mem_id;
        private String order_id;
        private int give_integral;
        private int ia_id;
        private int ias_id;
        private int ia_link_id;
        /**
         * Held as a long so values beyond the int range fit. The unit is not fixed by this class.
         */
        private long create_time;
        private String act_code;
        private String sign;
        private String act_name;
        /**
         * cnt is a float, unlike the int integral and give_integral fields, so fractional amounts
         * survive here.
         */
        private float cnt;
        private int integral;
        /**
         * A double, so any arithmetic that combines it with cnt or integral is done in floating
         * point by the caller.
         */
        private double gold_convert_rate;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMem_id() {
            return mem_id;
        }

        public void setMem_id(String mem_id) {
            this.mem_id = mem_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public int getGive_integral() {
            return give_integral;
        }

        public void setGive_integral(int give_integral) {
            this.give_integral = give_integral;
        }

        public int getIa_id() {
            return ia_id;
        }

        public void setIa_id(int ia_id) {
            this.ia_id = ia_id;
        }

        public int getIas_id() {
            return ias_id;
        }

        public void setIas_id(int ias_id) {
            this.ias_id = ias_id;
        }

        public int getIa_link_id() {
            return ia_link_id;
        }

        public void setIa_link_id(int ia_link_id) {
            this.ia_link_id = ia_link_id;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getAct_code() {
            return act_code;
        }

        public void setAct_code(String act_code) {
            this.act_code = act_code;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getAct_name() {
            return act_name;
        }

        public void setAct_name(String act_name) {
            this.act_name = act_name;
        }

        public float getCnt() {
            return cnt;
        }

        public void setCnt(float cnt) {
            this.cnt = cnt;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public double getGold_convert_rate() {
            return gold_convert_rate;
        }

        public void setGold_convert_rate(double gold_convert_rate) {
            this.gold_convert_rate = gold_convert_rate;
        }
    }
}
