/*
 * An androidx ViewModel that only keeps the SessionRoleUseCase passed to its constructor in a
 * public final field, with no other behavior.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options;

import androidx.lifecycle.ViewModel;

import app.usecase.SessionRoleUseCase;

public final class PsychologicalConsultationOptionsViewModel extends ViewModel {
    public final SessionRoleUseCase repository;

    public PsychologicalConsultationOptionsViewModel(SessionRoleUseCase repository) {
        this.repository = repository;
    }
}
