/*
 * Builds an outgoing baggage header string and matches text against it. parseBaggage splits the
 * incoming header values on commas, keeps each entry that lacks the sentry- prefix, and parses the
 * sentry- entries into a separate c_2 object. It then appends the given baggage's own values, plus
 * its sample rate and sample rand, as URL-encoded key=value members. Appending stops adding
 * members at 64 members or 8192 characters. The r method compares a character range with the
 * stored value and, on a match, rewrites the flag bits of the given state.
 */
package json.pool;

import android.text.TextUtils;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class BaggageHeader implements j6.q_2 {
    public String value;

    public BaggageHeader(String value) {
        this.value = value;
    }

    /**
     * Parses the given header values, keeps their third-party entries and appends the sentry entries of
     * the given baggage. Returns null when the resulting header would be empty.
     */
    public static BaggageHeader parseBaggage(io.sentry.c_2 baggage, List list) {
        ILogger logger = baggage.h;
        // The header comes from list through io.sentry.util.l_2.c; when that yields null, parsing
        // is skipped and the result is built only from the given baggage.
        String header = io.sentry.util.l_2.c(list);
        ConcurrentHashMap<String, String> keyValues = new ConcurrentHashMap<>();
        ArrayList<String> thirdPartyEntries = new ArrayList<>();
        Double sampleRate = null;
        Double sampleRand = null;
        boolean hasSentryValues = false;
        if (header != null) {
            try {
                // The limit of -1 keeps trailing empty strings, so an input such as "a=1," gives a
                // final empty entry, which fails the prefix test and is kept as third-party text.
                for (String entry : header.split(",", -1)) {
                    if (!entry.trim().startsWith("sentry-")) {
                        thirdPartyEntries.add(entry.trim());
                        continue;
                    }
                    try {
                        // When an entry has no '=', indexOf returns -1 and substring throws; the
                        // per-entry catch logs it and moves on to the next entry.
                        int indexOf = entry.indexOf("=");
                        String rawKey = entry.substring(0, indexOf).trim();
                        String key = URLDecoder.decode(rawKey, "UTF-8");
                        String entryValue = URLDecoder.decode(entry.substring(indexOf + 1).trim(), "UTF-8");
                        // A repeated sample_rate entry overwrites the earlier one, so a valid
                        // first value is reset to null by a later unparsable one or one rejected
                        // by a_2.M.
                        if ("sentry-sample_rate".equals(key)) {
                            if (entryValue != null) {
                                try {
                                    double parsed = Double.parseDouble(entryValue);
                                    if (io.sentry.config.a_2.M(parsed, false)) {
                                        sampleRate = parsed;
                                    } else {
                                        sampleRate = null;
                                    }
                                } catch (NumberFormatException e) {
                                    sampleRate = null;
                                }
                            } else {
                                sampleRate = null;
                            }
                        } else if ("sentry-sample_rand".equals(key)) {
                            if (entryValue != null) {
                                try {
                                    double parsed = Double.parseDouble(entryValue);
                                    if (io.sentry.config.a_2.M(parsed, false)) {
                                        sampleRand = parsed;
                                    } else {
                                        sampleRand = null;
                                    }
                                } catch (NumberFormatException e) {
                                    sampleRand = null;
                                }
                            } else {
                                sampleRand = null;
                            }
                        } else {
                            // Other sentry- keys are stored decoded; for a duplicate key the last
                            // value wins.
                            keyValues.put(key, entryValue);
                        }
                        // The raw key is compared here, ignoring case, so any sentry- entry except
                        // sample_rand marks the header as having sentry values, even when its
                        // value was rejected; an entry that threw during decoding never reaches
                        // this line.
                        if (!"sentry-sample_rand".equalsIgnoreCase(rawKey)) {
                            hasSentryValues = true;
                        }
                    } catch (Throwable e) {
                        logger.log(SentryLevel.ERROR, e, "Unable to decode baggage key value pair %s", entry);
                    }
                }
            } catch (Throwable e) {
                logger.log(SentryLevel.ERROR, e, "Unable to decode baggage header %s", header);
            }
        }
        String thirdPartyHeader = thirdPartyEntries.isEmpty() ? null : io.sentry.util.l_2.c(thirdPartyEntries);
        io.sentry.c_2 incoming = new io.sentry.c_2(keyValues, sampleRate, sampleRand, thirdPartyHeader, hasSentryValues, logger);
        ConcurrentHashMap ownValues = baggage.a;
        StringBuilder builder = new StringBuilder();
        String incomingThirdParty = incoming.e;
        int memberCount = 0;
        String separator;
        // Each comma in the third-party text separates one member, so "a=1,b=2" has 1 comma and
        // counts as 2 members against the 64 limit.
        if (incomingThirdParty != null && !incomingThirdParty.isEmpty()) {
            builder.append(incomingThirdParty);
            int commas = 0;
            for (int i = 0; i < incomingThirdParty.length(); i++) {
                if (incomingThirdParty.charAt(i) == ',') {
                    commas++;
                }
            }
            memberCount = commas + 1;
            separator = ",";
        } else {
            separator = "";
        }
        TreeSet<String> keys;
        // The keys are copied into a sorted TreeSet while the resource from baggage.b.a() is open,
        // so the loop works on an ordered snapshot.
        try (io.sentry.r_2 token = baggage.b.a()) {
            keys = new TreeSet<>(Collections.list(ownValues.keys()));
        }
        // Both sample keys are always considered; the set drops them if already present, and their
        // values come from baggage.c and baggage.d instead of the map.
        keys.add("sentry-sample_rate");
        keys.add("sentry-sample_rand");
        for (String key : keys) {
            String keyValue;
            if ("sentry-sample_rate".equals(key)) {
                keyValue = io.sentry.c_2.b(baggage.c);
            } else if ("sentry-sample_rand".equals(key)) {
                keyValue = io.sentry.c_2.b(baggage.d);
            } else {
                keyValue = (String) ownValues.get(key);
            }
            if (keyValue != null) {
                // With 63 third-party members only one own member fits; each later key logs this
                // error and is skipped.
                if (memberCount >= 64) {
                    logger.log(SentryLevel.ERROR,
                            "Not adding baggage value %s as the total number of list members would exceed the maximum of %s.",
                            key, 64);
                    continue;
                }
                try {
                    // URLEncoder writes spaces as '+', which is turned into %20; the first member
                    // has no leading comma when no third-party text precedes it.
                    String member = separator + URLEncoder.encode(key, "UTF-8").replaceAll("\\+", "%20") + "="
                            + URLEncoder.encode(keyValue, "UTF-8").replaceAll("\\+", "%20");
                    int length = member.length();
                    // A member that would exceed 8192 characters is skipped without ending the
                    // loop, so a shorter member for a later key can still be appended.
                    if (builder.length() + length <= 8192) {
                        memberCount++;
                        builder.append(member);
                        separator = ",";
                        continue;
                    }
                    logger.log(SentryLevel.ERROR,
                            "Not adding baggage value %s as the total header value length would exceed the maximum of %s.",
                            key, 8192);
                } catch (Throwable e) {
                    logger.log(SentryLevel.ERROR, e, "Unable to encode baggage key value pair (key=%s,value=%s).", key, keyValue);
                }
            }
        }
        String result = builder.toString();
        // Nothing kept and nothing added gives an empty builder, reported as null.
        if (result.isEmpty()) {
            return null;
        }
        return new BaggageHeader(result);
    }

    @Override
    public Object getResult() {
        return this;
    }

    /**
     * Returns true on a mismatch. On a match, the low two bits of state.c are kept, bit value 4 is
     * set and all higher bits are cleared: c = 9 becomes 4 | 1 = 5. It then returns false.
     */
    @Override
    public boolean r(CharSequence charSequence, int startIndex, int endIndex, j6.y_2 state) {
        if (!TextUtils.equals(charSequence.subSequence(startIndex, endIndex), this.value)) {
            return true;
        }
        state.c = 4 | (state.c & 3);
        return false;
    }

    /**
     * Leaves value null, so r compares against null until a value is assigned.
     */
    public BaggageHeader() {}
}
