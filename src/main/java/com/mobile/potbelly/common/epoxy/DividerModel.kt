package com.mobile.potbelly.common.epoxy

/** The divider row under the name the product screens' controllers use. */
typealias DividerModel = DividerModel_
