package org.zenmetix.mobile.ui.components.push.state;

import com.google.android.gms.internal.measurement.z2_2;

import y3.a_2;

public final class PushScreenUiState {
  public final boolean isLoading;

  public final boolean dialogAskPermission;

  public final boolean dialogNoPermission;

  public final boolean dialogOpenMenuPermission;

  public final boolean openMainScreen;

  public PushScreenUiState() {
    // Mask 31 sets bits 1 through 16, so every argument is replaced and all five flags start
    // false.
    this(31, false, false, false);
  }

  // Set bits of mask replace the matching argument with false.
  public PushScreenUiState(int mask, boolean dialogAskPermission, boolean dialogNoPermission,
      boolean dialogOpenMenuPermission) {
    // isLoading and openMainScreen are always false here, so bits 1 and 16 of mask have no effect
    // in this constructor.
    this(false, (mask & 2) != 0 ? false : dialogAskPermission,
        (mask & 4) != 0 ? false : dialogNoPermission,
        (mask & 8) != 0 ? false : dialogOpenMenuPermission, false);
  }

  public PushScreenUiState(boolean isLoading, boolean dialogAskPermission,
      boolean dialogNoPermission, boolean dialogOpenMenuPermission, boolean openMainScreen) {
    this.isLoading = isLoading;
    this.dialogAskPermission = dialogAskPermission;
    this.dialogNoPermission = dialogNoPermission;
    this.dialogOpenMenuPermission = dialogOpenMenuPermission;
    this.openMainScreen = openMainScreen;
  }

  // Set bits of mask take the matching field from state instead of the argument.
  public static PushScreenUiState copy(PushScreenUiState state, boolean isLoading,
      boolean dialogNoPermission, boolean dialogOpenMenuPermission, boolean openMainScreen,
      int mask) {
    // dialogAskPermission has no argument, so a clear bit 2 resets it to false. Example: mask 6
    // keeps dialogAskPermission and dialogNoPermission from state and takes the other three from
    // the arguments.
    boolean newIsLoading = (mask & 1) != 0 ? state.isLoading : isLoading;
    boolean newDialogAskPermission = (mask & 2) != 0 ? state.dialogAskPermission : false;
    boolean newDialogNoPermission = (mask & 4) != 0 ? state.dialogNoPermission : dialogNoPermission;
    boolean newDialogOpenMenuPermission = (mask & 8) != 0 ? state.dialogOpenMenuPermission : dialogOpenMenuPermission;
    boolean newOpenMainScreen = (mask & 0x10) != 0 ? state.openMainScreen : openMainScreen;
    return new PushScreenUiState(newIsLoading, newDialogAskPermission, newDialogNoPermission,
        newDialogOpenMenuPermission, newOpenMainScreen);
  }

  /**
   * Compares all five flags, so states that differ in any flag are unequal. hashCode must cover
   * the same fields.
   */
  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof PushScreenUiState)) return false;
    PushScreenUiState other = (PushScreenUiState) obj;
    if (isLoading != other.isLoading) return false;
    if (dialogAskPermission != other.dialogAskPermission) return false;
    if (dialogNoPermission != other.dialogNoPermission) return false;
    if (dialogOpenMenuPermission != other.dialogOpenMenuPermission) return false;
    return openMainScreen == other.openMainScreen;
  }

  @Override
  public final int hashCode() {
    int result = a_2.f(a_2.f(a_2.f(Boolean.hashCode(isLoading) * 31, 31, dialogAskPermission), 31,
        dialogNoPermission), 31, dialogOpenMenuPermission);
    return Boolean.hashCode(openMainScreen) + result;
  }

  @Override
  public final String toString() {
    return z2_2.k(new StringBuilder("PushScreenUiState(isLoading=").append(isLoading)
        .append(", dialogAskPermission=").append(dialogAskPermission)
        .append(", dialogNoPermission=").append(dialogNoPermission)
        .append(", dialogOpenMenuPermission=").append(dialogOpenMenuPermission)
        .append(", openMainScreen="), openMainScreen, ")");
  }
}
