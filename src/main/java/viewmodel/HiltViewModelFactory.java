/*
 * Builds view models for a ViewModelProvider in one of two modes chosen by kind. In mode 0 each
 * create call assembles a new retained component from the two components held in data plus a
 * SavedStateHandle made from the extras. It then looks the requested class name up in an 81-entry
 * map of providers and builds the model either from that provider or, when an assisted factory
 * exists, through the creation callback from the extras. Each model built this way gets a
 * closeable that checks a fresh CloseableRegistry when it is cleared. Any other kind ignores the
 * requested class and returns an ActivityRetainedComponentViewModel wrapping a new
 * ActivityComponent.
 */
package viewmodel;

import com.google.common.collect.ImmutableMap;

import a4.ViewModelHolder;

import app.di.ActivityComponent;
import app.di.ActivityRetainedComponentImpl;
import app.di.AppComponent;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import javax.inject.Provider;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import java.io.Closeable;
import java.util.Map;

/** Kind 0 creates view models from the view model component; any other kind wraps a new ActivityComponent. */
public final class HiltViewModelFactory implements ViewModelProvider.Factory {

    /**
     * Fixed at construction and read only by the switch in create; ViewModelFactoryDelegate always
     * constructs this class with 0.
     */
    public final int kind;

    /**
     * A ViewModelHolder when kind is 0, a ComponentActivity otherwise. A mismatch fails with ClassCastException
     * inside create.
     */
    public final Object data;

    /**
     * Stores both arguments as given; whether kind and data fit together is checked only by the
     * casts inside create.
     */
    public HiltViewModelFactory(int i, Object obj) {
        this.kind = i;
        this.data = obj;
    }

    /**
     * Nothing is cached in this factory, so every call rebuilds the component, the provider map
     * and the SavedStateHandle; only the ViewModelProvider's store keeps the same instance from
     * being created twice.
     */
    @Override
    public final <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
        Class cls = JvmClassMappingKt.getJavaClass(modelClass);
        // Kind 0 takes the provider path; every other value, including negatives, falls to
        // default.
        switch (this.kind) {
            case 0:
                {
                // A new registry for each created view model; the only way back to it is the
                // closeable attached at the end of this branch.
                CloseableRegistry registry = new CloseableRegistry();

                Class<ViewModelEntryPoint> factoryEntryPointClass = ViewModelEntryPoint.class;

                // createSavedStateHandle throws IllegalArgumentException when the extras lack the
                // saved-state registry owner, view model store owner or view model key, and it
                // runs before the class lookup, so even an unknown class fails here first with
                // such extras.
                SavedStateHandle saveStateHandler = SavedStateHandleSupport.createSavedStateHandle(extras);

                ViewModelHolder holder = (ViewModelHolder) this.data;

                // The two holder fields are cast to the component types the retained component
                // needs; a holder built with other types fails here with ClassCastException.
                ActivityComponent activityComponent = (ActivityComponent) holder.v;
                AppComponent component = (AppComponent) holder.u;

                // Built per call so the SavedStateHandle made from these particular extras is the
                // one the new component receives.
                ActivityRetainedComponentImpl retainedComponent = new ActivityRetainedComponentImpl(
                        component,
                        activityComponent,
                        saveStateHandler
                );

                // The entry point obtained for retainedComponent is cast back to
                // ActivityRetainedComponentImpl, so the component type must implement
                // ViewModelEntryPoint itself or the cast throws ClassCastException.
                Object obj = EntryPoints.get(retainedComponent, factoryEntryPointClass);
                ActivityRetainedComponentImpl impl = (ActivityRetainedComponentImpl) obj;
                // Dereferencing impl makes a null entry point fail at once with
                // NullPointerException instead of at the first field read below.
                impl.getClass();

                // The expected size equals the 81 put calls that follow; buildOrThrow below throws
                // IllegalArgumentException if any key is put twice, so adding an entry means
                // checking that its name is not already listed.
                ImmutableMap.Builder<String, Provider> viewModelClasses = ImmutableMap.builderWithExpectedSize(81);
                // Keys must equal Class.getName() of the requested class exactly; a class that is
                // renamed or moved without updating its string misses the lookup and ends in the
                // none-was-found error.
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.googlecalendar.AddEventToCalendarViewModel",
                        impl.c);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.AddOrEditEventViewModel",
                        impl.d);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.addphoto.AddPhotoViewModel",
                        impl.e);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.ConsentViewModel",
                        impl.f);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form.ContactWithUsViewModel",
                        impl.g);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.parent.EducationProgressChooseChildrenViewModel",
                        impl.h);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.address.EventAddressViewModel",
                        impl.i);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.categories.EventCategoriesViewModel",
                        impl.j);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.date.EventDateViewModel",
                        impl.k);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.details.EventDetailsViewModel",
                        impl.l);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.filter.categories.EventFilterCategoriesViewModel",
                        impl.m);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.groups.EventParticipantsGroupsViewModel",
                        impl.n);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.addoredit.participants.EventParticipantsViewModel",
                        impl.o);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.filter.EventsFilterViewModel",
                        impl.p);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.reasonforcancellation.EventsReasonForCancellationViewModel",
                        impl.q);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.list.EventsViewModel",
                        impl.r);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.feedback.main.FeedbackViewModel",
                        impl.s);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.first.login.creator.FirstLoginCreatorViewModel",
                        impl.t);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.first.login.FirstLoginStartViewModel",
                        impl.u);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails.GradeDetailsViewModel",
                        impl.v);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.HomeViewModel",
                        impl.w);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information.InformationViewModel",
                        impl.x);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.LearningProgressViewModel",
                        impl.y);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.login.LoginViewModel",
                        impl.z);
                viewModelClasses.put("org.zenmetix.mobile.ui.main.MainActivityViewModel",
                        impl.A);
                viewModelClasses.put("org.zenmetix.mobile.ui.main.MainViewModel",
                        impl.B);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.MapAccessToMapViewModel",
                        impl.C);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.agreement.MapAgreementVisibilityOnMapViewModel",
                        impl.D);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.categories.MapCommunityFilterCategoriesViewModel",
                        impl.E);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.groups.MapCommunityFilterClassViewModel",
                        impl.F);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.MapCommunityFilterViewModel",
                        impl.G);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.onboarding.chilldren.MapConsentToTheVisibilityOfChildrenOnTheMapViewModel",
                        impl.H);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.events.preview.MapEventPreviewViewModel",
                        impl.I);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.events.filter.categories.MapEventsFilterCategoriesViewModel",
                        impl.J);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.events.filter.MapEventsFilterViewModel",
                        impl.K);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.MapGoogleViewModel",
                        impl.L);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.list.MapListCommunityViewModel",
                        impl.M);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.events.list.MapListEventViewModel",
                        impl.N);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.filter.chooseparticipant.MapParticipantsGroupsViewModel",
                        impl.O);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.community.preview.MapUserPreviewViewModel",
                        impl.P);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.MenuViewModel",
                        impl.Q);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.NewsDetailViewModel",
                        impl.R);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.news.details.NewsDetailsViewModel",
                        impl.S);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.news.list.NewsListViewModel",
                        impl.T);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.news.NewsViewModel",
                        impl.U);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.map.noaddress.NoAddressViewModel",
                        impl.V);
                viewModelClasses.put("org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorViewModel",
                        impl.W);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.home.NotificationCenterViewModel",
                        impl.X);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.notificationtab.NotificationTabViewModel",
                        impl.Y);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentChildrenConsentViewModel",
                        impl.Z);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent.ParentConsentsViewModel",
                        impl.a0);
                viewModelClasses.put("org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel",
                        impl.b0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.blocked.ProfileBlockedBottomSheetViewModel",
                        impl.c0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.edit.ProfileEditViewModel",
                        impl.d0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.about.ProfileEditingAboutMeViewModel",
                        impl.e0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address.ProfileEditingAddressViewModel",
                        impl.f0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.interest.ProfileEditingInterestViewModel",
                        impl.g0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.definition.ProfileEditingSocialDefinitionViewModel",
                        impl.h0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.social.ProfileEditingSocialListViewModel",
                        impl.i0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.ProfilePrivateViewModel",
                        impl.j0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.ProfilePublicViewModel",
                        impl.k0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.calendar.PsychologicalConsultationCalendarViewModel",
                        impl.l0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.options.PsychologicalConsultationOptionsViewModel",
                        impl.m0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.home.PsychologicalConsultationViewModel",
                        impl.n0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.psychologist.profil.PsychologistProfileViewModel",
                        impl.o0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.push.PushScreenViewModel",
                        impl.p0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.regulations.acceptance.RegulationsAcceptanceViewModel",
                        impl.q0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.regulations.information.RegulationsInformationViewModel",
                        impl.r0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.ReportProfileViewModel",
                        impl.s0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.login.reset.password.form.ResetPasswordViewModel",
                        impl.t0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.schedule.ScheduleYearViewModel",
                        impl.u0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.sendnewfeatures.SendNewFeaturesViewModel",
                        impl.v0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.feedback.reviews.SendReviewsViewModel",
                        impl.w0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.application.SettingsApplicationNotificationViewModel",
                        impl.x0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.notification.push.SettingsNotificationPushViewModel",
                        impl.y0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.home.menu.settings.SettingsViewModel",
                        impl.z0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.periodic.signoff.SignOffPeriodicEventViewModel",
                        impl.A0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.periodic.signup.SignUpPeriodicEventViewModel",
                        impl.B0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.toolbar.ToolbarViewModel",
                        impl.C0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.push.view.TurnOnPushPermissionViewModel",
                        impl.D0);
                viewModelClasses.put("org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil.UpdateProfileViewModel",
                        impl.E0);

                // buildOrThrow produces an immutable map, so the provider set for this call cannot
                // change after this point.
                Map<String, Provider> viewModels = viewModelClasses.buildOrThrow();
                // Lookup is by name, not by Class object; for example a request for LoginViewModel
                // matches its full key and returns the value put from impl.z, while a class not
                // listed gives null.
                Provider viewModelProvider = viewModels.get(cls.getName());
                // CreationExtras.get returns null when the caller put nothing under
                // creationCallbackKey, which is the usual case for plain providers.
                Function1<Object, ViewModel> creator = extras.get(ViewModelFactoryDelegate.creationCallbackKey);
                ((ViewModelEntryPoint) EntryPoints.get(retainedComponent, ViewModelEntryPoint.class)).getClass();
                // ImmutableMap.of() holds no entries, so this lookup yields null for every cls and
                // the choice below rests on the provider and callback alone.
                Object assistedFactory = ImmutableMap.of().get(cls);
                ViewModel viewModel;
                // Four outcomes: without an assisted factory a callback is an error, a missing
                // provider is an error, and otherwise the provider builds the model; with one, a
                // provider as well is an AssertionError, a missing callback is an error, and
                // otherwise the callback builds it.
                if (assistedFactory == null) {
                    // A callback with no assisted factory is rejected before the provider is
                    // checked, so this message wins even when the class is also unknown.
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
                    // The provider's result is cast to ViewModel; an object of another type throws
                    // ClassCastException here.
                    viewModel = (ViewModel) viewModelProvider.get();
                } else {
                    if (viewModelProvider != null) {
                        // AssertionError is an Error, so handlers that catch IllegalStateException
                        // or Exception around create will not absorb it.
                        throw new AssertionError(
                                "Found the @HiltViewModel-annotated class "
                                        + cls.getName()
                                        + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (creator == null) {
                        throw new IllegalStateException(
                                "Found @HiltViewModel-annotated class "
                                        + cls.getName()
                                        + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                    // The callback receives the assisted factory object itself and must return the
                    // finished view model.
                    viewModel = creator.invoke(assistedFactory);
                }

                // ViewModel closes its added closeables when it is cleared, which runs the
                // registry check once at the end of the model's lifetime.
                viewModel.addCloseable(new Closeable() {
                    @Override
                    public void close() {
                        // ensureEmpty throws IllegalStateException when called off the main thread
                        // or when the registry still holds an entry, and the message names the
                        // first entry found.
                        registry.ensureEmpty();
                    }
                });

                // The cast to T is unchecked, so a provider listed under the wrong class name
                // surfaces as ClassCastException where the caller uses the result, not here.
                return (T) viewModel;
                }
            // modelClass matters here only for computing cls above; whatever type is requested,
            // the returned object is an ActivityRetainedComponentViewModel, so this mode fits only
            // requests for that class or a supertype.
            default:
                {
                // The extras reach the returned object through this holder's extras field.
                SavedStateHandleHolder extrasHolder = new SavedStateHandleHolder();
                extrasHolder.extras = extras;
                // The entry point is looked up from data, which must be a ComponentActivity. The result's self
                // is the AppComponent passed on.
                AppComponent provider = ((AppComponent) EntryPoints.get(((ComponentActivity) this.data).getApplication(),
                        ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint.class)).self;
                // A new ActivityComponent is made on every call from the AppComponent found
                // through the application.
                ActivityComponent activityComponent = new ActivityComponent(provider);
                // The unchecked cast to T means a request for an unrelated type fails only when
                // the caller uses the result.
                return (T) new ActivityRetainedComponentViewModel(activityComponent, extrasHolder);
                }
        }
    }
}
