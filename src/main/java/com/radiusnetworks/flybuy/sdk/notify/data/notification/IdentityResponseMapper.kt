/*
 * Returns a notifications response unchanged, for use wherever a response-to-response mapping
 * function is expected.
 */
package com.radiusnetworks.flybuy.sdk.notify.data.notification

import com.radiusnetworks.flybuy.api.model.GetNotifyNotificationsResponse

object IdentityResponseMapper: (GetNotifyNotificationsResponse) -> GetNotifyNotificationsResponse {
    override fun invoke(response: GetNotifyNotificationsResponse): GetNotifyNotificationsResponse = response
}
