package org.zenmetix.mobile.ui.components.regulations.acceptance;

import com.google.android.gms.internal.measurement.z2_2;

import y3.a_2;

public final class RegulationsAcceptanceUiState {
  public final boolean isLoading;

  public final boolean isAcceptanceChecked;

  public final boolean isSuccessSend;

  public RegulationsAcceptanceUiState() {
    this(false, false, false);
  }

  public RegulationsAcceptanceUiState(boolean isLoading, boolean isAcceptanceChecked,
      boolean isSuccessSend) {
    this.isLoading = isLoading;
    this.isAcceptanceChecked = isAcceptanceChecked;
    this.isSuccessSend = isSuccessSend;
  }

  // Set bits of mask take the matching field from state instead of the argument.
  public static RegulationsAcceptanceUiState copy(RegulationsAcceptanceUiState state,
      boolean isLoading, boolean isAcceptanceChecked, boolean isSuccessSend, int mask) {
    // Example: mask 6 keeps isAcceptanceChecked and isSuccessSend from state and takes isLoading
    // from the argument. Mask 2 keeps only isAcceptanceChecked. Bits above 4 are ignored.
    boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
    boolean newIsAcceptanceChecked = (mask & 2) != 0 ? state.isAcceptanceChecked : isAcceptanceChecked;
    boolean newIsSuccessSend = (mask & 4) != 0 ? state.isSuccessSend : isSuccessSend;
    return new RegulationsAcceptanceUiState(newIsLoading, newIsAcceptanceChecked, newIsSuccessSend);
  }

  /**
   * Equality covers all three flags, the same fields that hashCode reads.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RegulationsAcceptanceUiState)) return false;
    RegulationsAcceptanceUiState other = (RegulationsAcceptanceUiState) obj;
    if (isLoading != other.isLoading) return false;
    if (isAcceptanceChecked != other.isAcceptanceChecked) return false;
    return isSuccessSend == other.isSuccessSend;
  }

  @Override
  public final int hashCode() {
    int result = a_2.f(Boolean.hashCode(isLoading) * 31, 31, isAcceptanceChecked);
    return Boolean.hashCode(isSuccessSend) + result;
  }

  @Override
  public final String toString() {
    // The closing value and parenthesis are appended by the helper call, not by the builder.
    return z2_2.k(new StringBuilder("RegulationsAcceptanceUiState(isLoading=").append(isLoading)
        .append(", isAcceptanceChecked=").append(isAcceptanceChecked)
        .append(", isSuccessSend="), isSuccessSend, ")");
  }
}
