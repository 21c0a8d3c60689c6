package org.zenmetix.mobile.ui.components.feedback.main;

import d8.c_2;

public final class FeedbackViewModel_Factory implements c_2 {
    @Override
    public final Object get() {
        throw null;
    }
}
