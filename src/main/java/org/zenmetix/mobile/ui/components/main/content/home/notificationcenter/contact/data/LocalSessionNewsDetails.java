/*
 * Process-wide holder: a mutable static String, details, that is null until assigned, plus one
 * eagerly built instance that no other class can construct.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.data;

public final class LocalSessionNewsDetails {
    public static String details;

    public static final LocalSessionNewsDetails instance = new LocalSessionNewsDetails();

    private LocalSessionNewsDetails() {
    }
}
