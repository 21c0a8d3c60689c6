package org.zenmetix.mobile.ui.components.login.reset.password.form.state;

/**
 * The private constructor keeps subclasses nested, so GeneralDataIncorrect is the only state;
 * compare against its INSTANCE.
 */
public abstract class ResetPasswordUiErrorsStates {

    private ResetPasswordUiErrorsStates() {

    }

    public final static class GeneralDataIncorrect extends ResetPasswordUiErrorsStates {
        public final static GeneralDataIncorrect INSTANCE = new GeneralDataIncorrect();

        private GeneralDataIncorrect() {
            super();
        }
    }

}
