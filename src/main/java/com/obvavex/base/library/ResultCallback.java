package com.obvavex.base.library;

/**
 * One-shot result callback. Java so Kotlin callers see the result as a platform type: they pass
 * null for "no result" and read it as non-null where a value always comes.
 */
public interface ResultCallback<T> {
    /**
     * A single-method Java interface, so Kotlin callers can pass a lambda.
     */
    void onResult(T result);
}
