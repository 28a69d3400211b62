package com.mobile.potbelly.features.checkout

import com.mobile.potbelly.common.analytics.Analytics

/** The older screens' analytics (its shared Firebase instance), under the name the checkout uses. */
typealias AnalyticsLogger = Analytics
