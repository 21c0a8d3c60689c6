/*
 * Models a closed set of sheet kinds as singleton classes under one marker interface. Each kind
 * has a private constructor and exposes its single object through a static instance field.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.state;

public interface PsychologicalConsultationSheetType {

    public static final class ConsultationRegistration implements PsychologicalConsultationSheetType {
        public static final ConsultationRegistration instance = new ConsultationRegistration();

        private ConsultationRegistration() {
        }

        public boolean equals(Object obj) {
            // Equality goes by type, so any ConsultationRegistration equals any other.
            return this == obj || (obj instanceof ConsultationRegistration);
        }

        public int hashCode() {
            // A fixed hash stays consistent with the type-based equals.
            return 340469074;
        }

        public String toString() {
            return "ConsultationRegistration";
        }
    }

    public static final class OpenConversation implements PsychologicalConsultationSheetType {
        public static final OpenConversation instance = new OpenConversation();

        private OpenConversation() {
        }

        public boolean equals(Object obj) {
            // Equality goes by type, matching the single shared instance.
            return this == obj || (obj instanceof OpenConversation);
        }

        public int hashCode() {
            // Constant hash, consistent with type-based equality.
            return -1022082211;
        }

        public String toString() {
            return "OpenConversation";
        }
    }
}
