package app.di;

public final class HolderProvider implements d8.c_2 {

    @Override
    public final Object get() {
        return new Z7.h_2();
    }
}
