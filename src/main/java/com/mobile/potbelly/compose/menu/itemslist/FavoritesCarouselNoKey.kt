package com.mobile.potbelly.compose.menu.itemslist

// Default content type for favorites carousel items: always null.
val FavoritesCarouselNoKey = { _: Any? -> null }
