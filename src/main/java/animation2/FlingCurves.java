/*
 * Fills splineTable once at class load, then serves clamped lookups from it. computeFlingResult
 * steps linearly between the two samples around a time fraction and returns the distance with the
 * local slope, which FlingInfo scales into positions and velocities. The table is only read after
 * the static block, and index 100 is pinned to 1.
 */
package animation2;

// Fling spline lookup: 101 sampled distance values at times 0, 0.01, ... 1.0.
public abstract class FlingCurves {
    public static final float[] splineTable = new float[101];

    static {
        // Each sample is found by bisecting the curve parameter until the
        // curve's time coordinate matches i / 100.
        float[] inverseTable = new float[101];
        float xMin = 0.0f;
        // The lower bisection bounds carry over between samples instead of resetting. This holds
        // because alpha only grows, so each root lies above the previous one.
        float yMin = 0.0f;
        for (int i = 0; i < 100; i++) {
            float alpha = (float) i / 100;
            float xMax = 1.0f;
            float x;
            float oneMinusX;
            float coefX;
            float cubeX;
            while (true) {
                x = (xMax - xMin) / 2.0f + xMin;
                oneMinusX = 1.0f - x;
                coefX = x * 3.0f * oneMinusX;
                cubeX = x * x * x;
                float tx = (x * 0.35000002f + oneMinusX * 0.175f) * coefX + cubeX;
                if (Math.abs(tx - alpha) < 1e-05) {
                    break;
                }
                if (tx > alpha) {
                    xMax = x;
                    continue;
                }
                xMin = x;
            }
            splineTable[i] = (oneMinusX * 0.5f + x) * coefX + cubeX;
            float yMax = 1.0f;
            float y;
            float oneMinusY;
            float coefY;
            float cubeY;
            while (true) {
                y = (yMax - yMin) / 2.0f + yMin;
                oneMinusY = 1.0f - y;
                coefY = y * 3.0f * oneMinusY;
                cubeY = y * y * y;
                float dy = (oneMinusY * 0.5f + y) * coefY + cubeY;
                if (Math.abs(dy - alpha) < 1e-05) {
                    break;
                }
                if (dy > alpha) {
                    yMax = y;
                    continue;
                }
                yMin = y;
            }
            inverseTable[i] = (y * 0.35000002f + oneMinusY * 0.175f) * coefY + cubeY;
        }
        inverseTable[100] = 1.0f;
        splineTable[100] = 1.0f;
    }

    // Natural log of |velocity| * 0.35 / density.
    public static double computeDuration(float velocity, float density) {
        // A zero velocity gives log(0), which is negative infinity; a zero density gives positive
        // infinity, and both zero give NaN.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / density);
    }

    public static FlingResult computeFlingResult(float t) {
        float derivative = 0.0f;
        float y = 1.0f;
        float i = ranges.CoroutineResults.clamp(t, 0.0f, 1.0f);
        float steps = 100;
        // Index of the sample at or below the fraction: t 0.255 gives 25, and the slope is
        // (table[26] - table[25]) / 0.01.
        int i_i = (int) (steps * i);
        // At t 1 after clamping, the index is 100 and the result stays (1, 0), since no sample
        // follows the last one.
        if (i_i < 100) {
            float x_i = i_i / steps;
            int next = i_i + 1;
            float[] table = splineTable;
            float y_i = table[i_i];
            derivative = (table[next] - y_i) / (next / steps - x_i);
            y = util.NumberHelpers.interpolate(i, x_i, derivative, y_i);
        }
        return new FlingResult(y, derivative);
    }
}
