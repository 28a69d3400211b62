package app.ui4

// Animates the animatable of endState to target using newSpec and returns the animation result.
class SpecUpdateContinuation(
    val endState: m1.j_2,
    val target: Float,
    val newSpec: a0.o_2<Float>,
    val specUpdateContinuation: Int
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(): Any? {
        val channel = endState.f
        // Mode 0 passes newSpec as a0.q1_2<Float>; a spec of another class throws
        // ClassCastException before c runs.
        return when (specUpdateContinuation) {
            0 -> {
                channel.c(target, newSpec as a0.q1_2<Float>)
            }

            else -> channel.c(target, newSpec)
        }
    }
}
