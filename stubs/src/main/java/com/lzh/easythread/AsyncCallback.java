// Stand-in for EasyThread (com.lzh.easythread): the callback type this app calls.
package com.lzh.easythread;

/** Result of an asynchronous task: exactly one of the two methods is called. */
public interface AsyncCallback<T> {
    void onSuccess(T t);

    void onFailed(Throwable t);
}
