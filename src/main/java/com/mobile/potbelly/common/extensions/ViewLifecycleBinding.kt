/*
 * Provides a property delegate that keeps a fragment's value only while the fragment's view
 * exists.
 */
package com.mobile.potbelly.common.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

// Holds a value tied to the fragment's view lifecycle; it is cleared when the view is destroyed.
fun <T> Fragment.viewLifecycle(): ReadWriteProperty<Fragment, T> =
    object : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {

        private var binding: T? = null

        init {
            // Each new view lifecycle owner gets this observer, so clearing repeats on every view
            // recreation; a null owner means there is no view and is skipped.
            this@viewLifecycle.viewLifecycleOwnerLiveData.observe(this@viewLifecycle) { viewLifecycleOwner ->
                viewLifecycleOwner?.lifecycle?.addObserver(this)
            }
        }


        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Reads before the first assignment, or after clearing, fail here rather than return
            // null.
            return binding ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")
        }

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.binding = value
        }



        // This is the view lifecycle's destroy, not the fragment's.
        override fun onDestroy(owner: LifecycleOwner) {
            binding = null
        }
    }
