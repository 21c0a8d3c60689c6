/*
 * Singleton carrying one mutable public static EventDetailsItemModel field that starts null; any
 * code can read or overwrite it, so all callers share whichever value was last stored.
 */
package org.zenmetix.mobile.ui.components.main.content.events.periodic.holder;

import app.event.model.EventDetailsItemModel;

public final class DatesStateHolder {
   public static final DatesStateHolder INSTANCE;
   public static EventDetailsItemModel datesState;

   private DatesStateHolder() {
   }

   static {
      DatesStateHolder instance = new DatesStateHolder();
      INSTANCE = instance;
   }
}
