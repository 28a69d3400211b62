package app.payload

import app.types.PageType
import kotlinx.serialization.KSerializer

/**
 * Writes a page type by its name.
 */
object PageTypeSerializer : KSerializer<PageType> by PageType.serializer()
