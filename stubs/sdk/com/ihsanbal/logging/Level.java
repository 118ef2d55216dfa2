// Stand-in for the ihsanbal LoggingInterceptor's log level.
package com.ihsanbal.logging;

public enum Level {
    /**
     * Only BASIC exists here; the library also has NONE, HEADERS and BODY.
     */
    BASIC
}
