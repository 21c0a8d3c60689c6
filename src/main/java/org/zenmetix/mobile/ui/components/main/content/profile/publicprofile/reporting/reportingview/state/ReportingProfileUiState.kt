/*
 * Holds loading, error and report-success flags, all false by default, plus a lastSendToApi
 * callback that does nothing by default.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.publicprofile.reporting.reportingview.state

data class ReportingProfileUiState(
    val isLoading: Boolean = false,
    val isGeneralError: Boolean = false,
    val lastSendToApi: () -> Unit = {},
    val isReportSuccess: Boolean = false
)
