/*
 * Holds one mutable static GradeDetails slot that each GradeDetailsViewModel constructor reads
 * once; while it is null, a new view model keeps its initial empty state.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails;

public final class LocalSessionGradeDetails {

    public static GradeDetails sessionGradeDetails;
    public static final LocalSessionGradeDetails INSTANCE = new LocalSessionGradeDetails();

    private LocalSessionGradeDetails() {
    }
}
