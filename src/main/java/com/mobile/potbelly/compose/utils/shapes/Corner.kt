package com.mobile.potbelly.compose.utils.shapes

/**
 * To identify each corner of the card
 */
enum class Corner { TopLeft, TopRight, BottomRight, BottomLeft }
