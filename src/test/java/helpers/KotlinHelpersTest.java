/*
 * Checks the Kotlin range and random helpers and the suppressor from Java: step sets the stride
 * and rejects zero, until excludes its end, random values stay within their half-open bounds, and
 * the suppressor attaches the exception.
 */
package helpers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import exceptions.ThrowableSuppressor;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import random.ThreadLocalRandomImpl;
import ranges.RangesKtKt;

// Under Robolectric: ThrowableSuppressor reads android.os.Build, which fails on a plain JVM and
// would then stay broken for the Robolectric tests in the same JVM.
@RunWith(RobolectricTestRunner.class)
public class KotlinHelpersTest {
    @Test
    public void stepSetsTheMagnitudeAndMustBePositive() {
        // Step 3 from 1 to 10 gives 1, 4, 7, 10.
        assertEquals(java.util.List.of(1, 4, 7, 10), CollectionsKt.toList(RangesKtKt.step(new IntRange(1, 10), 3)));
        assertThrows(IllegalArgumentException.class, () -> RangesKtKt.step(new IntRange(1, 10), 0));
    }

    @Test
    public void untilExcludesItsEndAndIsEmptyAtMinValue() {
        assertEquals(new IntRange(0, 2), RangesKtKt.until(0, 3));
        // until(0, Integer.MIN_VALUE) has no lower end to exclude, so the range is empty rather
        // than wrapping.
        assertTrue(RangesKtKt.until(0, Integer.MIN_VALUE).isEmpty());
    }

    @Test
    public void threadLocalRandomStaysWithinBounds() {
        ThreadLocalRandomImpl random = new ThreadLocalRandomImpl();
        // A thousand draws make an escape from any bound likely to show; each upper bound is
        // exclusive.
        for (int i = 0; i < 1000; i++) {
            int n = random.nextInt(5, 8);
            long l = random.nextLong(-3, 3);
            double d = random.nextDouble(2.0);
            assertTrue(n >= 5 && n < 8 && l >= -3 && l < 3 && random.nextLong(4) < 4 && d >= 0 && d < 2);
        }
    }

    @Test
    public void throwableSuppressorAddsTheSuppressedException() {
        Exception cause = new Exception("cause");
        Exception suppressed = new Exception("suppressed");
        new ThrowableSuppressor().addSuppressed(cause, suppressed);
        // The suppressed exception must be the only one recorded.
        assertArrayEquals(new Throwable[]{suppressed}, cause.getSuppressed());
    }
}
