/*
 * Handles each Resource emitted by the notification-preferences flow, running as the onEach action
 * that getNotificationPreferences launches in the view model scope, and writes into the view
 * model's shared mutableState. An ErrorResource hands showGeneralError a retry, a Loading sets
 * loading to true, and an AvatarResult carries a list of preferences from which both switch values
 * are picked by source. Every state write goes through a read-copy-compareAndSet loop, so a change
 * made in between by another method is rebuilt on rather than lost. The body has no suspending
 * call, so invoke runs it to the end at once.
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

import extensions.NullableExtensionsKt;

import app.notification.NotificationPreference;
import app.notification.NotificationSource;

import java.util.Iterator;

import kotlin.Unit;

@DebugMetadata(
    c = "org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel$getNotificationPreferences$1",
    f = "SettingsApplicationNotificationViewModel.kt",
    l = {},
    m = "invokeSuspend"
)
final class SettingsApplicationNotificationViewModel$getNotificationPreferences$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the emission being handled; create stores it on each fresh instance, and invokeSuspend
    // reads it back as a Resource.
    public Object emittedEvent;
    // Gives access to mutableState, showGeneralError and getNotificationPreferences; create passes
    // it on to every instance it builds.
    public final SettingsApplicationNotificationViewModel viewModel;

    public SettingsApplicationNotificationViewModel$getNotificationPreferences$1(final SettingsApplicationNotificationViewModel viewModel, final Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    // Builds a new instance for each emission instead of reusing this one, so each emission keeps
    // its own emittedEvent.
    @Override
    public final Continuation create(final Object value, final Continuation continuation) {
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = new SettingsApplicationNotificationViewModel$getNotificationPreferences$1(this.viewModel, continuation);
        lambda.emittedEvent = value;
        return lambda;
    }

    // Called by onEach for every emission; p1 must be a Resource or the cast throws
    // ClassCastException. invokeSuspend is called directly with Unit and its return is dropped,
    // which works because the body completes without suspending.
    @Override
    public final Object invoke(Object p1, Object p2) {
        SettingsApplicationNotificationViewModel$getNotificationPreferences$1 lambda = (SettingsApplicationNotificationViewModel$getNotificationPreferences$1) this.create((Resource) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failed Result; the Unit passed by invoke never
        // triggers it.
        ResultKt.throwOnFailure($result);
        Resource notificationResponse = (Resource) this.emittedEvent;
        if (notificationResponse instanceof ErrorResource) {
            // An error shows the error view, whose retry starts a whole new fetch.
            this.viewModel.showGeneralError(() -> { this.viewModel.getNotificationPreferences(); return Unit.INSTANCE; });
        } else if (notificationResponse instanceof Loading) {
            MutableStateFlow $this$update$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv;
            SettingsApplicationNotificationUiState settingsApplicationNotificationUiState;
            // Update loop: read the state, build a copy, and store it only if the flow still holds
            // the value read. Otherwise the loop runs again and rebuilds from the newer value.
            do {
                prevValue$iv$iv = $this$update$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv = (SettingsApplicationNotificationUiState) prevValue$iv$iv;
                // Only loading changes: it becomes true and everything else is kept.
                settingsApplicationNotificationUiState = it$iv$iv.copy(true, it$iv$iv.isGeneralError(), it$iv$iv.getLastSendToApi(), it$iv$iv.isShowBottomSheet(), it$iv$iv.getNewParticipantNotificationConsent(), it$iv$iv.getNewEventInAreaConsent());
            } while (!$this$update$iv.compareAndSet(prevValue$iv$iv, settingsApplicationNotificationUiState));
        } else if (notificationResponse instanceof AvatarResult) {
            MutableStateFlow viewModel$iv = this.viewModel.mutableState;
            Object prevValue$iv$iv2;
            Boolean bool2;
            SettingsApplicationNotificationUiState obj;
            boolean z;
            // Only the last two arguments change: both switches are set and the other fields are
            // kept.
            do {
                prevValue$iv$iv2 = viewModel$iv.getValue();
                SettingsApplicationNotificationUiState it$iv$iv2 = (SettingsApplicationNotificationUiState) prevValue$iv$iv2;
                // Here the data must be an Iterable of NotificationPreference or the casts throw,
                // whereas both update lambdas read a single preference from the same result type.
                AvatarResult result = (AvatarResult) notificationResponse;
                NotificationPreference consentNewEventInArea = null;
                // Takes the first preference whose source is NEW_INTERESTS_EVENT_IN_THE_AREA and
                // stops. Later entries with that source are ignored, and no match leaves null.
                Iterator iterator = ((Iterable) result.getData()).iterator();
                while (iterator.hasNext()) {
                    NotificationPreference element$iv$iv = (NotificationPreference) iterator.next();
                    if (element$iv$iv.getSource() == NotificationSource.NEW_INTERESTS_EVENT_IN_THE_AREA) {
                        consentNewEventInArea = element$iv$iv;
                        break;
                    }
                }
                // Makes a second pass over the same data for NEW_PARTICIPANT, with the same
                // first-match rule.
                NotificationPreference consentNewParticipant = null;
                Iterator iterator2 = ((Iterable) result.getData()).iterator();
                while (iterator2.hasNext()) {
                    NotificationPreference element$iv$iv2 = (NotificationPreference) iterator2.next();
                    if (element$iv$iv2.getSource() == NotificationSource.NEW_PARTICIPANT) {
                        consentNewParticipant = element$iv$iv2;
                        break;
                    }
                }
                // The copy is built from a fresh read of the state, not from prevValue. If the
                // state moved after prevValue was read, the compareAndSet below fails and the
                // whole loop repeats.
                obj = (SettingsApplicationNotificationUiState) this.viewModel.mutableState.getValue();
                // An absent preference leaves null, which goes to orFalse to yield a boolean. For
                // example, data holding only NEW_PARTICIPANT with consent true gives null here for
                // the area switch and TRUE for bool2.
                z = NullableExtensionsKt.orFalse(consentNewEventInArea != null ? Boolean.valueOf(consentNewEventInArea.getNotificationConsent()) : null);
                // Stays boxed here until orFalse unwraps it in the copy call. It fills the
                // new-participant argument, while z fills the last argument, the area switch.
                bool2 = consentNewParticipant != null ? Boolean.valueOf(consentNewParticipant.getNotificationConsent()) : null;
            } while (!viewModel$iv.compareAndSet(prevValue$iv$iv2, obj.copy(obj.isLoading(), obj.isGeneralError(), obj.getLastSendToApi(), obj.isShowBottomSheet(), NullableExtensionsKt.orFalse(bool2), z)));
        }
        // A Resource of any other type passes all three branches and leaves the state untouched;
        // the result is always Unit.
        return Unit.INSTANCE;
    }
}
