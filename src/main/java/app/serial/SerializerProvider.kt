package app.serial

/**
 * Only contextualSerializer is overridden; everything else comes from RewardStateSupplier.
 */
class SerializerProvider : RewardStateSupplier() {
	override fun contextualSerializer(kClass: kw.d_2<*>, typeArgumentsSerializers: List<*>) {
		// Contextual registrations are ignored.
	}
}
