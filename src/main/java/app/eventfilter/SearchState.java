/*
 * Holds one mutable reference to a school classes model, null until assigned.
 */
package app.eventfilter;

import app.schoolclass.model.SchoolClassesModel;

/**
 * Przechowuje bieżący [SchoolClassesModel].
 */
public final class SearchState {

    public SchoolClassesModel state;

}
