/*
 * Declares a javax.inject Provider class with one overridden get method.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information;

import javax.inject.Provider;

public final class InformationViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
