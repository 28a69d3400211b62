package suggestion

/** Where in the app product suggestions are asked for; [value] is the in-app location the suggestions call sends. */
enum class SuggestionLocation(val value: String) {
    HOME("home"),
}
