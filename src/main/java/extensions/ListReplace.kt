package extensions

/**
 * A copy of the list in which every element matching [predicate] is replaced by [item].
 */
fun <T> List<T>.replaceItem(item: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) item else it }
