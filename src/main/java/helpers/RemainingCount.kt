package helpers

/** The number of places a card announces for [count]; a negative count announces none. */
fun remainingCount(count: Int): Int = count.coerceAtLeast(0)
