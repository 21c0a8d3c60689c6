/*
 * Application-wide dependency container: the constructor stores four modules and wraps sixty-one
 * numbered SwitchingProvider ids, 0 to 60, in caching DoubleCheck providers, so each binding is
 * created lazily on its first get() and then reused. Other classes in this package reach bindings
 * by reading the public providerOfN fields, as MainActivityInjector does for MainActivity. Hilt's
 * component managers use retainedComponentBuilder() to make an ActivityComponent per retained
 * scope and serviceComponentBuilder() for services, while injectSchoolInCloudApplication fills the
 * application's single field.
 */
package app.di;

import android.app.Service;
import android.content.SharedPreferences;

import app.api.AddressValidationApi;
import app.api.AuthApi;
import app.api.AuthApi2;
import app.api.CategoriesApi;
import app.api.ConfigurationApi;
import app.api.CurseCheckApi;
import app.api.DashboardApi;
import app.api.EventApi;
import app.api.NewsApi;
import app.api.NotificationApi;
import app.api.ParentChildrenApi;
import app.api.PsychologistApi;
import app.api.ReportedAccountApi;
import app.api.SchoolClassApi;
import app.api.SearchApi;
import app.api.StudentApi;
import app.api.SupportApi;
import app.api.UserProfileApi;
import app.async.PsychologistRepository;
import app.auth.AuthRepositoryImpl;
import app.categories.TagsRepository;
import app.children.consent.ApiHolder;
import app.consent.RemoteDataSource;
import app.contact.ContactDependencies;
import app.cursecheck.CurseCheckRepository;
import app.dashboard.DashboardRepository;
import app.device.DeviceInfoProvider;
import app.event.ServiceBundle;
import app.eventfilter.EventFilterStateHolder;
import app.eventfilter.EventUiMapper;
import app.eventfilter.FilterCounter;
import app.eventfilter.IdleState;
import app.eventfilter.LoadingState;
import app.eventfilter.ParticipantFilterState;
import app.eventfilter.PsychologistListFilter;
import app.eventfilter.SearchState;
import app.eventfilter.SelectionState;
import app.events.paging.MapDataSource;
import app.feedback.FeedbackApiRepository;
import app.navigation.Navigator;
import app.network.AuthTokenInterceptor;
import app.news.NewsRepository;
import app.notifications.NotificationServices;
import app.preferences.SessionRepository;
import com.google.gson.Gson;
import configuration.ConfigurationRepository;
import learningprogress.ApiServices;
import okhttp3.OkHttpClient;
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource;
import org.zenmetix.mobile.ui.components.main.content.events.list.factory.GetEventsListParamsFactory;
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeFactory;
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource;
import org.zenmetix.mobile.ui.main.observer.ActivityHolder;
import org.zenmetix.mobile.ui.main.observer.CurrentActivityObserver;
import retrofit2.Retrofit;
import session.LocalSessionConfiguration;

import app.navigation.NavigationComponent;
import app.preferences.SettingsRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import org.zenmetix.mobile.SchoolInCloudApplication;

/**
 * Implementing the Hilt builder entry points lets the retained-component and service-component
 * managers obtain their builders from this one instance.
 */
public final class AppComponent implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint,
        ServiceComponentManager.ServiceComponentBuilderEntryPoint, GeneratedComponent, AppInjector, NavigationComponent {

    /**
     * The modules are kept as passed to the constructor; go by the types, not the names:
     * networkModule holds the ApplicationContextModule and appConfig holds the NetworkModule.
     */
    public final StorageModule module;

    public final ApplicationContextModule networkModule;

    public final ApiModule dataModule;

    public final NetworkModule appConfig;

    /**
     * Lets the anonymous builders below hand out this instance by a plain field.
     */
    public final AppComponent self = this;

    /**
     * The number in each field name is the id given to SwitchingProvider, which decides what that
     * id builds; fields are declared in the same order the constructor assigns them.
     */
    public final Provider<SharedPreferences> providerOf1;
    public final Provider<SettingsRepository> providerOf0;
    public final Provider<Navigator> providerOf2;
    public final Provider<ActivityHolder> providerOf4;
    public final Provider<CurrentActivityObserver> providerOf3;
    public final Provider<EventFilterStateHolder> providerOf5;
    public final Provider<SessionRepository> providerOf6;
    public final Provider<IdleState> providerOf12;
    public final Provider<AuthTokenInterceptor> providerOf11;
    /**
     * providerOf10 and providerOf48 are separate scoped providers of OkHttpClient, and providerOf9
     * and providerOf47 of Retrofit, so each pair yields two distinct instances; a consumer must
     * read the field it was wired to.
     */
    public final Provider<OkHttpClient> providerOf10;
    public final Provider<Retrofit> providerOf9;
    public final Provider<AddressValidationApi> providerOf8;
    public final Provider<SchoolClassApi> providerOf13;
    public final Provider<EventApi> providerOf14;
    public final Provider<Gson> providerOf15;
    public final Provider<SearchState> providerOf16;
    public final Provider<ServiceBundle> providerOf7;
    public final Provider<CategoriesApi> providerOf18;
    public final Provider<TagsRepository> providerOf17;
    public final Provider<SelectionState> providerOf19;
    public final Provider<LocalSessionConfiguration> providerOf20;
    public final Provider<LoadingState> providerOf21;
    public final Provider<StudentApi> providerOf23;
    public final Provider<UserProfileApi> providerOf24;
    public final Provider<ReportedAccountApi> providerOf25;
    public final Provider<RemoteDataSource> providerOf22;
    public final Provider<SupportApi> providerOf27;
    public final Provider<ContactDependencies> providerOf26;
    public final Provider<ParentChildrenApi> providerOf29;
    public final Provider<ConfigurationApi> providerOf30;
    public final Provider<ApiServices> providerOf28;
    /**
     * providerOf31 and providerOf60 likewise give two different ApiHolder instances.
     */
    public final Provider<ApiHolder> providerOf31;
    public final Provider<CurseCheckApi> providerOf33;
    public final Provider<CurseCheckRepository> providerOf32;
    public final Provider<ToolbarDataSource> providerOf34;
    public final Provider<FilterCounter> providerOf35;
    public final Provider<GetEventsListParamsFactory> providerOf36;
    public final Provider<DashboardApi> providerOf38;
    public final Provider<FeedbackApiRepository> providerOf37;
    public final Provider<ConfigurationRepository> providerOf39;
    public final Provider<DashboardRepository> providerOf40;
    public final Provider<NotificationApi> providerOf42;
    public final Provider<NotificationServices> providerOf41;
    public final Provider<NoInternetErrorDataSource> providerOf43;
    public final Provider<DeviceInfoProvider> providerOf44;
    public final Provider<OkHttpClient> providerOf48;
    public final Provider<Retrofit> providerOf47;
    public final Provider<AuthApi> providerOf46;
    public final Provider<AuthApi2> providerOf49;
    public final Provider<AuthRepositoryImpl> providerOf45;
    public final Provider<ParticipantFilterState> providerOf50;
    public final Provider<EventUiMapper> providerOf51;
    public final Provider<SearchApi> providerOf53;
    public final Provider<MapDataSource> providerOf52;
    public final Provider<NewsContentTypeFactory> providerOf54;
    public final Provider<NewsApi> providerOf56;
    public final Provider<NewsRepository> providerOf55;
    public final Provider<PsychologistApi> providerOf58;
    public final Provider<PsychologistListFilter> providerOf59;
    public final Provider<PsychologistRepository> providerOf57;
    public final Provider<ApiHolder> providerOf60;

    /**
     * DoubleCheck.provider only wraps its delegate and does not call get(), so the constructor
     * itself creates no binding; every field is set before it returns, and the component should be
     * used only after that.
     */
    public AppComponent(NetworkModule appConfig, ApplicationContextModule networkModule, ApiModule dataModule, StorageModule module) {
        this.module = module;
        this.networkModule = networkModule;
        this.dataModule = dataModule;
        this.appConfig = appConfig;
        // Ids are wrapped out of numeric order (1 before 0, 4 before 3); since nothing is built
        // here, that order does not change what gets created or when.
        this.providerOf1 = scoped(this, 1);
        this.providerOf0 = scoped(this, 0);
        this.providerOf2 = scoped(this, 2);
        this.providerOf4 = scoped(this, 4);
        this.providerOf3 = scoped(this, 3);
        this.providerOf5 = scoped(this, 5);
        this.providerOf6 = scoped(this, 6);
        this.providerOf12 = scoped(this, 12);
        this.providerOf11 = scoped(this, 11);
        this.providerOf10 = scoped(this, 10);
        this.providerOf9 = scoped(this, 9);
        this.providerOf8 = scoped(this, 8);
        this.providerOf13 = scoped(this, 13);
        this.providerOf14 = scoped(this, 14);
        this.providerOf15 = scoped(this, 15);
        this.providerOf16 = scoped(this, 16);
        // Every index is scoped: each provider hands out one instance for the app's lifetime.
        this.providerOf7 = scoped(this, 7);
        this.providerOf18 = scoped(this, 18);
        this.providerOf17 = scoped(this, 17);
        this.providerOf19 = scoped(this, 19);
        this.providerOf20 = scoped(this, 20);
        this.providerOf21 = scoped(this, 21);
        this.providerOf23 = scoped(this, 23);
        this.providerOf24 = scoped(this, 24);
        this.providerOf25 = scoped(this, 25);
        this.providerOf22 = scoped(this, 22);
        this.providerOf27 = scoped(this, 27);
        this.providerOf26 = scoped(this, 26);
        this.providerOf29 = scoped(this, 29);
        this.providerOf30 = scoped(this, 30);
        this.providerOf28 = scoped(this, 28);
        this.providerOf31 = scoped(this, 31);
        this.providerOf33 = scoped(this, 33);
        this.providerOf32 = scoped(this, 32);
        this.providerOf34 = scoped(this, 34);
        this.providerOf35 = scoped(this, 35);
        this.providerOf36 = scoped(this, 36);
        this.providerOf38 = scoped(this, 38);
        this.providerOf37 = scoped(this, 37);
        this.providerOf39 = scoped(this, 39);
        this.providerOf40 = scoped(this, 40);
        this.providerOf42 = scoped(this, 42);
        this.providerOf41 = scoped(this, 41);
        this.providerOf43 = scoped(this, 43);
        this.providerOf44 = scoped(this, 44);
        this.providerOf48 = scoped(this, 48);
        this.providerOf47 = scoped(this, 47);
        this.providerOf46 = scoped(this, 46);
        this.providerOf49 = scoped(this, 49);
        this.providerOf45 = scoped(this, 45);
        this.providerOf50 = scoped(this, 50);
        this.providerOf51 = scoped(this, 51);
        this.providerOf53 = scoped(this, 53);
        this.providerOf52 = scoped(this, 52);
        this.providerOf54 = scoped(this, 54);
        this.providerOf56 = scoped(this, 56);
        this.providerOf55 = scoped(this, 55);
        this.providerOf58 = scoped(this, 58);
        this.providerOf59 = scoped(this, 59);
        this.providerOf57 = scoped(this, 57);
        // Adding a binding means a new field, a new id in SwitchingProvider and a matching line
        // here; 60 is currently the highest id.
        this.providerOf60 = scoped(this, 60);
    }


    /**
     * The first call builds the SettingsRepository behind id 0; any later call, or any other
     * reader of providerOf0, gets that same instance.
     */
    @Override
    public void injectSchoolInCloudApplication(SchoolInCloudApplication application) {
        application.settingsRepository = (SettingsRepository) providerOf0.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
                // The SavedStateHandleHolder is accepted and dropped; the built component never
                // sees it.
                return this;
            }

            @Override
            public Object build() {
                // Each build() gives a new ActivityComponent with its own cached lifecycle holder,
                // while all of them share this AppComponent as parent.
                return new ActivityComponent(self);
            }
        };
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilder() {
            @Override
            public ServiceComponentBuilder service(Service service) {
                // The Service is ignored; no per-service state is kept.
                return this;
            }

            @Override
            public Object build() {
                // A new NoOpInjector is returned on each build(); its class body is empty, so this
                // component injects no fields into services.
                return new NoOpInjector();
            }
        };
    }

    /** The provider of id, which builds its object on the first get() and hands out that one after. */
    @SuppressWarnings("unchecked")
    private static <T> Provider<T> scoped(AppComponent component, int id) {
        return (Provider<T>) DoubleCheck.provider(new SwitchingProvider(component, id));
    }
}
