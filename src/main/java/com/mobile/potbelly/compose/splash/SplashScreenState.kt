/*
 * Holds the callback that SplashScreen invokes once the minimum splash duration has passed.
 */
package com.mobile.potbelly.compose.splash

class SplashScreenState(val onSplashComplete: () -> Unit)
