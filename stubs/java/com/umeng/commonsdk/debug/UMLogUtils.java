/* Stand-in for the unserved library com.umeng.commonsdk: only the members this app calls. */
package com.umeng.commonsdk.debug;

public class UMLogUtils {

    private UMLogUtils() {
    }

    /** Returns the url unchanged. */
    public static String makeUrl(String url) {
        return url;
    }
}
