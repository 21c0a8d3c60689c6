/*
 * Function object that hands each SocialItemModel it receives, unchanged, to the wrapped callback
 * for handling.
 */
package org.zenmetix.mobile.ui.components.first.login.creator

import app.social.SocialItemModel

internal class FirstLoginCreatorViewContentLambda5_7_1(
    private val callback: (SocialItemModel) -> Unit
) : (SocialItemModel) -> Unit {
    override fun invoke(socialItem: SocialItemModel) {
        callback.invoke(socialItem)
    }
}
