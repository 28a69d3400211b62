/*
 * Describes one card, made of an image reference, a headline and body text, read from JSON content
 * entries. The image reference is fixed at construction. imageAsset is a mutable field that the
 * constructor leaves null for callers to fill later. equals, hashCode and toString use only image,
 * headline and body, so two cards with different imageAsset values still compare equal.
 */
package com.mobile.potbelly.data.network.model.config;

import com.mobile.potbelly.data.network.model.ContentfulImage;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HowPerksWorkCardConfig {
    public final ContentfulEntriesResponse.ContentType image;
    /**
     * The constructor does not set this field and equality and hashing ignore it, so it stays null
     * until assigned.
     */
    public ContentfulImage imageAsset;
    public final String headline;
    public final String body;

    public HowPerksWorkCardConfig(ContentfulEntriesResponse.ContentType image, String headline, String body) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(headline, "headline");
        Intrinsics.checkNotNullParameter(body, "body");

        this.image = image;
        this.headline = headline;
        this.body = body;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof HowPerksWorkCardConfig
                && Intrinsics.areEqual(image, ((HowPerksWorkCardConfig) other).image)
                && Intrinsics.areEqual(headline, ((HowPerksWorkCardConfig) other).headline)
                && Intrinsics.areEqual(body, ((HowPerksWorkCardConfig) other).body);
    }

    @Override
    public int hashCode() {
        // Combines image, headline and body in that order using the 31-multiplier fold, with null
        // counting as 0.
        int result = image != null ? image.hashCode() : 0;
        result = 31 * result + (headline != null ? headline.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HowPerksWorkCardConfig(image=" + image + ", headline=" + headline + ", body=" + body + ")";
    }

}
