package app.di

import android.content.Context
import app.api.AddressValidationApi
import app.api.AuthApi
import app.api.CategoriesApi
import app.api.ConfigurationApi
import app.api.CurseCheckApi
import app.api.DashboardApi
import app.api.EventApi
import app.api.FallbackAuthApi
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
import y8.t_2

/**
 * Builds one dependency per id. Cases reach each other only through component.providerOfN, so
 * which objects get created, and in what order, follows those get() calls. Whether a result is
 * reused depends on the provider holding it, not on this class.
 */
class SwitchingProvider(
    val component: AppComponent,
    val id: Int
) : d8.c_2<Any> {
    override fun get(): Any {
        // An id with no case throws AssertionError carrying that id. A provider wired to an
        // unhandled id therefore fails on its first get() instead of yielding null.
        return when (id) {
            0 -> {
                SettingsRepository(
                    sharedPreferences = component.providerOf1.get()
                )
            }

            1 -> {
                with(component.module) {
                    // Cases 0 and 6 both read providerOf1, so settings and session data share this
                    // one file. Renaming it opens a new, empty file, and values stored under the
                    // old name are no longer read.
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
                CurrentActivityObserver(
                    currentActivityHolder = component.providerOf4.get()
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
                // Pulls from cases 6, 8, 13, 14, 15 and 16. The error parser is built here for
                // each bundle rather than taken from a provider.
                ServiceBundle(
                    sessionRepository = component.providerOf6.get(),
                    addressValidationApi = component.providerOf8.get(),
                    schoolClassApi = component.providerOf13.get(),
                    eventApi = component.providerOf14.get(),
                    errorParser = ApiErrorParser(
                        gson = component.providerOf15.get()
                    ),
                    searchState = component.providerOf16.get()
                )
            }

            8 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                // Every API case except 46 takes the object from providerOf9. Those APIs share the
                // client from providerOf10, including its auth interceptor. Case 46 uses
                // providerOf47 instead.
                retrofit.b(AddressValidationApi::class.java)
            }

            9 -> {
                val appConfig = component.appConfig

                val okHttpClient = component.providerOf10.get()
                val builder = a4.m_2(7)
                val gsonBuilder = G7.o_2()
                // Case 15 sets the same g = true. ApiErrorParser in case 7 and the object built
                // here are therefore configured alike, so change both together.
                gsonBuilder.g = true
                builder.a(mb.a_2.c(gsonBuilder.a()))
                builder.c("https://api.example")
                builder.u = okHttpClient
                builder.f()
            }

            10 -> {
                val appConfig = component.appConfig

                val authInterceptor = component.providerOf11.get()
                val builder = o9.z_2()
                val unit = TimeUnit.SECONDS
                // Case 48 passes the same three 60-second values. Keep them in step so the two
                // clients differ only by the interceptor.
                builder.a(60L, unit)
                builder.b(60L, unit)
                builder.d(60L, unit)
                // The interceptor is added only to this builder. The client from case 48 never
                // gets it.
                builder.c.add(authInterceptor)
                app.network.tls.A_2(builder)
            }

            11 -> {
                // Depends only on cases 6 and 12, not on providerOf9 or providerOf10. Building the
                // client that holds this interceptor therefore never loops back into itself.
                AuthTokenInterceptor(
                    sessionRepository = component.providerOf6.get(),
                    idleState = component.providerOf12.get()
                )
            }

            12 -> {
                IdleState()
            }

            13 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(SchoolClassApi::class.java)
            }

            14 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(EventApi::class.java)
            }

            15 -> {
                val appConfig = component.appConfig

                val gsonBuilder = G7.o_2()
                gsonBuilder.g = true
                gsonBuilder.a()
            }

            16 -> {
                SearchState()
            }

            17 -> {
                TagsRepository(
                    categoriesApi = component.providerOf18.get()
                )
            }

            18 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(CategoriesApi::class.java)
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
                retrofit.b(StudentApi::class.java)
            }

            24 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(UserProfileApi::class.java)
            }

            25 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(ReportedAccountApi::class.java)
            }

            26 -> {
                ContactDependencies(
                    supportApi = component.providerOf27.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            27 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(SupportApi::class.java)
            }

            28 -> {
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
                retrofit.b(ParentChildrenApi::class.java)
            }

            30 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(ConfigurationApi::class.java)
            }

            31 -> {
                ApiHolder(
                    parentChildrenApi = component.providerOf29.get(),
                    studentApi = component.providerOf23.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            32 -> {
                CurseCheckRepository(
                    curseCheckApi = component.providerOf33.get()
                )
            }

            33 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(CurseCheckApi::class.java)
            }

            34 -> {
                ToolbarDataSource()
            }

            35 -> {
                val filterCounter = FilterCounter()
                // The field is assigned before the object is returned, so no caller of
                // providerOf35 sees it unset. Case 36 receives this same provider's result.
                filterCounter.filters = t_2.t
                filterCounter
            }

            36 -> {
                GetEventsListParamsFactory(
                    sessionInfoProvider = SessionInfoProvider(
                        sessionRepository = component.providerOf6.get()
                    ),
                    filterCounter = component.providerOf35.get()
                )
            }

            37 -> {
                FeedbackApiRepository(
                    dashboardApi = component.providerOf38.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            38 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(DashboardApi::class.java)
            }

            39 -> {
                ConfigurationRepository(
                    configurationApi = component.providerOf30.get()
                )
            }

            40 -> {
                DashboardRepository(
                    dashboardApi = component.providerOf38.get(),
                    sessionRepository = component.providerOf6.get(),
                    toolbarDataSource = component.providerOf34.get()
                )
            }

            41 -> {
                NotificationServices(
                    notificationApi = component.providerOf42.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            42 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(NotificationApi::class.java)
            }

            43 -> {
                NoInternetErrorDataSource()
            }

            44 -> {
                DeviceInfoProvider(
                    context = component.networkModule.context
                )
            }

            45 -> {
                // The fallbackApi chain runs 46 → 47 → 48 and never adds the auth interceptor.
                // newAuthApiService from case 49 goes through providerOf9, whose client does add
                // it.
                AuthRepositoryImpl(
                    fallbackApi = component.providerOf46.get(),
                    newAuthApiService = component.providerOf49.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            46 -> {
                val dataModule = component.dataModule

                val fallbackRetrofit = component.providerOf47.get()
                fallbackRetrofit.b(FallbackAuthApi::class.java)
            }

            47 -> {
                val appConfig = component.appConfig

                // Default converter settings and a client without the auth interceptor
                val okHttpClient = component.providerOf48.get()
                val builder = a4.m_2(7)
                // Built from G7.n_2() without setting g, so this converter differs from the ones
                // in cases 9 and 15.
                builder.a(mb.a_2.c(G7.n_2()))
                builder.c("https://api.example")
                builder.u = okHttpClient
                builder.f()
            }

            48 -> {
                val appConfig = component.appConfig

                val builder = o9.z_2()
                val unit = TimeUnit.SECONDS
                builder.a(60L, unit)
                builder.b(60L, unit)
                builder.d(60L, unit)
                app.network.tls.A_2(builder)
            }

            49 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(AuthApi::class.java)
            }

            50 -> {
                // All four fields are assigned before the object is returned, so callers never see
                // them unset.
                val participantFilterState = ParticipantFilterState()
                participantFilterState.options = t_2.t
                participantFilterState.selectedOptions = t_2.t
                participantFilterState.groups = t_2.t
                participantFilterState.selectedGroups = t_2.t
                participantFilterState
            }

            51 -> {
                val eventUiMapper = EventUiMapper()
                eventUiMapper.items = t_2.t
                eventUiMapper
            }

            52 -> {
                MapDataSource(
                    sessionRepository = component.providerOf6.get(),
                    searchApi = component.providerOf53.get()
                )
            }

            53 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(SearchApi::class.java)
            }

            54 -> {
                NewsContentTypeFactory(
                    resource = NewsContentTypeResource(
                        context = component.networkModule.context
                    ),
                    sessionRole = SessionRoleUseCase(
                        sessionRepository = component.providerOf6.get(),
                        mode = 1
                    ),
                    sessionInfoProvider = SessionInfoProvider(
                        sessionRepository = component.providerOf6.get()
                    )
                )
            }

            55 -> {
                NewsRepository(
                    newsApi = component.providerOf56.get(),
                    sessionRepository = component.providerOf6.get()
                )
            }

            56 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(NewsApi::class.java)
            }

            57 -> {
                // The filter comes from providerOf59, which fills its filters field before
                // returning it.
                PsychologistRepository(
                    psychologistApi = component.providerOf58.get(),
                    filter = component.providerOf59.get()
                )
            }

            58 -> {
                val dataModule = component.dataModule

                val retrofit = component.providerOf9.get()
                retrofit.b(PsychologistApi::class.java)
            }

            59 -> {
                val psychologistListFilter = PsychologistListFilter()
                psychologistListFilter.filters = t_2.t
                psychologistListFilter
            }

            60 -> {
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
