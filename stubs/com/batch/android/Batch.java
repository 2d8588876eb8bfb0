// Stand-in for the Batch push service (not served here): keeps the settings it is given.
package com.batch.android;

public class Batch {
    static Config config;

    public static void setConfig(Config config) {
        Batch.config = config;
    }

    public static class Push {
        static String gcmSenderId;

        public static void setGCMSenderId(String senderId) {
            gcmSenderId = senderId;
        }
    }
}
