/*
 * Wraps optional grade details, which default to null.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails

data class GradeDetailsUiState(
    val details: GradeDetails? = null,
) {


}
