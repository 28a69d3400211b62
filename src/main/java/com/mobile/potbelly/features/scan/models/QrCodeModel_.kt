/*
 * An Epoxy model bound straight to a view. The setters record the card and contact number, each
 * calling onMutation first. bind encodes the card into a QR bitmap and writes the non-empty values
 * as text. equals and hashCode cover both values.
 */
package com.mobile.potbelly.features.scan.models

import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.mobile.potbelly.R
import io.github.g0dkar.qrcode.QRCode

/**
 * The loyalty card as a QR code to scan at the till, with the card number and contact number
 * under it.
 */
class QrCodeModel_ : EpoxyModel<View>() {

    private var paytronixCard: String? = null
    private var contactNumber: String? = null

    fun paytronixCard(paytronixCard: String) = apply { onMutation(); this.paytronixCard = paytronixCard }

    fun contactNumber(contactNumber: String) = apply { onMutation(); this.contactNumber = contactNumber }

    override fun id(id: CharSequence?): QrCodeModel_ = apply { super.id(id) }

    override fun getDefaultLayout(): Int = R.layout.item_legacy_qr_code

    override fun bind(view: View) {
        // An empty or unset card clears the image instead of encoding ""; the text lists the card,
        // then the contact number, each skipped when empty.
        val card = paytronixCard.orEmpty()
        (view.findViewById<View>(R.id.qrImage) as ImageView).setImageBitmap(
            if (card.isEmpty()) null else qrBitmap(card)
        )
        (view.findViewById<View>(R.id.qrText) as TextView).text =
            listOf(card, contactNumber.orEmpty()).filter { it.isNotEmpty() }.joinToString("\n")
    }

    // One pixel a module; the image view scales it up.
    private fun qrBitmap(data: String): Bitmap {
        val squares = QRCode(data).encode()
        val size = squares.size
        // Four white modules on each side form the quiet zone, so a 21-module code gives a 29 by
        // 29 bitmap.
        val bitmap = Bitmap.createBitmap(size + 8, size + 8, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        // Only dark cells are painted, each offset by four to sit inside the border; null cells
        // stay white.
        squares.forEachIndexed { row, cells ->
            cells.forEachIndexed { col, cell ->
                if (cell?.dark == true) bitmap.setPixel(col + 4, row + 4, Color.BLACK)
            }
        }
        return bitmap
    }

    override fun equals(other: Any?): Boolean =
        other is QrCodeModel_ && super.equals(other) &&
            paytronixCard == other.paytronixCard && contactNumber == other.contactNumber

    /**
     * Combines the same three parts as equals; a null field hashes to zero through Kotlin's
     * nullable hashCode.
     */
    override fun hashCode(): Int = 31 * (31 * super.hashCode() + paytronixCard.hashCode()) + contactNumber.hashCode()
}
