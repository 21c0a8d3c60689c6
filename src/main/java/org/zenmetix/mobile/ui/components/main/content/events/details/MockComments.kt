package org.zenmetix.mobile.ui.components.main.content.events

import app.event.model.CommentEventItemModel
import db.UserRole

/**
 * Sample comments for the discussion previews: one by the signed-in user (deletable), one by
 * another student (reportable).
 */
val firstMockComment = CommentEventItemModel(
    1L, 1L, UserRole.student, 10L, "Ola Nowak", "Czy trzeba zabrać coś ze sobą?", "2025-03-01T10:00:00Z",
    null, true, false, "3a"
)

val secondMockComment = CommentEventItemModel(
    2L, 1L, UserRole.student, 11L, "Jan Kowalski", "Wystarczy dobry humor!", "2025-03-01T10:05:00Z",
    null, false, false, "3b"
)
