/*
 * Creates a SqlTimestampAdapter only for the exact raw type java.sql.Timestamp, wrapping whatever
 * adapter Gson currently holds for java.util.Date. Any other type gets null, so Gson tries its
 * remaining factories.
 */
package app.sql.adapters;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampFactory implements TypeAdapterFactory {

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        if (typeToken.getRawType() == Timestamp.class) {
            TypeAdapter dateAdapter = gson.getAdapter(TypeToken.get(Date.class));
            return new SqlTimestampAdapter(dateAdapter);
        } else {
            return null;
        }
    }
}
