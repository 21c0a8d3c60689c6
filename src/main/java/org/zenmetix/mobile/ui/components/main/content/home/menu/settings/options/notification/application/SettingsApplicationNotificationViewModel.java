package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.usecase.NotificationUseCase;

import app.notification.NotificationSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Both dependencies share one type. Reads go through userRepository's API repository, while
 * consent toggles go through consentRepository.
 */
public final class SettingsApplicationNotificationViewModel extends ViewModel {
    public final NotificationUseCase consentRepository;
    public final NotificationUseCase userRepository;
    public final MutableStateFlow<SettingsApplicationNotificationUiState> mutableState;
    public final StateFlow<SettingsApplicationNotificationUiState> uiState;

    public SettingsApplicationNotificationViewModel(final NotificationUseCase consentRepository, final NotificationUseCase userRepository) {
        super();
        this.consentRepository = consentRepository;
        this.userRepository = userRepository;
        MutableStateFlow<SettingsApplicationNotificationUiState> mutableState$iv = StateFlowKt.MutableStateFlow(new SettingsApplicationNotificationUiState());
        this.mutableState = mutableState$iv;
        this.uiState = FlowKt.asStateFlow(mutableState$iv);
        // This must run after mutableState is assigned, because the collector writes into it.
        // Loading starts as soon as the view model exists.
        this.getNotificationPreferences();
    }

    public final void getNotificationPreferences() {
        // The use case reads the user id and role from the session; a missing id is sent as an
        // empty string, so the flow is still built.
        Flow $this$collectLatest$iv = this.userRepository.getNotificationPreferences();
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = new SettingsApplicationNotificationViewModel$getNotificationPreferences$1(this, null);
        // The flow is collected in viewModelScope, so the collection is cancelled when the view
        // model is cleared.
        FlowKt.launchIn(FlowKt.onEach($this$collectLatest$iv, lambda), ViewModelKt.getViewModelScope(this));
    }

    public final void updateNewEventInAreaConsent(final boolean isChecked) {
        Flow notificationFlow = this.consentRepository.fetchNotifications(NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA, isChecked);
        Flow flow$iv = FlowKt.onEach(notificationFlow, new SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1(this, isChecked, null));
        FlowKt.launchIn(flow$iv, ViewModelKt.getViewModelScope(this));
        // This runs right after launchIn returns and does not wait for the server reply.
        this.clearError();
    }

    public final void updateNewParticipantNotificationConsent(final boolean isChecked) {
        Flow notificationFlow = this.consentRepository.fetchNotifications(NotificationSource.NEW_PARTICIPANT, isChecked);
        Flow flow$iv = FlowKt.onEach(notificationFlow, new SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1(this, isChecked, null));
        FlowKt.launchIn(flow$iv, ViewModelKt.getViewModelScope(this));
        // This runs right after launchIn returns and does not wait for the server reply.
        this.clearError();
    }

    public final void selectBottomSheet(final NotificationSource bottomSheetType) {
        MutableStateFlow $this$update$iv = this.mutableState;
        Object prevValue$iv$iv = $this$update$iv.getValue();
        SettingsApplicationNotificationUiState it = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
        // Only the bottom sheet argument is applied; every other field keeps its old value.
        SettingsApplicationNotificationUiState settingsApplicationNotificationUiState = it.copy(it.isLoading(), it.isGeneralError(), it.getLastSendToApi(), bottomSheetType, it.getNewParticipantNotificationConsent(), it.getNewEventInAreaConsent());
        $this$update$iv.setValue(settingsApplicationNotificationUiState);
    }

    public final void clearError() {
        MutableStateFlow $this$update$iv = this.mutableState;
        Object prevValue$iv$iv = $this$update$iv.getValue();
        SettingsApplicationNotificationUiState it = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
        // This clears the error and resets the bottom sheet to null, and keeps loading and both
        // switches as they were.
        SettingsApplicationNotificationUiState settingsApplicationNotificationUiState = it.copy(it.isLoading(), false, it.getLastSendToApi(), null, it.getNewParticipantNotificationConsent(), it.getNewEventInAreaConsent());
        $this$update$iv.setValue(settingsApplicationNotificationUiState);
    }

    /** Closes the turn-off question without changing anything. */
    public final void hideBottomSheetView() {
        this.selectBottomSheet(null);
    }

    /** The answer "turn off" to the question: the asked switch is saved as off. */
    public final void updateConsent() {
        NotificationSource source = this.uiState.getValue().isShowBottomSheet();
        if (source == NotificationSource.NEW_PARTICIPANT) {
            this.updateNewParticipantNotificationConsent(false);
        } else if (source == NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA) {
            this.updateNewEventInAreaConsent(false);
        }
    }

    /** A tap on the new-participant switch: turning it on is saved at once, turning it off asks first. */
    public final void changeNewParticipantNotificationConsent() {
        if (this.uiState.getValue().getNewParticipantNotificationConsent()) {
            this.selectBottomSheet(NotificationSource.NEW_PARTICIPANT);
        } else {
            this.updateNewParticipantNotificationConsent(true);
        }
    }

    /** A tap on the new-events-in-the-area switch: turning it on is saved at once, turning it off asks first. */
    public final void changeNewEventInAreaConsent() {
        if (this.uiState.getValue().getNewEventInAreaConsent()) {
            this.selectBottomSheet(NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA);
        } else {
            this.updateNewEventInAreaConsent(true);
        }
    }

    /** Shows the error view; its retry runs [retry]. */
    public final void showGeneralError(final Function0<Unit> retry) {
        MutableStateFlow<SettingsApplicationNotificationUiState> $this$update$iv = this.mutableState;
        SettingsApplicationNotificationUiState it;
        do {
            it = $this$update$iv.getValue();
        } while (!$this$update$iv.compareAndSet(it, it.copy(false, true, retry, it.isShowBottomSheet(), it.getNewParticipantNotificationConsent(), it.getNewEventInAreaConsent())));
    }
}
