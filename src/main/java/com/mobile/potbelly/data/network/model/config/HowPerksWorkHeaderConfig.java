/*
 * Models a header with an optional title and a required list of card entries. Each CardId wraps a
 * required sys item.
 */
package com.mobile.potbelly.data.network.model.config;

import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class HowPerksWorkHeaderConfig {

    public final String title;
    /**
     * Each entry holds only a sys item, not the card's own headline, body or image.
     */
    public final List<CardId> cards;

    public HowPerksWorkHeaderConfig(String title, List<CardId> cards) {
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.title = title;
        this.cards = cards;
    }

    @JsonClass(generateAdapter = true)
    public static final class CardId {
        public final ContentfulEntriesResponse.SysItem sys;

        public CardId(ContentfulEntriesResponse.SysItem sys) {
            Intrinsics.checkNotNullParameter(sys, "sys");
            this.sys = sys;
        }
    }
}
