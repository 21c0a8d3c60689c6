package a4;

/**
 * Builds the view model component: it carries the app component in u and the activity's retained
 * component in v, which HiltViewModelFactory combines with each request's saved state handle.
 */
public final class ViewModelHolder {
    public final Object u;
    public final int kind;
    public final Object v;

    public ViewModelHolder(Object u, int kind, Object v) {
        this.u = u;
        this.kind = kind;
        this.v = v;
    }
}
