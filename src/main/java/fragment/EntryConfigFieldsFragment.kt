package fragment

/**
 * One external link of the app config (the "more" menu's links: catering, privacy policy, gift
 * cards, ...): its title as shown and the url it opens.
 */
data class EntryConfigFieldsFragment(val fields: Fields) {

    data class Fields(val title: String?, val url: String?)
}
