/*
 * Final class with no members, so it holds no state or behavior.
 */
package org.zenmetix.mobile.ui.main;

public final class MainActivity_MembersInjector {
}
