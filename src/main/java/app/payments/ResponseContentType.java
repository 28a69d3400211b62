/*
 * Pairs a response body with a flag that v_2.D0 computes from the content type and
 * "application/json". A null content type always gives false.
 */
package app.payments;

import cz.v_2;

public final class ResponseContentType {

    public final String body;

    public final boolean isJson;

    public ResponseContentType(String body, String contentType) {
        this.body = body;
        this.isJson = contentType != null && v_2.D0(contentType, "application/json", false);
    }
}
