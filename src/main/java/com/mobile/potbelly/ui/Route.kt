/*
 * Empty marker interface implemented by this package's serializable route objects and classes.
 */
package com.mobile.potbelly.ui

interface Route
