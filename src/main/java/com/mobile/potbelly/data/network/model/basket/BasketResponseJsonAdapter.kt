/*
 * Converts between JSON objects and BasketResponse values for Moshi. fromJson collects the three
 * keys and skips unknown ones. It calls the primary constructor when both optional keys appeared,
 * or else a cached reflective constructor given a bitmask of parameters to default. toJson writes
 * all three properties under their JSON names.
 */
package com.mobile.potbelly.data.network.model.basket

import com.mobile.potbelly.data.network.model.ObviLiaResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BasketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BasketResponse>() {
    /**
     * Index order, from basket at 0 through errors at 2, matches the when branches and the mask
     * bits.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "basket",
        "itemsnottransferred",
        "errors"
    )

    private val basketAdapter: JsonAdapter<Basket> =
        moshi.adapter(Basket::class.java, emptySet(), "basket")
    private val itemsNotTransferredAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "itemsNotTransferred"
        )
    private val errorsAdapter: JsonAdapter<List<ObviLiaResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ObviLiaResponse::class.java),
            emptySet(), "errors"
        )

    /**
     * Holds the defaults constructor once found; a race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<BasketResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"BasketResponse"})"

    override fun fromJson(reader: JsonReader): BasketResponse {
        var basket: Basket? = null
        var itemsNotTransferred: List<String>? = null
        var errors: List<ObviLiaResponse>? = null
        // All bits start set, and clearing bit 1 or 2 marks itemsNotTransferred or errors as
        // given.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // basket has no default, so a JSON null fails at once and it needs no mask bit.
                0 -> basket = basketAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("basket", "basket", reader)
                1 -> {
                    itemsNotTransferred = itemsNotTransferredAdapter.fromJson(reader)
                    // Bit 1 is cleared even when the value is null, so an explicit null replaces
                    // the default.
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    errors = errorsAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x7 equals ~0x6, meaning both optional keys were read. If only errors came, mask0 is -1
        // and ~4 = -5, so itemsNotTransferred is defaulted in the else branch.
        if (mask0 == -0x7) {
            return BasketResponse(
                basket = basket ?: throw Util.missingProperty("basket", "basket", reader),
                itemsNotTransferred = itemsNotTransferred,
                errors = errors
            )
        } else {
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<BasketResponse> =
                this.constructorRef ?: BasketResponse::class.java.getDeclaredConstructor(
                    Basket::class.java,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            // A missing basket throws first, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                basket ?: throw Util.missingProperty("basket", "basket", reader),
                itemsNotTransferred,
                errors,
                mask0,
                null
            )
        }
    }

    /**
     * A null value throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: BasketResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("basket")
        basketAdapter.toJson(writer, value_.basket)
        writer.name("itemsnottransferred")
        itemsNotTransferredAdapter.toJson(writer, value_.itemsNotTransferred)
        writer.name("errors")
        errorsAdapter.toJson(writer, value_.errors)
        writer.endObject()
    }
}
