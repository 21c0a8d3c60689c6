package org.zenmetix.mobile.domain.model.profile.interest

/**
 * One row of an interests picker (profile, first login, event and filter categories): a category
 * title or one interest of it. The pickers show the rows in list order, each title before its
 * interests.
 */
sealed interface EditingInterestModel

/** A category's heading: its name and, as [subtitle], the address of its icon (may be missing). */
data class EditingInterestTitleItemModel(
    val title: String,
    val subtitle: String? = null,
    val itemId: Long,
) : EditingInterestModel

/** One interest; [selected] marks it as chosen. */
data class EditingInterestItemModel(
    val id: Long,
    val name: String,
    val selected: Boolean = false,
) : EditingInterestModel
