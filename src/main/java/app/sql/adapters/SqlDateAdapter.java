/*
 * Gson adapter that converts java.sql.Date to and from text in the "MMM d, yyyy" pattern. Its
 * factory supplies the adapter only for that exact raw type. Reading turns a JSON null into null
 * and parses any other token as a string. Writing emits a JSON null for a null value. Each adapter
 * shares one SimpleDateFormat, and every use of it runs while holding the adapter's lock.
 */
package app.sql.adapters;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public final class SqlDateAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final TypeAdapter create(Gson jsonFormat, TypeToken typeToken) {
            // The comparison is on the exact class, so subclasses get null and Gson moves on to
            // its other factories.
            if (typeToken.getRawType() == Date.class) {
                return new SqlDateAdapter(0);
            }
            return null;
        }
    };
    /**
     * The format uses the default locale and time zone in effect when the adapter is built. Month
     * names therefore follow that locale.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter(int i) {
        this();
    }

    private SqlDateAdapter() {
    }

    @Override // com.google.gson.TypeAdapter
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        String nextString = jsonReader.nextString();
        synchronized (this) {
            try {
                // The time zone is saved and restored in finally, so a parse that changes the
                // format's zone cannot affect later calls.
                TimeZone timeZone = this.format.getTimeZone();
                try {
                    return new Date(this.format.parse(nextString).getTime());
                } finally {
                    this.format.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                // The message includes the rejected text and the reader's previous path, and the
                // ParseException is kept as the cause.
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Date; at path " + jsonReader.getPreviousPath(), e);
            }
        }
    }

    @Override // com.google.gson.TypeAdapter
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        if (obj == null) {
            jsonWriter.nullValue();
        } else {
            String formatted;
            synchronized (this) {
                formatted = this.format.format((Date) obj);
            }
            jsonWriter.value(formatted);
        }
    }
}
