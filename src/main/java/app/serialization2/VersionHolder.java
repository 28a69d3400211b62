/*
 * Exposes the library version, parsed once at class load from version, group and artifact strings.
 */
package app.serialization2;

import app.core.Version;
import app.support.VersionParser;

public abstract class VersionHolder
{
    public final static Version VERSION = VersionParser.parse(
"2.13.4.2", "com.fasterxml.jackson.core", "jackson-databind");

}
