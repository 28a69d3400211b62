package com.syladex.kmpignite.data.network.ktor

/** Exception for handling no internet connectivity. */
class NoInternetException : Exception("No internet connection available. Please check your network settings.")
