/*
 * Chooses which recipients an event targets: user roles plus student and parent school class ids.
 * EventRequest nests it under "recipients_filter", and each list is required and non-null.
 */
package org.zenmetix.mobile.data.models.event.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import org.zenmetix.mobile.data.models.login.UserRoleDTO

@Keep
data class RecipientsFilterRequestDTO(
    @SerializedName("user_types")
    val userTypes: List<UserRoleDTO>,
    @SerializedName("student_school_classes")
    val studentSchoolClasses: List<Long>,
    @SerializedName("parent_school_classes")
    val parentSchoolClasses: List<Long>
)
