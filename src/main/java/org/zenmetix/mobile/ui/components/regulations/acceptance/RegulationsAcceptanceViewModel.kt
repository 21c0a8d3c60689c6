package org.zenmetix.mobile.ui.components.regulations.acceptance;

import Y8.g0_2;
import Y8.m0_2;
import Y8.z0_2;

import androidx.lifecycle.ViewModel;

import app.usecase.ProfileUseCase;

public final class RegulationsAcceptanceViewModel extends ViewModel {
  public final z0_2 uiStateFlow;

  public final g0_2 uiState;

  public final ProfileUseCase repository;

  public RegulationsAcceptanceViewModel(ProfileUseCase repository) {
    this.repository = repository;
    this.uiStateFlow = m0_2.c(new RegulationsAcceptanceUiState());
    // Must come after the flow is assigned, because uiState is built from uiStateFlow, which is
    // still null before it.
    this.uiState = new g0_2(this.uiStateFlow);
  }
}
