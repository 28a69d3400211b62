/*
 * Tracks two-dimensional pointer velocity by splitting each packed position into x and y floats
 * and feeding them to two AxisVelocityTracker instances. addPosition drives the flow: a down event
 * resets history, every event that is not an up adds its historical positions and then its current
 * one, and an up long after the previous event discards the history. calculateVelocity checks both
 * limits and packs the two clamped per-axis results. The two-argument constructor puts a
 * ValueHolder and another object into the same fields for updatePointer and resetTime, so each
 * group of methods needs its matching constructor.
 */
package app.velocity;

import app.callbacks.HistoricalChange;
import app.callbacks.PointerEventUtils;
import app.callbacks.SamplePoint;

import checks.Preconditions;

import collections.ArrayUtils;
import collections.EmptyList;

import geometry.GeoMath;

import app.support.ValueHolder;

import imageloader.Renderable;

import io.sentry.android.replay.gestures.c_2;

import java.util.List;
import java.util.Map;

import packing.DataStoreFactory;

import pointers.PointerEntry;
import pointers.PointerId;

import units.PackedVelocity;

public final class PointerVelocityTracker {
    /**
     * Holds an AxisVelocityTracker after the no-argument constructor and a ValueHolder after the
     * two-argument one; each method casts it to the type it expects.
     */
    public final Object xTracker;
    public final Object yTracker;
    public long lastTime;

    public PointerVelocityTracker(long lastTime, ValueHolder valueHolder) {
        this.lastTime = lastTime;
        this.xTracker = valueHolder;
        this.yTracker = new c_2(this, lastTime);
    }

    public void addPoints(long currentTime, long pastPointsDelta) {
        // x is packed in the high 32 bits, y in the low 32 bits
        ((AxisVelocityTracker) this.xTracker).addSample(Float.intBitsToFloat((int) (pastPointsDelta >> 32)), currentTime);
        ((AxisVelocityTracker) this.yTracker).addSample(Float.intBitsToFloat((int) (pastPointsDelta & 4294967295L)), currentTime);
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public void addPosition(SamplePoint sample, long fallbackTimestampNanos) {
        boolean down = PointerEventUtils.isDown(sample);
        long time = sample.time;
        if (down) {
            // The reset comes before the down sample is added, so each gesture starts with only
            // its own positions.
            reset();
        }
        if (!PointerEventUtils.isUp(sample)) {
            List historical = sample.historical;
            if (historical == null) {
                historical = EmptyList.INSTANCE;
            }
            int size = historical.size();
            // Historical positions go in list order before the current position, so head ends on
            // the current sample.
            for (int i = 0; i < size; i++) {
                HistoricalChange historicalChange = (HistoricalChange) historical.get(i);
                addPoints(historicalChange.time, GeoMath.delta(historicalChange.position, fallbackTimestampNanos));
            }
            addPoints(time, GeoMath.delta(sample.position, fallbackTimestampNanos));
        }
        if (PointerEventUtils.isUp(sample)) {
            // An up event more than 40 time units after the previous event clears both buffers, so
            // velocity then reads 0: with the last move at 1000, an up at 1050 resets, while an up
            // at 1030 keeps the samples.
            if (time - this.lastTime > 40L) {
                reset();
            }
        }
        // lastTime is set even after a reset, so the next up event is measured from this event.
        this.lastTime = time;
    }

    public long calculateVelocity(long maximumVelocity) {
        // Each component must be above zero; NaN or a non-positive value in either component fails
        // the check.
        if ((PackedVelocity.getX(maximumVelocity) > 0.0f ? 1 : (PackedVelocity.getX(maximumVelocity) == 0.0f ? 0 : -1)) <= 0 || (PackedVelocity.getY(maximumVelocity) > 0.0f ? 1 : (PackedVelocity.getY(maximumVelocity) == 0.0f ? 0 : -1)) <= 0) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + PackedVelocity.toDisplayString(maximumVelocity));
        }
        return DataStoreFactory.pack(((AxisVelocityTracker) this.xTracker).calculateVelocity(PackedVelocity.getX(maximumVelocity)), ((AxisVelocityTracker) this.yTracker).calculateVelocity(PackedVelocity.getY(maximumVelocity)));
    }

    public void reset() {
        AxisVelocityTracker xAxis = (AxisVelocityTracker) this.xTracker;
        // Only the sample slots and head are cleared; calculateVelocity overwrites the scratch
        // arrays before it reads them.
        ArrayUtils.fill(xAxis.pastPositions, null);
        xAxis.head = 0;
        AxisVelocityTracker yAxis = (AxisVelocityTracker) this.yTracker;
        ArrayUtils.fill(yAxis.pastPositions, null);
        yAxis.head = 0;
        this.lastTime = 0L;
    }

    public void updatePointer(PointerId pointerId, Renderable player, Map affine, long currentTime) {
        c_2 cache = (c_2) this.yTracker;
        long maxSize = cache.b;
        Map entries = cache.a;
        // Within the limit the entry is cached; otherwise it is evicted and handed to the holder.
        if (currentTime <= maxSize) {
            PointerEntry entry = new PointerEntry(player, affine, currentTime);
            Object previous = entries.put(pointerId, entry);
            long size = cache.b();
            cache.c = cache.c(pointerId, entry) + size;
            if (previous != null) {
                cache.c = cache.b() - cache.c(pointerId, previous);
                cache.a(pointerId, previous, entry);
            }
            cache.d(cache.b);
            return;
        }
        // Past the limit, any entry already stored for the pointer is removed from the map, using
        // the same bookkeeping calls as a replacement but with null as the new value, before the
        // values go to the ValueHolder.
        Object removed = entries.remove(pointerId);
        if (removed != null) {
            cache.c = cache.b() - cache.c(pointerId, removed);
            cache.a(pointerId, removed, null);
        }
        ((ValueHolder) this.xTracker).store(pointerId, player, affine, currentTime);
    }

    public void resetTime(long currentTime) {
        c_2 cache = (c_2) this.yTracker;
        // updatePointer compares its currentTime against the value set here, so this decides which
        // later entries are kept in the map.
        cache.b = currentTime;
        cache.d(currentTime);
    }

    public PointerVelocityTracker() {
        // The default trackers use the Lsq2 strategy.
        VelocityStrategy strategy = VelocityStrategy.Lsq2;
        // Both axes are non-differential, so each needs at least 3 accepted samples before it can
        // give a non-zero velocity; lastTime starts at 0.
        this.xTracker = new AxisVelocityTracker();
        this.yTracker = new AxisVelocityTracker();
    }
}
