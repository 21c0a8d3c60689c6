/*
 * Holds KEY, a compile-time int constant of zero, inlined wherever it is read.
 */
package org.zenmetix.mobile.ui.components.feedback.main;

public final class FeedbackViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
