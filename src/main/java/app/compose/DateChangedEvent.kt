/*
 * A value event holding one text string; equality and hash code depend only on that text, so two
 * instances with equal text compare equal and hash alike.
 */
package app.compose

class DateChangedEvent(
    val text: String
) : DateChangedInterface {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DateChangedEvent) {
            return false
        }
        if (text != other.text) {
            return false
        }
        return true
    }
    override fun hashCode(): Int {
        return text.hashCode()
    }
    override fun toString(): String {
        return "DateChanged(text=" + text + ")"
    }
}
