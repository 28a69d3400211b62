package app.payments;

import java.util.Set;

public final class SupportedApiVersions {

    /**
     * The two supported version strings, with the newer one listed first.
     */
    public static final Set versions = ov.n.c1(new String[]{"2.2.0", "2.1.0"});
}
