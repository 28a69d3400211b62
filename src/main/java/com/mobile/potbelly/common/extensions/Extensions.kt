package com.mobile.potbelly.common.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.mobile.potbelly.common.Event

// Helpers the older screens share.

/** Runs body with every value liveData takes while this owner is at least started. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { body(it) }
}

/**
 * In a fragment, values reach body only while its view exists, so a new view is not observed twice.
 * body takes the live data's own type, so an observer written as a class over it fits too.
 */
fun <T> Fragment.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(viewLifecycleOwner) { body(it) }
}

/** Wraps a value as a one-time event. */
fun <T> T.toEvent(): Event<T> = Event(this)

/** VISIBLE for true, GONE for false. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the text, or hides the view when the text is null or blank. */
fun TextView.setTextOrHide(value: CharSequence?) {
    text = value
    setVisible(!value.isNullOrBlank())
}

/** Closes the soft keyboard of the activity's focused view, if any. */
fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** The colour a theme attribute points at, e.g. android.R.attr.textColorPrimary. */
@ColorInt
fun Context.resolveThemeColor(@AttrRes attr: Int): Int {
    val value = TypedValue()
    theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) getColor(value.resourceId) else value.data
}

/** Opens a web address in the browser. */
fun Context.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** Opens the dialler with the number filled in. */
fun Context.dial(number: String) {
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number")))
}

/** Opens a maps app at the address. */
fun Context.openMap(address: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
}

/** Shows an error under a field, or hides it when there is none (null or empty). */
fun TextView.setErrorText(error: String?) = setTextOrHide(error)

/** Shows a short piece of information, or hides the view when it is blank. */
fun TextView.setInfoText(info: String?) = setTextOrHide(info)

/** Glide's requests for the activity's lifecycle. */
fun glideWith(activity: Activity): RequestManager = Glide.with(activity)
