package com.mobile.potbelly

import android.content.Intent
import android.net.Uri
import android.view.View

/**
 * The killswitch screen's button: opens the store page LoadingActivity passed as "appstore_url".
 * Without one, nothing happens.
 */
class ActionButtonListener(private val activity: KillswitchActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        val url = activity.intent.getStringExtra("appstore_url") ?: return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
