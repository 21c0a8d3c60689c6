package app.util

/**
 * A copy of the list in which every element matching [predicate] is replaced by [item]; the order
 * and the other elements stay as they are.
 */
fun <T> List<T>.replaceIf(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }
