package com.mobile.potbelly.common

import androidx.fragment.app.Fragment

/** A page of a tabbed screen and its tab's title. */
class TitledFragment(
    val title: String,
    val fragment: Fragment
)
