// Stand-in for androidx.core's Consumer: takes one value, as the activity's new-intent listeners do.
package androidx.core.util

fun interface Consumer<T> {
    fun accept(value: T)
}
