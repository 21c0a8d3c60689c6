/*
 * Previews the header with important set to true, so the date line also shows NewsImportantLabel,
 * together with a long multi-word title.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.newsdetails.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun NewsDetailsHeaderPreview() {
    NewsDetailsHeader(
        title = "Nowoczesna edukacja: program rozwoju kluczowych kompetencji uczniów",
        date = "12 marca 2024",
        important = true
    )
}
