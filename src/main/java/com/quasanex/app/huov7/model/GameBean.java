/*
 * Gson holder for one game: ids and text as strings, flags and counts as ints, discounts as
 * floats, plus nested tag and server lists. It has only getters, so its values come from parsing.
 * Fields missing from a reply stay null, 0 or 0.0.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameBean {
    private String gameid;
    private String gamename;
    private String icon;
    private int count;
    private String size;
    private String oneword;
    /**
     * Kept as a string, like size, so the value stays as sent.
     */
    private String downcnt;
    private int is_bt;
    private int discounttype;
    private float first_discount;
    private float discount;
    private String amount;
    /**
     * Tags of the game, each with its own text and colours.
     */
    private List<TypeBean> type;
    /**
     * Server entries, each a name and a start time as strings.
     */
    private List<StartServerInfo> serlist;

    public String getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public String getSize() {
        return size;
    }

    public String getOneword() {
        return oneword;
    }

    public String getDowncnt() {
        return downcnt;
    }

    public int getIs_bt() {
        return is_bt;
    }

    public int getDiscounttype() {
        return discounttype;
    }

    public float getFirst_discount() {
        return first_discount;
    }

    public float getDiscount() {
        return discount;
    }

    public String getAmount() {
        return amount;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public List<StartServerInfo> getSerlist() {
        return serlist;
    }

    /**
     * One tag: gtype and name, with font and background colours kept as strings as sent.
     */
    public static class TypeBean {
        private int gtype;
        private String name;
        private String font_color;
        private String bg_color;

        public int getGtype() {
            return gtype;
        }

        public String getName() {
            return name;
        }

        public String getFont_color() {
            return font_color;
        }

        public String getBg_color() {
            return bg_color;
        }
    }
}
