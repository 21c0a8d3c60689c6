/*
 * Logs the consultations banner click, then opens the psychological consultations route with the
 * literal path argument false and default navigation options.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import analytics.Analytics
import androidx.navigation.NavController

internal class HomeViewPsychologicalConsultationsAction(
    private val navigator: NavController,
) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("click_banner_psychological_consultations")
        navigator.navigate("psychologicalConsultations/false")
    }
}
