/*
 * A javax.inject.Provider with a single get method and no fields.
 */
package org.zenmetix.mobile.ui.components.feedback.main;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
