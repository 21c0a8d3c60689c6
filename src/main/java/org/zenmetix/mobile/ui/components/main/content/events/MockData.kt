/*
 * Sample data for the event screens: two comment items on one author and text, and a long
 * interests picker list. All three are top-level values, so every reader gets the same instances.
 * The picker list holds titles and items together as EditingInterestModel, so a picker that
 * branches on the sealed type gets both kinds. Each title starts a section of the items that
 * follow it. Every title has a null subtitle, so no section has an icon address. Every item is
 * unselected, so a picker shows nothing chosen until the user taps.
 */
package org.zenmetix.mobile.ui.components.main.content.events

import app.event.model.CommentEventItemModel

import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestItemModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestModel
import org.zenmetix.mobile.domain.model.profile.interest.EditingInterestTitleItemModel

import db.UserRole

/*
 * Values are assigned once, when the file's class loads.
 */

// Assigned first because both comment events below take the same role.
private val student = UserRole.student

/**
 * Arguments are positional, so they must follow CommentEventItemModel's parameter order.
 * Neighbours of the same type, such as the Long ids and the two Booleans, would swap meaning with
 * no compile error if that order changed. The two emoji are written as UTF-16 surrogate pairs.
 * Each pair is one visible character but adds 2 to the string's length.
 */
val loEvent: CommentEventItemModel = CommentEventItemModel(1L, 12L, student, 12L, "Ewa Przykładowa", "Trzeba będzie ogarnąć swoją brykę z komunii i do was dołączyć. Fajna inicjatywa, żeby się w końcu trochę zintegrować. Ave Akademia Przykładowa! \uD83D\uDE80\uD83D\uDEB2", "3 dni", null, false, false, "LO")

// Differs from loEvent only in the two boolean flags, both true here, and in the final
// label, SP instead of LO. All ids and texts are the same.
val spEvent: CommentEventItemModel = CommentEventItemModel(1L, 12L, student, 12L, "Ewa Przykładowa", "Trzeba będzie ogarnąć swoją brykę z komunii i do was dołączyć. Fajna inicjatywa, żeby się w końcu trochę zintegrować. Ave Akademia Przykładowa! \uD83D\uDE80\uD83D\uDEB2", "3 dni", null, true, true, "SP")

// Three identical title entries each start a run of items. Item ids repeat (all 1L except
// one 4L), and the names and flags match, so nothing keyed by id or content can tell these
// items apart.
val mockEvents: List<EditingInterestModel> = listOf(EditingInterestTitleItemModel("test", null, 1L), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(4L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestTitleItemModel("test", null, 1L), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestTitleItemModel("test", null, 1L), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false), EditingInterestItemModel(1L, "siatkówka", false))
