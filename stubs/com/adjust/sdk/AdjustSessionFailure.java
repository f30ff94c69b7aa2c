package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustSessionFailure callback data; the stand-in never reports one. */
public class AdjustSessionFailure {
}
