/*
 * Holds one compile-time int constant, 0, which the compiler copies into every class that reads
 * it.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.privateprofile.editing.address;

public final class ProfileEditingAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int mapKeyIndex = 0;
}
