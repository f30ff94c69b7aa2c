package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an Adjust SDK event: it holds what the caller sets, for the log.
 */
public class AdjustEvent {

    private final String eventToken;

    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    private String callbackId;

    private Double revenue;

    private String currency;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    /**
     * The Adjust SDK rejects empty keys or values and warns on a repeated key; this stub does not.
     */
    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    @Override
    public String toString() {
        return eventToken + " callbackId=" + callbackId + " callbackParameters=" + callbackParameters
                + " revenue=" + revenue + " " + currency;
    }
}
