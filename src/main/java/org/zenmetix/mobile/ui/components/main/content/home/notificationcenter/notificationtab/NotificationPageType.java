package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab;

/**
 * Two singleton page types; the private constructors leave one instance each, so equals and ==
 * agree.
 */
public interface NotificationPageType {
  final class Unread implements NotificationPageType {
    public static final NotificationPageType.Unread INSTANCE = new NotificationPageType.Unread();

    private Unread() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false.
      if (!(o instanceof NotificationPageType.Unread)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // The two fixed hashes differ, so Unread and All never collide.
      return 66198811;
    }

    @Override
    public final String toString() {
      return "Unread";
    }
  }

  final class All implements NotificationPageType {
    public static final NotificationPageType.All INSTANCE = new NotificationPageType.All();

    private All() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NotificationPageType.All)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return -220452939;
    }

    @Override
    public final String toString() {
      return "All";
    }
  }
}
