/*
 * Static helpers for level mapping, hash combining, string building and a class lookup that
 * prefers desugared java names. Levels 1 to 5 map both to weights and to names. The builder
 * helpers change the builder they are given.
 */
package cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class LogUtils {
    /**
     * Weights fall by 10 per level, so 1 gives 40 and 5 gives 0. Any other level reaches throw
     * null, which raises NullPointerException.
     */
    public static int toWeight(int level) {
        int weight;
        switch (level) {
            case 1:
                weight = 40;
                break;
            case 2:
                weight = 30;
                break;
            case 3:
                weight = 20;
                break;
            case 4:
                weight = 10;
                break;
            case 5:
                weight = 0;
                break;
            default:
                throw null;
        }

        return weight;
    }

    /**
     * Seed 7, multiplier 31 and a function hash of 100 give 31 * 107 = 3317. Large values wrap in
     * int arithmetic.
     */
    public static int hashWithFunction(int seed, int multiplier, Function0 function) {
        return multiplier * (function.hashCode() + seed);
    }

    public static int hashWithLambda(int seed, int multiplier, Function1 function) {
        return multiplier * (function.hashCode() + seed);
    }

    /**
     * The returned text holds everything already in the builder, not just the map and the suffix.
     */
    public static String appendMap(StringBuilder builder, Map map, char suffix) {
        builder.append(map);
        builder.append(suffix);
        String text = builder.toString();
        return text;
    }

    /**
     * A null value is appended as the text null.
     */
    public static String appendPair(StringBuilder builder, Integer value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        String text = builder.toString();
        return text;
    }

    // java.* names are first tried under the desugared "j$" prefix.
    public static x6.r0_2 loadClassCompat(x6.l0_2 factory, String name, String qualifier) {
        if (name != null && name.startsWith("java")) {
            try {
                String desugaredName = "j$" + name.substring(4);
                return x6.l0_2.a(desugaredName, qualifier);
            } catch (RuntimeException e) {
                if (!(e.getCause() instanceof ClassNotFoundException)) {
                    throw e;
                }
            }
        }

        return x6.l0_2.a(name, qualifier);
    }

    public static void logAll(int first, int second, int third, int fourth, int fifth) {
        t5.c_2.b(first);
        t5.c_2.b(second);
        t5.c_2.b(third);
        t5.c_2.b(fourth);
        t5.c_2.b(fifth);
    }

    /**
     * Unlike toWeight, an unknown level does not throw; it yields the string null.
     */
    public static String levelName(int level) {
        String name;
        switch (level) {
            case 1:
                name = "ERROR";
                break;
            case 2:
                name = "WARN";
                break;
            case 3:
                name = "INFO";
                break;
            case 4:
                name = "DEBUG";
                break;
            case 5:
                name = "TRACE";
                break;
            default:
                name = "null";
        }

        return name;
    }

    /**
     * The calls run in the order q, then Z, then M, and M's result is returned.
     */
    public static Object applyFlags(int key, s1.r_2 composer, boolean flag) {
        composer.q(flag);
        composer.Z(key);
        return composer.M();
    }

    public static void appendLists(StringBuilder builder, List first, String separator, List second, String suffix) {
        builder.append(first);
        builder.append(separator);
        builder.append(second);
        builder.append(suffix);
    }

    public static void addAllStrings(HashSet set, String first, String second, String third, String fourth) {
        set.add(first);
        set.add(second);
        set.add(third);
        set.add(fourth);
    }

}
