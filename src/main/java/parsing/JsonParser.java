/*
 * Contract that turns one JSONObject into a StateParcelable, throwing JSONException when parsing
 * fails.
 */
package parsing;

import app.model2.StateParcelable;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    StateParcelable parse(JSONObject jSONObject) throws JSONException;
}
