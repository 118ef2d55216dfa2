// Stand-in for the VOD player SDK: the SDK's analytics instance, keeping the user id it is given.
package com.pandora.common.applog;

public class AppLogWrapper {
    private static final AppLogWrapper INSTANCE = new AppLogWrapper();
    private String userUniqueID;

    public static AppLogWrapper getAppLogInstance() {
        return INSTANCE;
    }

    public void setUserUniqueID(String id) {
        userUniqueID = id;
    }
}
