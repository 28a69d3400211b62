/*
 * Holds the input list, cursor query, callback and content resolver that a thumbnail lookup needs,
 * as final fields set once.
 */
package app.media;

import android.content.ContentResolver;

import java.util.ArrayList;

import callbacks.ThumbnailCallback;

public final class ThumbnailRequest {
   public final ThumbnailCallback callback;
   public final CursorQuery query;
   public final ContentResolver resolver;
   public final ArrayList items;

   /**
    * The triggers argument is stored in the query field.
    */
   public ThumbnailRequest(ArrayList items, CursorQuery triggers, ThumbnailCallback callback, ContentResolver resolver) {
      super();
      this.query = triggers;
      this.callback = callback;
      this.resolver = resolver;
      this.items = items;
   }
}
