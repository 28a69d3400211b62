/*
 * Describes one custom field a restaurant defines: its id, its label, whether it is required, a
 * validation pattern kept as text, and optional qualification criteria. equals and hashCode cover
 * all five properties, so two instances built with the same values are interchangeable as set
 * elements or map keys.
 */
package app.catalog

class RestaurantCustomField(
    val id: Int,
    val label: String,
    val required: Boolean,
    val validationRegex: String,
    val qualificationCriteria: QualificationCriteria?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestaurantCustomField) {
            return false
        }
        if (id != other.id) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (required != other.required) {
            return false
        }
        // The pattern text is compared literally, so two patterns that accept the same input but
        // are written differently count as different.
        if (validationRegex != other.validationRegex) {
            return false
        }
        // Compared with equals, so two separately built but identical criteria keep the fields
        // equal. hashCode stays consistent, since equal criteria have equal hashes.
        if (qualificationCriteria != other.qualificationCriteria) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Expands to the usual chain ((((id·31 + label)·31 + required)·31 + regex)·31) + criteria,
        // where a null criteria adds 0. Example: id 7 starts the chain at 7, since an Int hashes
        // to itself.
        val partialHash: Int =
            (((id.hashCode() * 31 + label.hashCode()) * 31 + required.hashCode()) * 31 + validationRegex.hashCode()) * 31
        val criteria: QualificationCriteria? = qualificationCriteria
        return partialHash + (criteria?.hashCode() ?: 0)
    }

    override fun toString(): String {
        val builder: StringBuilder = StringBuilder("RestaurantCustomField(")
        builder.append("id=")
        builder.append(id)
        builder.append(", label=")
        builder.append(label)
        builder.append(", required=")
        builder.append(required)
        builder.append(", validationRegex=")
        builder.append(validationRegex)
        builder.append(", qualificationCriteria=")
        builder.append(qualificationCriteria)
        builder.append(')')
        return builder.toString()
    }
}
