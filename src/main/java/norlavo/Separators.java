/*
 * Shared separators: a dash string and cz.m patterns for a literal dot, colon and slash, with the
 * dot and slash escaped by backslashes.
 */
package norlavo;

public abstract class Separators {
    public static final String SEPARATOR = "-";
    public static final cz.m DOT_PATTERN = new cz.m("\\.");
    public static final cz.m COLON_PATTERN = new cz.m(":");
    public static final cz.m SLASH_PATTERN = new cz.m("\\/");
}
