/*
 * Predicate that matches a subject against a target subject by equal id.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.learningprogress

import grades.SchoolSubject as SubjectItem

private class SubjectItemMatcher(
    private val target: SubjectItem,
) : (SubjectItem) -> Boolean {
    override fun invoke(item: SubjectItem): Boolean = target.id == item.id
}
