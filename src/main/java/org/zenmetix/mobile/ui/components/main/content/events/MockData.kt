package org.zenmetix.mobile.ui.components.main.content.events;

import app.event.model.CommentEventItemModel;

import interest.EditingInterestItemModel;
import interest.EditingInterestModel;
import interest.EditingInterestTitleItemModel;

import db.UserRole;

import java.util.List;

import y8.m_2;

/**
 * Fields are final and assigned once, when the class loads, by the static block below.
 */
public final class MockDataKt {

    public static final CommentEventItemModel loEvent;

    public static final CommentEventItemModel spEvent;

    public static final List<EditingInterestModel> mockEvents;

    static {
        // Assigned first because both comment events below take the same role.
        UserRole student = UserRole.student;
        loEvent = new CommentEventItemModel(1L, 12L, student, 12L, "Ewa Przykładowa", "Trzeba będzie ogarnąć swoją brykę z komunii i do was dołączyć. Fajna inicjatywa, żeby się w końcu trochę zintegrować. Ave Akademia Przykładowa! \uD83D\uDE80\uD83D\uDEB2", "3 dni", null, false, false, "LO");
        // Differs from loEvent only in the two boolean flags, both true here, and in the final
        // label, SP instead of LO. All ids and texts are the same.
        spEvent = new CommentEventItemModel(1L, 12L, student, 12L, "Ewa Przykładowa", "Trzeba będzie ogarnąć swoją brykę z komunii i do was dołączyć. Fajna inicjatywa, żeby się w końcu trochę zintegrować. Ave Akademia Przykładowa! \uD83D\uDE80\uD83D\uDEB2", "3 dni", null, true, true, "SP");
        // Three identical title entries each start a run of items. Item ids repeat (all 1L except
        // one 4L), and the names and flags match, so nothing keyed by id or content can tell these
        // items apart.
        mockEvents = m_2.T(new EditingInterestModel[]{new EditingInterestTitleItemModel("test", null, 1L), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(4L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestTitleItemModel("test", null, 1L), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestTitleItemModel("test", null, 1L), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false), new EditingInterestItemModel(1L, "siatkówka", false)});
    }

}
