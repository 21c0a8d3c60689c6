/*
 * Navigation choices for a periodic event are modelled as three nested singleton subclasses,
 * Cancel, SignOff and SignUp, each reached through its own INSTANCE field. Every subclass passes 0
 * to the public int constructor, which simply delegates to the private no-arg one. Each overrides
 * toString with its simple name, hashCode with a fixed constant and equals by type, so callers can
 * compare choices with equals or switch on instanceof.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.state;

public abstract class PeriodicEventSignNavigationType {
   private PeriodicEventSignNavigationType() {
   }

   // Used by the nested subclasses; the argument is ignored.
   public PeriodicEventSignNavigationType(int marker) {
      this();
   }

   /**
    * Only the class itself can construct a Cancel, so INSTANCE is the one object normally seen by
    * callers.
    */
   public static final class Cancel extends PeriodicEventSignNavigationType {
      public static final PeriodicEventSignNavigationType.Cancel INSTANCE;

      private Cancel() {
         super(0);
      }

      @Override
      public final String toString() {
         return "Cancel";
      }

      @Override
      public final int hashCode() {
         // A fixed constant agrees with equals, because every Cancel equals every other Cancel.
         return 658195329;
      }

      @Override
      public final boolean equals(Object other) {
         // The identity check short-circuits the common singleton case, and instanceof returns
         // false for null, so equals(null) is false.
         return this == other ? true : other instanceof PeriodicEventSignNavigationType.Cancel;
      }

      // The created instance is kept in INSTANCE.
      static {
         INSTANCE = new PeriodicEventSignNavigationType.Cancel();
      }
   }

   /**
    * Singleton for the sign-off choice, built the same way as Cancel.
    */
   public static final class SignOff extends PeriodicEventSignNavigationType {
      public static final PeriodicEventSignNavigationType.SignOff INSTANCE;

      private SignOff() {
         super(0);
      }

      @Override
      public final String toString() {
         return "SignOff";
      }

      @Override
      public final int hashCode() {
         return 467250763;
      }

      @Override
      public final boolean equals(Object other) {
         return this == other ? true : other instanceof PeriodicEventSignNavigationType.SignOff;
      }

      static {
         // Runs once, on first use of the class, so INSTANCE is set before any caller can read it.
         PeriodicEventSignNavigationType.SignOff instance = new PeriodicEventSignNavigationType.SignOff();
         INSTANCE = instance;
      }
   }

   /**
    * Singleton for the sign-up choice; its equals treats any SignUp object as equal, matching its
    * constant hash.
    */
   public static final class SignUp extends PeriodicEventSignNavigationType {
      public static final PeriodicEventSignNavigationType.SignUp INSTANCE;

      private SignUp() {
         super(0);
      }

      @Override
      public final String toString() {
         return "SignUp";
      }

      @Override
      public final int hashCode() {
         return 1123451455;
      }

      @Override
      public final boolean equals(Object other) {
         return this == other ? true : other instanceof PeriodicEventSignNavigationType.SignUp;
      }

      static {
         PeriodicEventSignNavigationType.SignUp instance = new PeriodicEventSignNavigationType.SignUp();
         INSTANCE = instance;
      }
   }
}
