package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import operators.AttendeeGroup;
import operators.FlowConfig;

import app.crypto.CryptoUtil;

import flow.Flow;
import flow.FlowBuilder;
import flow.MutableStateFlow;
import flow.MutableStateFlowFactory;
import flow.StateFlow;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.usecase.NotificationUseCase;

import notifications.NotificationApiRepository;
import app.notifications.NotificationPreferencesFlow;

import app.preferences.SessionRepository;

import app.flow.EmitSuspendLambda;

import preferences.NotificationSource;

/**
 * Both dependencies share one type. Reads go through userRepository's API repository, while
 * consent toggles go through consentRepository.
 */
public final class SettingsApplicationNotificationViewModel extends ViewModel {
    public final NotificationUseCase consentRepository;
    public final NotificationUseCase userRepository;
    public final MutableStateFlow mutableState;
    public final StateFlow uiState;

    public SettingsApplicationNotificationViewModel(final NotificationUseCase consentRepository, final NotificationUseCase userRepository) {
        super();
        this.consentRepository = consentRepository;
        this.userRepository = userRepository;
        MutableStateFlow mutableState$iv = MutableStateFlowFactory.create(new SettingsApplicationNotificationUiState(0));
        this.mutableState = mutableState$iv;
        this.uiState = new StateFlow(mutableState$iv);
        // This must run after mutableState is assigned, because the collector writes into it.
        // Loading starts as soon as the view model exists.
        this.getNotificationPreferences();
    }

    public final void getNotificationPreferences() {
        NotificationApiRepository notificationApiRepository = this.userRepository.notificationApiRepository;
        SessionRepository sessionRepository = notificationApiRepository.sessionRepository;
        String token = sessionRepository.getToken();
        // A missing session token is sent as an empty string, so the flow is still built.
        String tokenOrEmpty = token == null ? "" : token;
        String locale = CryptoUtil.encode(sessionRepository.getLocale());
        NotificationPreferencesFlow notificationPreferencesFlow = new NotificationPreferencesFlow(null, notificationApiRepository, tokenOrEmpty, locale);
        FlowBuilder flowBuilder = new FlowBuilder(notificationPreferencesFlow);
        Flow flow$iv = new Flow(new EmitSuspendLambda(2, null), flowBuilder);
        Flow $this$collectLatest$iv = new Flow(flow$iv, new FlowConfig(3, 1, null));
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = new SettingsApplicationNotificationViewModel$getNotificationPreferences$1(this, null);
        // The flow is collected in viewModelScope, so the collection is cancelled when the view
        // model is cleared.
        MutableStateFlowFactory.launchIn(new AttendeeGroup($this$collectLatest$iv, lambda, 3), ViewModelKt.getViewModelScope(this));
    }

    public final void updateNewEventInAreaConsent(final boolean isChecked) {
        Flow notificationFlow = this.consentRepository.fetchNotifications(NotificationSource.NEW_EVENT_IN_AREA, isChecked);
        AttendeeGroup flow$iv = new AttendeeGroup(notificationFlow, new SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1(this, isChecked, null), 3);
        MutableStateFlowFactory.launchIn(flow$iv, ViewModelKt.getViewModelScope(this));
        // This runs right after launchIn returns and does not wait for the server reply.
        this.clearError();
    }

    public final void updateNewParticipantNotificationConsent(final boolean isChecked) {
        Flow notificationFlow = this.consentRepository.fetchNotifications(NotificationSource.NEW_PARTICIPANT_NOTIFICATION, isChecked);
        AttendeeGroup flow$iv = new AttendeeGroup(notificationFlow, new SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1(this, isChecked, null), 3);
        MutableStateFlowFactory.launchIn(flow$iv, ViewModelKt.getViewModelScope(this));
        // This runs right after launchIn returns and does not wait for the server reply.
        this.clearError();
    }

    public final void selectBottomSheet(final NotificationSource bottomSheetType) {
        MutableStateFlow $this$update$iv = this.mutableState;
        Object prevValue$iv$iv = $this$update$iv.getValue();
        SettingsApplicationNotificationUiState it = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
        // Mask 55 is binary 110111. Set bits keep the old values, so only the bottom sheet
        // argument is applied.
        SettingsApplicationNotificationUiState settingsApplicationNotificationUiState = SettingsApplicationNotificationUiState.copy$default(it, false, bottomSheetType, false, false, 55);
        $this$update$iv.setValue(null, settingsApplicationNotificationUiState);
    }

    public final void clearError() {
        MutableStateFlow $this$update$iv = this.mutableState;
        Object prevValue$iv$iv = $this$update$iv.getValue();
        SettingsApplicationNotificationUiState it = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
        // With mask 55 only the bottom sheet is replaced, so this resets it to null and keeps
        // loading and both switches as they were.
        SettingsApplicationNotificationUiState settingsApplicationNotificationUiState = SettingsApplicationNotificationUiState.copy$default(it, false, null, false, false, 55);
        $this$update$iv.setValue(null, settingsApplicationNotificationUiState);
    }
}
