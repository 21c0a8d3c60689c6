/*
 * Builds dependency objects on demand for AppComponent: each provider carries one id, and get()
 * constructs the object for that id, fetching what it needs through the component's providerOfN
 * fields, where N is the id of the branch that builds it. Most API interfaces are Retrofit proxies
 * from the id 9 Retrofit, which sends requests through the id 10 OkHttp client and its id 11 token
 * interceptor. That interceptor needs the id 6 session repository and the id 12 idle state. The
 * AuthApi at id 46 instead goes through a second Retrofit (47) and client (48) that have no
 * interceptor.
 */
package app.di

import android.content.Context
import app.api.AddressValidationApi
import app.api.AuthApi
import app.api.CategoriesApi
import app.api.ConfigurationApi
import app.api.CurseCheckApi
import app.api.DashboardApi
import app.api.EventApi
import app.api.AuthApi2
import app.api.NewsApi
import app.api.NotificationApi
import app.api.ParentChildrenApi
import app.api.PsychologistApi
import app.api.ReportedAccountApi
import app.api.SchoolClassApi
import app.api.SearchApi
import app.api.StudentApi
import app.api.SupportApi
import app.api.UserProfileApi
import app.async.PsychologistRepository
import app.auth.AuthRepositoryImpl
import app.categories.TagsRepository
import app.children.consent.ApiHolder
import app.configuration.ConfigurationRepository
import app.consent.RemoteDataSource
import app.contact.ContactDependencies
import app.cursecheck.CurseCheckRepository
import app.dashboard.DashboardRepository
import app.device.DeviceInfoProvider
import app.errors.ApiErrorParser
import app.event.ServiceBundle
import app.eventfilter.EventFilterStateHolder
import app.eventfilter.EventUiMapper
import app.eventfilter.FilterCounter
import app.eventfilter.IdleState
import app.eventfilter.LoadingState
import app.eventfilter.ParticipantFilterState
import app.eventfilter.PsychologistListFilter
import app.eventfilter.SearchState
import app.eventfilter.SelectionState
import app.events.paging.MapDataSource
import learningprogress.ApiServices
import app.feedback.FeedbackApiRepository
import app.navigation.Navigator
import app.network.AuthTokenInterceptor
import app.news.NewsRepository
import app.notifications.NotificationServices
import app.parent.ChildrenRepository
import app.preferences.SessionRepository
import app.preferences.SettingsRepository
import app.session.SessionInfoProvider
import app.shared.SharedStateStore
import app.usecase.SessionRoleUseCase
import java.util.concurrent.TimeUnit
import org.zenmetix.mobile.ui.common.errors.connection.NoInternetErrorDataSource
import org.zenmetix.mobile.ui.components.main.content.events.list.factory.GetEventsListParamsFactory
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeFactory
import org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.factory.NewsContentTypeResource
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import org.zenmetix.mobile.ui.main.observer.ActivityHolder
import org.zenmetix.mobile.ui.main.observer.CurrentActivityObserver
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import javax.inject.Provider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SwitchingProvider(
    val component: AppComponent,
    val id: Int
) : Provider<Any> {
    /**
     * Dispatches on the fixed id, so dependencies form a graph over the ids; for example,
     * ServiceBundle at 7 pulls 6, 8, 13, 14, 15 and 16, and 8 in turn needs 9, which needs 10,
     * which needs 11. An id with no branch reaches the final else and throws.
     */
    override fun get(): Any {
        return when (id) {
            0 -> {
                // Reads the same preferences object from id 1 that SessionRepository at id 6 uses,
                // so settings and session data share one preferences file.
                SettingsRepository(
                    sharedPreferences = component.providerOf1.get()
                )
            }

            1 -> {
                with(component.module) {
                    // Opens the named preferences file in private mode through the network
                    // module's context; Android hands back the same SharedPreferences object for
                    // the same name within a process.
                    component.networkModule.context.getSharedPreferences(
                        "school_in_cloud_shared_preferences",
                        Context.MODE_PRIVATE
                    )
                }
            }

            2 -> {
                Navigator()
            }

            3 -> {
                // Gets the ActivityHolder built at id 4.
                CurrentActivityObserver(
                    activityHolder = component.providerOf4.get()
                )
            }

            4 -> {
                ActivityHolder()
            }

            5 -> {
                EventFilterStateHolder()
            }

            6 -> {
                SessionRepository(
                    sharedPreferences = component.providerOf1.get()
                )
            }

            7 -> {
                // The error parser is built inline with the Gson from id 15 rather than fetched
                // through a provider, and schoolClassesDataSource receives the SearchState from id
                // 16.
                ServiceBundle(
                    sessionRepository = component.providerOf6.get(),
                    addressApiService = component.providerOf8.get(),
                    classesApiService = component.providerOf13.get(),
                    eventApiService = component.providerOf14.get(),
                    localStore = ApiErrorParser(
                        gson = component.providerOf15.get()
                    ),
                    schoolClassesDataSource = component.providerOf16.get()
                )
            }

            8 -> {
                val dataModule = component.dataModule

                // Creates a Retrofit proxy for the interface on the shared id 9 Retrofit; the same
                // pattern repeats for every *Api branch except 46, so all of these send requests
                // through the auth interceptor.
                val retrofit = component.providerOf9.get()
                retrofit.create(AddressValidationApi::class.java)
            }

            9 -> {
                val appConfig = component.appConfig

                val okHttpClient = component.providerOf10.get()
                val builder = Retrofit.Builder()
                // serializeNulls makes Gson write null fields as JSON null instead of dropping
                // them from request bodies.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                builder.addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                // Retrofit's build() throws if no base URL is set, and baseUrl() rejects a URL
                // whose path does not end in a slash.
                builder.baseUrl(appConfig.baseUrl)
                builder.client(okHttpClient)
                builder.build()
            }

            10 -> {
                val appConfig = component.appConfig

                val authInterceptor = component.providerOf11.get()
                // Connect, read and write each time out after 60 seconds.
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(60L, unit)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, unit)
                // Added as an application interceptor, so it runs once for each call made through
                // this client.
                builder.addInterceptor(authInterceptor)
                builder.build()
            }

            11 -> {
                // Uses the session repository from id 6 and the IdleState from id 12 as its
                // inactivity source.
                AuthTokenInterceptor(
                    sessionRepository = component.providerOf6.get(),
                    userInactiveDataSource = component.providerOf12.get()
                )
            }

            12 -> {
                IdleState()
            }

            13 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(SchoolClassApi::class.java)
            }

            14 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(EventApi::class.java)
            }

            15 -> {
                val appConfig = component.appConfig

                // Same serializeNulls setting as the converter Gson in id 9, but a separate Gson
                // instance handed to ApiErrorParser.
                val gsonBuilder = GsonBuilder()
                gsonBuilder.serializeNulls()
                gsonBuilder.create()
            }

            16 -> {
                SearchState()
            }

            17 -> {
                // Wraps the CategoriesApi proxy from id 18.
                TagsRepository(
                    tagsApiService = component.providerOf18.get()
                )
            }

            18 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(CategoriesApi::class.java)
            }

            19 -> {
                SelectionState()
            }

            20 -> {
                SharedStateStore()
            }

            21 -> {
                LoadingState()
            }

            22 -> {
                // Combines the session repository with the student (23), user profile (24) and
                // reported account (25) APIs.
                RemoteDataSource(
                    sessionRepository = component.providerOf6.get(),
                    studentApi = component.providerOf23.get(),
                    userProfileApi = component.providerOf24.get(),
                    reportedAccountApi = component.providerOf25.get()
                )
            }

            23 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(StudentApi::class.java)
            }

            24 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(UserProfileApi::class.java)
            }

            25 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(ReportedAccountApi::class.java)
            }

            26 -> {
                // Pairs the SupportApi from id 27 with the session repository.
                ContactDependencies(
                    supportApi = component.providerOf27.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            27 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(SupportApi::class.java)
            }

            28 -> {
                // Takes the same parent, student and session inputs as ApiHolder at 31 and
                // ChildrenRepository at 60, and adds the ConfigurationApi from id 30.
                ApiServices(
                    parentChildrenApi = component.providerOf29.get(),
                    studentApi = component.providerOf23.get(),
                    sessionRepository = component.providerOf6.get(),
                    configurationApi = component.providerOf30.get()
                )
            }

            29 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(ParentChildrenApi::class.java)
            }

            30 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(ConfigurationApi::class.java)
            }

            31 -> {
                // Same three inputs as ChildrenRepository at id 60.
                ApiHolder(
                    parentChildrenApi = component.providerOf29.get(),
                    studentApi = component.providerOf23.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            32 -> {
                // Wraps the CurseCheckApi proxy from id 33.
                CurseCheckRepository(
                    curseCheckApi = component.providerOf33.get()
                )
            }

            33 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(CurseCheckApi::class.java)
            }

            34 -> {
                ToolbarDataSource()
            }

            35 -> {
                // Starts with no selected items; GetEventsListParamsFactory at id 36 reads its
                // filter from this provider.
                val filterCounter = FilterCounter()
                filterCounter.selectedItems = emptyList()
                filterCounter
            }

            36 -> {
                // Builds event list request parameters from the session repository and the
                // FilterCounter at id 35.
                GetEventsListParamsFactory(
                    dataSource = component.providerOf6.get(),
                    eventsFilterDataSource = component.providerOf35.get()
                )
            }

            37 -> {
                // Shares the DashboardApi from id 38 with DashboardRepository at id 40.
                FeedbackApiRepository(
                    dashboardApi = component.providerOf38.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            38 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(DashboardApi::class.java)
            }

            39 -> {
                // Uses the ConfigurationApi from id 30, the same one ApiServices at 28 receives.
                ConfigurationRepository(
                    configurationApi = component.providerOf30.get()
                )
            }

            40 -> {
                // Adds the ToolbarDataSource from id 34 to the dashboard API and session
                // repository.
                DashboardRepository(
                    dashboardApi = component.providerOf38.get(),
                    sessionRepository = component.providerOf6.get(),
                    toolbarDataSource = component.providerOf34.get()
                )
            }

            41 -> {
                // Pairs the NotificationApi from id 42 with the session repository.
                NotificationServices(
                    notificationApi = component.providerOf42.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            42 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(NotificationApi::class.java)
            }

            43 -> {
                NoInternetErrorDataSource()
            }

            44 -> {
                // Receives the Android context held by the network module.
                DeviceInfoProvider(
                    context = component.networkModule.context
                )
            }

            45 -> {
                // Combines two auth interfaces: fallbackApi is the AuthApi from id 46, which skips
                // the auth interceptor, while newAuthApiService is AuthApi2 from id 49, which goes
                // through it.
                AuthRepositoryImpl(
                    fallbackApi = component.providerOf46.get(),
                    newAuthApiService = component.providerOf49.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            46 -> {
                val dataModule = component.dataModule

                val fallbackRetrofit = component.providerOf47.get()
                // Unlike the other API branches, this one uses the id 47 Retrofit.
                fallbackRetrofit.create(AuthApi::class.java)
            }

            47 -> {
                val appConfig = component.appConfig

                // Default converter settings and a client without the auth interceptor
                val okHttpClient = component.providerOf48.get()
                val builder = Retrofit.Builder()
                // A default Gson omits null fields, so request bodies sent here differ from those
                // built by the id 9 converter; both Retrofits share appConfig.baseUrl.
                builder.addConverterFactory(GsonConverterFactory.create(Gson()))
                builder.baseUrl(appConfig.baseUrl)
                builder.client(okHttpClient)
                builder.build()
            }

            48 -> {
                val appConfig = component.appConfig

                // Same 60-second timeouts as the id 10 client, but requests carry no header that
                // AuthTokenInterceptor would add.
                val builder = OkHttpClient.Builder()
                val unit = TimeUnit.SECONDS
                builder.connectTimeout(60L, unit)
                builder.readTimeout(60L, unit)
                builder.writeTimeout(60L, unit)
                builder.build()
            }

            49 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                // AuthApi2 uses the main Retrofit from id 9, so its calls pass through the token
                // interceptor.
                retrofit.create(AuthApi2::class.java)
            }

            50 -> {
                // All four participant lists start empty.
                val participantFilterState = ParticipantFilterState()
                participantFilterState.parents = emptyList()
                participantFilterState.employees = emptyList()
                participantFilterState.selectedGroups = emptyList()
                participantFilterState.selectedStudents = emptyList()
                participantFilterState
            }

            51 -> {
                val eventUiMapper = EventUiMapper()
                // The attendee list starts empty.
                eventUiMapper.attendees = emptyList()
                eventUiMapper
            }

            52 -> {
                // Passes the SearchApi from id 53 as the map service.
                MapDataSource(
                    sessionRepository = component.providerOf6.get(),
                    mapApiService = component.providerOf53.get()
                )
            }

            53 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(SearchApi::class.java)
            }

            54 -> {
                // Builds its three helpers inline rather than through providers: a resource reader
                // on the network module's context and two session wrappers, each given the id 6
                // session repository.
                NewsContentTypeFactory(
                    resource = NewsContentTypeResource(
                        context = component.networkModule.context
                    ),
                    sessionRoleUseCase = SessionRoleUseCase(
                        sessionRepository = component.providerOf6.get(),
                        ),
                    config = SessionInfoProvider(
                        sessionRepository = component.providerOf6.get()
                    )
                )
            }

            55 -> {
                // Pairs the NewsApi from id 56 with the session repository.
                NewsRepository(
                    newsApi = component.providerOf56.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            56 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(NewsApi::class.java)
            }

            57 -> {
                // Takes the PsychologistApi from id 58 and the filter from id 59, whose item list
                // starts empty.
                PsychologistRepository(
                    psychologistApi = component.providerOf58.get(),
                    filter = component.providerOf59.get()
                )
            }

            58 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.create(PsychologistApi::class.java)
            }

            59 -> {
                val psychologistListFilter = PsychologistListFilter()
                // The item list starts empty.
                psychologistListFilter.items = emptyList<Any>()
                psychologistListFilter
            }

            60 -> {
                // Same three inputs as ApiHolder at id 31.
                ChildrenRepository(
                    parentChildrenApi = component.providerOf29.get(),
                    studentApi = component.providerOf23.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            else -> throw AssertionError(id)
        }
    }
}
