package com.adjust.sdk;

/** Stand-in for the Adjust SDK's AdjustSessionSuccess callback data; the stand-in never reports one. */
public class AdjustSessionSuccess {
}
