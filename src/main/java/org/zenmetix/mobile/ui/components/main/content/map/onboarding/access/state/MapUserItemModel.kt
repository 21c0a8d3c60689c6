package org.zenmetix.mobile.ui.components.main.content.map.onboarding.access.state

import model.ChildItem

/**
 * One of a parent's children on the map-consent screens: [isVisibleOnMap] is the switch the parent
 * sets; [isAcceptedExist] the parent's map consent the server holds (null while never given or
 * refused); [isDisabled] a child whose consent can no longer be changed here.
 */
data class MapUserItemModel(
    val childId: Long,
    val name: String,
    val school: String,
    val imageUrl: String?,
    val isVisibleOnMap: Boolean,
    val isDisabled: Boolean,
    val isAcceptedExist: Boolean?,
) {
    val id: Long get() = childId

    /** The switch state, as the child row reads it. */
    val hasAccess: Boolean get() = isVisibleOnMap

    /** A child whose switch can't be changed, as the child row reads it. */
    val isLocked: Boolean get() = isDisabled

    /** Left out of the access-to-map screen's list. */
    val isHidden: Boolean get() = isDisabled

    /** The parent already agreed to show this child on the map. */
    val hasAgreementShowInMaps: Boolean get() = isAcceptedExist == true

    /** The parent's decision on the map, when one was made. */
    val agreementRequest: Boolean? get() = isAcceptedExist
}

/** The child as the map-consent screens show it, its switch set as the server's consent says. */
fun ChildItem.toMapUserItemModel(): MapUserItemModel = MapUserItemModel(
    childId = id,
    name = name,
    school = className,
    imageUrl = avatar,
    isVisibleOnMap = parentMapConsent == true,
    isDisabled = !isEditable,
    isAcceptedExist = parentMapConsent,
)
