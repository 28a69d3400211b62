/*
 * Final class with no fields or methods, so it holds no state and has no behavior.
 */
package com.radiusnetworks.flybuy.sdk.notify.model;

public final class NotificationModelHolder {
}
