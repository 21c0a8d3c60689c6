package org.zenmetix.mobile.ui.components.verification

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.zenmetix.mobile.R

/**
 * The verification message: why the account is not active yet, as the screen's card says it.
 */
@Composable
fun VerificationMessageTemplate() {
    BasicContentDescription(text = stringResource(id = R.string.krk_verification_account_not_active))
}
