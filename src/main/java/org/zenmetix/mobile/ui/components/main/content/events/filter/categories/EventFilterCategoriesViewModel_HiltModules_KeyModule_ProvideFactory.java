/*
 * Provider returning Boolean.TRUE from every get() call, keeping no state. InstanceHolder creates
 * one factory instance when that holder class is first initialized.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter.categories;

import javax.inject.Provider;

public final class EventFilterCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public final Object get() {
        return Boolean.TRUE;
    }

    public final static class InstanceHolder {
        static {
            new EventFilterCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
        }

        private InstanceHolder() {
        }
    }
}
