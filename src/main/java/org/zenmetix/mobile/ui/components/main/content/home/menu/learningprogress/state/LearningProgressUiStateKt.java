/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress.state;

public final class LearningProgressUiStateKt {

}
