package org.zenmetix.mobile.ui.components.login.state;

/**
 * Only nested subclasses can exist, and its single state is the INSTANCE singleton.
 */
public abstract class LoginUiErrorsGeneralStates {

    private LoginUiErrorsGeneralStates() {}

    public static final class GeneralDataIncorrect extends LoginUiErrorsGeneralStates {
        public final static GeneralDataIncorrect INSTANCE = new GeneralDataIncorrect();

        private GeneralDataIncorrect() {
            super();
        }
    }

}
