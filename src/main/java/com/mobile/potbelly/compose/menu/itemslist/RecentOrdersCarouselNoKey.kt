package com.mobile.potbelly.compose.menu.itemslist

// Default content type for recent order carousel items: always null.
val RecentOrdersCarouselNoKey = { _: Any? -> null }
