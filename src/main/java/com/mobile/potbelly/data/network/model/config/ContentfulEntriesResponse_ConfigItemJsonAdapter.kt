/*
 * Reads and writes ContentfulEntriesResponse.ConfigItem, which pairs a "sys" object with a
 * "fields" value handled as a String. The String adapter for "fields" is chosen from the qualifier
 * annotations found on its own field. That way a conversion registered with the Moshi instance for
 * that qualifier is used in place of the plain String adapter. Both keys are required: fromJson
 * throws when either is null or never appears, and unknown keys are skipped.
 */
package com.mobile.potbelly.data.network.model.config

import com.mobile.potbelly.common.moshi.DataString
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.ConfigItem
import com.mobile.potbelly.data.network.model.config.ContentfulEntriesResponse.SysItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonQualifier
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Field
import java.util.Collections

class ContentfulEntriesResponse_ConfigItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ConfigItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sys", "fields")

  private val sysAdapter: JsonAdapter<SysItem> = moshi.adapter(SysItem::class.java, emptySet(),
      "sys")

  // Qualifiers are read back from the annotations on this field.
  @field:DataString
  private val stringAtDataStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      run {
        // The field's annotations can be read while its own initializer runs, because they belong
        // to the class and not to the value. The @field: target puts DataString on the backing
        // field, so getDeclaredField can find it.
        try {
          val declaredField: Field = ContentfulEntriesResponse_ConfigItemJsonAdapter::class.java
              .getDeclaredField("stringAtDataStringAdapter")
          declaredField.isAccessible = true
          val declaredAnnotations = declaredField.declaredAnnotations
          val qualifiers = LinkedHashSet<Annotation>(declaredAnnotations.size)
          for (annotation in declaredAnnotations) {
            // Only annotations whose class carries @JsonQualifier are kept. If none qualify, the
            // set is empty and Moshi returns its ordinary String adapter.
            if (annotation.annotationClass.java.isAnnotationPresent(JsonQualifier::class.java)) {
              qualifiers.add(annotation)
            }
          }
          // This insertion-ordered, read-only set is the qualifier set passed to moshi.adapter;
          // "fields" is the name used in its error messages.
          Collections.unmodifiableSet(qualifiers)
        } catch (e: NoSuchFieldException) {
          // This is thrown while the adapter is being built, so renaming the field without
          // updating the string above makes creating this adapter fail.
          throw IllegalArgumentException("Could not access field " + "stringAtDataStringAdapter" +
              " on class " + ContentfulEntriesResponse_ConfigItemJsonAdapter::class.java.canonicalName, e)
        }
      }, "fields")

  override fun toString(): String = "GeneratedJsonAdapter(ContentfulEntriesResponse.ConfigItem)"

  override fun fromJson(reader: JsonReader): ConfigItem {
    var sys: SysItem? = null
    var fields: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for "sys" throws at once; a missing key throws only after the whole object
          // has been read, in the constructor call below.
          sys = sysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys", "sys", reader)
        }
        1 -> {
          fields = stringAtDataStringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("fields", "fields", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice the last value wins, since each branch overwrites the local variable.
    return ConfigItem(
        sys = sys ?: throw Util.missingProperty("sys", "sys", reader),
        fields = fields ?: throw Util.missingProperty("fields", "fields", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ConfigItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.name("fields")
    stringAtDataStringAdapter.toJson(writer, value.fields)
    writer.endObject()
  }
}
