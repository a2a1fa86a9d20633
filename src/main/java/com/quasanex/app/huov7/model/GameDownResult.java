/*
 * Gson holder for a download reply: a download count as a string and a list of entries, each a
 * type and a url.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameDownResult {
    private String downcnt;
    private List<GameDown> list;

    public String getDowncnt() {
        return downcnt;
    }

    public List<GameDown> getList() {
        return list;
    }

    public static class GameDown {
        private String type;
        private String url;

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }
    }
}
