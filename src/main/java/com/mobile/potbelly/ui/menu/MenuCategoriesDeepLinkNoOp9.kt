/*
 * Deep-link builder callback that leaves its builder argument untouched.
 */
package com.mobile.potbelly.ui.menu

import x6.NavDeepLinkDslBuilder

public object MenuCategoriesDeepLinkNoOp9 : (NavDeepLinkDslBuilder) -> Unit {
    public override fun invoke(builder: NavDeepLinkDslBuilder) {
    }
}
