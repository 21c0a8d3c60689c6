package extensions

/** A copy of the list with every element that matches [predicate] replaced by [item]. */
fun <T> List<T>.replaceItem(item: T, predicate: (T) -> Boolean): List<T> = map { if (predicate(it)) item else it }
