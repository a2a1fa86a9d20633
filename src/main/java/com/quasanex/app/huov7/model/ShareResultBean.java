/*
 * Gson wrapper for a share reply. data holds a share id, title, text, a url, a second url named
 * codeurl and two counts, all as strings.
 */
package com.quasanex.app.huov7.model;

public class ShareResultBean {
    private DateBean data;

    public DateBean getData() {
        return data;
    }

    public static class DateBean {
        /**
         * Same name as the field in NotifyShareOkRequestBean.
         */
        private String shareid;
        private String title;
        private String sharetext;
        private String url;
        private String codeurl;
        /**
         * The counts are strings, so any numeric use needs parsing by the caller.
         */
        private String sharetotal;
        private String memcnt;

        public String getShareid() {
            return shareid;
        }

        public String getTitle() {
            return title;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getUrl() {
            return url;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public String getSharetotal() {
            return sharetotal;
        }

        public String getMemcnt() {
            return memcnt;
        }
    }
}
