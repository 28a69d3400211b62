/*
 * Handles java.sql.Timestamp by delegating to an adapter for java.util.Date. Reading converts the
 * delegate's Date into a Timestamp with the same millisecond value. Writing passes the Timestamp
 * straight to the delegate, since a Timestamp is also a Date.
 */
package app.sql.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public final class SqlTimestampAdapter extends TypeAdapter {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
    public final TypeAdapter dateTypeAdapter;

    public SqlTimestampAdapter(TypeAdapter typeAdapter) {
        this.dateTypeAdapter = typeAdapter;
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        Date date = (Date) this.dateTypeAdapter.read(jsonReader);
        if (date != null) {
            // Only millisecond precision carries over, because the value comes from getTime. A
            // null Date from the delegate yields null.
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        this.dateTypeAdapter.write(jsonWriter, (Timestamp) obj);
    }
}
