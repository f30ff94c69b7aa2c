package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnEventTrackingFailedListener callback. */
public interface OnEventTrackingFailedListener {
    void onFinishedEventTrackingFailed(AdjustEventFailure eventFailureResponseData);
}
