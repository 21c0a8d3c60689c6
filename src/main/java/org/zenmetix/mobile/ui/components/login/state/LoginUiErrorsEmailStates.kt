package org.zenmetix.mobile.ui.components.login.state;

/**
 * The private constructor limits subclasses to the nested ones, so EmailIsIncorrect and
 * EmailIsNull are the complete set.
 */
public abstract class LoginUiErrorsEmailStates {
    private LoginUiErrorsEmailStates() {}

    public static final class EmailIsIncorrect extends LoginUiErrorsEmailStates {
        public final static EmailIsIncorrect INSTANCE = new EmailIsIncorrect();

        private EmailIsIncorrect() {
            super();
        }
    }
    public static final class EmailIsNull extends LoginUiErrorsEmailStates {
        public final static EmailIsNull INSTANCE = new EmailIsNull();

        private EmailIsNull() {
            super();
        }
    }


}
