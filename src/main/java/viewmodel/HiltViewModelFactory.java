package viewmodel;

import C2.f0_2;

import H6.e0_2;
import H6.q_2;

import S3.ClickableListItem;

import a4.ViewModelHolder;

import app.di.ActivityComponent;
import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;

import android.support.v4.media.session.b_2;

import androidx.lifecycle.X_2;
import androidx.lifecycle.a0;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.i0_2;

import d.n_2;

import java.io.Closeable;
import java.util.Map;

/** Kind 0 creates view models from the view model component; any other kind wraps a new ActivityComponent. */
public final class HiltViewModelFactory implements i0_2 {

    /**
     * Any value other than 0 takes the default branch. The kind also fixes what type data must
     * have.
     */
    public final int kind;

    /**
     * A ViewModelHolder when kind is 0, an n_2 otherwise. A mismatch fails with ClassCastException
     * inside create.
     */
    public final Object data;

    public HiltViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    /**
     * In kind 0, builds a fresh retained component on every call, so no two view models share one
     * graph or saved state handle. Exactly one of the plain provider map and the assisted factory
     * lookup must match cls.
     */
    @Override
    public final g0_2 create(Class cls, k2.c_2 extras) {
        switch (this.kind) {
            case 0:
                {
                // Local to this call. Its only use is the closeable attached to the view model
                // below, and nothing in this method adds to it.
                CloseableRegistry registry = new CloseableRegistry();

                Class<ViewModelEntryPoint> factoryEntryPointClass = ViewModelEntryPoint.class;

                // Computed from the extras passed in, so the same factory yields a different
                // handle for each creation request.
                X_2 saveStateHandler = a0.d(extras);

                ViewModelHolder holder = (ViewModelHolder) this.data;

                // Both holder fields are cast to component types. The holder must carry an
                // ActivityComponent in v and an AppComponent in u.
                ActivityComponent activityComponent = (ActivityComponent) holder.v;
                AppComponent component = (AppComponent) holder.u;

                // Created per call, combining the app-level and activity-level components with
                // this request's handle.
                ActivityRetainedComponentImpl retainedComponent = new ActivityRetainedComponentImpl(
                        component,
                        activityComponent,
                        saveStateHandler
                );

                // The entry point lookup must hand back the retained component itself, since the
                // result is cast to ActivityRetainedComponentImpl.
                Object obj = ClickableListItem.u(factoryEntryPointClass, retainedComponent);
                ActivityRetainedComponentImpl impl = (ActivityRetainedComponentImpl) obj;
                // Throws NullPointerException if the lookup returned null, before any provider
                // field is read.
                impl.getClass();

                // 81 equals the number of entries added below. Keep the two in step when a view
                // model is added or removed.
                q_2.c(81, "expectedSize");
                f0_2 viewModelClasses = new f0_2(81, 4);
                // Keys are fully qualified class names matched against cls.getName(). Renaming or
                // moving a view model class without updating its key makes the lookup miss.
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarViewModel",
                        impl.c);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventViewModel",
                        impl.d);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.AddPhotoViewModel",
                        impl.e);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentViewModel",
                        impl.f);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsViewModel",
                        impl.g);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenViewModel",
                        impl.h);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressViewModel",
                        impl.i);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesViewModel",
                        impl.j);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateViewModel",
                        impl.k);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsViewModel",
                        impl.l);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesViewModel",
                        impl.m);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsViewModel",
                        impl.n);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsViewModel",
                        impl.o);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterViewModel",
                        impl.p);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationViewModel",
                        impl.q);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.list.EventsViewModel",
                        impl.r);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.feedback.main.FeedbackViewModel",
                        impl.s);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorViewModel",
                        impl.t);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.first.login.FirstLoginStartViewModel",
                        impl.u);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsViewModel",
                        impl.v);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.HomeViewModel",
                        impl.w);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationViewModel",
                        impl.x);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressViewModel",
                        impl.y);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.login.LoginViewModel",
                        impl.z);
                viewModelClasses.B("org.zenmetix.mobile.ui.main.MainActivityViewModel",
                        impl.A);
                viewModelClasses.B("org.zenmetix.mobile.ui.main.MainViewModel",
                        impl.B);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapViewModel",
                        impl.C);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapViewModel",
                        impl.D);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesViewModel",
                        impl.E);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassViewModel",
                        impl.F);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterViewModel",
                        impl.G);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapViewModel",
                        impl.H);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewViewModel",
                        impl.I);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesViewModel",
                        impl.J);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterViewModel",
                        impl.K);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.MapGoogleViewModel",
                        impl.L);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityViewModel",
                        impl.M);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventViewModel",
                        impl.N);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsViewModel",
                        impl.O);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewViewModel",
                        impl.P);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.MenuViewModel",
                        impl.Q);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailViewModel",
                        impl.R);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsViewModel",
                        impl.S);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListViewModel",
                        impl.T);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewModel",
                        impl.U);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressViewModel",
                        impl.V);
                viewModelClasses.B("org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorViewModel",
                        impl.W);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterViewModel",
                        impl.X);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabViewModel",
                        impl.Y);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentChildrenConsentViewModel",
                        impl.Z);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsViewModel",
                        impl.a0);
                viewModelClasses.B("org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel",
                        impl.b0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetViewModel",
                        impl.c0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditViewModel",
                        impl.d0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeViewModel",
                        impl.e0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressViewModel",
                        impl.f0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestViewModel",
                        impl.g0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionViewModel",
                        impl.h0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditingSocialListViewModel",
                        impl.i0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateViewModel",
                        impl.j0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicViewModel",
                        impl.k0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.PsychologicalConsultationCalendarViewModel",
                        impl.l0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationOptionsViewModel",
                        impl.m0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationViewModel",
                        impl.n0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileViewModel",
                        impl.o0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.push.PushScreenViewModel",
                        impl.p0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel",
                        impl.q0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel",
                        impl.r0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportProfileViewModel",
                        impl.s0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordViewModel",
                        impl.t0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearViewModel",
                        impl.u0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesViewModel",
                        impl.v0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsViewModel",
                        impl.w0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel",
                        impl.x0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushViewModel",
                        impl.y0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel",
                        impl.z0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventViewModel",
                        impl.A0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventViewModel",
                        impl.B0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.toolbar.ToolbarViewModel",
                        impl.C0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionViewModel",
                        impl.D0);
                viewModelClasses.B("org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileViewModel",
                        impl.E0);

                Map<String, w8.a_2> viewModels = viewModelClasses.e();
                // Null means cls has no plain provider, which is allowed only when an assisted
                // factory exists.
                w8.a_2 viewModelProvider = viewModels.get(cls.getName());
                // Null when the caller supplied no creation callback in the extras.
                L8.c_2 creator = (L8.c_2) extras.a(ViewModelFactoryDelegate.creationCallbackKey);
                ((ViewModelEntryPoint) ClickableListItem.u(ViewModelEntryPoint.class, retainedComponent)).getClass();
                // Keyed by the Class object, unlike the provider map, which is keyed by name.
                Object assistedFactory = e0_2.z.get(cls);
                g0_2 viewModel;
                // Plain injection: a callback is rejected because nothing here would consume it,
                // and a provider is required.
                if (assistedFactory == null) {
                    if (creator != null) {
                        throw new IllegalStateException(
                                "Found creation callback but class "
                                        + cls.getName()
                                        + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (viewModelProvider == null) {
                        throw new IllegalStateException(
                                "Expected the @HiltViewModel-annotated class "
                                        + cls.getName()
                                        + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (g0_2) viewModelProvider.get();
                } else {
                    // Assisted injection: being in both maps is treated as a broken binding setup,
                    // hence AssertionError instead of IllegalStateException.
                    if (viewModelProvider != null) {
                        throw new AssertionError(
                                "Found the @HiltViewModel-annotated class "
                                        + cls.getName()
                                        + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    // The callback is the only way the assisted factory is invoked here, so it is
                    // required.
                    if (creator == null) {
                        throw new IllegalStateException(
                                "Found @HiltViewModel-annotated class "
                                        + cls.getName()
                                        + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted factory, and its result is cast to the
                    // view model type.
                    viewModel = (g0_2) creator.invoke(assistedFactory);
                }

                // Closing the view model runs ensureEmpty, which throws unless called on the main
                // thread with an empty registry.
                viewModel.addCloseable(new Closeable() {
                    @Override
                    public void close() {
                        registry.ensureEmpty();
                    }
                });

                return viewModel;
                }
            default:
                {
                // The extras reach the returned object through this holder's t field.
                S3.c_2 extrasHolder = new S3.c_2();
                extrasHolder.t = extras;
                // The entry point is looked up from data, which must be an n_2. The result's self
                // is the AppComponent passed on.
                AppComponent provider = ((AppComponent) (a8.c_2) b_2.k((n_2) this.data, a8.c_2.class)).self;
                // A new ActivityComponent per call, so results of separate create calls never
                // share one.
                ActivityComponent activityComponent = new ActivityComponent(provider);
                return new a8.d_2(activityComponent, extrasHolder);
                }
        }
    }
}
