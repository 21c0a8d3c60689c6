/*
 * Holds two server-sent boolean flags that turn the education progress view and event financial
 * support on or off.
 */
package org.zenmetix.mobile.data.models.learningprogress

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MobileConfigurationDTO(
    @SerializedName("mobile_education_progress_enabled")
    val showEducationProgress: Boolean,
    @SerializedName("mobile_events_financial_support_enabled")
    val isFinancialSupportEnabled: Boolean,
)
