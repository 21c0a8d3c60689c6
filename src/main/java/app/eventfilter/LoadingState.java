package app.eventfilter;

import Y8.m0_2;
import Y8.z0_2;

/**
 * Przepływ flagi ładowania, początkowo `true`.
 */
public final class LoadingState {

    /**
     * The field is final, so the same flow object stays for the instance's lifetime.
     */
    public final z0_2 loading = m0_2.c(Boolean.TRUE);

}
