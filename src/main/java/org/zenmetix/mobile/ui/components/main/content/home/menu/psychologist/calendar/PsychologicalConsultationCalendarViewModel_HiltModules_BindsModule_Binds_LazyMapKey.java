/*
 * Holds one public compile-time constant, keyValue, set to 0, and nothing else.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar;

public final class PsychologicalConsultationCalendarViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int keyValue = 0;
}
