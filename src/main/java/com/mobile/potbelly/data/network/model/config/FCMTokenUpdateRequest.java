/*
 * Builds the JSON request body that sends a push-messaging token update together with app,
 * account, OS, device and Paytronix card details. The constructor requires all nine strings to be
 * non-null, and none is reassigned later. equals, hashCode and toString each cover the same nine
 * fields in declaration order. Two requests therefore match only when every field matches.
 */
package com.mobile.potbelly.data.network.model.config;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class FCMTokenUpdateRequest {

    public final String operation;
    public final String appIdentifier;
    public final String accountCode;
    public final String os;
    public final String osVersion;
    public final String version;
    public final String device;
    public final String paytronixCard;
    public final String paytronixToken;

    public FCMTokenUpdateRequest(String operation, String appIdentifier, String accountCode, String os, String osVersion, String version, String device, String paytronixCard, String paytronixToken) {
        // Each check throws on a null argument and names that parameter. The checks all run before
        // any field is assigned, so no partly filled instance is created.
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(appIdentifier, "appIdentifier");
        Intrinsics.checkNotNullParameter(accountCode, "accountCode");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(device, "device");
        Intrinsics.checkNotNullParameter(paytronixCard, "paytronixCard");
        Intrinsics.checkNotNullParameter(paytronixToken, "paytronixToken");
        this.operation = operation;
        this.appIdentifier = appIdentifier;
        this.accountCode = accountCode;
        this.os = os;
        this.osVersion = osVersion;
        this.version = version;
        this.device = device;
        this.paytronixCard = paytronixCard;
        this.paytronixToken = paytronixToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // Null and objects of other types return false here, so the casts below cannot throw
        // ClassCastException.
        if (!(other instanceof FCMTokenUpdateRequest)) return false;

        // The comparison stops at the first field that differs. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals.
        return Intrinsics.areEqual(operation, ((FCMTokenUpdateRequest) other).operation)
                && Intrinsics.areEqual(appIdentifier, ((FCMTokenUpdateRequest) other).appIdentifier)
                && Intrinsics.areEqual(accountCode, ((FCMTokenUpdateRequest) other).accountCode)
                && Intrinsics.areEqual(os, ((FCMTokenUpdateRequest) other).os)
                && Intrinsics.areEqual(osVersion, ((FCMTokenUpdateRequest) other).osVersion)
                && Intrinsics.areEqual(version, ((FCMTokenUpdateRequest) other).version)
                && Intrinsics.areEqual(device, ((FCMTokenUpdateRequest) other).device)
                && Intrinsics.areEqual(paytronixCard, ((FCMTokenUpdateRequest) other).paytronixCard)
                && Intrinsics.areEqual(paytronixToken, ((FCMTokenUpdateRequest) other).paytronixToken);
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running result by 31 and adds the next field's hash, with null
        // counting as 0. For two fields with hashes 1 and 2, the result is 31*1+2 = 33. Because
        // field order feeds the result, reordering these lines changes every hash.
        int result = operation != null ? operation.hashCode() : 0;
        result = 31 * result + (appIdentifier != null ? appIdentifier.hashCode() : 0);
        result = 31 * result + (accountCode != null ? accountCode.hashCode() : 0);
        result = 31 * result + (os != null ? os.hashCode() : 0);
        result = 31 * result + (osVersion != null ? osVersion.hashCode() : 0);
        result = 31 * result + (version != null ? version.hashCode() : 0);
        result = 31 * result + (device != null ? device.hashCode() : 0);
        result = 31 * result + (paytronixCard != null ? paytronixCard.hashCode() : 0);
        result = 31 * result + (paytronixToken != null ? paytronixToken.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Produces FCMTokenUpdateRequest(operation=..., ..., paytronixToken=...), listing all nine
        // fields in declaration order.
        StringBuilder sb = new StringBuilder();
        sb.append("FCMTokenUpdateRequest")
                .append("(operation=")
                .append(operation)
                .append(", appIdentifier=")
                .append(appIdentifier)
                .append(", accountCode=")
                .append(accountCode)
                .append(", os=")
                .append(os)
                .append(", osVersion=")
                .append(osVersion)
                .append(", version=")
                .append(version)
                .append(", device=")
                .append(device)
                .append(", paytronixCard=")
                .append(paytronixCard)
                .append(", paytronixToken=")
                .append(paytronixToken)
                .append(")");
        return sb.toString();
    }

}
