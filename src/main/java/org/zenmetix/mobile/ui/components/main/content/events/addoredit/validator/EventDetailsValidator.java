/*
 * Holds no instance state; its static initializer builds one Companion when the class loads,
 * through a public int constructor that forwards to the private no-arg one.
 */
package org.zenmetix.mobile.ui.components.main.content.events.addoredit.validator;

public final class EventDetailsValidator {
    static {
        new EventDetailsValidator.Companion(0);
    }

    public static final class Companion {
        /**
         * The int argument is never read; it only selects this public overload, which delegates to
         * the private constructor.
         */
        public Companion(int i) {
            this();
        }

        private Companion() {
        }
    }
}
