// Stand-in for Hyphenate IM's result callback (com.hyphenate.EMCallBack). The IM stand-in calls it
// on its callback thread, not the main thread.
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    default void onProgress(int progress, String status) {
    }
}
