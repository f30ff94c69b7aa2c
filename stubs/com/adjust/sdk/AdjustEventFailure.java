package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustEventFailure callback data; the stand-in never reports one. */
public class AdjustEventFailure {
}
