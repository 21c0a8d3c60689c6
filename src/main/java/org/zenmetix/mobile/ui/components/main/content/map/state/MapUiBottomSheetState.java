/*
 * Describes which bottom sheet the map screen should show, as one interface with four final
 * implementations. Two variants carry an id, either an event id or a user id, and compare by that
 * id alone, so two requests for the same id are equal. The other two variants hold no data and are
 * singletons reached through INSTANCE. Every variant overrides equals, hashCode and toString, so
 * states can be compared by value, used as keys and logged readably.
 */
package org.zenmetix.mobile.ui.components.main.content.map.state;

/**
 * Consumers tell the variants apart with instanceof and then read the public id fields directly,
 * since the variants expose no getters.
 */
public interface MapUiBottomSheetState {
    /**
     * Shows the map event preview bottom sheet
     */
    public static final class ShowMapEventPreviewBottomSheet implements MapUiBottomSheetState {
        /**
         * This id is the only state, and it is the only input to equals, hashCode and toString.
         */
        public final long eventId;
        
        public ShowMapEventPreviewBottomSheet(long eventId) {
            this.eventId = eventId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false instead of throwing. The
            // class is final, so no subclass can make equality asymmetric.
            if (!(o instanceof ShowMapEventPreviewBottomSheet)) {
                return false;
            }
            ShowMapEventPreviewBottomSheet sheet = (ShowMapEventPreviewBottomSheet) o;
            return eventId == sheet.eventId;
        }

        @Override
        public final int hashCode() {
            // Long.hashCode XORs the upper and lower 32 bits of the id. For example, eventId 5
            // hashes to 5, and equal ids always give equal hashes.
            return Long.hashCode(eventId);
        }

        @Override
        public final String toString() {
            return "ShowMapEventPreviewBottomSheet(eventId=" + eventId + ")";
        }
    }
    
    /**
     * Shows the map user preview bottom sheet
     */
    public static final class ShowMapUserPreviewBottomSheet implements MapUiBottomSheetState {
        public final long userId;
        
        public ShowMapUserPreviewBottomSheet(long userId) {
            this.userId = userId;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowMapUserPreviewBottomSheet)) {
                return false;
            }
            ShowMapUserPreviewBottomSheet sheet = (ShowMapUserPreviewBottomSheet) o;
            // Only userId is compared. A user sheet and an event sheet with the same number are
            // never equal, because the instanceof check fails first.
            return userId == sheet.userId;
        }

        @Override
        public final int hashCode() {
            return Long.hashCode(userId);
        }

        @Override
        public final String toString() {
            return "ShowMapUserPreviewBottomSheet(userId=" + userId + ")";
        }
    }
    
    /**
     * Shows the more information bottom sheet about visibility on the map
     */
    public static final class ShowVisibilityOnTheMapMoreInfoBottomSheet implements MapUiBottomSheetState {
        /**
         * This is the only instance, since the constructor is private, so callers reuse it rather
         * than create new objects.
         */
        public static final ShowVisibilityOnTheMapMoreInfoBottomSheet INSTANCE = new ShowVisibilityOnTheMapMoreInfoBottomSheet();
        
        private ShowVisibilityOnTheMapMoreInfoBottomSheet() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowVisibilityOnTheMapMoreInfoBottomSheet)) {
                return false;
            }
            // Any instance of this class equals any other, which matches there being a single
            // INSTANCE.
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant stays consistent with equals, which treats every instance as the
            // same value.
            return 1088479869;
        }

        @Override
        public final String toString() {
            return "ShowVisibilityOnTheMapMoreInfoBottomSheet";
        }
    }
    
    /**
     * Shows the my location information bottom sheet
     */
    public static final class ShowMyLocationInformationBottomSheet implements MapUiBottomSheetState {
        public static final ShowMyLocationInformationBottomSheet INSTANCE = new ShowMyLocationInformationBottomSheet();
        
        private ShowMyLocationInformationBottomSheet() {
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ShowMyLocationInformationBottomSheet)) {
                return false;
            }
            // Any instance of this class equals any other, which matches there being a single
            // INSTANCE.
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed constant stays consistent with equals, which treats every instance as the
            // same value.
            return -1266141151;
        }

        @Override
        public final String toString() {
            return "ShowMyLocationInformationBottomSheet";
        }
    }
}
