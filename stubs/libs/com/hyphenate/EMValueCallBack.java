// Stand-in for Hyphenate IM's value callback (com.hyphenate.EMValueCallBack). The IM stand-in calls
// it on its callback thread, not the main thread.
package com.hyphenate;

public interface EMValueCallBack<T> {
    void onSuccess(T value);

    void onError(int error, String errorMsg);
}
