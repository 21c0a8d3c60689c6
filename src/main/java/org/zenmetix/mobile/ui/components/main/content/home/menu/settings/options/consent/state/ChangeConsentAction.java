package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.state;

/**
 * Only the two nested final classes extend this. Each one fixes its own bottom sheet type, so the
 * type alone tells which consent an action concerns.
 */
public abstract class ChangeConsentAction {

    // Used by the nested subclasses.
    public ChangeConsentAction(int i) {
        // The int argument is ignored; it only forwards to the private constructor.
        this();
    }

    private ChangeConsentAction() {}

    public abstract ConsentBottomSheetViewTypeState getBottomSheetType();

    public abstract boolean getWasStatusChanged();

    public static final class OnlineExams extends ChangeConsentAction {
        public final boolean wasStatusChanged;
        /**
         * This is set at declaration, not from the constructor, so every OnlineExams carries
         * TAKE_ONLINE_EXAMS_VIEW and instances differ only by the flag.
         */
        public final ConsentBottomSheetViewTypeState bottomSheetType = ConsentBottomSheetViewTypeState.TAKE_ONLINE_EXAMS_VIEW;

        public OnlineExams(boolean wasStatusChanged) {
            super(0);
            this.wasStatusChanged = wasStatusChanged;
        }

        @Override 
        public final ConsentBottomSheetViewTypeState getBottomSheetType() {
            return this.bottomSheetType;
        }

        @Override 
        public final boolean getWasStatusChanged() {
            return this.wasStatusChanged;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            // The check is on the exact subclass, so an OnlineExams never equals a RecordExams,
            // even with the same flag.
            if (!(other instanceof OnlineExams)) {
                return false;
            }
            OnlineExams onlineExams = (OnlineExams) other;
            return this.wasStatusChanged == onlineExams.wasStatusChanged && this.bottomSheetType == onlineExams.bottomSheetType;
        }

        @Override
        public final int hashCode() {
            // Boolean.hashCode gives 1231 for true and 1237 for false, so true hashes to the sheet
            // hash plus 38161.
            int i = Boolean.hashCode(this.wasStatusChanged);
            return this.bottomSheetType.hashCode() + (i * 31);
        }

        @Override
        public final String toString() {
            return "OnlineExams(wasStatusChanged=" + this.wasStatusChanged + ", bottomSheetType=" + this.bottomSheetType + ")";
        }
    }

    public static final class RecordExams extends ChangeConsentAction {
        public final boolean wasStatusChanged;
        /**
         * This is fixed to RECORD_EXAMS_VIEW; the constructor only sets wasStatusChanged.
         */
        public final ConsentBottomSheetViewTypeState bottomSheetType = ConsentBottomSheetViewTypeState.RECORD_EXAMS_VIEW;

        public RecordExams(boolean wasStatusChanged) {
            super(0);
            this.wasStatusChanged = wasStatusChanged;
        }

        @Override 
        public final ConsentBottomSheetViewTypeState getBottomSheetType() {
            return this.bottomSheetType;
        }

        @Override 
        public final boolean getWasStatusChanged() {
            return this.wasStatusChanged;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof RecordExams)) {
                return false;
            }
            RecordExams recordExams = (RecordExams) other;
            return this.wasStatusChanged == recordExams.wasStatusChanged && this.bottomSheetType == recordExams.bottomSheetType;
        }

        @Override
        public final int hashCode() {
            int i = Boolean.hashCode(this.wasStatusChanged);
            return this.bottomSheetType.hashCode() + (i * 31);
        }

        @Override
        public final String toString() {
            return "RecordExams(wasStatusChanged=" + this.wasStatusChanged + ", bottomSheetType=" + this.bottomSheetType + ")";
        }
    }
}
