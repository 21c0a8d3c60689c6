/*
 * Previews SocialItemView at 80 dp wide with a model built from an empty string, the ic_facebook
 * drawable and 4L, leaving it disabled.
 */
package org.zenmetix.mobile.ui.components.main.content.profile.common.items

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import org.zenmetix.mobile.R
import app.social.SocialItemModel

@Composable
@Preview(showBackground = true, widthDp = 80)
private fun SocialItemPreview() {

	SocialItemView(SocialItemModel("", R.drawable.ic_facebook, 4L))

}
