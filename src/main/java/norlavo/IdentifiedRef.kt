package norlavo

import refs.SourceRef

// Holder without equals
class IdentifiedRef(
    val source: SourceRef,
    val id: String,
)
