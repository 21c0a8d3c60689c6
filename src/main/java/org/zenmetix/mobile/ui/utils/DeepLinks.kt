package org.zenmetix.mobile.ui.utils

/**
 * The address parts of the app's event share links (the hosts of eventDetailsView's deep links):
 * a link containing one of them is opened inside the app instead of by the browser.
 */
val deepLinks = listOf(
    "platforma.events-portal.example/share/event/",
    "app.events-portal.example/share/event/",
    "beta.stg-k8s.events-portal.example/share/event/",
)
