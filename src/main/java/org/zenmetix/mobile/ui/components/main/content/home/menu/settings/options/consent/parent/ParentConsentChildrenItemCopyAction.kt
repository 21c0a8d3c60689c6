/*
 * Copies the child's id, turned into text, to the clipboard, then calls onCopied with true;
 * onCopied runs only after setText has returned.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.consent.parent

import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import model.ChildConsentItem

class ParentConsentChildrenItemCopyAction(
    private val clipboard: ClipboardManager,
    private val child: ChildConsentItem,
    private val onCopied: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        clipboard.setText(AnnotatedString(child.id.toString()))
        onCopied(true)
    }
}
