/*
 * Empty final class declaring no members; Java supplies its default public constructor.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

public final class ContactWithUsUiStateKt {
}
