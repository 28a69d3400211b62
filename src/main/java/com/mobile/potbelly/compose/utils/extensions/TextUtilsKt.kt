/*
 * Joins choice names with commas and adds the quantity in brackets only above one, e.g. "Cheese,
 * Bacon (2)".
 */
@file:JvmName("TextUtilsKt")

package com.mobile.potbelly.compose.utils.extensions

import app.entity.OrderStatusProductChoice

fun List<OrderStatusProductChoice>.getChoicesString() =
    joinToString(separator = ", ") {
        val name = it.name
        val quantity = it.quantity
        if (quantity > 1) "$name ($quantity)" else name
    }
