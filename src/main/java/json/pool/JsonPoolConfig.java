/*
 * Reads the pool size once, at class load, from the system property
 * kotlinx.serialization.json.pool.size, and uses 2097152 when no size is obtained.
 */
package json.pool;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        Object result;
        try {
            String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = cz.v_2.E0(property);
            } else {
                result = null;
            }
        } catch (Throwable e) {
            result = jw.k_2.y(e);
        }
        // A failed lookup falls back to the default size.
        Integer num = (Integer) (result instanceof nv.m ? null : result);
        // A null result from an unset property also leads to 2097152.
        poolSize = num != null ? num.intValue() : 2097152;
    }
}
