package app.bridge

import androidx.lifecycle.l1_2
import androidx.lifecycle.y1_2

/**
 * View model that keeps the saved-state handle it was created with.
 */
class ViewModelHandle(@JvmField val handle: l1_2) : y1_2()
