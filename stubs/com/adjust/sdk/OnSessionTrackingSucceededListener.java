package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnSessionTrackingSucceededListener callback. */
public interface OnSessionTrackingSucceededListener {
    void onFinishedSessionTrackingSucceeded(AdjustSessionSuccess sessionSuccessResponseData);
}
