/*
 * Holds one immutable screen state: loading and error flags, address fields each paired with an
 * error value, a point, and the interest list with its chosen ids. It is changed through copy, and
 * completeProfile is the only field without a default.
 */
package org.zenmetix.mobile.ui.components.main.content.events.list.updateprofil

import app.point.Point
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
import org.zenmetix.mobile.ui.components.main.content.events.list.banner.CompleteProfileType

data class UpdateProfileModel(
    val isLoading: Boolean = true,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},

    val cityName: String = "",
    val cityNameError: Int = 2131951938,

    val zipcode: String = "",
    val zipcodeError: Int = 2131951938,

    val street: String = "",
    val streetError: Int = 2131951938,

    val streetNumber: String = "",
    val streetNumberError: Int = 2131951938,

    val point: Point? = null,
    val name: String = "",

    val isButtonActive: Boolean = false,
    val isShowAddressError: Boolean = false,
    val showToastAddressError: Boolean = false,
    val isAddressIncorrect: Boolean = false,

    val completeProfile: CompleteProfileType,
    val firstOpenActualization: Boolean = false,
    val closeView: Boolean = false,

    val interestItems: List<EditingInterestModel> = listOf(),
    val chooseItem: List<Long> = listOf(),
)
