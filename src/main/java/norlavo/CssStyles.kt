/*
 * Turns view snapshots into DOM element nodes whose inline style reproduces each view's box,
 * transform, colour, clipping and image, building CSS text from ordered maps while skipping null
 * values. buildNode walks the snapshot tree and calls buildAttributes for each node. For every
 * cached image, buildAttributes gives the element a "bg-" class and appends the image and class
 * name to the caller's backgroundNodeStyles list. buildBackgroundRule takes such a pair and emits
 * the class rule, so that list must be filled during the walk before any rules are written.
 */
package norlavo

import android.graphics.Color
import app.db.b_2

/**
 * Appended last in buildAttributes, so these background and border values override the node's own.
 */
private val placeholderStyles = mapOf(
    "background-color" to "#DEDFE2",
    "background-image" to "url(https://cdn.example/static/img/image-not-supported.svg)",
    "background-size" to "clamp(64px, 20%, 80%)",
    "background-repeat" to "no-repeat",
    "background-position" to "center",
    "border" to "dotted",
    "border-width" to "2px",
    "border-color" to "red",
)

/**
 * Folds keys in iteration order into "key:value<suffix>;" pieces and leaves out null values. For
 * example, {width: 4, color: null} with suffix "px" gives "width:4px;", and an empty or all-null
 * map gives "".
 */
private fun joinStyles(suffix: String, styleProps: Map<String, Any?>): String {
    return styleProps.keys.fold("") { acc, key ->
        val value = styleProps[key] ?: return@fold acc
        "$acc$key:$value$suffix;"
    }
}

internal fun buildBackgroundRule(image: b_2, identifier: String): String {
    val baseStyle = toCssDeclarations(
        "display" to "flex",
        "align-items" to "stretch",
        "justify-content" to "center",
        "background-size" to "contain",
        "background-repeat" to "none",
    )

    // b is emitted unchanged as the base64 payload. When it equals the icon URL, one extra
    // background declaration goes after the base ones.
    val data = image.b as String
    val additionalRules = buildList {
        if (data == "https://cdn.example/static/img/image-icon.svg") {
            add(
                toCssDeclarations(
                    "background" to "#ebf5ff",
                ),
            )
        }
    }.joinToString("\n")

    return ".$identifier { background-image: url(data:image/webp;base64,$data); $baseStyle $additionalRules}"
}

/**
 * The LinkedHashMap keeps argument order; a repeated key keeps its first position but takes the
 * last value.
 */
private fun toCssDeclarations(vararg pairs: Pair<String, Any?>): String {
    if (pairs.isEmpty()) return ""
    val values = LinkedHashMap<String, Any?>()
    values.putAll(pairs)
    return joinStyles("", values)
}

internal fun buildAttributes(
    mobileNode: ViewSnapshot,
    backgroundNodeStyles: ArrayList<Any?>,
): Map<String, Any?> {
    val mobileID = mobileNode.nodeId
    val h = mobileNode.height
    val w = mobileNode.width
    val eleva = mobileNode.elevation
    val zIndeX = mobileNode.zIndex
    val classNames = ArrayList<String>()

    val backgroundColor = mobileNode.backgroundColor
    // Alpha 0 gives "transparent". Alpha 255 gives six-digit hex with the alpha byte masked off,
    // e.g. 0xFF3366CC gives "#3366CC". Any other alpha gives rgba scaled to 0..1, so alpha 128
    // gives 0.5019608. A null colour stays null and is dropped from the style text.
    val colorValue = if (backgroundColor != null) {
        val alpha = Color.alpha(backgroundColor)
        if (alpha == 0) {
            "transparent"
        } else if (alpha == 255) {
            String.format("#%06X", backgroundColor and 0xFFFFFF)
        } else {
            val red = Color.red(backgroundColor)
            val green = Color.green(backgroundColor)
            val blue = Color.blue(backgroundColor)
            "rgba($red, $green, $blue, ${alpha / 255.0f})"
        }
    } else {
        null
    }

    val baseClipStyles = mutableMapOf<String, Any?>(
        "background-color" to colorValue,
        "opacity" to mobileNode.opacity,
    )
    // If either value is non-zero, negative margins shift the element up by eleva and left by
    // zIndeX; zIndeX 10 and eleva 5 give margin-top:-5px and margin-left:-10px.
    val hasClippingAxis = if (zIndeX == 0 && eleva == 0) {
        false
    } else {
        baseClipStyles["margin-top"] = (-eleva).toString() + "px"
        baseClipStyles["margin-left"] = (-zIndeX).toString() + "px"
        true
    }

    val zoom = mobileNode.zOrder
    if (zoom != null) {
        baseClipStyles["zoom"] = zoom.toString()
    }

    if (mobileNode.clipChildren) {
        // The clip rectangle starts at (zIndeX, eleva) to cancel those margins, so the visible
        // area keeps the w by h size.
        if (hasClippingAxis) {
            baseClipStyles["clip-path"] = "xywh(${zIndeX}px ${eleva}px ${w}px ${h}px)"
        } else {
            baseClipStyles["overflow"] = "clip"
        }
    }

    val radiusStyles = mutableMapOf<String, Any?>(
        "border-top-left-radius" to null,
        "border-top-right-radius" to null,
        "border-bottom-right-radius" to null,
        "border-bottom-left-radius" to null,
    )

    val baseStyle = toCssDeclarations(
        "position" to "absolute",
        "left" to "${mobileNode.left}px",
        "top" to "${mobileNode.top}px",
        "width" to "${w}px",
        "height" to "${h}px",
    )

    val transformStyles = LinkedHashMap<String, Any?>()

    val transformVal = mobileNode.transform
    // getValues fills a row-major 3x3 array, so indices 0, 3, 1, 4, 2, 5 give CSS scaleX, skewY,
    // skewX, scaleY, translateX, translateY, and the perspective row is dropped. Origin 0 0
    // applies the matrix about the top-left corner, not the centre.
    if (transformVal != null && !transformVal.isIdentity()) {
        val matrixValues = FloatArray(9)
        transformVal.getValues(matrixValues)
        val transformString = "matrix(${matrixValues[0]}, ${matrixValues[3]}, ${matrixValues[1]}, ${matrixValues[4]}, ${matrixValues[2]}, ${matrixValues[5]})"
        transformStyles["transform"] = transformString
        transformStyles["transform-origin"] = "0 0"
    }

    val cachedKey = mobileNode.cachedKey
    if (cachedKey != null) {
        // The hex digest of the image data names the CSS class that carries the image.
        val hashBytes = ImageHasher.digest.digest(cachedKey.toByteArray(Charsets.UTF_8))
        val hex = StringBuilder(hashBytes.size * 2)
        // High nibble first; masking after the shift removes sign extension, so byte 0xAB (-85)
        // gives "a" then "b".
        for (byte in hashBytes) {
            hex.append("0123456789abcdef"[byte.toInt() shr 4 and 0xf])
            hex.append("0123456789abcdef"[byte.toInt() and 0xf])
        }
        val image = b_2(hex.toString(), cachedKey)
        val key = "bg-" + (image.a as String)
        classNames.add(key)
        backgroundNodeStyles.add(PairHolder(image, key))
        transformStyles["background-repeat"] = "no-repeat"
        transformStyles["background-position"] = "center"
        transformStyles["background-size"] = "100% 100%"
    }

    val finalText = baseStyle +
        joinStyles("", transformStyles) +
        joinStyles("px", radiusStyles) +
        joinStyles("", baseClipStyles) +
        (if (mobileNode.showPlaceholder) joinStyles("", placeholderStyles) else "")

    val decodedClassName = mobileNode.className

    val resourceName = mobileNode.resourceName
    val sanitizedText = if (resourceName != null) {
        val replacement = ResourceNameSanitizer.replacement
        val firstPass = ResourceNameSanitizer.firstPattern.replace(resourceName, replacement)
        val secondPass = ResourceNameSanitizer.secondPattern.replace(firstPass, replacement)
        ResourceNameSanitizer.thirdPattern.replace(secondPass, replacement)
    } else {
        null
    }

    // Null values stay in the map, and id and mobile-id both hold the node id. Each plus below
    // returns a new map.
    var attributes: Map<String, Any?> = mutableMapOf(
        "id" to mobileID,
        "style" to finalText,
        "data-view-class" to decodedClassName,
        "mobile-id" to mobileID,
        "data-resource-name" to sanitizedText,
    )
    if (mobileNode.tagName == "iframe") {
        attributes = attributes
            .plus("sandbox" to "allow-same-origin")
            .plus("scrolling" to "no")
    }

    if (classNames.isNotEmpty()) {
        attributes = attributes.plus("class" to classNames.joinToString(" "))
    }

    return attributes
}

internal fun buildNode(
    mobileNode: ViewSnapshot,
    backgroundNodeStyles: ArrayList<Any?>,
    isNestedNode: Boolean,
): ElementNode {
    val childNodes = mobileNode.childNodes
    val mainChildNode = ArrayList<ElementNode>()
    // Children are built before this node's attributes, so a subtree's image entries land in
    // backgroundNodeStyles ahead of the parent's.
    if (isNestedNode && childNodes.isNotEmpty()) {
        for (child in childNodes) {
            mainChildNode.add(
                buildNode(
                    mobileNode = child,
                    backgroundNodeStyles = backgroundNodeStyles,
                    isNestedNode = true,
                ),
            )
        }
    }

    return ElementNode(
        mobileNode.elementId(),
        mobileNode.tagName,
        buildAttributes(
            mobileNode = mobileNode,
            backgroundNodeStyles = backgroundNodeStyles,
        ),
        mainChildNode,
    )
}
