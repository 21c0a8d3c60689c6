package app.eventfilter;

import Y8.m0_2;
import Y8.z0_2;

/**
 * Przepływ flagi bezczynności, początkowo `false`.
 */
public final class IdleState {

    /**
     * The field is final, so the same flow object stays for the instance's lifetime.
     */
    public final z0_2 idle = m0_2.c(Boolean.FALSE);
}
