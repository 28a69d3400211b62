/*
 * Shows the confirmation after a recovery email is sent and offers two ways out. The toolbar's
 * navigation icon pops back to the sign-in screen, and the button goes up one step. Listeners are
 * set in onActivityCreated, which runs after onCreateView has assigned the binding.
 */
package com.mobile.potbelly.features.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mobile.potbelly.R
import com.mobile.potbelly.common.BaseFragment
import com.mobile.potbelly.common.analytics.Analytics.ScreenViewEvent
import com.mobile.potbelly.common.extensions.viewLifecycle
import com.mobile.potbelly.databinding.FragmentPasswordConfirmationBinding

class PasswordConfirmationFragment : BaseFragment() {

    var binding: FragmentPasswordConfirmationBinding by viewLifecycle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPasswordConfirmationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.passwordConfirmationToolbar.setNavigationOnClickListener {
            // Passing true also removes signInFragment itself, so the user lands on the
            // destination below it.
            navController.popBackStack(R.id.signInFragment, true)
        }

        binding.passwordConfirmationBtn.setOnClickListener {
            navController.navigateUp()
        }

        trackScreenView(
            ScreenViewEvent("Forgot Password Request Sent", "Forgot Password", 2)
        )
    }
}
