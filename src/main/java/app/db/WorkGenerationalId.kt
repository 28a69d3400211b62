package app.db

/**
 * The generational id that is unique to an execution of a work spec
 *
 * @property workSpecId The id of the work spec
 * @property generation The generation of the work spec
 */
class WorkGenerationalId(val workSpecId: String, val generation: Int) {

    /**
     * Two ids are equal only when both the work spec id and the generation match, so generations
     * of one spec stay distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WorkGenerationalId) return false
        if (workSpecId != other.workSpecId) return false
        if (generation != other.generation) return false
        return true
    }

    override fun hashCode(): Int {
        var result: Int = workSpecId.hashCode()
        // For generation 2 the hash is 31 times the id's hash plus 2.
        result = 31 * result + generation
        return result
    }

    override fun toString(): String {
        return "WorkGenerationalId(workSpecId=$workSpecId, generation=$generation)"
    }
}
