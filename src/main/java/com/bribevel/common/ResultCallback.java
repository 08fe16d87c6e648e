package com.bribevel.common;

/**
 * Receives the result of an asynchronous call, once for each answer from the service.
 */
public interface ResultCallback<T> {
    void onMsg(T result);
}
