/*
 * Turns a flat list of numbers into gradient stops. read parses color stops of four values each
 * (position, then red, green and blue from 0 to 1), followed by optional pairs of opacity position
 * and opacity. It merges the two position lists and returns a PathData of ARGB colors with their
 * positions. At a position with no color stop, the color is blended from the nearby color stops.
 * At one with no opacity stop, the opacity is picked from the opacity list. stopCount, set by a
 * constructor, decides how many values count as color stops. read may overwrite it, and the new
 * value stays for later calls. The companion adds a security-code length check and a builder that
 * packs enabled features into a bitmask.
 */
package gradient

import android.graphics.Color
import android.os.Build
import app.ui.screens.EmptyValidation
import app.ui.screens.Incomplete
import app.ui.screens.Invalid
import app.ui.screens.TooShort
import app.ui.screens.Valid
import app.ui.screens.ValidationResult
import card.PaymentType
import feature.JsonFeature
import json.JsonReader
import model.PathData
import render.ContentRenderer
import util.DateTimeUtils2
import util.MathUtils

public class GradientAdapter : ValueAdapter {
    public var stopCount: Int

    /**
     * The Boolean is never read. stopCount is taken as given, and -1 lets read derive it from the
     * data.
     */
    public constructor(stopCount: Int, unused: Boolean) {
        this.stopCount = stopCount
    }

    public constructor(kind: Int) {
        // For kind 3 the stop count is 8. Any other kind uses the device's SDK level as the stop
        // count.
        when (kind) {
            3 -> {
                DateTimeUtils2.resolveString(2132018482, arrayOf<Any>(), emptyList())
                stopCount = 8
            }
            else -> stopCount = Build.VERSION.SDK_INT
        }
    }

    override fun read(reader: JsonReader, factor: Float): Any {
        val colorOrGradient = ArrayList<Float>()
        // 1 is the token that opens an array
        val hasArray = reader.peek() == 1
        if (hasArray) {
            reader.beginArray()
        }
        while (reader.hasNext()) {
            colorOrGradient.add(reader.nextDouble().toFloat())
        }

        // Only exactly four values whose first is 1 take this branch. For example, [1, .2, .4, .6]
        // becomes [0, .2, .4, .6, 1, .2, .4, .6]. Setting stopCount here also holds for later
        // reads.
        if (colorOrGradient.size == 4 && colorOrGradient[0] == 1f) {
            // A single stop at position 1 becomes two stops of the same color, at 0 and at 1.
            colorOrGradient[0] = 0f
            colorOrGradient.add(1f)
            colorOrGradient.add(colorOrGradient[1])
            colorOrGradient.add(colorOrGradient[2])
            colorOrGradient.add(colorOrGradient[3])
            stopCount = 2
        }
        if (hasArray) {
            reader.endArray()
        }

        if (stopCount == -1) {
            // Without a known stop count, every four values [position, R, G, B] make one color stop.
            stopCount = colorOrGradient.size / 4
        }

        // Needs at least stopCount × 4 values, since the loop below indexes the list up to
        // sliceIndex.
        val positions = FloatArray(stopCount)
        val colors = IntArray(stopCount)

        val sliceIndex = stopCount * 4
        var r: Int = 0
        var g: Int = 0

        var i = 0
        // Channels are scaled to 0 to 255 by truncation, so 0.5 becomes 127. r and g keep their
        // values across steps until the blue value for the same stop writes the color with alpha
        // 255.
        while (i < sliceIndex) {
            val colorIndex = i / 4
            val value = colorOrGradient[i].toDouble()
            val valueIndex = i % 4
            when (valueIndex) {
                0 -> {
                    if (colorIndex > 0) {
                        // Example: a previous position of 0.5 and a value of 0.4 give 0.41. A
                        // value of 0.6 is kept unchanged.
                        val previousPos = positions[colorIndex - 1]
                        // A stop that does not lie past the previous one is moved just beyond its own value.
                        positions[colorIndex] =
                            if ((previousPos >= value.toFloat())) (
                                    value.toFloat() + 0.01f
                                    ) else value.toFloat()
                    } else {
                        positions[colorIndex] = value.toFloat()
                    }
                }
                1 -> r = (value * 255).toInt()
                2 -> {
                    g = (value * 255).toInt()
                }
                3 -> {
                    colors[colorIndex] = Color.argb(255, r, g, (value * 255).toInt())
                }
            }
            i++
        }
        val colorGradient = PathData(colors, positions)
        // With no values past the color stops, the colors are returned without any opacity
        // handling.
        if (colorOrGradient.size <= sliceIndex) {
            return colorGradient
        }

        // Values after the color stops are read as (position, opacity) pairs.
        val opacityStops = (colorOrGradient.size - sliceIndex) / 2

        val opacityPositions = FloatArray(opacityStops)
        val opacities = FloatArray(opacityStops)
        var toggle = 0
        for (index in sliceIndex until colorOrGradient.size) {
            // sliceIndex is a multiple of 4, so an even absolute index is always the first value
            // of a pair.
            if (index % 2 == 0) {
                opacityPositions[toggle] = colorOrGradient.get(index)
            } else {
                opacities[toggle] = colorOrGradient.get(index)
                ++toggle
            }
        }

        val gradientStops = colorGradient.positions
        var totalStops: FloatArray
        if (gradientStops.size == 0) {
            totalStops = opacityPositions
        } else if (opacityStops == 0) {
            totalStops = gradientStops
        } else {
            // We need to combine the colorStops and gradientStops arrays.
            // Because they should each be sorted, we can do a single pass over each.
            val totalStopCount = gradientStops.size + opacityStops
            totalStops = FloatArray(totalStopCount)
            var idx = 0
            var idx2 = 0
            var duplicateCount = 0
            var index = 0
            // A stop list that has run out yields NaN, and every comparison with NaN is false.
            // Example: color positions [0, 1] and opacity positions [0, 0.5] give 0 (shared,
            // counted once as a duplicate), then 0.5, then 1, then a trailing NaN.
            while (index < totalStopCount) {
                val gradientStop = if ((idx < gradientStops.size)) gradientStops[idx] else Float.NaN
                val opacityStop = if ((idx2 < opacityStops)) opacityPositions[idx2] else Float.NaN
                if ((opacityStop.isNaN()) || (gradientStop < opacityStop)) {
                    totalStops[index] = gradientStop
                    idx++
                } else if ((gradientStop.isNaN()) || (opacityStop < gradientStop)) {
                    totalStops[index] = opacityStop
                    idx2++
                } else {
                    totalStops[index] = gradientStop
                    idx2++
                    idx++
                    duplicateCount++
                }
                index++
            }
            // Each duplicate leaves one unused slot at the end. Trimming duplicateCount entries
            // removes them, which turns the example's [0, 0.5, 1, NaN] into [0, 0.5, 1].
            if (duplicateCount != 0) {
                // There were some duplicates
                totalStops = totalStops.copyOf(totalStopCount - duplicateCount)
            }
        }

        val totalStopList = IntArray(totalStops.size)
        for (totalStopIndex in totalStopList.indices) {
            val stop = totalStops[totalStopIndex]
            // Both arrays are searched as sorted. A miss returns minus the insertion point minus
            // one.
            val gradientIndex = positions.binarySearch(stop)
            val opacityIndex = opacityPositions.binarySearch(stop)
            if ((gradientIndex >= 0) && (opacityIndex <= 0)) {
                val color = colors[gradientIndex]
                val a: Float
                // With fewer than two opacity stops, or a stop at or before the first opacity
                // position, the first opacity is used as is.
                if ((opacityStops < 2) || (stop <= opacityPositions[0])) {
                    a = opacities[0]
                } else {
                    a = run {
                        var opacityIdx = 1
                        while (opacityIdx < opacityStops) {
                            val position = opacityPositions[opacityIdx]
                            if ((position >= stop) || (opacityIdx == opacityStops - 1)) {
                                if (position <= stop) {
                                    return@run opacities[opacityIdx]
                                }
                                val startOpacity = opacities[opacityIdx - 1]
                                val endOpacity = opacities[opacityIdx]
                                val startOpacityPosition = opacityPositions[opacityIdx - 1]
                                val endOpacityPosition = opacityPositions[opacityIdx]
                                // Example: a stop at 0.25 between opacity positions 0 and 1 gives
                                // a progress of 0.25.
                                val progress =
                                    ((stop - startOpacityPosition) / (endOpacityPosition - startOpacityPosition))
                                return@run MathUtils.lerp(startOpacity, endOpacity, progress)
                            }
                            opacityIdx++
                        }
                        // The last index always returns inside the loop, so this line runs only
                        // when the loop does not run at all.
                        throw IllegalArgumentException("Unreachable code.")
                    }
                }
                totalStopList[totalStopIndex] = Color.argb(
                        (255 * a).toInt(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color)
                )
            } else {
                // A miss is turned into its insertion point, so the opacity of the next opacity
                // stop is used without blending. Example: opacity positions [0, 1] and stop 0.5
                // give -2, so alphaIndex is 1.
                val alphaIndex = if ((opacityIndex < 0)) (-opacityIndex - 1) else opacityIndex
                val a = opacities[alphaIndex]

                if ((stopCount < 2) || (stop == positions[0])) {
                    totalStopList[totalStopIndex] = Color.argb(
                            (255 * a).toInt(),
                            Color.red(colors[0]),
                            Color.green(colors[0]),
                            Color.blue(colors[0])
                    )
                } else {
                    val gradientColor: Int = run {
                        var gradientIdx = 1
                        while (gradientIdx < stopCount) {
                            val position = positions[gradientIdx]
                            if ((position >= stop) || (gradientIdx == stopCount - 1)) {
                                // A stop at or past the last color position takes the last color
                                // without blending.
                                if ((gradientIdx == (stopCount - 1)) && (stop >= position)) {
                                    return@run colors[gradientIdx]
                                }
                                val startPosition = positions[gradientIdx - 1]
                                val endPosition = positions[gradientIdx]
                                val gradientIndexStart = colors[gradientIdx - 1]
                                val gradientIndexEnd = colors[gradientIdx]
                                // Example: a stop at 0.3 between color positions 0.2 and 0.6 gives
                                // a progress of 0.25 toward the later color.
                                val progress = (stop - startPosition) / (endPosition - startPosition)
                                return@run ContentRenderer.blendArgb(
                                        progress,
                                        gradientIndexStart,
                                        gradientIndexEnd
                                )
                            }
                            gradientIdx++
                        }
                        throw IllegalArgumentException("Unreachable code.")
                    }
                    totalStopList[totalStopIndex] = Color.argb(
                            (255 * a).toInt(),
                            Color.red(gradientColor),
                            Color.green(gradientColor),
                            Color.blue(gradientColor)
                    )
                }
            }
        }

        // The colors and positions come out in the same merged order, one color per position.
        return PathData(totalStopList, totalStops)
    }

    companion object {
        /**
         * Returns EmptyValidation for an empty number. For the Unknown brand, the number is Valid
         * only at exactly allowedLength and Incomplete otherwise. For a brand with a length limit,
         * exactly allowedLength is Valid, and a length in validLengths is Incomplete. Any other
         * length is TooShort when below allowedLength and Invalid otherwise. Example:
         * allowedLength 3 and "12", with 2 not in validLengths, gives TooShort.
         */
        @JvmStatic
        fun validate2(brand: PaymentType, number: String, allowedLength: Int): ValidationResult {
            val hasLengthLimit = brand.cvcLength() != -1
            if (number.length == 0) {
                return EmptyValidation
            }
            if (brand === PaymentType.Unknown) {
                if (number.length == allowedLength) {
                    return Valid
                }
            } else {
                if (hasLengthLimit && number.length == allowedLength) {
                    return Valid
                }
                if (!hasLengthLimit || !brand.validLengths.contains(number.length)) {
                    if (hasLengthLimit && number.length < allowedLength) {
                        return TooShort(2132018530)
                    }
                    if (hasLengthLimit && number.length > allowedLength) {
                        return Invalid(null, 2132018530, 6)
                    }
                    return Invalid(null, 2132018530, 6)
                }
            }
            return Incomplete
        }

        /**
         * Builds an adapter whose stopCount is the OR of the masks of enabled features. For
         * example, enabled masks 1 and 4 give 5. More than 31 features throws before any mask is
         * built. An empty array gives 0.
         */
        @JvmStatic
        fun fromFeatures(features: Array<JsonFeature>): GradientAdapter {
            if (features.size > 31) {
                throw IllegalArgumentException(
                        String.format(
                                "Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)",
                                features[0].javaClass.name,
                                features.size
                        )
                )
            } else {
                var mask: Int = 0
                val count = features.size
                var index = 0

                while (index < count) {
                    val feature: JsonFeature = features[index]
                    if (feature.isEnabled) {
                        mask = mask or feature.mask
                    }
                    ++index
                }

                return GradientAdapter(mask, false)
            }
        }
    }
}
