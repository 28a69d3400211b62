// Stand-in for the QR code library's 3.x class `io.github.g0dkar.qrcode.QRCode` (its Android artifact is
// served at no 3.x version): the members the app calls, handing on to the served 4.x Android library
// (`qrcode.QRCode`), whose rendering's nativeImage() is an Android Bitmap.
package io.github.g0dkar.qrcode

class QRCode(private val data: String) {
    fun render() = qrcode.QRCode(data).render()

    fun encode() = qrcode.QRCode(data).rawData
}
