/*
 * Integer helpers for stepped ranges. floorMod keeps remainders non-negative for a positive
 * modulus, and modDifference builds on it. progressionLastElement uses that to pull a range's end
 * back to the last value the step actually reaches.
 */
package app.math;

public abstract class MathUtils {

    /**
     * Returns the difference of modulo {@code modulus} between {@code a} and {@code b}.
     */
    public static final int modDifference(int a, int b, int modulus) {
        // Reducing each operand first keeps the subtraction between minus modulus and modulus, so
        // it cannot overflow.
        return floorMod(floorMod(a, modulus) - floorMod(b, modulus), modulus);
    }

    public static final long modDifferenceLong(long a, long b, long modulus) {
        return floorModLong(floorModLong(a, modulus) - floorModLong(b, modulus), modulus);
    }

    /**
     * Returns the last element reached when going from {@code start} towards {@code end} by {@code step}.
     */
    public static final int progressionLastElement(int start, int end, int step) {
        if (step > 0) {
            if (start < end) {
                // For start 1, end 10, step 4: modDifference(10, 1, 4) is 1, so end becomes 9,
                // matching the sequence 1, 5, 9.
                end -= modDifference(end, start, step);
            }
        } else {
            // The step is not positive here, so only zero reaches the throw.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                // For start 10, end 1, step -4: modDifference(10, 1, 4) is 1, so end becomes 2,
                // matching the sequence 10, 6, 2.
                end += modDifference(start, end, -step);
            }
        }
        return end;
    }

    public static final long progressionLastElementLong(long start, long end, long step) {
        if (step > 0L) {
            if (start < end) {
                end -= modDifferenceLong(end, start, step);
            }
        } else {
            if (step >= 0L) {
                throw new IllegalArgumentException("Step is zero.");
            }
            if (start > end) {
                end += modDifferenceLong(start, end, -step);
            }
        }
        return end;
    }

    public static final int floorMod(int x, int y) {
        int remainder = x % y;
        // Java's % keeps the dividend's sign: -7 % 3 is -1, which shifts to 2 for a positive y.
        return remainder < 0 ? remainder + y : remainder;
    }

    public static final long floorModLong(long x, long y) {
        long remainder = x % y;
        return remainder < 0L ? remainder + y : remainder;
    }
}
