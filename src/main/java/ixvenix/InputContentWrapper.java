/*
 * Wraps an InputConnection and changes one of two keyboard calls, depending on which constructor
 * built it. In mode 0, content committed by the keyboard is turned into a ClipData payload and
 * handed to s0_2.i for the listener's view. When that call returns something other than null, the
 * commit goes to the wrapped connection instead. In mode 1, a delete at the very start of the text
 * is first reported to the AppBarIcons target, then the normal delete runs. The mode and target
 * are fixed at construction, and the target's type depends on the mode.
 */
package ixvenix;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import io.sentry.android.core.v0_2;

import l5.c_2;
import l5.d_2;
import l5.e_2;
import l5.s0_2;

import app.ui4.v2_2;

import p.z_2;

import appbar.AppBarIcons;

import app.wrapper2.TypeWrapper;

public final class InputContentWrapper extends InputConnectionWrapper {
    public final int mode;
    public final Object target;

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle bundle) {
        // Only mode 0 changes commit behavior; mode 1 passes every commit straight to the wrapped
        // connection.
        switch (this.mode) {
            case 0:
                lj.a_2 listener = (lj.a_2) this.target;
                v2_2 unwrap;
                if (inputContentInfo == null) {
                    unwrap = null;
                } else {
                    unwrap = new v2_2(new v2_2(inputContentInfo, 5), 6);
                }
                z_2 view = (z_2) listener.b;
                Bundle bundle2 = bundle;
                // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. When it is
                // set, read access to the content URI is requested first. If the request throws,
                // the error is logged and the wrapped connection handles the commit instead.
                if ((flags & 1) != 0) {
                    try {
                        ((InputContentInfo) ((v2_2) unwrap.b).b).requestPermission();
                    } catch (Exception e2) {
                        v0_2.m("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e2);
                        return super.commitContent(inputContentInfo, flags, bundle);
                    }
                    InputContentInfo inputContentInfo2 = (InputContentInfo) ((v2_2) unwrap.b).b;
                    // The caller's bundle is copied, or a new one is made when it is null, so
                    // adding the content info leaves the keyboard's own bundle unchanged. Without
                    // the permission bit, the original bundle is used as is.
                    bundle2 = bundle == null ? new Bundle() : new Bundle(bundle);
                    bundle2.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
                }
                InputContentInfo inputContentInfo3 = (InputContentInfo) ((v2_2) unwrap.b).b;
                // The clip carries the content's description and a single item that holds its
                // content URI.
                ClipData clipData = new ClipData(inputContentInfo3.getDescription(), new ClipData.Item(inputContentInfo3.getContentUri()));
                d_2 builder;
                // On API 31 and later, c_2 gets the clip and the value 2 through its constructor.
                // Below that, an e_2 gets the same two values through its fields b and c.
                if (Build.VERSION.SDK_INT >= 31) {
                    builder = new c_2(clipData, 2);
                } else {
                    e_2 compatBuilder = new e_2();
                    builder = compatBuilder;
                    compatBuilder.b = clipData;
                    compatBuilder.c = 2;
                }
                builder.a(inputContentInfo3.getLinkUri());
                builder.setExtras(bundle2);
                // Returns true without calling the wrapped connection when s0_2.i returns null.
                // Any other result lets the wrapped connection handle the commit with the original
                // arguments.
                return s0_2.i(view, builder.build()) == null || super.commitContent(inputContentInfo, flags, bundle);
            default:
                return super.commitContent(inputContentInfo, flags, bundle);
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        switch (this.mode) {
            case 1:
                // Reads at most one character before the cursor. An empty, non-null result means
                // the cursor is at the start of the text. A null result skips the callback.
                CharSequence textBeforeCursor = getTextBeforeCursor(1, 0);
                if (textBeforeCursor != null && textBeforeCursor.length() == 0) {
                    AppBarIcons appBarIcons = (AppBarIcons) this.target;
                    if (appBarIcons != null) {
                        ((TypeWrapper) appBarIcons).deleteLastCharacter();
                    }
                    // The delete is still forwarded after deleteLastCharacter runs, so the wrapped
                    // connection sees it too.
                    return super.deleteSurroundingText(beforeLength, afterLength);
                }
            default:
                return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    public InputContentWrapper(InputConnection inputConnection, lj.a_2 listener) {
        // Passes false as InputConnectionWrapper's mutable flag, so setTarget cannot later replace
        // the wrapped connection.
        super(inputConnection, false);
        this.mode = 0;
        this.target = listener;
    }

    public InputContentWrapper(InputConnection inputConnection, AppBarIcons appBarIcons) {
        // Passes true as the mutable flag, so setTarget may later replace the wrapped connection.
        super(inputConnection, true);
        this.mode = 1;
        this.target = appBarIcons;
    }
}
