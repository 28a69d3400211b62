package contentful

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import serializers.checkFields
import serializers.lazyElement

/**
 * An answer of the content service's entries call: the entries asked for and, when present, the
 * entries and assets they link to. Every nested type is read and written by its written-out
 * serializer.
 */
@Serializable(with = ContentfulEntriesDtoSerializer::class)
data class ContentfulEntriesDto(
    val items: List<ConfigItem>,
    val includes: EntryAsset? = null,
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val serializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ListSerializer(ConfigItem.serializer()) },
        )
    }

    /** One entry: its system data and its fields. */
    @Serializable(with = ContentfulConfigItemSerializer::class)
    data class ConfigItem(val sys: SysItem, val fields: ConfigItemFields)

    /** The fields of a configuration entry; every key may be absent. */
    @Serializable(with = ConfigItemFieldsSerializer::class)
    data class ConfigItemFields(
        val passwordRequirementsMessage: String? = null,
        val emailRegex: String? = null,
        val rewardPointsThreshold: Int? = null,
        val pointsEarningStatement: String? = null,
        val availablePerksEmptyStateMessage: String? = null,
        val perksReward: String? = null,
        val androidMinimumVersion: String? = null,
        val forceUpgradeMessage: String? = null,
        val forcedUpgradeTitle: String? = null,
        val minimumVersionButtonText: String? = null,
        val androidPlayStoreUrl: String? = null,
        val termsOfUseUrl: String? = null,
        val deliveryMinimumOrderSetupMessage: String? = null,
        val moreTabExternalLinks: List<String>? = null,
        val moreTabLegalLinks: List<String>? = null,
    ) {
        /** The constructor the written-out serializer calls; an absent key keeps its default. */
        internal constructor(
            seen0: Int,
            passwordRequirementsMessage: String?,
            emailRegex: String?,
            rewardPointsThreshold: Int?,
            pointsEarningStatement: String?,
            availablePerksEmptyStateMessage: String?,
            perksReward: String?,
            androidMinimumVersion: String?,
            forceUpgradeMessage: String?,
            forcedUpgradeTitle: String?,
            minimumVersionButtonText: String?,
            androidPlayStoreUrl: String?,
            termsOfUseUrl: String?,
            deliveryMinimumOrderSetupMessage: String?,
            moreTabExternalLinks: List<String>?,
            moreTabLegalLinks: List<String>?,
        ) : this(
            run { checkFields(seen0, 0, ConfigItemFieldsSerializer.descriptor); passwordRequirementsMessage },
            emailRegex,
            rewardPointsThreshold,
            pointsEarningStatement,
            availablePerksEmptyStateMessage,
            perksReward,
            androidMinimumVersion,
            forceUpgradeMessage,
            forcedUpgradeTitle,
            minimumVersionButtonText,
            androidPlayStoreUrl,
            termsOfUseUrl,
            deliveryMinimumOrderSetupMessage,
            moreTabExternalLinks,
            moreTabLegalLinks,
        )

        companion object {
            /** Element serializers, indexed like the descriptor's elements. */
            internal val fieldSerializers: Array<Lazy<KSerializer<Any>>> = Array(15) { index ->
                if (index >= 13) lazyElement { ListSerializer(String.serializer()) } else if (index == 2) lazyElement { Int.serializer() } else lazyElement { String.serializer() }
            }
        }
    }

    /** An entry's id and the content type it belongs to. */
    @Serializable(with = ContentfulSysItemSerializer::class)
    data class SysItem(val id: String, val contentType: ContentType?)

    /** A link to a content type. */
    @Serializable(with = ContentTypeSerializer::class)
    data class ContentType(val sys: InnerSysItem?) {
        /** The constructor the written-out serializer calls; sys is required. */
        internal constructor(seen0: Int, sys: InnerSysItem?) : this(
            run { checkFields(seen0, 1, ContentTypeSerializer.descriptor); sys },
        )
    }

    /** The system data of a link: what it points at and how. Absent values are empty. */
    @Serializable(with = InnerSysItemSerializer::class)
    data class InnerSysItem(val id: String = "", val type: String = "", val linkType: String = "")

    /** The linked entries and assets an entries call includes. */
    @Serializable(with = ContentfulEntriesDtoEntryAssetSerializer::class)
    data class EntryAsset(val entry: List<EntryFields?>? = null, val asset: List<ContentfulAssetDto?>? = null)

    /** A linked entry of the more tab: its link data and its fields. */
    @Serializable(with = EntryFieldsSerializer::class)
    data class EntryFields(val sys: InnerSysItem? = null, val fields: EntryConfigItem? = null)

    /** The fields of a more-tab link entry; absent values are empty, and a value may be null. */
    @Serializable(with = ContentfulEntriesDtoEntryConfigItemSerializer::class)
    data class EntryConfigItem(
        val contentfulEntryTitle: String? = "",
        val displayName: String? = "",
        val externalUrl: String? = "",
    )

    /** A link to a more-tab entry. */
    @Serializable(with = ContentfulEntriesMoreTabSysItemSerializer::class)
    data class MoreTabSysItem(val sys: InnerSysItem?)
}
