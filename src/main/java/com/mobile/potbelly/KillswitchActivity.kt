/*
 * Shows a forced-upgrade screen whose title, description and button label come from string extras
 * on the launching intent; button clicks go to an ActionButtonListener built with this activity.
 */
package com.mobile.potbelly

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.mobile.potbelly.databinding.ActivityKillswitchBinding

class KillswitchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityKillswitchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        with(binding) {
            // A missing extra gives null here, which leaves that view's text empty.
            killswitchDesc.text = intent.getStringExtra("force_upgrade_message")
            killswitchTitle.text = intent.getStringExtra("force_upgrade_title")
            actionButton.text = intent.getStringExtra("min_version_upgrade_text")

            actionButton.setOnClickListener(ActionButtonListener(this@KillswitchActivity))
        }
    }

}
