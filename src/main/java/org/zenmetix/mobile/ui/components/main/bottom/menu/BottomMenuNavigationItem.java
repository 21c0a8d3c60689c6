/*
 * Models a closed set of bottom-menu entries as an abstract base holding five final values, plus
 * four final subclasses. Each subclass has a private constructor and one static INSTANCE, so this
 * code creates one object per entry. Each subclass passes fixed literals to the base constructor.
 * Equality depends only on type, hash codes are constants, and toString returns the subclass name.
 */
package org.zenmetix.mobile.ui.components.main.bottom.menu;

public abstract class BottomMenuNavigationItem {

    public final int titleResId;

    public final int iconResId;

    public final String routeName;

    public final int labelResId;

    public final String tag;

    /**
     * Stores the arguments as given, with no checks, so a null routeName or tag would be kept
     * unchanged.
     */
    public BottomMenuNavigationItem(int titleResId, int iconResId, String routeName, int labelResId, String tag) {
        this.titleResId = titleResId;
        this.iconResId = iconResId;
        this.routeName = routeName;
        this.labelResId = labelResId;
        this.tag = tag;
    }

    public final static class Star extends BottomMenuNavigationItem {

        /**
         * Eager singleton, built when Star is first initialized; the private constructor below
         * stops other code from making more.
         */
        public final static Star INSTANCE = new Star();

        private Star() {
            super(2131951996, 2131231199, "eventsView", 2131952304, "navigation_events_button");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Also returns false for null, since instanceof is false on a null reference.
            if (!(o instanceof Star)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A fixed hash stays consistent with the type-only equals, because all Star objects
            // compare equal.
            return 1525929645;
        }

        @Override
        public final String toString() {
            return "Star";
        }
    }

    public final static class Home extends BottomMenuNavigationItem {

        public final static Home INSTANCE = new Home();

        private Home() {
            super(2131951745, 2131231144, "homeView", 2131952307, "navigation_start_button");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Home)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1525597498;
        }

        @Override
        public final String toString() {
            return "Home";
        }
    }

    public final static class Profile extends BottomMenuNavigationItem {

        public final static Profile INSTANCE = new Profile();

        private Profile() {
            super(2131951744, 2131231207, "privateUserView", 2131952306, "navigation_profile_button");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Profile)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1670899858;
        }

        @Override
        public final String toString() {
            // Returns only the entry's name and no field values, so logs show which entry it is
            // but not its route or tag.
            return "Profile";
        }
    }

    public final static class Cloud extends BottomMenuNavigationItem {

        public final static Cloud INSTANCE = new Cloud();

        private Cloud() {
            // Follows the same pattern as the other entries, passing five literals in
            // base-constructor order: title, icon, route, label, tag.
            super(2131952981, 2131231123, "cloudView", 2131952305, "navigation_map_button");
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Cloud)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 44177722;
        }

        @Override
        public final String toString() {
            return "Cloud";
        }
    }

}
