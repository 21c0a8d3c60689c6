/*
 * Injects MainActivity and supplies a map keyed by ViewModel class names. injectMembers copies
 * three app-wide singletons from the parent AppComponent into the activity's fields, so
 * MainActivity shares those instances with every other reader of the same providers.
 * viewModelProvider builds, on each call, an immutable map from fully qualified ViewModel class
 * names to TRUE and wraps it so it can be queried with Class keys. The constructor only stores
 * both components; nothing is fetched until a method runs.
 */
package app.di;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import app.navigation.Navigator;
import app.preferences.SessionRepository;
import org.zenmetix.mobile.ui.main.MainActivity;
import org.zenmetix.mobile.ui.main.observer.CurrentActivityObserver;

/**
 * One instance is made per build() of an ActivityComponent builder, holding the app component and
 * the activity-level component that produced it.
 */
public final class MainActivityInjector extends Event{
    /**
     * Source of every object injected here; all three fields come from its scoped providers.
     */
    public final AppComponent component;
    /**
     * The activity-level component that built this injector; it carries the activity's cached
     * RetainedLifecycleImpl.
     */
    public final ActivityComponent factory;

    public MainActivityInjector(AppComponent component, ActivityComponent factory) {
        this.component = component;
        this.factory = factory;
    }

    /**
     * Each call overwrites the three fields; because the providers are scoped, injecting a second
     * MainActivity gives it the very same observer, navigator and session objects as the first.
     */
    @Override
    public final void injectMembers(MainActivity instance) {
        AppComponent component = this.component;
        // Id 3 resolves to CurrentActivityObserver; a first get() here builds it if nothing else
        // has yet.
        instance.activityObserver = (CurrentActivityObserver) component.providerOf3.get();
        // The Navigator from providerOf2 goes into the field named firebaseNavigator; the field
        // name and the provider type differ, so match by type when rewiring.
        instance.firebaseNavigator = (Navigator) component.providerOf2.get();
        // SessionRepository comes from id 6, the same instance the rest of the app receives.
        instance.sessionRepository = (SessionRepository) component.providerOf6.get();
    }

    /**
     * Returns a new map on every call; no result is cached, so callers that need it repeatedly
     * should keep their own reference.
     */
    public final Map<Class<?>, Boolean> viewModelProvider() {
        // 81 is the exact number of builder.put calls below. Change it whenever an entry is added
        // or removed.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(81);
        // Every entry maps to this one TRUE value, so the map acts as a set of names: a class not
        // listed gives null on lookup, not false.
        Boolean value = Boolean.TRUE;
        // Entries are ordered alphabetically by simple class name, from
        // AddEventToCalendarViewModel to UpdateProfileViewModel; the map keeps insertion order, so
        // placing new names in that sequence keeps iteration predictable.
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.AddPhotoViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.list.EventsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.feedback.main.FeedbackViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.first.login.FirstLoginStartViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.HomeViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.login.LoginViewModel", value);
        // Not every key shares the components prefix: these two sit in ui.main and others in
        // ui.common, so each key must be the class's exact fully qualified name, written out in
        // full.
        builder.put("org.zenmetix.mobile.ui.main.MainActivityViewModel", value);
        builder.put("org.zenmetix.mobile.ui.main.MainViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.MapGoogleViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.MenuViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressViewModel", value);
        // A key that does not match a class name exactly is simply never found by a Class lookup;
        // nothing checks the strings when the map is built.
        builder.put("org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentChildrenConsentViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditingSocialListViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.PsychologicalConsultationCalendarViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationOptionsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.push.PushScreenViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportProfileViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.toolbar.ToolbarViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionViewModel", value);
        builder.put("org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileViewModel", value);
        // buildOrThrow rejects duplicate keys with IllegalArgumentException, so putting the same
        // class name twice makes every call to this method fail, not just drop the extra entry.
        ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
        // LazyClassKeyMap presents the String-keyed map as one keyed by Class, matching a
        // requested class by its name, so the listed classes do not have to be loaded to build the
        // map.
        return LazyClassKeyMap.of(keys);
    }
}
