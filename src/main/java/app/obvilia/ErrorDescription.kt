/*
 * Holds an optional title and subtitle that ErrorDescriptionSerializer reads and writes. The
 * public constructor turns each field missing from the input into an empty string. Equality,
 * hashing and the text form all use both fields.
 */
package app.obvilia

@kotlinx.serialization.Serializable(ErrorDescriptionSerializer::class)
public class ErrorDescription private constructor(
  public val title: String?,
  public val subtitle: String?,
) {

  // A field whose bit is clear in [seen] was absent from the input and takes its default.
  public constructor(seen: Int, title: String?, subtitle: String?) : this(
      if (seen and 1 == 0) "" else title,
      if (seen and 2 == 0) "" else subtitle
  )

  override fun toString(): String {
    return buildString {
      append("ErrorDescription(")
      append("title=")
      append(title)
      append(", ")
      append("subtitle=")
      append(subtitle)
      append(")")
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ErrorDescription) return false

    if (title != other.title) return false
    if (subtitle != other.subtitle) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // A null title or subtitle hashes to 0. The running value is multiplied by 31 before the
    // subtitle is added, so swapping the two strings changes the hash.
    result = 31 * result + title.hashCode()
    result = 31 * result + subtitle.hashCode()
    return result
  }

  public companion object
}
