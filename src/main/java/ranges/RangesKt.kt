/*
 * Infix helpers for stepped and half-open Int ranges.
 */
package ranges

infix fun IntRange.step(step: Int): IntProgression {
    if (step <= 0) throw IllegalArgumentException("Step must be positive, was: $step.")
    val increment = if (this.step > 0) step else -step
    return IntProgression.fromClosedRange(first, last, increment)
}

infix fun Int.until(to: Int): IntRange {
    // MIN_VALUE - 1 would wrap around, so that bound gives EMPTY.
    return if (to <= Int.MIN_VALUE) IntRange.EMPTY else this .. (to - 1)
}
