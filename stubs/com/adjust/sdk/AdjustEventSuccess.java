package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustEventSuccess callback data; the stand-in never reports one. */
public class AdjustEventSuccess {
}
