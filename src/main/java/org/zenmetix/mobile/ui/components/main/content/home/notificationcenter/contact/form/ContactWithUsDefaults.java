/*
 * Has a private constructor and no members; loading the class runs a static initializer that
 * builds one instance.
 */
package org.zenmetix.mobile.ui.components.main.content.home.notificationcenter.contact.form;

public final class ContactWithUsDefaults {
    static {
        new ContactWithUsDefaults();
    }

    private ContactWithUsDefaults() {
    }
}
