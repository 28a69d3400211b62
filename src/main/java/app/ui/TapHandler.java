/*
 * Turns pointer input into clicks. A Main-pass down change with nothing pending starts a press. A
 * later Main-pass event in which every change is up completes it as a click. Between those, the
 * pressed pointer sits in pendingPointer, which is cleared whenever the press ends. A consumed or
 * out-of-bounds change cancels the press in the Main pass, and a consumed change other than the
 * pending one cancels it in the Final pass. Key-up events click directly.
 */
package app.ui;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function0;
import gestures.CoroutineUtils;
import app.callbacks.CoroutineDispatcher;
import input.PointerNode;
import input.PointerUtils;
import app.callbacks.SampleBatch;
import app.callbacks.SamplePoint;
import interaction.InteractionSource;
import nodes.StateFactory;
import platform.PlatformLocals;
import platform.ProbeConfig;
import semantics.Role;

import java.util.List;

public class TapHandler extends PointerBase {
    /**
     * The down change that started the current press, or null when no press is tracked; its
     * position is where releasePress reports the release.
     */
    public SamplePoint pendingPointer;

    @Override
    public final PointerNode getPointerNode() {
        return null;
    }

    /**
     * Drops the pending pointer, if any, and cancels the press.
     */
    @Override
    public final void onCancelPointerInput() {
        // cancelPress runs only when a press was pending, so repeated cancellations have no
        // further effect.
        super.onCancelPointerInput();

        if (pendingPointer != null) {
            pendingPointer = null;

            cancelPress(false);
        }
    }

    @Override
    public final void onPointerEvent_H0pRuoY(SampleBatch event, CoroutineDispatcher pass, long size) {
        super.onPointerEvent_H0pRuoY(event, pass, size);
        if (pass == CoroutineDispatcher.Main) {
            SamplePoint pending = this.pendingPointer;

            if (pending != null) {
                List changes = (List) event.changes;

                int count = changes.size();

                for (int i = 0; i < count; i++) {
                    // The first change that is not an up decides the outcome. If every change is
                    // up, the loop ends and the press completes below.
                    if (!PointerUtils.changedToUp((SamplePoint) changes.get(i))) {
                        // Some pointer is still down: cancel if any change is consumed or leaves the padded bounds.
                        long minTouchSize = ((ProbeConfig) StateFactory.currentValueOf(this, PlatformLocals.viewConfiguration)).minimumTouchTargetSize();

                        long touchSize = StateFactory.requireNode(this).getDensity().toSize(minTouchSize);

                        // The padding is half the shortfall of the node size against the minimum
                        // touch target, floored at zero; touchSize packs float bits while size
                        // packs plain ints. For example, a 48 by 48 target against a 30 by 40 node
                        // gives padX = (48-30)/2 = 9 and padY = (48-40)/2 = 4, while a node larger
                        // than the target gets 0.
                        float padX = Math.max(0.0F, Float.intBitsToFloat((int) (touchSize >> 32)) - (int) (size >> 32)) / 2.0F;

                        float padY = Math.max(0.0F,
                                Float.intBitsToFloat((int) (touchSize & 0xffffffffL)) - (int) (size & 0xffffffffL)) / 2.0F;

                        // Repacks the two paddings as float bits, with X in the high 32 bits and Y
                        // in the low, and passes them to isOutOfBounds alongside size.
                        long packed = (long) Float.floatToRawIntBits(padX) << 32 | Float.floatToRawIntBits(padY) & 0xffffffffL;

                        int k = changes.size();

                        for (int j = 0; j < k; j++) {
                            SamplePoint change = (SamplePoint) changes.get(j);
                            if (change.isConsumed() || PointerUtils.isOutOfBounds(change, size, packed)) {
                                this.pendingPointer = null;
                                cancelPress(false);
                                return;
                            }
                        }
                        // No change was consumed or out of bounds, so the press stays pending for
                        // later events.
                        return;
                    }
                }
                ((SamplePoint) changes.get(0)).consume();
                if (enabled) {
                    releasePress(pending.position, false);
                    this.onClick.invoke();
                }
                this.pendingPointer = null;
                return;
            }
            if (CoroutineUtils.changedToDown(event, true)) {
                SamplePoint down = (SamplePoint) ((List) event.changes).get(0);
                down.consume();
                // The down is recorded even when the handler is disabled, so the matching up is
                // still consumed although no click follows.
                this.pendingPointer = down;
                if (enabled) {
                    startPress(down.position, false);
                    return;
                }
            }
        } else if (pass == CoroutineDispatcher.Final && this.pendingPointer != null) {
            List changes = (List) event.changes;

            int count = changes.size();

            for (int i = 0; i < count; i++) {
                SamplePoint change = (SamplePoint) changes.get(i);
                // The pending change was consumed by this handler during its Main pass, so only a
                // consumed change that differs from it cancels the press.
                if (change.isConsumed() && !change.equals(this.pendingPointer)) {
                    this.pendingPointer = null;
                    cancelPress(false);
                    return;
                }
            }
        }
    }

    @Override
    public final boolean handleKeyDown(KeyEvent keyevent) {
        return false;
    }

    @Override
    public final void handleKeyUp(KeyEvent keyevent) {
        // Any key-up clicks, without checking enabled or which key was released; handleKeyDown
        // never claims an event.
        this.onClick.invoke();
    }

    public TapHandler(InteractionSource interactionSource, PointerHandler pointerHandler, boolean interactionswitch, boolean enabled, String label, Role role, Function0 onClick) {
        super(interactionSource, pointerHandler, interactionswitch, enabled, label, role, onClick);
    }
}
