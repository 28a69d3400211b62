/*
 * Gson adapter that converts java.sql.Time to and from 12-hour text in the "hh:mm:ss a" pattern.
 * Its factory returns it only for that exact raw type. Null maps to JSON null in both directions.
 * Each adapter shares one SimpleDateFormat, and every use of it, for parsing, formatting and
 * time-zone restore, happens inside the adapter's lock.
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
import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class SqlTimeAdapter extends TypeAdapter {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @Override // com.google.gson.TypeAdapterFactory
        public final TypeAdapter create(Gson jsonFormat, TypeToken typeToken) {
            // Exact raw-type match only; any other type, including subclasses, gets null, so Gson
            // keeps looking.
            if (typeToken.getRawType() == Time.class) {
                return new SqlTimeAdapter(0);
            }
            return null;
        }
    };
    /**
     * The 12-hour pattern with an AM/PM marker writes 14:05:09 as 02:05:09 followed by the
     * locale's PM text. Because the pattern has no date fields, parsed values carry the epoch day
     * in the format's zone.
     */
    public final SimpleDateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter(int i) {
        this();
    }

    private SqlTimeAdapter() {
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
                // The zone is captured before parsing and restored in finally, even when parse
                // throws, so each call starts with the same zone.
                TimeZone timeZone = this.format.getTimeZone();
                try {
                    return new Time(this.format.parse(nextString).getTime());
                } finally {
                    this.format.setTimeZone(timeZone);
                }
            } catch (ParseException e) {
                throw new JsonSyntaxException("Failed parsing '" + nextString + "' as SQL Time; at path " + jsonReader.getPreviousPath(), e);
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
                // The cast is to java.util.Date, the parent of Time, which is the type format
                // accepts.
                formatted = this.format.format((Date) obj);
            }
            jsonWriter.value(formatted);
        }
    }
}
