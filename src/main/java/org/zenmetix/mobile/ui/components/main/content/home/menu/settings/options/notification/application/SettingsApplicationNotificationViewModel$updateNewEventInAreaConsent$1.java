package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import coroutines.Continuation;

import intrinsics.CoroutineSingletons;

import resource.AvatarResult;
import resource.ErrorResource;
import resource.LoadingResource;
import resource.Resource;

import internal.CoroutineInfo;
import internal.SuspendLambda;

import flow.MutableStateFlow;

import functions.TwoArgAction;

import runtime.ResultUtils;

import preferences.NotificationPreference;

import core.Unit;

/**
 * This handles each Resource from the new-event-in-area update; on success, only that switch
 * changes.
 */
@CoroutineInfo(
    c = "org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1",
    f = "SettingsApplicationNotificationViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
final class SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1 extends SuspendLambda implements TwoArgAction {
    public Object emittedEvent;
    // The value is kept so that an error can resend the same requested value.
    public final boolean $isChecked;
    public final SettingsApplicationNotificationViewModel viewModel;

    public SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1(final SettingsApplicationNotificationViewModel viewModel, final boolean isChecked, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$isChecked = isChecked;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1 lambda = new SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1(this.viewModel, this.$isChecked, continuation);
        // Each emission gets a fresh instance that holds the emitted value for invokeSuspend.
        lambda.emittedEvent = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1 lambda = (SettingsApplicationNotificationViewModel$updateNewEventInAreaConsent$1) this.create((Resource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        Resource response = (Resource) this.emittedEvent;
        if (response instanceof ErrorResource) {
            // An error relaunches the same update, which also resets the bottom sheet to null
            // again.
            this.viewModel.updateNewEventInAreaConsent(this.$isChecked);
        } else if (response instanceof LoadingResource) {
            MutableStateFlow $this$update$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv;
            SettingsApplicationNotificationUiState settingsApplicationNotificationUiState;
            do {
                prevValue$iv$iv = $this$update$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
                // Mask 62 applies only the first argument, which sets loading to true.
                settingsApplicationNotificationUiState = SettingsApplicationNotificationUiState.copy$default(it$iv$iv, true, null, false, false, 62);
            } while (!$this$update$iv.compareAndSet(prevValue$iv$iv, settingsApplicationNotificationUiState));
        } else if (response instanceof AvatarResult) {
            MutableStateFlow viewModel$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv2;
            NotificationPreference it3;
            // Mask 31 is binary 011111, so only the fourth argument applies. The switch takes the
            // server's enabled value, not isChecked.
            do {
                prevValue$iv$iv2 = viewModel$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv2 = (SettingsApplicationNotificationUiState) prevValue$iv$iv2;
                // Here the payload is a single preference, not the list that the initial fetch
                // receives.
                it3 = (NotificationPreference) ((AvatarResult) response).payload;
            } while (!viewModel$iv.compareAndSet(prevValue$iv$iv2, SettingsApplicationNotificationUiState.copy$default((SettingsApplicationNotificationUiState) this.viewModel.mutableState.getValue(), false, null, false, it3.enabled, 31)));
        }
        return Unit.INSTANCE;
    }
}
