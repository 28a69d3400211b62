package app.compose

/**
 * A card brand offered for selection; [enabled] decides which label is shown.
 */
data class CardBrandChoice(
    val brand: zq.i_2,
    val enabled: Boolean,
) : gu.e3_2 {
    override val icon: Int?
        get() = brand.c

    /**
     * When disabled, brand.b becomes a format argument of a string resource instead of the label
     * itself.
     */
    override fun a(): ip.c_2 =
        if (enabled) {
            p8.u_2.H(brand.b)
        } else {
            p8.u_2.c0(2132018463, arrayOf<Any?>(brand.b), ov.u_2.a)
        }

    override fun b(): Boolean = enabled
}
