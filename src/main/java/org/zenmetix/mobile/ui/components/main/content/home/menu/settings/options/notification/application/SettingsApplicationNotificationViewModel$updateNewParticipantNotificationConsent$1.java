/*
 * Handles each Resource emitted while saving the new-participant consent, as the onEach action
 * that updateNewParticipantNotificationConsent launches in the view model scope. The requested
 * isChecked value travels with each instance, so the error view's retry sends the same request
 * again. Loading marks the state as loading, and an AvatarResult with one NotificationPreference
 * sets the new-participant switch from that preference. State changes go through a compareAndSet
 * loop on the view model's shared mutableState, and nothing in the body suspends.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import resource.AvatarResult;
import resource.ErrorResource;
import resource.Loading;
import resource.Resource;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

import app.notification.NotificationPreference;

import kotlin.Unit;

@DebugMetadata(
    c = "org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1",
    f = "SettingsApplicationNotificationViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
final class SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the Resource of the current emission, stored by create and read by invokeSuspend.
    public Object emittedEvent;
    // Holds the value the user requested; apart from being passed on by create, it is read only by
    // the retry lambda in the error branch.
    public final boolean $isChecked;
    // Gives access to mutableState, showGeneralError and updateNewParticipantNotificationConsent.
    public final SettingsApplicationNotificationViewModel viewModel;

    public SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1(final SettingsApplicationNotificationViewModel viewModel, final boolean isChecked, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$isChecked = isChecked;
    }

    // Gives each emission its own instance, carrying the same view model and isChecked forward.
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1 lambda = new SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1(this.viewModel, this.$isChecked, continuation);
        lambda.emittedEvent = value;
        return lambda;
    }

    // Handles one emission synchronously; a non-Resource p1 throws ClassCastException in the cast,
    // and the result is always Unit.
    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1 lambda = (SettingsApplicationNotificationViewModel$updateNewParticipantNotificationConsent$1) this.create((Resource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when the resume value is a failed Result, which the Unit from invoke never
        // is.
        ResultKt.throwOnFailure($result);
        Resource response = (Resource) this.emittedEvent;
        if (response instanceof ErrorResource) {
            // An error shows the error view, whose retry relaunches the same update.
            this.viewModel.showGeneralError(() -> { this.viewModel.updateNewParticipantNotificationConsent(this.$isChecked); return Unit.INSTANCE; });
        } else if (response instanceof Loading) {
            MutableStateFlow $this$update$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv;
            SettingsApplicationNotificationUiState settingsApplicationNotificationUiState;
            // If another write lands between getValue and compareAndSet, the comparison fails and
            // the copy is rebuilt from the state that is current now.
            do {
                prevValue$iv$iv = $this$update$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
                // Only loading changes: it becomes true.
                settingsApplicationNotificationUiState = it$iv$iv.copy(true, it$iv$iv.isGeneralError(), it$iv$iv.getLastSendToApi(), it$iv$iv.isShowBottomSheet(), it$iv$iv.getNewParticipantNotificationConsent(), it$iv$iv.getNewEventInAreaConsent());
            } while (!$this$update$iv.compareAndSet(prevValue$iv$iv, settingsApplicationNotificationUiState));
        } else if (response instanceof AvatarResult) {
            MutableStateFlow viewModel$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv2;
            NotificationPreference it3;
            SettingsApplicationNotificationUiState it$iv$iv2;
            // Only the new-participant switch changes. The switch takes the
            // server's enabled value, not isChecked.
            do {
                // Example: a tap to turn on sends isChecked true, and if the server returns
                // consent false, the switch shows off.
                prevValue$iv$iv2 = viewModel$iv.getValue();
                it$iv$iv2 = (SettingsApplicationNotificationUiState) prevValue$iv$iv2;
                // The data must be one NotificationPreference in this flow, or the cast fails.
                it3 = (NotificationPreference) ((AvatarResult) response).getData();
            } while (!viewModel$iv.compareAndSet(prevValue$iv$iv2, it$iv$iv2.copy(it$iv$iv2.isLoading(), it$iv$iv2.isGeneralError(), it$iv$iv2.getLastSendToApi(), it$iv$iv2.isShowBottomSheet(), it3.getNotificationConsent(), it$iv$iv2.getNewEventInAreaConsent())));
        }
        // A Resource that is neither error, loading nor result leaves the state as it was.
        return Unit.INSTANCE;
    }
}
