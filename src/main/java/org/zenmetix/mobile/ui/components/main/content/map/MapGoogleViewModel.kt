package org.zenmetix.mobile.ui.components.main.content.map

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.eventfilter.EventUiMapper
import app.eventfilter.ParticipantFilterState
import app.point.Point as MapPoint
import app.profile.ConsentStatus
import app.profile.UserProfileModel
import app.role.Role
import app.usecase.ChildrenUseCase
import app.usecase.EventMapFilterParams
import app.usecase.EventPublishParams
import app.usecase.EventSearchParams
import app.usecase.MapFilterParams
import app.usecase.MapUseCase
import app.usecase.MapUseCase2
import app.usecase.ProfileUseCase
import app.usecase.SessionRoleUseCase
import db.UserRole
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mapdata.MapChipsType
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiBottomSheetState
import org.zenmetix.mobile.ui.components.main.content.map.state.MapUiState
import org.zenmetix.mobile.ui.components.main.toolbar.datasource.ToolbarDataSource
import resource.AvatarResult
import resource.ErrorResource
import resource.Loading
import util.PainterResources
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.max

/**
 * The map tab: events or people (the community) around the user, from the server, for the area the
 * camera shows. The profile decides what the community chip shows first (onboarding, visibility
 * consent, the guardian's consent, home address, photo); the filters are the shared map filter
 * states. The camera is moved by the screen: the state asks for a move (cameraMoveToMyLocation,
 * refreshShowItem) and the screen reports the area it then shows (refreshNearestItem).
 */
class MapGoogleViewModel(
    val mapEventsFilterDataSource: EventUiMapper,
    val mapCommunityFilterDataSource: ParticipantFilterState,
    private val mapCommunityUseCase: MapUseCase,
    private val mapEventsUseCase: MapUseCase2,
    private val childrenUseCase: ChildrenUseCase,
    private val toolbarDataSource: ToolbarDataSource,
    private val profileUseCase: ProfileUseCase,
    private val nearestEventUseCase: MapUseCase2,
    private val nearestUserUseCase: MapUseCase,
    private val sessionRoleUseCase: SessionRoleUseCase,
) : ViewModel() {

    val _uiState = MutableStateFlow(MapUiState())

    /** The same state as [_uiState]; the map's action classes update it under this name. */
    val uiState: MutableStateFlow<MapUiState>
        get() = _uiState

    val uiStateFlow: StateFlow<MapUiState> = _uiState.asStateFlow()

    /** The area of the last search: its centre and radius in kilometres. */
    private var lastCenter: MapPoint? = null
    private var lastRadiusKm = 1

    /** The distance to the nearest item while the camera moves out to show it. */
    private var nearestDistanceKm: Int? = null

    private var pointsJob: Job? = null

    private var nearestJob: Job? = null

    /**
     * Reads the profile again (consents, address and photo may have changed elsewhere), then asks
     * the screen to move the camera to the user; the search follows in refreshNearestItem.
     */
    fun centerUser() {
        profileUseCase.getProfile().onEach { result ->
            when (result) {
                is AvatarResult -> {
                    Analytics.userProfile = result.data
                    applyProfile(result.data)
                }
                is ErrorResource -> {
                    // The profile from the login still says what the map may show.
                    Analytics.userProfile?.let { applyProfile(it) }
                    _uiState.update { it.copy(isLoading = false, isGeneralError = true, lastSendToApi = ::centerUser) }
                }
                is Loading -> _uiState.update { it.copy(isLoading = true) }
            }
        }.launchIn(viewModelScope)
    }

    /** The user's place on the map: the home address's point. */
    fun getCurrentLocation(): MapPoint? = Analytics.userProfile?.address?.point

    private fun applyProfile(profile: UserProfileModel) {
        val myPoint = profile.address?.point
        // A student who is not an adult needs the guardian's consent to be on the map.
        val needsGuardian = sessionRoleUseCase.resolveRole() == Role.STUDENT && profile.parentMapConsent != true
        _uiState.update {
            it.copy(
                isLoading = false,
                isGeneralError = false,
                showBlockUserView = !profile.isActiveUser,
                showFirstMapOnboarding = profile.userMapConsent == null,
                showDialogNotSeeUserOnMap = profile.userMapConsent == false,
                showDialogRequestForConsentFromTheGuardian = needsGuardian && it.sendRequestForConsentFromTheGuardian != ConsentStatus.REJECTED,
                showDialogMapLackOfConsentFromTheGuardianView = needsGuardian && it.sendRequestForConsentFromTheGuardian == ConsentStatus.REJECTED,
                showDialogNotAddress = myPoint == null,
                showAddPhotoToProfile = profile.avatar.isNullOrEmpty() && profile.wasAskedForAnAvatar != true,
                myPoint = myPoint,
                getMyLocation = myPoint != null,
                cameraMoveToMyLocation = true,
                isAllConsent = true,
            )
        }
        if (needsGuardian) loadGuardianConsent()
        updateToolbar()
    }

    /** Whether the community chip shows a prompt instead of the map. */
    private fun MapUiState.communityPrompt(): Boolean =
        showFirstMapOnboarding || showDialogNotSeeUserOnMap || showDialogRequestForConsentFromTheGuardian ||
            showDialogMapLackOfConsentFromTheGuardianView || showDialogNotAddress || showAddPhotoToProfile

    private fun loadGuardianConsent() {
        profileUseCase.getMapConsentStatus().onEach { result ->
            if (result is AvatarResult) {
                val status = result.data.status
                _uiState.update {
                    it.copy(
                        sendRequestForConsentFromTheGuardian = status,
                        showDialogRequestForConsentFromTheGuardian = status != ConsentStatus.REJECTED,
                        showDialogMapLackOfConsentFromTheGuardianView = status == ConsentStatus.REJECTED,
                    )
                }
            }
        }.launchIn(viewModelScope)
    }

    /** Sends the student's request for the guardian's consent, then shows where it stands. */
    fun requestForConsentFromTheGuardian() {
        childrenUseCase.fetchChildren().onEach { result ->
            if (result is AvatarResult) loadGuardianConsent()
        }.launchIn(viewModelScope)
    }

    fun requestConsent() = requestForConsentFromTheGuardian()

    /** Checks the user's own agreement again, from the profile. */
    fun testUserAgreement() = centerUser()

    fun clickChips(chip: MapChipsType) {
        if (chip == _uiState.value.chooseChipsType) return
        pointsJob?.cancel()
        nearestJob?.cancel()
        _uiState.update {
            it.copy(
                chooseChipsType = chip,
                mapPoint = emptyList(),
                isLoadingObjectInArea = false,
                showToastListEmpty = false,
                showNoSearchResultMapEvent = false,
                showNoSearchResultCommunity = false,
            )
        }
        updateToolbar()
        lastCenter?.let { loadPoints(it, lastRadiusKm, lookForNearest = true) }
    }

    fun onChipClicked(chip: MapChipsType) = clickChips(chip)

    /** The filter icon (shown with the map), the add-event button (events) and the filter count. */
    private fun updateToolbar() {
        val state = _uiState.value
        val events = state.chooseChipsType == MapChipsType.EVENTS
        toolbarDataSource.showSettingsButton.value = state.isAllConsent && !state.showBlockUserView && (events || !state.communityPrompt())
        toolbarDataSource.showSearchButton.value = events && Analytics.userProfile?.canCreateEvents == true
        viewModelScope.launch { if (events) saveEventsFilters() else saveCommunityFilters() }
    }

    fun hideFilterIcon() {
        toolbarDataSource.showSettingsButton.value = false
    }

    /** Shows the events filter's count on the toolbar's filter icon. */
    suspend fun saveEventsFilters() = toolbarDataSource.toolbarIcon.emit(mapEventsFilterDataSource.countActiveFields())

    /** Shows the community filter's count on the toolbar's filter icon. */
    suspend fun saveCommunityFilters() = toolbarDataSource.toolbarIcon.emit(mapCommunityFilterDataSource.countActiveFilters())

    /** Students see everyone they may; other roles send the filter's roles. */
    private fun userTypeIn(): String? =
        if (sessionRoleUseCase.resolveRoleKind() == UserRole.student) null else mapCommunityFilterDataSource.buildRoleLabel()

    /**
     * Loads the active chip's items within [radiusKm] of [center]. An empty answer shows the
     * toast and, with [lookForNearest], asks the server how far the nearest item is.
     */
    fun loadPoints(center: MapPoint, radiusKm: Int, lookForNearest: Boolean) {
        lastCenter = center
        lastRadiusKm = radiusKm
        pointsJob?.cancel()
        val state = _uiState.value
        if (state.chooseChipsType == MapChipsType.CLOUDING && state.communityPrompt()) {
            _uiState.update { it.copy(mapPoint = emptyList(), isLoadingObjectInArea = false) }
            return
        }
        val points = if (state.chooseChipsType == MapChipsType.EVENTS) {
            val filter = mapEventsFilterDataSource.toUiModel()
            mapEventsUseCase.loadEventPoints(
                EventMapFilterParams(radiusKm, center, filter.type, filter.tags, filter.startDateEvent, filter.endDateEvent, filter.eventFilterSubtype)
            )
        } else {
            val filter = mapCommunityFilterDataSource.toSelectionIds()
            mapCommunityUseCase.loadUsers(
                EventSearchParams(radiusKm, center, filter.tags?.map { it.toString() }, filter.schoolClass?.map { it.toString() }, userTypeIn = userTypeIn())
            )
        }
        pointsJob = points.onEach { result ->
            when (result) {
                is Loading -> _uiState.update { it.copy(isLoadingObjectInArea = true) }
                is AvatarResult -> {
                    val items = result.data
                    _uiState.update { it.copy(isLoadingObjectInArea = false, mapPoint = items, showToastListEmpty = items.isEmpty()) }
                    if (items.isEmpty() && lookForNearest) loadNearestItems()
                }
                is ErrorResource -> _uiState.update {
                    it.copy(isLoadingObjectInArea = false, isGeneralError = true, lastSendToApi = { loadPoints(center, radiusKm, lookForNearest) })
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Asks the server how far the nearest item matching the filter is. The camera then moves out
     * to show it; when nothing matches at all, the no-result panel shows.
     */
    fun loadNearestItems() {
        val center = lastCenter ?: _uiState.value.myPoint ?: return
        val events = _uiState.value.chooseChipsType == MapChipsType.EVENTS
        val distance = if (events) {
            nearestEventUseCase.nearestEventDistance(EventPublishParams(mapEventsFilterDataSource.toUiModel(), center))
        } else {
            nearestUserUseCase.nearestUserDistance(MapFilterParams(mapCommunityFilterDataSource.toSelectionIds(), center, userTypeIn()))
        }
        nearestJob = distance.onEach { result ->
            when (result) {
                is AvatarResult -> {
                    nearestDistanceKm = result.data
                    _uiState.update {
                        it.copy(centerPoint = center, startZoom = zoomToShow(result.data, center.latitude, it.maxZoom), refreshShowItem = true)
                    }
                }
                is ErrorResource -> _uiState.update {
                    if (result.code == 404) {
                        it.copy(showNoSearchResultMapEvent = events, showNoSearchResultCommunity = !events)
                    } else {
                        it.copy(isGeneralError = true, lastSendToApi = ::loadNearestItems)
                    }
                }
                is Loading -> {}
            }
        }.launchIn(viewModelScope)
    }

    /**
     * The screen has moved the camera as asked ([currentCall]: to the user) and shows the area
     * between [clickPoint] (north-east) and [screenPoint] (south-west) around [currentPoint]: its
     * items are loaded, reaching at least to the nearest item the camera moved out for.
     */
    fun refreshNearestItem(currentCall: Boolean, clickPoint: MapPoint?, screenPoint: MapPoint?, currentPoint: MapPoint?) {
        _uiState.update { it.copy(cameraMoveToMyLocation = false, refreshShowItem = false, showSearchButton = false) }
        if (clickPoint == null || screenPoint == null || currentPoint == null) return
        val radius = max(radiusBetween(clickPoint, screenPoint), (nearestDistanceKm ?: 0) + 1)
        nearestDistanceKm = null
        loadPoints(currentPoint, radius, lookForNearest = currentCall)
    }

    /** "Search this area": the items of the area the camera shows now. */
    fun clickSearchAreaButton(clickPoint: MapPoint?, screenPoint: MapPoint?, centerPoint: MapPoint?) {
        _uiState.update { it.copy(showSearchButton = false, showToastListEmpty = false) }
        if (clickPoint == null || screenPoint == null || centerPoint == null) return
        loadPoints(centerPoint, radiusBetween(clickPoint, screenPoint), lookForNearest = false)
    }

    /** Loads the last searched area again. */
    fun updateUserView() {
        lastCenter?.let { loadPoints(it, lastRadiusKm, lookForNearest = true) }
    }

    fun setVisibleSearchButton(visible: Boolean) = _uiState.update { it.copy(showSearchButton = visible) }

    /** The camera now looks at [point]. */
    fun onCameraMove(point: MapPoint) = _uiState.update { it.copy(centerPoint = point) }

    fun resetFilters() {
        if (_uiState.value.chooseChipsType == MapChipsType.EVENTS) {
            mapEventsFilterDataSource.event = null
            mapEventsFilterDataSource.attendees = emptyList()
        } else {
            mapCommunityFilterDataSource.reset()
        }
        _uiState.update { it.copy(showNoSearchResultMapEvent = false, showNoSearchResultCommunity = false) }
        updateToolbar()
        updateUserView()
    }

    fun hideNoSearchResultCommunityDialog() = _uiState.update { it.copy(showNoSearchResultCommunity = false) }

    fun hideNoSearchResulMapEventDialog() = _uiState.update { it.copy(showNoSearchResultMapEvent = false) }

    fun clearEmptyToast() = _uiState.update { it.copy(showToastListEmpty = false) }

    fun hideLoader() = _uiState.update { it.copy(isLoading = false) }

    fun hideProgress() = _uiState.update { it.copy(isLoadingObjectInArea = false) }

    fun hideBottomSheet() = _uiState.update { it.copy(showBottomSheet = null) }

    fun showShowMyLocationInformationBottomSheet() =
        _uiState.update { it.copy(showBottomSheet = MapUiBottomSheetState.ShowMyLocationInformationBottomSheet.INSTANCE) }

    fun showVisibilityOnTheMapMoreInfoBottomSheet() =
        _uiState.update { it.copy(showBottomSheet = MapUiBottomSheetState.ShowVisibilityOnTheMapMoreInfoBottomSheet.INSTANCE) }

    /** The visibility dialog saved the user's choice: the profile says what follows. */
    fun hideMapAgreementDialog() {
        _uiState.update { it.copy(showDialogNotSeeUserOnMap = false) }
        centerUser()
    }

    /** The address was saved: the profile now has the user's point. */
    fun hideNoAddressDialog() {
        _uiState.update { it.copy(showDialogNotAddress = false) }
        centerUser()
    }

    fun hideMapAddPhotoToProfileView() {
        _uiState.update { it.copy(showAddPhotoToProfile = false) }
        centerUser()
    }

    private companion object {
        /** Half the distance between two corners of the view, at least 1 km. */
        fun radiusBetween(corner: MapPoint, opposite: MapPoint): Int =
            (PainterResources.distanceBetween(corner, opposite) / 2.0).coerceAtLeast(1.0).toInt()

        /** The zoom at which [radiusKm] around a point at [latitude] fits 150 dp of the map. */
        fun zoomToShow(radiusKm: Int, latitude: Double, maxZoom: Float): Float {
            val metresAtZoomZero = 40_075_016.686 * cos(Math.toRadians(latitude)) / 256.0
            val zoom = floor(ln(metresAtZoomZero * 150.0 / (radiusKm.coerceAtLeast(1) * 1000.0)) / ln(2.0))
            return zoom.toFloat().coerceIn(2f, maxZoom)
        }
    }
}
