package app.dispatch

data class VectorizedKeyframeElementInfo(
    val vector: VectorValue,
    val easing: Easing,
) {
    // The arc mode is always 0 and still takes part in the hash.
    override fun hashCode(): Int {
        val result = vector.hashCode() * 31
        val withEasing = (easing.hashCode() + result) * 31
        // Example: vector hash 1 and easing hash 2 give (2 + 31) * 31 + 0 = 1023.
        return 0.hashCode() + withEasing
    }

    override fun toString(): String =
        "VectorizedKeyframeSpecElementInfo(vectorValue=$vector, easing=$easing, arcMode=ArcMode(value=0))"
}
