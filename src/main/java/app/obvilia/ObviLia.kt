/*
 * Models an error payload of eleven nullable fields, which ObviLiaSerializer reads and writes. The
 * decoder builds it through the seen-mask constructor. Bits 1 through 1024 follow the field order,
 * and each missing field becomes null, except obviLia, which becomes false. The one-argument
 * constructor gives the same result as a payload that carried only message. equals, hashCode and
 * toString cover every field in declaration order, and isJobCancelled checks the error text.
 */
package app.obvilia

/**
 * obviLia is the only var. It takes part in equals and hashCode, so changing it alters the hash
 * of an instance held in a set or map key.
 */
@kotlinx.serialization.Serializable(ObviLiaSerializer::class)
public class ObviLia private constructor(
  public val code: Int?,
  public val message: String?,
  public val meta: ObviLiaMetaData?,
  public val num: Int?,
  public var obviLia: Boolean?,
  public val obviLiaDetail: ObviLiaDetail?,
  public val description: ErrorDescription?,
  public val statusCode: Int?,
  public val sourceSystem: String?,
  public val errorMessage: String?,
  public val `error`: String?,
) {

  // A field whose bit is clear in [seen] was absent from the input and takes its default.
  public constructor(seen: Int, code: Int?, message: String?, meta: ObviLiaMetaData?, num: Int?,
      obviLia: Boolean?, obviLiaDetail: ObviLiaDetail?, description: ErrorDescription?,
      statusCode: Int?, sourceSystem: String?, errorMessage: String?, error: String?) : this(
      if (seen and 1 == 0) null else code, if (seen and 2 == 0) null else message,
      if (seen and 4 == 0) null else meta, if (seen and 8 == 0) null else num,
      if (seen and 16 == 0) false else obviLia, if (seen and 32 == 0) null else obviLiaDetail,
      if (seen and 64 == 0) null else description, if (seen and 128 == 0) null else statusCode,
      if (seen and 256 == 0) null else sourceSystem, if (seen and 512 == 0) null else errorMessage,
      if (seen and 1024 == 0) null else error
  )

  /**
   * Every other field gets the same default a missing input field would, with obviLia false.
   */
  public constructor(message: String?) : this(
      null, message, null, null, false, null, null, null, null, null, null
  )

  override fun toString(): String {
    return buildString {
      append("ObviLia(")
      append("code=")
      append(code)
      append(", ")
      append("message=")
      append(message)
      append(", ")
      append("meta=")
      append(meta)
      append(", ")
      append("num=")
      append(num)
      append(", ")
      append("obviLia=")
      append(obviLia)
      append(", ")
      append("obviLiaDetail=")
      append(obviLiaDetail)
      append(", ")
      append("description=")
      append(description)
      append(", ")
      append("statusCode=")
      append(statusCode)
      append(", ")
      append("sourceSystem=")
      append(sourceSystem)
      append(", ")
      append("errorMessage=")
      append(errorMessage)
      append(", ")
      append("error=")
      append(`error`)
      append(")")
    }
  }

  /**
   * All eleven fields are compared in declaration order, including the mutable obviLia. Two
   * instances equal now can stop being equal once one of them has obviLia changed.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ObviLia) return false

    if (code != other.code) return false
    if (message != other.message) return false
    if (meta != other.meta) return false
    if (num != other.num) return false
    if (obviLia != other.obviLia) return false
    if (obviLiaDetail != other.obviLiaDetail) return false
    if (description != other.description) return false
    if (statusCode != other.statusCode) return false
    if (sourceSystem != other.sourceSystem) return false
    if (errorMessage != other.errorMessage) return false
    if (`error` != other.`error`) return false

    return true
  }

  override fun hashCode(): Int {
    var result = 0
    // Each step multiplies the running value by 31 before adding the next field's hash, and a null
    // field adds 0. Equal values in different fields therefore give different hashes.
    result = 31 * result + code.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + meta.hashCode()
    result = 31 * result + num.hashCode()
    result = 31 * result + obviLia.hashCode()
    result = 31 * result + obviLiaDetail.hashCode()
    result = 31 * result + description.hashCode()
    result = 31 * result + statusCode.hashCode()
    result = 31 * result + sourceSystem.hashCode()
    result = 31 * result + errorMessage.hashCode()
    result = 31 * result + `error`.hashCode()
    return result
  }

  /**
   * errorMessage takes priority: if it is non-null, message is never looked at, even when message
   * holds the matching text. With both null, an empty string is tested and the result is false.
   * The whole text must match, ignoring case, so "JOB WAS CANCELLED" matches but "Job was
   * cancelled early" does not.
   */
  public fun isJobCancelled(): Boolean = (errorMessage ?: message ?: "").equals("Job was cancelled",
      true)

  public companion object
}
