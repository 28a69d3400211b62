/*
 * Holds an image entry made of system metadata, a required title, an optional description, a file,
 * and three string-keyed maps of localized titles, descriptions and files. The companion keeps one
 * lazily built element serializer per constructor property, in declaration order, so that entry i
 * serves property i.
 */
package restaurant.dto

import kotlinx.serialization.KSerializer
import serializers.lazyElement
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

import kotlinx.serialization.Serializable

/**
 * The generated class serializer and the companion array both follow the seven properties in
 * order, so any added, removed or reordered property must be mirrored in the array.
 */
@Serializable
data class ImageDto(
    val sys: ImageSysDto,
    val description: String?,
    val title: String,
    val file: FileDto,
    val titleLocalized: Map<String, String?>,
    val descriptionLocalized: Map<String, String?>,
    val filesLocalized: Map<String, FileDto>
) {
    companion object {
        /** Element serializers, indexed like the descriptor's elements. */
        internal val lazySerializers: Array<Lazy<KSerializer<Any>>> = arrayOf(
            lazyElement { ImageSysDto.serializer() },
            lazyElement { String.serializer().nullable },
            lazyElement { String.serializer() },
            lazyElement { FileDto.serializer() },
            lazyElement { MapSerializer(String.serializer(), String.serializer().nullable) },
            lazyElement { MapSerializer(String.serializer(), String.serializer().nullable) },
            lazyElement { MapSerializer(String.serializer(), FileDto.serializer()) },
        )
    }
}
