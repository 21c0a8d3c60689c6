package org.zenmetix.mobile.ui.components.login.state;

/**
 * Closed to outside subclasses, so PasswordIsNull.INSTANCE is its only value.
 */
public abstract class LoginUiErrorsPasswordStates {

    private LoginUiErrorsPasswordStates() {

    }

    public static final class PasswordIsNull extends LoginUiErrorsPasswordStates {
        public final static PasswordIsNull INSTANCE = new PasswordIsNull();

        private PasswordIsNull() {
            super();
        }
    }

}
