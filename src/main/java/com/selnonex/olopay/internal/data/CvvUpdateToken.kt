/*
 * Wraps a CvvToken as a parcelable ICvvUpdateToken, computing id and environment from it on each
 * read instead of storing them.
 */
package com.selnonex.olopay.internal.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.selnonex.olopay.data.ICvvUpdateToken
import com.selnonex.olopay.data.OloPayEnvironment
import kotlinx.parcelize.Parcelize
import model.CvvToken

/** The token result from a CVV update request */
@Suppress("DataClassPrivateConstructor", "DataClassShouldBeImmutable")
@Parcelize
public data class CvvUpdateToken internal constructor(
  @get:Keep
  internal val _cvvToken: CvvToken
) : Parcelable, ICvvUpdateToken {

  @get:Keep
  public override val id: String
    get() = _cvvToken.id

  @get:Keep
  public override val environment: OloPayEnvironment
    get() = if (_cvvToken.isProdEnvironment) {
      OloPayEnvironment.Production
    } else {
      OloPayEnvironment.Test
    }

  /**
   * Prints only the derived id and environment, not the wrapped token itself.
   */
  override fun toString(): String {
    val content = listOf(
      "id=${id}",
      "environment=${environment}"
    )
      .joinToString(separator = ", ")

    return "${CvvUpdateToken::class.java.name}($content)"
  }
}
