/*
 * Turns stored text into a Mode. It first matches the whole string against the known names, then
 * falls back to decoding it as JSON with the shared DefaultFlowHolder instance and reading its "p"
 * field. parseMode is static and keeps no state.
 */
package app.values;

import app.modes.Mode;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonElementSerializer;

public final class ModeParser {
   public static final ModeParser INSTANCE = new ModeParser();

   // Accepts a plain mode name, or a JSON object whose "p" field holds one; anything else yields null.
   public static Mode parseMode(String text) {
      if (text != null) {
         // Each hash case is confirmed with equals, so a colliding string that is not a known name
         // moves on to the JSON attempt.
         switch(text.hashCode()) {
         case -2032180703:
            if (text.equals("DEFAULT")) {
               return Mode.DEFAULT;
            }
            break;
         case -1626528368:
            if (text.equals("HARDWARE_ISOLATED")) {
               return Mode.HARDWARE_ISOLATED;
            }
            break;
         case 2402104:
            if (text.equals("NONE")) {
               // NONE yields null, the same as unparseable text, so callers cannot tell the two
               // apart.
               return null;
            }
         }

         try {
            Json json = DefaultFlowHolder.defaultFlow;
            // Text that is not JSON, a top-level value that is not an object, or a non-primitive
            // "p" throws and is swallowed below. For example, {"p":"HARDWARE_ISOLATED"} gives
            // HARDWARE_ISOLATED, and {} gives null.
            JsonElement element = (JsonElement) JsonElementKt.getJsonObject((JsonElement) json.decodeFromString(JsonElementSerializer.INSTANCE, text)).get("p");
            String content;
            if (element != null) {
               content = JsonElementKt.getJsonPrimitive(element).getContent();
            } else {
               content = null;
            }

            if (content != null) {
               switch(content.hashCode()) {
               case -2032180703:
                  if (content.equals("DEFAULT")) {
                     return Mode.DEFAULT;
                  }
                  break;
               case -1626528368:
                  if (content.equals("HARDWARE_ISOLATED")) {
                     return Mode.HARDWARE_ISOLATED;
                  }
                  break;
               case 2402104:
                  if (content.equals("NONE")) {
                     return null;
                  }
               }
            }
         } catch (Exception e) {
         }
      }

      return null;
   }
}
