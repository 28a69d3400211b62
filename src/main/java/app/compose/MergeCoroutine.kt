/*
 * Suspend function whose work is chosen by variant. Variant 0 reads an ordinal from the settings
 * held in source and builds nine entries with a2.d_2.c, one per gu.e1_2 key, then passes them to
 * k_2. The first entry may instead be null or reused from the pairs list. Any other variant drops
 * excluded keys from a map and fills missing or blank values from the defaults in source. It
 * returns the ns.a_2 built from the merged map only when every entry is marked complete.
 */
package app.compose

import java.util.LinkedHashMap

class MergeCoroutine(val source: Any?, val variant: Int) : suspend (Any?, Any?, Any?) -> Any? {

    override suspend fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (variant) {
            0 -> {
                val pairs = p0 as List<*>
                val fields = p1 as List<*>
                val excluded = p2 as Set<*>
                val settings = source as a2.d_2
                // Ordinal 0 leaves the first entry null and 1 computes it like the other entries.
                // Ordinal 2 takes the second element of the first pair keyed by e, or null when no
                // pair matches. Any other ordinal throws.
                val firstEntry: lu.a_2? = when ((settings.b as z1_2).ordinal) {
                    0 -> null
                    1 -> a2.d_2.c(settings, fields, gu.e1_2.e, excluded)
                    // Reuse the entry already paired with this key.
                    2 -> (pairs.firstOrNull { (it as Pair<*, *>).first == gu.e1_2.e } as Pair<*, *>?)?.second as lu.a_2?
                    else -> throw NoWhenBranchMatchedException()
                }
                val secondEntry = a2.d_2.c(settings, fields, gu.e1_2.m_2, excluded)
                val thirdEntry = a2.d_2.c(settings, fields, gu.e1_2.n, excluded)
                val fourthEntry = a2.d_2.c(settings, fields, gu.e1_2.o_3, excluded)
                val fifthEntry = a2.d_2.c(settings, fields, gu.e1_2.p, excluded)
                val sixthEntry = a2.d_2.c(settings, fields, gu.e1_2.q, excluded)
                val seventhEntry = a2.d_2.c(settings, fields, gu.e1_2.s, excluded)
                // The v entry is computed before u but passed after it, so k_2 receives u's entry
                // eighth and v's entry ninth.
                val ninthEntry = a2.d_2.c(settings, fields, gu.e1_2.v, excluded)
                val eighthEntry = a2.d_2.c(settings, fields, gu.e1_2.u, excluded)
                return k_2(
                    firstEntry,
                    secondEntry,
                    thirdEntry,
                    fourthEntry,
                    fifthEntry,
                    sixthEntry,
                    seventhEntry,
                    eighthEntry,
                    ninthEntry
                )
            }

            else -> {
                val current = p0 as Map<*, *>
                val excluded = p1 as Set<*>
                val config = p2 as ps.g_2?
                val defaults = (source as com.bumptech.glide.g_2).a
                // A LinkedHashMap keeps the order of the current map, and defaults that are not
                // already present are appended after those keys.
                val filtered: MutableMap<Any?, Any?> = LinkedHashMap()
                for ((key, value) in current) {
                    if (!excluded.contains(key)) {
                        filtered[key] = value
                    }
                }
                val merged = filtered.toMutableMap()

                // Missing or blank values are taken from the defaults and marked complete.
                for ((key, value) in defaults) {
                    // A default replaces an entry only when that entry is absent or its a string
                    // is blank, and only with a non-blank default. For example, x mapped to ("",
                    // false) with default "abc" becomes ("abc", true), while a blank default
                    // leaves the false entry in place and the result null.
                    val existing = (merged[key] as lu.a_2?)?.a
                    if (existing != null && !existing.isBlank()) {
                        continue
                    }
                    val candidate = value as CharSequence?
                    if (candidate != null && !candidate.isBlank()) {
                        merged[key] = lu.a_2(value as String, true)
                    }
                }
                val mergeResult = ns.a_2(merged, config)
                // Every value must be an lu.a_2 for this cast to succeed; an empty map passes
                // all() and returns the merge result.
                val completeFlags = merged.values.map { (it as lu.a_2).b }

                // Only a fully complete set of values yields a result.
                return if (completeFlags.all { it }) mergeResult else null
            }
        }
    }
}
