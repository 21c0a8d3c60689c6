/*
 * Implements the javax.inject Provider interface through one untyped get method.
 */
package org.zenmetix.mobile.ui.components.feedback.main.data;

import javax.inject.Provider;

public final class FeedbackHandler_Factory implements Provider {
    @Override
    public final Object get() {
        throw null;
    }
}
