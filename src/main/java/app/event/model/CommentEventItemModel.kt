/*
 * Carries one comment on an event as a list shows it: the comment and event ids, the author's
 * role, id, name, avatar and class name, the text, the time as a string, and two flags. Two items
 * are equal only when all eleven fields match, including the flags, so a change to isReported
 * alone makes them unequal and changes the hash.
 */
package app.event.model

import db.UserRole

class CommentEventItemModel(val idComment: Long, val idEvent: Long, val userType: UserRole, val userId: Long, val userName: String?, val content: String?, val time: String?, val urlAvatar: String?, val isMyCommentOrMyEvent: Boolean, val isReported: Boolean, val schoolClassName: String)
{
    override fun hashCode(): Int
    {
        var result = idComment.hashCode()
        result = 31 * result + idEvent.hashCode()
        result = 31 * result + userType.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (userName?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (time?.hashCode() ?: 0)
        result = 31 * result + (urlAvatar?.hashCode() ?: 0)
        // Boolean hashCode on the JVM is 1231 for true and 1237 for false, so flipping either flag
        // alone changes the result.
        result = 31 * result + isMyCommentOrMyEvent.hashCode()
        result = 31 * result + isReported.hashCode()
        result = 31 * result + schoolClassName.hashCode()
        return result
    }

    override operator fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is CommentEventItemModel) return false

        if (idComment != other.idComment) return false
        if (idEvent != other.idEvent) return false

        if (userType != other.userType) return false
        if (userId != other.userId) return false

        if (userName != other.userName) return false
        if (content != other.content) return false

        if (time != other.time) return false
        if (urlAvatar != other.urlAvatar) return false

        if (isMyCommentOrMyEvent != other.isMyCommentOrMyEvent) return false
        if (isReported != other.isReported) return false

        // schoolClassName is non-null, so a plain comparison is enough; the nullable fields above
        // rely on == treating two nulls as equal.
        if (schoolClassName != other.schoolClassName) return false

        return true
    }

    override fun toString(): String
    {
        return "CommentEventItemModel(idComment=$idComment, idEvent=$idEvent, userType=$userType, userId=$userId, userName=$userName, content=$content, time=$time, urlAvatar=$urlAvatar, isMyCommentOrMyEvent=$isMyCommentOrMyEvent, isReported=$isReported, schoolClassName=$schoolClassName)"
    }
}
