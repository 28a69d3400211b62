package com.mobile.potbelly.utils.extensions

import androidx.compose.runtime.mutableStateOf
import java.util.regex.Pattern
import kotlin.reflect.jvm.jvmName

// Only keeps hyphens for spaces
fun String.alphaNumericOnly(): String {
    val pattern = Pattern.compile("[^a-z0-9 -]")
    val pattern2 = Pattern.compile("\\s{2,}") // 2 or more white spaces
    val pattern3 = Pattern.compile("\\s+") // single white spaces
    // Lowercase before filtering so capitals survive, e.g. "Hi,  Bob!" ends as "hi-bob".
    var string = pattern.matcher(this.lowercase().trim()).replaceAll("")
    string = pattern2.matcher(string).replaceAll(" ")
    string = pattern3.matcher(string).replaceAll("-")
    return string
}

fun String.removeAllSpaces() = replace(" ", "").trim()

fun String.asMutableState() = mutableStateOf(this)

//Gives class name, cut before any nested class part
fun Any.getClassPath(): String {
    val name: String = this::class.jvmName
    // Nested and anonymous classes yield the outer class name, e.g. Outer$Inner gives Outer.
    return name.substringBefore("$")
}

//Gives the qualified class name of a route string
fun String.getClassQualifiedName(): String? {
    return this.substringBefore("/").let {
        when {
            // Text before "/" or "?" must be a fully qualified class name, else Class.forName
            // throws.
            it.contains("?") -> Class.forName(this.substringBefore("?"))
            else -> Class.forName(it)
        }
    }.kotlin.qualifiedName
}
