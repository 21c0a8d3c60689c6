/*
 * Builds a fixed sample list of four ChildConsentItem entries once, when the class is initialized,
 * and exposes it through the static mockChildren field. The first entry has null consent settings
 * and false for its later flag. The other three entries are one object sharing one ConsentSettings
 * instance.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent;

import model.ConsentSettings;
import model.ChildConsentItem;
import model.SchoolClassInfo;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MockChildrenKt {
    public static final List<ChildConsentItem> mockChildren;

    static {
        new SchoolClassInfo(1, 1L, "3 Sp", "");
        new SchoolClassInfo(1, 1L, "3 Sp", "");

        // This settings object is reached only through defaultChild, so all three entries that use
        // defaultChild point to this same instance.
        ConsentSettings defaultConsentSettings = new ConsentSettings(
                true,
                true,
                true,
                Boolean.TRUE
        );

        ChildConsentItem defaultChild = new ChildConsentItem(
                12345677896L,
                "Adam Testowy",
                "3 SP",
                "",
                new SchoolClassInfo(1, 1L, "3 Sp", ""),
                false,
                defaultConsentSettings,
                true,
                false
        );

        // The list holds four references. The last three are the same defaultChild object, not
        // copies, so they are equal and identical to one another.
        mockChildren = CollectionsKt.listOf(new ChildConsentItem[]{
                new ChildConsentItem(
                        12345677896L,
                        "Adam Testowy",
                        "3 SP",
                        "",
                        new SchoolClassInfo(1, 1L, "3 Sp", ""),
                        false,
                        null,
                        false,
                        false
                ),
                defaultChild,
                defaultChild,
                defaultChild
        });
    }
}
