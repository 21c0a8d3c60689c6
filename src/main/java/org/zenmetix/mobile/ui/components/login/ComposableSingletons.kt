/*
 * Holds prebuilt composable lambdas for the login screens, grouped by view in nested objects. The
 * groups are a flow-row block of terms text in which two underlined labels open web pages, two
 * icon images, and the text of a continue button. Callers pass these lambdas as content slots.
 * termsAndPrivacyLinks needs a FlowRowScope receiver, so it must be placed inside a FlowRow.
 * continueButtonContent needs a RowScope receiver, such as a button's content. Each link reads the
 * Context from LocalContext during composition, and its click handler uses that captured value
 * later. All visible text comes from string resources.
 */
package org.zenmetix.mobile.ui.components.login

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.extensions.clickableNoIndication
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color34

@Suppress("ktlint")
object ComposableSingletons {
    /**
     * Groups the lambdas used by the login input view. As vals on an object, each lambda is
     * created once and reused on every composition that references it.
     */
    object LoginInputViewKt {
        // Terms notice with links that open the regulations and the privacy policy in a browser.
        @OptIn(ExperimentalLayoutApi::class)
        val termsAndPrivacyLinks: @Composable FlowRowScope.() -> Unit = {
            val context = LocalContext.current

            Text(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .semantics { testTag = "loginPage_terms_and_privacy_notice_copy" }
                        .padding(bottom = 2.dp),
                style = label1Style.copy(color = color34, textAlign = TextAlign.Center),
                text = stringResource(R.string.login_terms_coming_hint),
            )

            Text(
                modifier =
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clickableNoIndication {
                            // An ACTION_VIEW intent with a web Uri as its data lets the system
                            // choose a browser or another app that handles the link.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse("https://school.example/statute/mobile-app-regulations"))
                            // Passing a null options bundle starts the activity with default
                            // launch behaviour, using the context captured during composition.
                            context.startActivity(intent, null)
                        }
                        .semantics { testTag = "loginPage_terms_of_service_link" },
                style = label1Style.copy(color = color34, textDecoration = TextDecoration.Underline),
                text = AnnotatedString(stringResource(R.string.login_terms_of_conditions_link)),
            )
            Text(
                style = label1Style.copy(color = color34, textAlign = TextAlign.Center),
                text = stringResource(R.string.login_terms_hint),
            )

            Text(
                modifier =
                    Modifier
                        .padding(horizontal = 4.dp)
                        .clickableNoIndication {
                            // Same launch sequence as the terms link above, differing only in the
                            // target page, the label resource and the test tag.
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.setData(Uri.parse("https://school.example/statute/privacy-policy"))
                            context.startActivity(intent, null)
                        }
                        .semantics { testTag = "loginPage_privacy_policy_link" },
                style = label1Style.copy(color = color34, textDecoration = TextDecoration.Underline),
                text = AnnotatedString(stringResource(R.string.login_terms_of_use_link)),
            )
        }

        /**
         * Terms icon drawn from a drawable resource. It has no scope receiver, so it can fill any
         * plain composable slot.
         */
        val termsIcon: @Composable () -> Unit = {
            Image(painter = painterResource(R.drawable.ic_terms), contentDescription = "")
        }

        /**
         * Privacy-policy counterpart of termsIcon, built the same way from its own drawable.
         */
        val privacyPolicyIcon: @Composable () -> Unit = {
            Image(painter = painterResource(R.drawable.ic_privacy_policy), contentDescription = "")
        }
    }

    // Not named LoginRegulationsViewKt: the Compose compiler makes ComposableSingletons$LoginRegulationsViewKt itself.
    object LoginRegulationsView {
        /**
         * Button label padded by 8dp on every side. The RowScope receiver matches the content slot
         * of Material buttons, so it can be passed directly as their content.
         */
        val continueButtonContent: @Composable RowScope.() -> Unit = {
            Text(
                style = body1Style.copy(color = color01),
                text = stringResource(R.string.continue_button),
                modifier = Modifier.padding(8.dp),
            )
        }
    }
}
