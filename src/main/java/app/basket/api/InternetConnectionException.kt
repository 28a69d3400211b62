package app.basket.api

import java.io.IOException

/** The server could not be reached or could not answer: a timeout or a 5xx answer. */
class InternetConnectionException(val code: Int) : IOException("The server could not answer (code $code)")
