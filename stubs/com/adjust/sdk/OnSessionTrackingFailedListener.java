package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnSessionTrackingFailedListener callback. */
public interface OnSessionTrackingFailedListener {
    void onFinishedSessionTrackingFailed(AdjustSessionFailure sessionFailureResponseData);
}
