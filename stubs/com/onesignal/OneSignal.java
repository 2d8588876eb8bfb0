// Stand-in for the OneSignal push service (not to be had here): keeps the settings it is given.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    static Builder settings;

    /**
     * Only Notification here; the real enum also has None and InAppAlert.
     */
    public enum OSInFocusDisplayOption { Notification }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        OSInFocusDisplayOption displayOption;
        boolean unsubscribeWhenDisabled;

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean unsubscribe) {
            unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        /**
         * Only stores this builder; the real init() starts the OneSignal SDK, which registers the
         * device for push.
         */
        public void init() {
            settings = this;
        }
    }
}
