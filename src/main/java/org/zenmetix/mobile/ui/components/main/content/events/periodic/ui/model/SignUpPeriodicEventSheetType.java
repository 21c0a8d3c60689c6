package org.zenmetix.mobile.ui.components.main.content.events.periodic.ui.model;

/**
 * Closed set of sheet kinds; each case is stateless and reached through its INSTANCE.
 */
public interface SignUpPeriodicEventSheetType {

    final class OpenCanceledDateInfoSheet implements SignUpPeriodicEventSheetType {
        /**
         * The private constructor leaves this as the only instance.
         */
        public static final SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet INSTANCE = new SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet();

        private OpenCanceledDateInfoSheet() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any object of this class is equal, since it carries no state.
            if (!(o instanceof SignUpPeriodicEventSheetType.OpenCanceledDateInfoSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value keeps hashCode consistent with equals, which treats all instances
            // alike.
            return -698359462;
        }

        @Override
        public final String toString() {
            return "OpenCanceledDateInfoSheet";
        }
    }

    final class OpenMaxParticipantsInfoSheet implements SignUpPeriodicEventSheetType {
        /**
         * The private constructor leaves this as the only instance.
         */
        public static final SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet INSTANCE = new SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet();

        private OpenMaxParticipantsInfoSheet() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof SignUpPeriodicEventSheetType.OpenMaxParticipantsInfoSheet)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed value matches equals, which treats every instance of this class alike.
            return -309065635;
        }

        @Override
        public final String toString() {
            return "OpenMaxParticipantsInfoSheet";
        }
    }
}
