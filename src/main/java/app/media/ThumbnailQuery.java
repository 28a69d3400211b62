/*
 * Finds thumbnails in MediaStore for an image or video. It takes the id from the last segment of
 * the given URI and matches it against the thumbnail table that mediaType selects.
 */
package app.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailQuery implements CursorQuery {
   // 0 selects image thumbnails, any other value video thumbnails.
   public final int mediaType;
   public final ContentResolver resolver;
   /**
    * Both projections read only the _data column, so the returned cursor has that single column.
    */
   public static final String[] imageProjection = new String[]{"_data"};
   public static final String[] videoProjection = new String[]{"_data"};

   public ThumbnailQuery(ContentResolver resolver, int mediaType) {
      this.mediaType = mediaType;
      this.resolver = resolver;
   }

   @Override
   public final Cursor query(Uri uri) {
      Cursor cursor;
      switch (this.mediaType) {
         case 0: {
            // The id is the URI's last path segment: a URI ending in "/42" yields selection
            // argument "42", matched as image_id = 42.
            String[] selectionArgs = new String[]{uri.getLastPathSegment()};
            Uri unformatted = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
            // The query is also limited to rows with kind 1 and applies no sort order.
            cursor = resolver.query(unformatted, imageProjection, "kind = 1 AND image_id = ?", selectionArgs, null);
            return cursor;
         }
         default: {
            // Any mediaType other than 0 takes this path, so unknown values are treated as video.
            String[] selectionArgs = new String[]{uri.getLastPathSegment()};
            Uri unformatted = MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI;
            cursor = resolver.query(unformatted, videoProjection, "kind = 1 AND video_id = ?", selectionArgs, null);
            return cursor;
         }
      }
   }
}
