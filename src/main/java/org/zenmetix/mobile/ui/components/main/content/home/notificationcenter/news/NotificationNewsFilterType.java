package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news;

/**
 * Three singleton filters; the private constructors leave one instance each, so equals and ==
 * agree.
 */
public interface NotificationNewsFilterType {
  final class Unread implements NotificationNewsFilterType {
    public static final NotificationNewsFilterType.Unread INSTANCE = new NotificationNewsFilterType.Unread();

    private Unread() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      // instanceof is false for null, so equals(null) returns false.
      if (!(o instanceof NotificationNewsFilterType.Unread)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      // The three fixed hashes differ, so the filters never collide in hash tables.
      return 625077660;
    }

    @Override
    public final String toString() {
      return "Unread";
    }
  }

  final class All implements NotificationNewsFilterType {
    public static final NotificationNewsFilterType.All INSTANCE = new NotificationNewsFilterType.All();

    private All() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NotificationNewsFilterType.All)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return 580718292;
    }

    @Override
    public final String toString() {
      return "All";
    }
  }

  final class Important implements NotificationNewsFilterType {
    public static final NotificationNewsFilterType.Important INSTANCE = new NotificationNewsFilterType.Important();

    private Important() {
    }

    @Override
    public final boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NotificationNewsFilterType.Important)) {
        return false;
      }
      return true;
    }

    @Override
    public final int hashCode() {
      return 4705045;
    }

    @Override
    public final String toString() {
      return "Important";
    }
  }
}
