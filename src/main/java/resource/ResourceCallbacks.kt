package resource

/** Runs [action] with the data when this is a success; returns this unchanged. */
inline fun <T> Resource<T>.onSuccess(action: (T) -> Unit): Resource<T> {
    if (this is AvatarResult) action(data)
    return this
}

/** Runs [action] when this is an error; returns this unchanged. */
inline fun <T> Resource<T>.onError(action: (ErrorResource) -> Unit): Resource<T> {
    if (this is ErrorResource) action(this)
    return this
}
