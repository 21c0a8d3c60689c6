/*
 * Immutable value holding one flag, isFirstTime, which alone decides equality. hashCode starts
 * from a fixed seed and mixes in the flag. toString always reports shouldShowPermissionScreen as
 * true next to the flag.
 */
package org.zenmetix.mobile.ui.components.main.content.home.state;

public final class PushPermissionState {
    public final boolean isFirstTime;

    public PushPermissionState(boolean isFirstTime) {
        this.isFirstTime = isFirstTime;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PushPermissionState)) return false;
        PushPermissionState pushPermissionState = (PushPermissionState) o;
        if (this.isFirstTime != pushPermissionState.isFirstTime) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The seed is the constant Boolean.hashCode(true), 1231; for isFirstTime false the result
        // is 1231*31+1237 = 39398, and for true it is 39392.
        int result = Boolean.hashCode(true);
        result = result * 31 + Boolean.hashCode(this.isFirstTime);
        return result;
    }

    @Override
    public final String toString() {
        return "PushPermissionState(shouldShowPermissionScreen=true, isFirstTime=" + this.isFirstTime + ')';
    }
}
