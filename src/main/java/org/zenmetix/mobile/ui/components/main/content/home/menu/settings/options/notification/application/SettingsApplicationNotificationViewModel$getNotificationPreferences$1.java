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

import common.BooleanUtils;

import preferences.NotificationPreference;
import preferences.NotificationSource;

import java.util.Iterator;

import core.Unit;

/**
 * This handles each Resource the preferences flow emits: an error refetches, loading sets the
 * flag, and a result fills both switches.
 */
@CoroutineInfo(
    c = "org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel$getNotificationPreferences$1",
    f = "SettingsApplicationNotificationViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
final class SettingsApplicationNotificationViewModel$getNotificationPreferences$1 extends SuspendLambda implements TwoArgAction {
    public Object emittedEvent;
    public final SettingsApplicationNotificationViewModel viewModel;

    public SettingsApplicationNotificationViewModel$getNotificationPreferences$1(final SettingsApplicationNotificationViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = new SettingsApplicationNotificationViewModel$getNotificationPreferences$1(this.viewModel, continuation);
        // Each emission gets a fresh instance that holds the emitted value for invokeSuspend.
        lambda.emittedEvent = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = (SettingsApplicationNotificationViewModel$getNotificationPreferences$1) this.create((Resource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // This runs straight through because nothing here suspends, so invoke always returns Unit.
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure($result);
        Resource notificationResponse = (Resource) this.emittedEvent;
        if (notificationResponse instanceof ErrorResource) {
            // An error starts a whole new fetch and leaves the state as it was.
            this.viewModel.getNotificationPreferences();
        } else if (notificationResponse instanceof LoadingResource) {
            MutableStateFlow $this$update$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv;
            SettingsApplicationNotificationUiState settingsApplicationNotificationUiState;
            // The loop retries until no other update lands between the read and the compareAndSet.
            do {
                prevValue$iv$iv = $this$update$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
                // Mask 62 is binary 111110, so only the first argument applies: loading becomes
                // true and everything else is kept.
                settingsApplicationNotificationUiState = SettingsApplicationNotificationUiState.copy$default(it$iv$iv, true, null, false, false, 62);
            } while (!$this$update$iv.compareAndSet(prevValue$iv$iv, settingsApplicationNotificationUiState));
        } else if (notificationResponse instanceof AvatarResult) {
            MutableStateFlow viewModel$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv2;
            Boolean bool2;
            SettingsApplicationNotificationUiState obj;
            boolean z;
            // Mask 15 is binary 001111, so only the last two arguments apply: both switches are
            // set and the other fields are kept.
            do {
                prevValue$iv$iv2 = viewModel$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv2 = (SettingsApplicationNotificationUiState) prevValue$iv$iv2;
                AvatarResult result = (AvatarResult) notificationResponse;
                NotificationPreference consentNewEventInArea = null;
                // The first match wins. Later entries with the same source are ignored, and an
                // empty list or no match leaves null.
                Iterator iterator = ((Iterable) result.payload).iterator();
                while (iterator.hasNext()) {
                    NotificationPreference element$iv$iv = (NotificationPreference) iterator.next();
                    if (element$iv$iv.source == NotificationSource.NEW_EVENT_IN_AREA) {
                        consentNewEventInArea = element$iv$iv;
                        break;
                    }
                }
                NotificationPreference consentNewParticipant = null;
                Iterator iterator2 = ((Iterable) result.payload).iterator();
                while (iterator2.hasNext()) {
                    NotificationPreference element$iv$iv2 = (NotificationPreference) iterator2.next();
                    if (element$iv$iv2.source == NotificationSource.NEW_PARTICIPANT_NOTIFICATION) {
                        consentNewParticipant = element$iv$iv2;
                        break;
                    }
                }
                obj = (SettingsApplicationNotificationUiState) this.viewModel.mutableState.getValue();
                // A missing preference counts as off, because orFalse turns null into false; bool2
                // is treated the same way below.
                z = BooleanUtils.orFalse(consentNewEventInArea != null ? Boolean.valueOf(consentNewEventInArea.enabled) : null);
                bool2 = consentNewParticipant != null ? Boolean.valueOf(consentNewParticipant.enabled) : null;
            } while (!viewModel$iv.compareAndSet(prevValue$iv$iv2, SettingsApplicationNotificationUiState.copy$default(obj, false, null, BooleanUtils.orFalse(bool2), z, 15)));
        }
        return Unit.INSTANCE;
    }
}
