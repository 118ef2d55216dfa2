// Stand-in for Getui push's debug logger callback.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
