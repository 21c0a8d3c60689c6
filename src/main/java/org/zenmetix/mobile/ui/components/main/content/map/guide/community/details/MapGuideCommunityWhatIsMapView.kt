/*
 * Renders a scrollable white rounded card that explains the community map, with wording picked
 * from the first role in the analytics user profile. The role string is turned into a UserRole. A
 * student then gets the user description and every other role gets the parent description. Only a
 * parent also gets the admin paragraph, and a full-width guide image closes the card.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide.community.details

import analytics.Analytics
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.common.heading2Style
import org.zenmetix.mobile.ui.theme.color34

@Composable
fun MapGuideCommunityWhatIsMapView() {
    // Without a known role the guide is shown as for a parent.
    val role = Analytics.userProfile?.dashboardData?.roles?.firstOrNull() ?: "parent"

    // valueOf needs the exact, case-sensitive constant name; any role string that matches no
    // UserRole constant throws IllegalArgumentException during composition.
    val userRole = UserRole.valueOf(role)

    // Modifier order matters: the first 16dp padding is the margin outside the white card, the
    // second is the inset inside it, and verticalScroll comes last so the scrolled content stays
    // within that inset.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(
                color = Color.White,
                shape = RoundedCornerShape(16.dp),
            )
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            stringResource(R.string.map_guide_community_there_is), style = heading2Style)
        Spacer(Modifier.height(16.dp))

        // The text is picked on student alone, so parent and any other role share the parent
        // description.
        Text(if(userRole == UserRole.student) stringResource(R.string.map_guide_community_description_user) else stringResource(R.string.map_guide_community_description_parent), style = caption2Style.copy(color = color34))
        // Only the parent role gets this third text block; a student sees two blocks before the
        // image.
        if(userRole == UserRole.parent) {
            Spacer(Modifier.height(16.dp))
      Text(stringResource(R.string.map_guide_community_description_admin),
            style = caption2Style.copy(color = color34))
        }
        Spacer(
            Modifier.height(16.dp)
        )
        // FillWidth scales the image to the card's width and keeps its aspect ratio, so its height
        // follows the drawable's proportions.
        Image(
            painter = painterResource(id = R.drawable.img_map_community_guide_view3),
            contentScale = ContentScale.Companion.FillWidth,
            modifier = Modifier
                .fillMaxWidth(),
            contentDescription = "",
        )
    }
}
