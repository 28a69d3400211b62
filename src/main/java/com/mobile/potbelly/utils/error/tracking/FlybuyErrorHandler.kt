package com.mobile.potbelly.utils.error.tracking

import com.mobile.potbelly.utils.analytics.PotbellyAnalytics
import logging.Logger

/**
 * Error handler for Flybuy operations that logs errors to Analytics.
 */
class FlybuyErrorHandler(
    private val log: Logger
) {
    
    /**
     * Handles initial load errors from Flybuy operations
     * Uses "flybuy initial load" screen identifier
     */
    fun handleInitialLoadError(error: FlybuyError, context: String = "Unknown") {
        logError(error, context, isInitialLoad = true)
    }
    
    /**
     * Handles user interaction errors from Flybuy operations  
     * Uses "flybuy user interaction" screen identifier
     */
    fun handleUserInteractionError(error: FlybuyError, context: String = "Unknown") {
        logError(error, context, isInitialLoad = false)
    }
    
    /**
     * Internal method to log errors to Analytics
     */
    private fun logError(error: FlybuyError, context: String, isInitialLoad: Boolean) {
        // The screen label is the only field that separates the two error kinds in Analytics.
        val screen = if (isInitialLoad) "flybuy initial load" else "flybuy user interaction"
        // For example, "Flybuy Initial Load Error in Unknown: Network connectivity error". Error
        // code and cause are not included.
        val contextualMessage = "Flybuy ${if (isInitialLoad) "Initial Load" else "User Interaction"} Error in $context: ${error.message}"
        
        // Log to Analytics
        PotbellyAnalytics.logErrorEvent(screen, contextualMessage, contextualMessage)
    }
}
