package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnEventTrackingSucceededListener callback. */
public interface OnEventTrackingSucceededListener {
    void onFinishedEventTrackingSucceeded(AdjustEventSuccess eventSuccessResponseData);
}
