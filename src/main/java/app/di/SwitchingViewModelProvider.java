/*
 * Builds one view model on demand from a fixed integer id and returns it through the javax.inject
 * Provider contract, so one class serves eighty-one branches. The id is fixed when the provider is
 * constructed. Each get() call runs the matching switch branch. The branch pulls dependencies from
 * the two components' provider fields, from static ActivityRetainedComponentImpl helpers and from
 * the saved-state handle. It wraps some of them in newly constructed use case objects and returns
 * a new view model. Nothing is cached here, so repeated get() calls create new objects. An id
 * outside 0 to 80 fails only when get() runs.
 */
package app.di;

import android.content.Context;

import javax.inject.Provider;

import configuration.ConfigurationRepository;
import app.api.ConfigurationApi;
import app.api.ParentChildrenApi;
import app.api.StudentApi;
import app.auth.AuthRepositoryImpl;
import app.children.consent.ApiHolder;
import app.categories.TagsRepository;
import app.consent.RemoteDataSource;
import app.validation.Validator;
import app.contact.ContactDependencies;
import app.cursecheck.CurseCheckRepository;
import learningprogress.ApiServices;
import app.domain.UserAgreementRepository;
import app.event.ServiceBundle;
import app.feedback.FeedbackApiRepository;
import app.events.paging.MapDataSource;
import app.dashboard.DashboardRepository;
import app.news.NewsRepository;
import app.notifications.NotificationServices;
import app.async.PsychologistRepository;
import app.device.DeviceInfoProvider;
import app.eventfilter.EventFilterStateHolder;
import app.eventfilter.FilterCounter;
import app.eventfilter.IdleState;
import app.eventfilter.ParticipantFilterState;
import app.eventfilter.EventUiMapper;
import app.eventfilter.LoadingState;
import app.preferences.SessionRepository;
import app.preferences.SettingsRepository;
import session.LocalSessionConfiguration;
import app.ui.DataSource;
import app.AppDataSource;
import dagger.internal.Preconditions;
import app.usecase.AuthUseCase;
import app.usecase.ChildrenUseCase;
import app.usecase.ChildrenUseCase2;
import app.usecase.EventsQueryUseCase;
import app.usecase.EventsUseCase;
import app.usecase.FeedbackUseCase;
import app.usecase.MapUseCase;
import app.usecase.MapUseCase2;
import app.usecase.NotificationManageUseCase;
import app.usecase.NotificationUseCase;
import app.usecase.ProfileUseCase;
import app.usecase.ProfileUseCase2;
import app.usecase.PsychologistDetailUseCase;
import app.usecase.PsychologistUseCase;
import app.usecase.SessionRoleUseCase;
import app.usecase.SettingsUseCase;
import app.usecase.SettingsWriteUseCase;

import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource;
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorViewModel;
import org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel;
import org.zenmetix.mobile.ui.components.feedback.main.FeedbackViewModel;
import org.zenmetix.mobile.ui.components.feedback.main.data.FeedbackHandler;
import org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsViewModel;
import org.zenmetix.mobile.ui.components.first.login.FirstLoginStartViewModel;
import org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorViewModel;
import org.zenmetix.mobile.ui.components.login.LoginViewModel;
import org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventResourceFactory;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.addoredit.validator.EventDetailsValidator;
import org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.details.factory.EventDatesFactory;
import org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.list.EventsViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.list.factory.GetEventsListParamsFactory;
import org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.factory.SignOffPeriodicEventUiFactory;
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventViewModel;
import org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.factory.SignUpPeriodicEventUiFactory;
import org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.HomeViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.MenuViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.PsychologicalConsultationCalendarViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationOptionsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentChildrenConsentViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailViewModel;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeFactory;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.MapGoogleViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.AddPhotoViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapViewModel;
import org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditingSocialListViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicViewModel;
import org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportProfileViewModel;
import org.zenmetix.mobile.ui.components.main.toolbar.ToolbarViewModel;
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource;
import org.zenmetix.mobile.ui.components.push.PushScreenViewModel;
import org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionViewModel;
import org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel;
import org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel;
import org.zenmetix.mobile.ui.main.MainActivityViewModel;
import org.zenmetix.mobile.ui.main.MainViewModel;
import org.zenmetix.mobile.ui.main.observer.ActivityHolder;

/**
 * Creates the view model selected by {@code switchId}.
 *
 * Dependencies are taken from the application component and from the view model component.
 */
public final class SwitchingViewModelProvider implements Provider {
  /**
   * Selects the single branch get() runs; it is final and set once, so a given provider instance
   * always produces the same view model type. Valid values are 0 through 80; any other value makes
   * every get() call throw.
   */
  private final int switchId;

  /**
   * Used directly for provider fields such as providerOf5, providerOf34 and providerOf50, and for
   * the network module context in cases 0 and 80; other branches reach provider fields through
   * activityRetainedComponent.appComponent instead.
   */
  private final AppComponent appComponent;

  /**
   * Supplies the savedStateHandle passed to many view models and its own appComponent reference,
   * and is the argument to the static ActivityRetainedComponentImpl helpers that build shared use
   * cases.
   */
  private final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Stores the three references without checking them, so a bad id or a null component shows up
   * only when get() runs. Cases 18, 19, 46, 50 and 52 dereference neither component and would
   * still succeed if both were null.
   */
  public SwitchingViewModelProvider(AppComponent appComponent,
      ActivityRetainedComponentImpl activityRetainedComponent, int switchId) {
    this.appComponent = appComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.switchId = switchId;
  }

  /**
   * The raw Provider type makes get() return Object, so the caller must cast the result to the
   * view model class that matches switchId; a mismatched cast fails at the call site, not here.
   * Each call builds a new view model, so calling get() twice with one id yields two distinct
   * instances.
   */
  @Override
  public final Object get() {
    // Every branch passes constructor arguments by position. Where a constructor takes several
    // arguments of the same type, moving a line swaps which instance lands in which parameter, and
    // the compiler cannot catch it.
    switch (switchId) {
      // Reads the context from appComponent's network module and checks it before building
      // anything. The settings repository provider is then queried four times, once per use case.
      // The three SettingsWriteUseCase objects are separate instances in the first, third and
      // fourth parameter slots.
      case 0: {
        Context context = appComponent.networkModule.context;
        // checkNotNullFromProvides throws a NullPointerException when the context is null, so a
        // missing context fails at this point rather than later inside the view model.
        Preconditions.checkNotNullFromProvides(context);
        return new AddEventToCalendarViewModel(context,
          new SettingsWriteUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()),
          new SettingsUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()),
          new SettingsWriteUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()),
          new SettingsWriteUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()));
      }

      // Unlike case 0, this branch reads the context through
      // activityRetainedComponent.appComponent, and uses it only for the resource factory. It
      // mixes helper-built use cases with locally built EventsUseCase and EventsQueryUseCase
      // objects whose second argument (7 and 0 here) is passed on unchanged. The same two classes
      // get different numbers in other branches, so a line copied between cases must keep its own
      // number.
      case 1: {
        Context context = activityRetainedComponent.appComponent.networkModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new AddOrEditEventViewModel(activityRetainedComponent.savedStateHandle,
          (EventFilterStateHolder) appComponent.providerOf5.get(),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.viewModelHolder(activityRetainedComponent),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          ActivityRetainedComponentImpl.eventsQueryUseCase(activityRetainedComponent),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 7),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 0),
          ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          new AddOrEditEventResourceFactory(context),
          new EventDetailsValidator(),
          (LocalSessionConfiguration) appComponent.providerOf20.get(),
          (LoadingState) appComponent.providerOf21.get());
      }

      // Receives two profile use cases. The first is built here around the remote data source from
      // providerOf22, and the second comes from the profileUseCase helper; they are different
      // objects in fixed positions.
      case 2: {
        return new AddPhotoViewModel(
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Two session role use cases arrive here. One is built in this branch from the session
      // repository provider (providerOf6), and the other comes from the sessionRoleUseCase helper.
      // ProfileUseCase and ProfileUseCase2 are both constructed from the same remote data source
      // provider field, each through its own get() call.
      case 3: {
        return new ConsentViewModel(
          new SessionRoleUseCase((SessionRepository) activityRetainedComponent.appComponent.providerOf6.get()),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          new ProfileUseCase2((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Takes a single dependency cast from providerOf26; if that provider returned another type,
      // the cast here would throw ClassCastException when get() runs.
      case 4: {
        return new ContactWithUsViewModel(
          (ContactDependencies) activityRetainedComponent.appComponent.providerOf26.get());
      }

      // Reads the provider's learning progress services, as case 22 does.
      case 5: {
        // The children use case comes from the childrenUseCase2 helper rather than being built
        // here, matching case 22.
        return new EducationProgressChooseChildrenViewModel(
          (ApiServices) activityRetainedComponent.appComponent.providerOf28.get(),
          ActivityRetainedComponentImpl.childrenUseCase2(activityRetainedComponent));
      }

      // Reads the event filter state holder from appComponent directly, while case 8 reads the
      // same provider field through activityRetainedComponent.appComponent.
      case 6: {
        return new EventAddressViewModel((EventFilterStateHolder) appComponent.providerOf5.get(),
          ActivityRetainedComponentImpl.addressValidationUseCase(activityRetainedComponent));
      }

      // Pairs the event filter state holder with the category repository helper, the same pair of
      // sources that case 1 uses among its arguments.
      case 7: {
        return new EventCategoriesViewModel((EventFilterStateHolder) appComponent.providerOf5.get(),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent));
      }

      // The same providerOf5 field is queried twice for the first two parameters. Whether they
      // receive one shared object or two depends on the provider's binding, not on this code.
      case 8: {
        return new EventDateViewModel(
          (EventFilterStateHolder) activityRetainedComponent.appComponent.providerOf5.get(),
          (EventFilterStateHolder) activityRetainedComponent.appComponent.providerOf5.get(),
          activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // The largest branch, with twenty constructor arguments. Nine use cases are built locally:
      // EventsUseCase with 0, 1, 2 and 6, and EventsQueryUseCase with 3, 4, 2, 1 and 5. That makes
      // nine separate providerOf7.get() calls per view model, alongside the helper-built
      // eventsQueryUseCase and eventsUseCase. A new DataSource around the curse check repository,
      // a new Validator and a new EventDatesFactory are also created for each instance.
      case 9: {
        return new EventDetailsViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          (SessionRepository) activityRetainedComponent.appComponent.providerOf6.get(),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          ActivityRetainedComponentImpl.eventsQueryUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 0),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 3),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 4),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 1),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 2),
          new DataSource((CurseCheckRepository) activityRetainedComponent.appComponent.providerOf32.get()),
          new Validator(),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 1),
          ActivityRetainedComponentImpl.viewModelHolder(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          new EventDatesFactory(),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 2),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 6),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 5));
      }

      // The filter counter comes from providerOf35, the same provider field that cases 13 and 15
      // read, so these screens see whatever that binding shares.
      case 10: {
        return new EventFilterCategoriesViewModel((FilterCounter) appComponent.providerOf35.get(),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Combines the event filter state holder with the viewModelHolder helper, as case 1 also
      // does.
      case 11: {
        return new EventParticipantsGroupsViewModel((EventFilterStateHolder) appComponent.providerOf5.get(),
          ActivityRetainedComponentImpl.viewModelHolder(activityRetainedComponent));
      }

      // Depends only on the event filter state holder from providerOf5.
      case 12: {
        return new EventParticipantsViewModel((EventFilterStateHolder) appComponent.providerOf5.get());
      }

      // Shares the providerOf35 filter counter and the providerOf34 toolbar data source with case
      // 10.
      case 13: {
        return new EventsFilterViewModel((FilterCounter) appComponent.providerOf35.get(),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Needs only the saved-state handle and the helper-built events query use case.
      case 14: {
        return new EventsReasonForCancellationViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.eventsQueryUseCase(activityRetainedComponent));
      }

      // Builds three EventsUseCase objects (5, 4, 6) and one EventsQueryUseCase (5), each from its
      // own bundle lookup. The two SettingsUseCase arguments at the end are separate instances,
      // each from its own providerOf0.get() call. The list-parameter factory comes from
      // providerOf36, read only in this branch.
      case 15: {
        return new EventsViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.eventsQueryUseCase(activityRetainedComponent),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 5),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 4),
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 6),
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 5),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          (FilterCounter) appComponent.providerOf35.get(),
          ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          (GetEventsListParamsFactory) appComponent.providerOf36.get(),
          new SettingsUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()),
          new SettingsUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()));
      }

      // Like case 1, it reads the context through activityRetainedComponent.appComponent and
      // checks it for null first. The feedback handler combines that context with the
      // ActivityHolder from providerOf4, which no other branch reads.
      case 16: {
        Context context = activityRetainedComponent.appComponent.networkModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new FeedbackViewModel(
          new FeedbackHandler(context, (ActivityHolder) activityRetainedComponent.appComponent.providerOf4.get()),
          new FeedbackUseCase((FeedbackApiRepository) activityRetainedComponent.appComponent.providerOf37.get()));
      }

      // Receives two profile use cases (helper first, local second) plus a DataSource wrapping the
      // curse check repository from providerOf32, the same wrapper cases 9 and 54 build.
      case 17: {
        return new FirstLoginCreatorViewModel(ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          ActivityRetainedComponentImpl.addressValidationUseCase(activityRetainedComponent),
          new DataSource((CurseCheckRepository) activityRetainedComponent.appComponent.providerOf32.get()),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Takes no dependencies. This branch, together with 19, 46, 50 and 52, never touches either
      // component.
      case 18: {
        return new FirstLoginStartViewModel();
      }

      // Builds a view model with no constructor arguments, so it needs nothing from either
      // component.
      case 19: {
        return new GradeDetailsViewModel();
      }

      // Mixes both lookup paths. The settings repository is passed raw from
      // appComponent.providerOf0 and also wrapped in a write use case from
      // activityRetainedComponent.appComponent.providerOf0. The configuration repository, idle
      // state, session repository and device info provider come from appComponent fields directly.
      case 20: {
        return new HomeViewModel((ConfigurationRepository) appComponent.providerOf39.get(),
          (DashboardRepository) activityRetainedComponent.appComponent.providerOf40.get(),
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          new SettingsWriteUseCase((SettingsRepository) activityRetainedComponent.appComponent.providerOf0.get()),
          ActivityRetainedComponentImpl.userProfileUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          (SettingsRepository) appComponent.providerOf0.get(),
          (NoInternetErrorDataSource) appComponent.providerOf43.get(),
          (IdleState) appComponent.providerOf12.get(),
          (SessionRepository) appComponent.providerOf6.get(),
          (DeviceInfoProvider) appComponent.providerOf44.get());
      }

      // Same pairing as case 3: one session role use case built here from providerOf6 and one from
      // the helper.
      case 21: {
        return new InformationViewModel(
          new SessionRoleUseCase((SessionRepository) activityRetainedComponent.appComponent.providerOf6.get()),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // The progress repository and its data source are the provider's one learning progress
      // services object.
      case 22: {
        return new LearningProgressViewModel(activityRetainedComponent.savedStateHandle,
          (ApiServices) activityRetainedComponent.appComponent.providerOf28.get(),
          (ApiServices) activityRetainedComponent.appComponent.providerOf28.get(),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.childrenUseCase2(activityRetainedComponent));
      }

      // Wraps the AuthRepositoryImpl from providerOf45 in a new AuthUseCase. Case 51 passes that
      // provider's result unwrapped, and case 69 wraps it again.
      case 23: {
        return new LoginViewModel(
          new AuthUseCase((AuthRepositoryImpl) activityRetainedComponent.appComponent.providerOf45.get()),
          ActivityRetainedComponentImpl.userProfileUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          (ConfigurationRepository) activityRetainedComponent.appComponent.providerOf39.get(),
          (LocalSessionConfiguration) appComponent.providerOf20.get());
      }

      // Builds a UserAgreementRepository here from the session and configuration repositories. The
      // session repository provider is queried three times in this branch: once through
      // appComponent, and twice through activityRetainedComponent.appComponent for the agreement
      // repository and the AppDataSource.
      case 24: {
        return new MainActivityViewModel((SessionRepository) appComponent.providerOf6.get(),
          (NoInternetErrorDataSource) appComponent.providerOf43.get(),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          (IdleState) appComponent.providerOf12.get(),
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          new UserAgreementRepository(
            (SessionRepository) activityRetainedComponent.appComponent.providerOf6.get(),
            (ConfigurationRepository) activityRetainedComponent.appComponent.providerOf39.get()),
          (LocalSessionConfiguration) appComponent.providerOf20.get(),
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          new AppDataSource((SessionRepository) activityRetainedComponent.appComponent.providerOf6.get()));
      }

      // For example, new SwitchingViewModelProvider(app, retained, 25).get() calls
      // app.providerOf21.get(), casts the result to LoadingState and returns a new MainViewModel
      // holding it.
      case 25: {
        return new MainViewModel((LoadingState) appComponent.providerOf21.get());
      }

      // Supplies children access in two forms: the childrenUseCase2 helper and a ChildrenUseCase
      // built here around the ApiHolder from providerOf60. It also supplies two profile use cases
      // and the session role helper.
      case 26: {
        return new MapAccessToMapViewModel(ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.childrenUseCase2(activityRetainedComponent),
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()));
      }

      // Needs only the helper-built profile use case.
      case 27: {
        return new MapAgreementVisibilityOnMapViewModel(ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // The participant filter state from providerOf50 is also read by cases 29, 30, 35, 36 and
      // 38, so all map community filter screens draw on one provider field.
      case 28: {
        return new MapCommunityFilterCategoriesViewModel(
          (ParticipantFilterState) appComponent.providerOf50.get(),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Combines participant filter state with the viewModelHolder and session role helpers and
      // the toolbar data source.
      case 29: {
        return new MapCommunityFilterClassViewModel(
          (ParticipantFilterState) appComponent.providerOf50.get(),
          ActivityRetainedComponentImpl.viewModelHolder(activityRetainedComponent),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Same participant filter state and toolbar sources as case 29, without the view model
      // holder.
      case 30: {
        return new MapCommunityFilterViewModel(
          (ParticipantFilterState) appComponent.providerOf50.get(),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Both ChildrenUseCase arguments are built here from separate providerOf60.get() calls and
      // are distinct objects.
      case 31: {
        return new MapConsentToTheVisibilityOfChildrenOnTheMapViewModel(
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()));
      }

      // Uses only helper-built dependencies: events use case and category repository.
      case 32: {
        return new MapEventPreviewViewModel(ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent));
      }

      // The EventUiMapper from providerOf51 is shared through that field with cases 34, 35 and 37.
      case 33: {
        return new MapEventsFilterCategoriesViewModel(
          (EventUiMapper) appComponent.providerOf51.get(),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Same mapper and toolbar sources as case 33, without the category repository.
      case 34: {
        return new MapEventsFilterViewModel((EventUiMapper) appComponent.providerOf51.get(),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Interleaves the two map use case types: MapUseCase with 1, MapUseCase2 with 2, then
      // MapUseCase2 with 1 and MapUseCase with 2 further down. Each is built from its own
      // providerOf52.get() call, so the parameter positions alone decide which numbered instance
      // the view model gets.
      case 35: {
        return new MapGoogleViewModel((EventUiMapper) appComponent.providerOf51.get(),
          (ParticipantFilterState) appComponent.providerOf50.get(),
          new MapUseCase((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 1),
          new MapUseCase2((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 2),
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          new MapUseCase2((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 1),
          new MapUseCase((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 2),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Builds a MapUseCase with 0 around the map data source; the event list in case 37 uses
      // MapUseCase2 with 0 instead.
      case 36: {
        return new MapListCommunityViewModel(activityRetainedComponent.savedStateHandle,
          (ParticipantFilterState) appComponent.providerOf50.get(),
          (ToolbarDataSource) appComponent.providerOf34.get(),
          new MapUseCase((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 0),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Uses the MapUseCase2 counterpart with 0, together with the shared mapper and toolbar data
      // source.
      case 37: {
        return new MapListEventViewModel(activityRetainedComponent.savedStateHandle,
          (EventUiMapper) appComponent.providerOf51.get(),
          new MapUseCase2((MapDataSource) activityRetainedComponent.appComponent.providerOf52.get(), 0),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Depends only on the participant filter state shared with the other map community screens.
      case 38: {
        return new MapParticipantsGroupsViewModel((ParticipantFilterState) appComponent.providerOf50.get());
      }

      // Needs only the user profile helper, also used by cases 20, 23, 59 and 60.
      case 39: {
        return new MapUserPreviewViewModel(ActivityRetainedComponentImpl.userProfileUseCase(activityRetainedComponent));
      }

      // Needs only the session role helper.
      case 40: {
        return new MenuViewModel(ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // The two NotificationManageUseCase arguments, in the sixth and eighth positions, are built
      // separately from their own provider calls. ChildrenUseCase and ChildrenUseCase2 are both
      // built from the providerOf60 ApiHolder.
      case 41: {
        return new NewsDetailViewModel(activityRetainedComponent.savedStateHandle,
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          ActivityRetainedComponentImpl.eventsQueryUseCase(activityRetainedComponent),
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          new ChildrenUseCase2((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          (NewsContentTypeFactory) appComponent.providerOf54.get(),
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()));
      }

      // Reads the news repository from providerOf55, like case 43, plus the saved-state handle.
      case 42: {
        return new NewsDetailsViewModel(activityRetainedComponent.savedStateHandle,
          (NewsRepository) activityRetainedComponent.appComponent.providerOf55.get());
      }

      // Same news repository provider as case 42, without saved state.
      case 43: {
        return new NewsListViewModel(
          (NewsRepository) activityRetainedComponent.appComponent.providerOf55.get());
      }

      // Has the same dependency shape as case 48: a manage use case and a notification use case
      // built from providerOf41, plus the device info provider.
      case 44: {
        return new NewsViewModel(
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          (DeviceInfoProvider) appComponent.providerOf44.get());
      }

      // Needs only two helper-built use cases: events and profile.
      case 45: {
        return new NoAddressViewModel(ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Takes no dependencies and touches neither component.
      case 46: {
        return new NoInternetErrorViewModel();
      }

      // Passes the remote data source from providerOf22 raw, whereas most other branches wrap it
      // in a profile use case first.
      case 47: {
        return new NotificationCenterViewModel(activityRetainedComponent.savedStateHandle,
          (DashboardRepository) activityRetainedComponent.appComponent.providerOf40.get(),
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          (RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get(),
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Same construction as case 44, so the two branches stay interchangeable only while their
      // constructors keep this parameter order.
      case 48: {
        return new NotificationTabViewModel(
          new NotificationManageUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          (DeviceInfoProvider) appComponent.providerOf44.get());
      }

      // Both children use case types are built from separate providerOf60.get() calls.
      case 49: {
        return new ParentChildrenConsentViewModel(
          new ChildrenUseCase((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()),
          new ChildrenUseCase2((ApiHolder) activityRetainedComponent.appComponent.providerOf60.get()));
      }

      // Takes no dependencies and touches neither component.
      case 50: {
        return new ParentConsentsViewModel();
      }

      // Receives the authentication repository unwrapped, unlike cases 23 and 69.
      case 51: {
        return new PlatformTokenViewModel((AuthRepositoryImpl) appComponent.providerOf45.get());
      }

      // Takes no dependencies and touches neither component.
      case 52: {
        return new ProfileBlockedBottomSheetViewModel();
      }

      // Same dependency shape as case 2: a locally built profile use case followed by the
      // helper-built one.
      case 53: {
        return new ProfileEditViewModel(
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Receives a DataSource over the curse check repository and a new Validator, the same pair
      // cases 9 and 17 build, plus the profile use case helper.
      case 54: {
        return new ProfileEditingAboutMeViewModel(
          new DataSource((CurseCheckRepository) activityRetainedComponent.appComponent.providerOf32.get()),
          new Validator(),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Shares the address validation helper with cases 6 and 17.
      case 55: {
        return new ProfileEditingAddressViewModel(ActivityRetainedComponentImpl.addressValidationUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Combines the category repository helper with the profile use case helper.
      case 56: {
        return new ProfileEditingInterestViewModel(ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Reads the saved-state handle together with the profile use case helper and the toolbar
      // data source.
      case 57: {
        return new ProfileEditingSocialDefinitionViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Needs only the profile use case helper.
      case 58: {
        return new ProfileEditingSocialListViewModel(ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Combines the user profile helper with the toolbar data source.
      case 59: {
        return new ProfilePrivateViewModel(ActivityRetainedComponentImpl.userProfileUseCase(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Receives both the user profile helper and a locally built ProfileUseCase, with the
      // saved-state handle first.
      case 60: {
        return new ProfilePublicViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.userProfileUseCase(activityRetainedComponent),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Both PsychologistUseCase arguments are separate instances over the providerOf57
      // repository.
      case 61: {
        return new PsychologicalConsultationCalendarViewModel(activityRetainedComponent.savedStateHandle,
          new PsychologistUseCase((PsychologistRepository) activityRetainedComponent.appComponent.providerOf57.get()),
          new PsychologistUseCase((PsychologistRepository) activityRetainedComponent.appComponent.providerOf57.get()));
      }

      // Needs only the session role helper.
      case 62: {
        return new PsychologicalConsultationOptionsViewModel(ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // The saved-state handle comes last here, unlike most branches that pass it first.
      case 63: {
        return new PsychologicalConsultationViewModel(
          new PsychologistDetailUseCase((PsychologistRepository) activityRetainedComponent.appComponent.providerOf57.get()),
          new ProfileUseCase2((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          activityRetainedComponent.savedStateHandle);
      }

      // Uses the same PsychologistDetailUseCase construction as case 63, with the handle first.
      case 64: {
        return new PsychologistProfileViewModel(activityRetainedComponent.savedStateHandle,
          new PsychologistDetailUseCase((PsychologistRepository) activityRetainedComponent.appComponent.providerOf57.get()));
      }

      // Needs the saved-state handle and the profile use case helper.
      case 65: {
        return new PushScreenViewModel(activityRetainedComponent.savedStateHandle,
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Needs only the profile use case helper.
      case 66: {
        return new RegulationsAcceptanceViewModel(ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent));
      }

      // Needs only the session role helper.
      case 67: {
        return new RegulationsInformationViewModel(ActivityRetainedComponentImpl.sessionRoleUseCase(activityRetainedComponent));
      }

      // Passes the saved-state handle as the last argument, as case 63 does.
      case 68: {
        return new ReportProfileViewModel(
          new ProfileUseCase((RemoteDataSource) activityRetainedComponent.appComponent.providerOf22.get()),
          activityRetainedComponent.savedStateHandle);
      }

      // Wraps the providerOf45 repository in a new AuthUseCase, as case 23 does.
      case 69: {
        return new ResetPasswordViewModel(
          new AuthUseCase((AuthRepositoryImpl) activityRetainedComponent.appComponent.providerOf45.get()));
      }

      // Reads the learning progress services from providerOf28, the same field cases 5 and 22 use.
      case 70: {
        return new ScheduleYearViewModel(
          (ApiServices) activityRetainedComponent.appComponent.providerOf28.get());
      }

      // Has the same dependency shape as case 72: one FeedbackUseCase over providerOf37.
      case 71: {
        return new SendNewFeaturesViewModel(
          new FeedbackUseCase((FeedbackApiRepository) activityRetainedComponent.appComponent.providerOf37.get()));
      }

      // Has the same dependency shape as case 71.
      case 72: {
        return new SendReviewsViewModel(
          new FeedbackUseCase((FeedbackApiRepository) activityRetainedComponent.appComponent.providerOf37.get()));
      }

      // Both NotificationUseCase arguments are built separately from providerOf41.
      case 73: {
        return new SettingsApplicationNotificationViewModel(
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()),
          new NotificationUseCase((NotificationServices) activityRetainedComponent.appComponent.providerOf41.get()));
      }

      // Needs only the saved-state handle.
      case 74: {
        return new SettingsNotificationPushViewModel(activityRetainedComponent.savedStateHandle);
      }

      // Receives the session repository unwrapped from appComponent.
      case 75: {
        return new SettingsViewModel((SessionRepository) appComponent.providerOf6.get());
      }

      // Uses the factory's static INSTANCE field rather than building a new factory, together with
      // EventsQueryUseCase 5.
      case 76: {
        return new SignOffPeriodicEventViewModel(SignOffPeriodicEventUiFactory.INSTANCE,
          new EventsQueryUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 5));
      }

      // Mirrors case 76 with the sign-up factory's INSTANCE and EventsUseCase 6.
      case 77: {
        return new SignUpPeriodicEventViewModel(SignUpPeriodicEventUiFactory.INSTANCE,
          new EventsUseCase((ServiceBundle) activityRetainedComponent.appComponent.providerOf7.get(), 6));
      }

      // Needs only the providerOf34 toolbar data source, which many screens here also read.
      case 78: {
        return new ToolbarViewModel((ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Needs only the device info provider from providerOf44.
      case 79: {
        return new TurnOnPushPermissionViewModel((DeviceInfoProvider) appComponent.providerOf44.get());
      }

      // Like case 0, it reads the context from appComponent's network module and checks it for
      // null before building the view model.
      case 80: {
        Context context = appComponent.networkModule.context;
        Preconditions.checkNotNullFromProvides(context);
        return new UpdateProfileViewModel(activityRetainedComponent.savedStateHandle, context,
          ActivityRetainedComponentImpl.eventsUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.profileUseCase(activityRetainedComponent),
          ActivityRetainedComponentImpl.categoryRepository(activityRetainedComponent),
          (ToolbarDataSource) appComponent.providerOf34.get());
      }

      // Carries the unmatched id in the AssertionError. Since the constructor does not validate
      // it, an id such as 81 is accepted at construction and fails only on the first get() call.
      default: throw new AssertionError(switchId);
    }
  }
}
