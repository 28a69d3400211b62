/*
 * Checks at class initialization whether java.sql.Date can be loaded. If it can, the class
 * publishes factories for SQL date, time and timestamp types. If it cannot, every factory field
 * stays null and SQL_SUPPORTED is false.
 */
package app.sql.adapters;

import com.google.gson.TypeAdapterFactory;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypes {
    public static final boolean SQL_SUPPORTED;
    public static SqlTypeFactory SQL_DATE_FACTORY;
    public static TypeAdapterFactory SQL_DATE_ADAPTER_FACTORY;
    public static SqlTypeFactory SQL_TIMESTAMP_FACTORY;
    public static SqlTimestampFactory SQL_TIMESTAMP_ADAPTER_FACTORY;
    public static TypeAdapterFactory SQL_TIME_ADAPTER_FACTORY;

    static {
        boolean z;
        try {
            // A ClassNotFoundException only sets the flag to false; it does not abort
            // initialization.
            Class.forName("java.sql.Date");
            z = true;
        } catch (ClassNotFoundException unused) {
            z = false;
        }
        SQL_SUPPORTED = z;
        if (z) {
            SQL_DATE_FACTORY = new SqlTypeFactory(Date.class, 0);
            SQL_TIMESTAMP_FACTORY = new SqlTypeFactory(Timestamp.class, 1);
            SQL_DATE_ADAPTER_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIME_ADAPTER_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_TIMESTAMP_ADAPTER_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            // Callers must check SQL_SUPPORTED, or test for null, before using any of these
            // factory fields.
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
            SQL_DATE_ADAPTER_FACTORY = null;
            SQL_TIME_ADAPTER_FACTORY = null;
            SQL_TIMESTAMP_ADAPTER_FACTORY = null;
        }
    }
}
