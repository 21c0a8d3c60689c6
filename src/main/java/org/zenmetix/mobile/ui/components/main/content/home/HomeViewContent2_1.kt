/*
 * Combines two no-argument callbacks into one that always runs first, then second.
 */
package org.zenmetix.mobile.ui.components.main.content.home

import kotlin.jvm.internal.Lambda

internal class HomeViewContent2_1(
    val first: () -> Unit,
    val second: () -> Unit,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        first.invoke()
        second.invoke()
    }
}
