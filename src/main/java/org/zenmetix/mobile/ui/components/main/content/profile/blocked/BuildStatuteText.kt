package org.zenmetix.mobile.ui.components.main.content.profile.blocked

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import org.zenmetix.mobile.R

/**
 * The sentence telling a blocked user which rules the block rests on, with the name of the rules
 * underlined and in bold.
 */
@Composable
fun buildStatuteText(): AnnotatedString {
    val rules = stringResource(R.string.text_regulations)
    val sentence = stringResource(R.string.block_user_statute, rules)
    val start = sentence.indexOf(rules)
    return AnnotatedString.Builder(sentence).apply {
        if (start >= 0) {
            addStyle(SpanStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline), start, start + rules.length)
        }
    }.toAnnotatedString()
}
