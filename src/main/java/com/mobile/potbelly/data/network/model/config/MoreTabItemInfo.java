/*
 * Pairs a label with a destination string for one item read from JSON. Neither value is checked
 * for null.
 */
package com.mobile.potbelly.data.network.model.config;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class MoreTabItemInfo {

    public final String label;
    public final String destination;

    public MoreTabItemInfo(String label, String destination) {
        this.label = label;
        this.destination = destination;
    }
}
