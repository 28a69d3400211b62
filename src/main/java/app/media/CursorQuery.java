/*
 * Abstracts fetching a cursor for a given content URI.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
   Cursor query(Uri uri);
}
