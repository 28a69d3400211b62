/*
 * Estimates velocity along one axis from up to 20 recent timestamped samples kept in a ring
 * buffer. addSample advances head and writes into the next slot, reusing DataPointAtTime objects.
 * calculateVelocity walks backward from head and keeps samples that are recent and closely spaced.
 * It then either fits a polynomial or runs an impulse calculation, and clamps the result. The
 * scratch arrays points, ages and coefficients are shared across calls, so two calculations must
 * not run at once on one instance.
 */
package app.velocity;

import checks.Preconditions;

import kotlin.NoWhenBranchMatchedException;

import numbers.IntUtils;

public final class AxisVelocityTracker {
    public final float[] ages;
    public final float[] coefficients;
    /**
     * Index of the newest sample; after construction or a reset it is 0, so the first sample goes
     * to slot 1 because addSample increments before it writes.
     */
    public int head;
    public final boolean isDifferential;
    public final DataPointAtTime[] pastPositions;
    public final float[] points;
    /**
     * Minimum number of accepted samples before a velocity is computed: 3 for the ordinal-0
     * strategy and 2 for ordinal 1.
     */
    public final int requiredDataPointsCount;
    public final VelocityStrategy strategy;

    public AxisVelocityTracker(boolean isDifferential, VelocityStrategy velocityStrategy) {
        this.isDifferential = isDifferential;
        this.strategy = velocityStrategy;
        if (isDifferential && velocityStrategy.equals(VelocityStrategy.Lsq2)) {
            throw new IllegalStateException("Lsq2 not (yet) supported for differential axes");
        }
        int ordinal = velocityStrategy.ordinal();
        int requiredCount = 3;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }
            requiredCount = 2;
        }
        this.requiredDataPointsCount = requiredCount;
        this.pastPositions = new DataPointAtTime[20];
        this.points = new float[20];
        this.ages = new float[20];
        this.coefficients = new float[3];
    }

    public final void addSample(float dataPoint, long timeStamp) {
        // Once all 20 slots are filled, the oldest sample is overwritten, because the index wraps
        // from 19 back to 0.
        int index = (this.head + 1) % 20;
        this.head = index;
        DataPointAtTime[] pastPositions = this.pastPositions;
        DataPointAtTime dataPointAtTime = pastPositions[index];
        if (dataPointAtTime == null) {
            pastPositions[index] = new DataPointAtTime(dataPoint, timeStamp);
        } else {
            dataPointAtTime.setTime(timeStamp);
            dataPointAtTime.setDataPoint(dataPoint);
        }
    }

    public final float calculateVelocity(float maximumVelocity) {
        // A NaN maximum also fails this check, because every comparison with NaN is false.
        if (!(maximumVelocity > 0.0f)) {
            Preconditions.fail("maximumVelocity should be a positive value. You specified=" + maximumVelocity);
        }
        float velocity = 0.0f;
        int index = this.head;
        DataPointAtTime[] pastPositions = this.pastPositions;
        int sampleCount = 0;
        DataPointAtTime newestSample = pastPositions[index];
        if (newestSample != null) {
            DataPointAtTime previousSample = newestSample;
            do {
                DataPointAtTime sample = pastPositions[index];
                if (sample == null) {
                    break;
                }
                float age = newestSample.getTime() - sample.getTime();
                float gap = Math.abs(sample.getTime() - previousSample.getTime());
                // For Lsq2 or differential axes the gap is measured between neighbouring samples;
                // otherwise previousSample stays the newest sample, so the gap equals the age.
                DataPointAtTime nextPrevious = (this.strategy != VelocityStrategy.Lsq2 && !this.isDifferential) ? newestSample : sample;
                // Example with neighbouring gaps: newest at 1000 and older samples at 990, 960 and
                // 900 give ages 0, 10, 40, 100 and gaps 0, 10, 30, 60; age 100 passes, but the 60
                // gap stops the walk and leaves 3 samples.
                if (age > 100.0f || gap > 40.0f) {
                    break;
                }
                this.points[sampleCount] = sample.getDataPoint();
                // Ages are stored negated, so the newest sample sits at 0 and older ones at
                // negative times.
                this.ages[sampleCount] = -age;
                // Stepping back from slot 0 wraps to slot 19.
                if (index == 0) {
                    index = 20;
                }
                index--;
                sampleCount++;
                previousSample = nextPrevious;
            } while (sampleCount < 20);
            float rawVelocity = 0.0f;
            if (sampleCount >= this.requiredDataPointsCount) {
                int ordinal = this.strategy.ordinal();
                if (ordinal == 0) {
                    try {
                        float[] points = this.points;
                        float[] ages = this.ages;
                        float[] coefficients = this.coefficients;
                        // If the fit rejects the data with IllegalArgumentException, rawVelocity
                        // stays 0 and the method returns 0.
                        IntUtils.fitPolynomial(ages, points, sampleCount, coefficients);
                        rawVelocity = coefficients[1];
                    } catch (IllegalArgumentException ignored) {
                    }
                } else {
                    if (ordinal != 1) {
                        throw new NoWhenBranchMatchedException();
                    }
                    int lastIndex = sampleCount - 1;
                    float[] ages = this.ages;
                    float[] points = this.points;
                    float work = 0.0f;
                    // Runs from the oldest pair to the newest and skips pairs with equal ages, so
                    // no division by zero happens; the contribution of the oldest pair is halved.
                    for (int i = lastIndex; i > 0; i--) {
                        float currentAge = ages[i];
                        float previousAge = ages[i - 1];
                        if (currentAge != previousAge) {
                            // On a differential axis the slope uses only the negated newer value,
                            // not the difference between two values.
                            float slope = (this.isDifferential ? -points[i - 1] : points[i] - points[i - 1]) / (currentAge - previousAge);
                            work += Math.abs(slope) * (slope - (((float) Math.sqrt(Math.abs(work) * 2)) * Math.signum(work)));
                            if (i == lastIndex) {
                                work *= 0.5f;
                            }
                        }
                    }
                    // The accumulated work becomes a speed again as sign(work) times
                    // sqrt(2·|work|).
                    rawVelocity = (float) (Math.sqrt(Math.abs(work) * 2) * Math.signum(work));
                }
                // Scaled by 1000, which turns a per-millisecond slope into a per-second one when
                // timestamps are in milliseconds.
                velocity = rawVelocity * 1000;
            }
        }
        // Zero and NaN both give 0; any other result is clamped to [-maximumVelocity,
        // maximumVelocity], so 3500 with a maximum of 2000 returns 2000.
        return (velocity == 0.0f || Float.isNaN(velocity)) ? 0.0f : velocity > 0.0f ? velocity > maximumVelocity ? maximumVelocity : velocity : velocity < (-maximumVelocity) ? -maximumVelocity : velocity;
    }

    public AxisVelocityTracker() {
        this(false, VelocityStrategy.Lsq2);
    }

    public AxisVelocityTracker(int marker) {
        // Builds a differential tracker that uses the Impulse strategy.
        this(true, VelocityStrategy.Impulse);
    }
}
