package com.adjust.sdk;

/** Stand-in for the Adjust SDK's OnDeviceIdsRead callback. */
public interface OnDeviceIdsRead {
    void onGoogleAdIdRead(String googleAdId);
}
