/*
 * Models the outcome of a review request as five stateless singleton classes nested in one
 * interface: Canceled, Error, LaunchError, Success and Unknown. Each nested class hides its
 * constructor and exposes one INSTANCE field, so callers test an outcome by its type or by
 * equality instead of building new values. Equality depends only on the class, each class has a
 * fixed hash code, and toString returns the bare outcome name, so the values work as map keys and
 * read clearly in logs.
 */
package org.zenmetix.mobile.ui.components.feedback.main.data;

/**
 * Outcome of an in-app review request.
 */
public interface ReviewResult {
    /**
     * Every variant below repeats this pattern, so a new outcome should copy all four members
     * together to keep equals and hashCode consistent.
     */
    final class Canceled implements ReviewResult {
        /**
         * Because the constructor is private, code outside this class can reach the value only
         * through this field.
         */
        public static final ReviewResult.Canceled INSTANCE = new ReviewResult.Canceled();

        private Canceled() {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            // Any other Canceled object counts as equal, and a null argument fails instanceof, so
            // equals(null) returns false without throwing.
            if (!(o instanceof ReviewResult.Canceled)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant is enough because every Canceled equals every other, and equal objects
            // then share one hash as hashed collections require.
            return -503677959;
        }

        @Override
        public final String toString() {
            // Returns only the variant name, with no prefix for the enclosing interface.
            return "Canceled";
        }
    }

    final class Error implements ReviewResult {
        public static final ReviewResult.Error INSTANCE = new ReviewResult.Error();

        private Error() {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReviewResult.Error)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1873090216;
        }

        @Override
        public final String toString() {
            return "Error";
        }
    }

    final class LaunchError implements ReviewResult {
        public static final ReviewResult.LaunchError INSTANCE = new ReviewResult.LaunchError();

        private LaunchError() {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReviewResult.LaunchError)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return -1436785995;
        }

        @Override
        public final String toString() {
            return "LaunchError";
        }
    }

    final class Success implements ReviewResult {
        public static final ReviewResult.Success INSTANCE = new ReviewResult.Success();

        private Success() {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReviewResult.Success)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 60218531;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }

    final class Unknown implements ReviewResult {
        public static final ReviewResult.Unknown INSTANCE = new ReviewResult.Unknown();

        private Unknown() {}

        @Override
        public final boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ReviewResult.Unknown)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return 1642547434;
        }

        @Override
        public final String toString() {
            return "Unknown";
        }
    }
}
