/*
 * Gson holder for the startup reply, of which only up_info is mapped.
 */
package com.quasanex.app.huov7.model;

public class StartupResultBean {
    private UpdateInfo up_info;

    public UpdateInfo getUp_info() {
        return up_info;
    }

    /** up_status "1" = optional, "2" = forced. */
    public static class UpdateInfo {
        private String up_status;
        /**
         * The update's url and content text; either is null when the reply lacks it.
         */
        private String url;
        private String content;

        public String getUp_status() {
            return up_status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
