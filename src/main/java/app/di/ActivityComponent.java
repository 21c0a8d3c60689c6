package app.di;

public final class ActivityComponent extends EventFrequency {

    public final AppComponent parent;

    public final ActivityComponent self = this;

    public final d8.c_2 provider;

    public ActivityComponent(AppComponent parent) {
        this.parent = parent;
        // Each ActivityComponent builds its own provider, so instances do not share one.
        provider = d8.a_2.a(new HolderProvider());
    }

}
