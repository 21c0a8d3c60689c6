package org.zenmetix.mobile.data.models.children

import com.google.gson.annotations.SerializedName as b_2
import androidx.annotation.Keep
import org.zenmetix.mobile.data.models.classes.SchoolClassDTO

/**
 * avatar and consents may be null; id and userId are separate values.
 */
@Keep
data class ChildrenConsentItemDTO(
    @b_2("id")
    val id: Long,

    @b_2("user_id")
    val userId: Long,

    @b_2("avatar")
    val avatar: String?,

    @b_2("full_name")
    val fullName: String,

    @b_2("is_adult")
    val isAdult: Boolean,

    @b_2("school_class")
    val schoolClass: SchoolClassDTO,

    @b_2("consents")
    val consents: ChildrenConsentDTO?,
)
