package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.gradedetails

/** Which exam description of the grade details is open: none, the written or the oral one. */
enum class OpenSection {
    NONE,
    WRITTEN_EXAM,
    ORAL_EXAM,
}
