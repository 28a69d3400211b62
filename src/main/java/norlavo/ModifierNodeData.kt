package norlavo

/**
 * drawModifierNode may be null, but modifierData is always present.
 */
data class ModifierNodeData(
    val modifierData: ModifierData,
    val drawModifierNode: h3.n?
)
