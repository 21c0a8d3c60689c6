package app.di;

import C2.f0_2;

import H6.e0_2;
import H6.q_2;

import app.navigation.FirebaseNavigator;
import org.zenmetix.mobile.ui.main.MainActivity;
import org.zenmetix.mobile.ui.main.observer.CurrentActivityObserver;

/**
 * Fills MainActivity's fields from the application-level providers and builds the set of view
 * model class names.
 */
public final class MainActivityInjector extends Event{
    public final AppComponent component;
    public final ActivityComponent factory;

    public MainActivityInjector(AppComponent component, ActivityComponent factory) {
        this.component = component;
        this.factory = factory;
    }

    @Override
    public final void injectMembers(MainActivity instance) {
        // Each cast must match what that provider returns. A mismatch fails here with
        // ClassCastException when the activity is injected, not at compile time.
        AppComponent component = this.component;
        instance.activityObserver = (CurrentActivityObserver) component.providerOf3.get();
        instance.firebaseNavigator = (FirebaseNavigator) component.providerOf2.get();
    }

    /**
     * Builds a set of 81 fully qualified view model class names, each mapped to Boolean.TRUE. The
     * names are plain strings, so the compiler does not check them. Renaming or moving one of
     * these classes leaves a stale entry here until this list is edited by hand.
     */
    public final d8.b_2 viewModelProvider() {
        // 81 is the exact number of builder.B calls below. Change this value and the one on the
        // next line together whenever an entry is added or removed.
        q_2.c(81, "expectedSize");
        f0_2 builder = new f0_2(81, 4);
        Boolean value = Boolean.TRUE;
        // Entries are listed in order of their simple class name, from AddEventToCalendarViewModel
        // to UpdateProfileViewModel. Every entry gets the same TRUE value.
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.AddPhotoViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.list.EventsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.feedback.main.FeedbackViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.first.login.FirstLoginStartViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.HomeViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.login.LoginViewModel", value);
        // MainActivityViewModel and MainViewModel are two separate entries under ui.main, and
        // neither replaces the other.
        builder.B("org.zenmetix.mobile.ui.main.MainActivityViewModel", value);
        builder.B("org.zenmetix.mobile.ui.main.MainViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.MapGoogleViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.MenuViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressViewModel", value);
        builder.B("org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentChildrenConsentViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditingSocialListViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.PsychologicalConsultationCalendarViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationOptionsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.push.PushScreenViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportProfileViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.toolbar.ToolbarViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionViewModel", value);
        builder.B("org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileViewModel", value);
        // The builder is used only up to this point. After this call nothing else is added to the
        // keys.
        e0_2 keys = builder.e();
        return new d8.b_2(keys, 0);
    }
}
