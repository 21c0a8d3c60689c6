/*
 * Immutable snapshot of the map screen's state: loading and error flags, dialog and toast
 * visibility flags, the selected chip type, zoom limits, clustered map objects, and the camera and
 * user positions. Each field has a default, so an instance built with no arguments describes the
 * initial screen.
 */
package org.zenmetix.mobile.ui.components.main.content.map.state

import app.point.Point as GeoPoint
import mapdata.MapChipsType
import app.profile.ConsentStatus

/**
 * Being a data class, equality also compares the lastSendToApi lambda by reference, so two
 * otherwise identical states with different lambdas are unequal. Nullable fields such as
 * centerPoint, myPoint and showBottomSheet use null for "not set".
 */
data class MapUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val chooseChipsType: MapChipsType = MapChipsType.CLOUDING,
    val showDialogNotAddress: Boolean = false,
    val showNoSearchResultMapEvent: Boolean = false,
    val showNoSearchResultCommunity: Boolean = false,
    val maxZoom: Float = 16f,
    val showDialogNotSeeUserOnMap: Boolean = false,
    val showBlockUserView: Boolean = false,
    val showDialogRequestForConsentFromTheGuardian: Boolean = false,
    val sendRequestForConsentFromTheGuardian: ConsentStatus? = null,
    val showDialogMapLackOfConsentFromTheGuardianView: Boolean = false,
    val showAddPhotoToProfile: Boolean = false,
    val showToastListEmpty: Boolean = false,
    val isLoadingObjectInArea: Boolean = false,
    val showBottomSheet: MapUiBottomSheetState? = null,
    val mapPoint: List<MapObjectClusterDetailUI> = emptyList(),
    val startZoom: Float = 12f,
    val getMyLocation: Boolean = false,
    val showSearchButton: Boolean = false,
    val showFirstMapOnboarding: Boolean = false,
    val centerPoint: GeoPoint? = null,
    val myPoint: GeoPoint? = null,
    val refreshShowItem: Boolean = false,
    val showLastPosition: Boolean = false,
    val cameraMoveToMyLocation: Boolean = false,
    val isAllConsent: Boolean = false
)
