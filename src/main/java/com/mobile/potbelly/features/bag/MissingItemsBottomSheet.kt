package com.mobile.potbelly.features.bag

import com.mobile.potbelly.features.missingitems.MissingItemsSheet

/** The missing-items sheet, under the name the menu screen uses. */
typealias MissingItemsBottomSheet = MissingItemsSheet
