package util

/**
 * A copy of the list without the items [predicate] matches.
 */
fun <T> List<T>.removeWhere(predicate: (T) -> Boolean): List<T> = filterNot(predicate)

/**
 * A copy of the list where every item [predicate] matches is replaced by [newItem].
 */
fun <T> List<T>.replaceWhere(newItem: T, predicate: (T) -> Boolean): List<T> =
    map { if (predicate(it)) newItem else it }
