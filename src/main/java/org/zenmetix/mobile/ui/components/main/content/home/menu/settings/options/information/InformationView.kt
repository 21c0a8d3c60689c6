/*
 * Renders the settings information screen: a tinted banner, a white card with the app's title and
 * description, and three tappable rows that open documents or a website. InformationView collects
 * the view model's uiState flow and passes its userRole and consentUserType into the stateless
 * InformationViewContent, together with a callback that navigates to the "homeStatuteView" route.
 * Each row is drawn by ItemInformation and sends its tap either to that callback or to openUrl,
 * which hands a web address to the system through a view intent. The preview supplies fixed
 * values, so the content can be drawn without a view model or navigation.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu.settings.options.information

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.role.Role as ConsentUserType
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.caption1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.color34
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.linkFor

@Composable
fun InformationView(
    navController: NavController,
    viewModel: InformationViewModel = hiltViewModel()
) {
    // Recomposes this screen whenever the view model's uiState emits, so the rows below act on the
    // latest role values.
    val uiState by viewModel.uiState.collectAsState()

    // Collecting state here and passing plain values down is what lets the preview at the end
    // render InformationViewContent with no view model.
    InformationViewContent(
        userRole = uiState.userRole,
        consentUserType = uiState.consentUserType,
        openTeacherStatute = { navController.navigate("homeStatuteView") }
    )
}

@Composable
fun InformationViewContent(
    userRole: UserRole,
    consentUserType: ConsentUserType,
    openTeacherStatute: () -> Unit,
) {
    // The context is read here, during composition, because the click lambdas below run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = color09, shape = RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FillBounds stretches the drawable to full width without keeping its aspect ratio. The
        // color09 tint repaints its opaque pixels in the column's background color, so color01
        // shows only where the image is transparent.
        Image(
            painter = painterResource(id = R.drawable.img_info_banner),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(color = color01, shape = RectangleShape),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09)
        )

        Spacer(Modifier.height(16.dp))

        // Padding before the background insets the white card 16dp from the screen edges. Padding
        // after it spaces the text inside the card.
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .background(color = Color.White, shape = shapeLarge)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.information_about_app),
                modifier = Modifier.padding(bottom = 8.dp),
                style = body1Style.copy(color = color21)
            )

            Text(
                text = stringResource(id = R.string.about_app_description),
                modifier = Modifier.fillMaxWidth(),
                style = caption1Style.copy(color = color34)
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))

            // linkFor is called inside the lambda, so the privacy-policy address is chosen from
            // userRole at tap time rather than at composition.
            ItemInformation(
                onClick = { openUrl(context, linkFor(userRole)) },
                itemTitle = stringResource(id = R.string.link_regulations_privacy_policy),
                iconRes = R.drawable.ic_filled_privacy_policy
            )

            Spacer(Modifier.height(8.dp))

            ItemInformation(
                onClick = {
                    when (consentUserType) {
                        // Only STUDENT navigates in-app through openTeacherStatute. Every other
                        // consent type opens a fixed external statute page through openUrl.
                        ConsentUserType.STUDENT -> openTeacherStatute()
                        else -> openUrl(context, "https://platform.school.example/statute/mobile-app-regulations")
                    }
                },
                itemTitle = stringResource(id = R.string.link_regulations),
                iconRes = R.drawable.ic_filled_regulations
            )

            Spacer(Modifier.height(8.dp))

            ItemInformation(
                onClick = { openUrl(context, "https://school.example/") },
                itemTitle = stringResource(id = R.string.link_check_website),
                iconRes = R.drawable.ic_filled_website
            )
        }
    }
}

@Composable
fun ItemInformation(
    onClick: () -> Unit,
    itemTitle: String,
    @DrawableRes iconRes: Int
) {
    // clickable sits after background and before padding, so the whole 56dp white row, including
    // its horizontal padding, reacts to taps.
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .background(color = Color.White, shape = shapeLarge)
            .clickable { onClick() }
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = "",
            modifier = Modifier.size(32.dp)
        )

        // weight(1f) gives the title all the width left after the 32dp and 24dp icons, which
        // pushes the chevron to the right edge.
        Text(
            text = itemTitle,
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            style = body1Style.copy(color = color21)
        )

        Image(
            painter = painterResource(id = R.drawable.ic_filled_chevron_right),
            contentDescription = "",
            modifier = Modifier.size(24.dp)
        )
    }
}

/**
 * Builds an ACTION_VIEW intent with the parsed address as its data and lets the system choose the
 * app that shows it. The null bundle passes no launch options.
 */
fun openUrl(context: Context, url: String) {
    Intent(Intent.ACTION_VIEW).let {
        it.data = Uri.parse(url)
        context.startActivity(it, null)
    }
}

/**
 * With EMPLOYEE, the regulations row takes the openUrl branch, so the empty openTeacherStatute
 * lambda is not reached.
 */
@Preview
@Composable
fun InformationViewPreview() {
    InformationViewContent(
        userRole = UserRole.student,
        consentUserType = ConsentUserType.EMPLOYEE,
        openTeacherStatute = {}
    )
}
