/*
 * Builds the home screen's menu in Jetpack Compose, as a scrollable list of tappable rows chosen
 * by the user's role, with a header image drawn over the top. MenuView reads MenuViewModel state
 * and turns each row's tap into an analytics event, a NavController route, the declarations bottom
 * sheet or openIntercom. MenuViewContent only lays out rows from a UserRole and callbacks, so the
 * preview can render it without view models. MenuItem is the shared row used for every entry. The
 * declarations sheet is driven by a flag in the view model state, which both of its callbacks
 * clear.
 */
package org.zenmetix.mobile.ui.components.main.content.home.menu

import analytics.Analytics
import android.content.Intent
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import db.UserRole
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.throttleClick
import org.zenmetix.mobile.ui.common.token.PlatformTokenViewModel
import org.zenmetix.mobile.ui.components.main.content.home.menu.declarations.DeclarationsBottomSheet
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09
import org.zenmetix.mobile.ui.theme.color21
import org.zenmetix.mobile.ui.theme.shapeLarge
import org.zenmetix.mobile.ui.utils.openIntercom

/**
 * One menu row: icon, label that takes the free width, and an optional trailing arrow; taps go
 * through throttleClick and then call onClickItem.
 */
@Composable
fun MenuItem(
    @DrawableRes iconRes: Int,
    @StringRes textRes: Int,
    showArrow: Boolean = true,
    onClickItem: () -> Unit,
) {
    // Modifier order matters here: padding comes first, so the 16dp margin stays outside the
    // painted background. Clip comes before throttleClick, so the click area keeps the shapeLarge
    // outline.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .height(56.dp)
            .fillMaxWidth()
            .background(color = color01, shape = shapeLarge)
            .clip(shapeLarge)
            .throttleClick { onClickItem() }
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 16.dp, end = 8.dp)
                .size(32.dp)
        )
        // weight(1f) gives the label all width left after the icon, which pushes the arrow to the
        // end of the row.
        Text(
            text = stringResource(textRes),
            modifier = Modifier
                .weight(1f),
            style = body1Style.copy(color = color21)
        )
        // The default is true, but every call in this file passes false, so no row here draws the
        // arrow.
        if (showArrow) {
            Image(
                painter = painterResource(R.drawable.ic_arrowright),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 16.dp)
            )
        }
    }
}

/**
 * Connects the stateless menu to its view models: each row's callback logs an analytics event and
 * then picks a navigation route, toggles the sheet, or opens the helpdesk.
 */
@Composable
fun MenuView(
    navController: NavController,
    menuViewModel: MenuViewModel,
    platformTokenViewModel: PlatformTokenViewModel
) {
    val viewModel: MenuViewModel = menuViewModel
    val tokenViewModel: PlatformTokenViewModel = platformTokenViewModel
    val context = LocalContext.current

    // The screen recomposes whenever the view model state emits, which both shows or hides the
    // sheet and sets the role used to filter rows.
    val viewState by viewModel.state.collectAsState()

    // The sheet appears only while isDeclarationSheetVisible is true. The declarations row sets
    // it, and onMove and onCancel reset it.
    if (viewState.isDeclarationSheetVisible) {
        DeclarationsBottomSheet(
            onMove = {
                tokenViewModel.generateToken {
                    // The flag is cleared only inside the generateToken callback, so the sheet
                    // stays open until a token has been delivered.
                    viewModel.setDeclarationSheetVisible(isVisible = false)
                    val uriPayment =
                        Uri.parse("https://portal.example/strefa-rodzica/payments/my-payments/?redirect_token=${it}")
                    // ACTION_VIEW with an https URI hands the page to whatever app on the device
                    // handles it, so the payments page opens outside this app.
                    context.startActivity(Intent(Intent.ACTION_VIEW, uriPayment), null)
                }
            },
            onCancel = {
                viewModel.setDeclarationSheetVisible(isVisible = false)
            }
        )
    }

    MenuViewContent(
        userRole = viewState.userRole,
        onDeclarationsClick = {
            viewModel.setDeclarationSheetVisible(isVisible = true)
        },
        onLearningProcessClick = {
            Analytics.logEvent("menu_learning_progress")
            val isParent = viewState.userRole == UserRole.parent
            // A parent with exactly one child goes straight to that child's progress
            if (isParent && Analytics.userProfile?.childIdList?.size == 1) {
                val childId = Analytics.userProfile?.childIdList?.first()
                // A null childId becomes a null String, and string templates render null as the
                // text "null", so it yields the same route as the non-parent case. For example,
                // childIdList [42] gives "learningProgressScreen/42".
                val childIdArg = when (childId != null) {
                    true -> childId.toString()
                    false -> null
                }
                navController.navigate("learningProgressScreen/$childIdArg")
            } else if (isParent) {
                // Parents with zero or several children, or with no loaded profile, go to the
                // child picker instead.
                navController.navigate("learningProgressScreenChooseChildrenScreen")
            } else {
                // Users who are not parents go to the progress route with the literal "null"
                // segment, the same route a parent reaches when the child id is null.
                navController.navigate("learningProgressScreen/null")
            }
        },
        onPsychologicalConsultationClick = {
            Analytics.logEvent("click_psychological_consultations")
            navController.navigate("psychologicalConsultations/false")
        },
        onYearScheduleClick =  {
            Analytics.logEvent("menu_school_year_schedule")
            navController.navigate("scheduleYearScreen")
        },
        onConsentsClick = {
            Analytics.logEvent("menu_consent")
            if(viewState.userRole == UserRole.parent) {
                // Consents use a separate route for parents; every other role gets the agreement
                // view.
                navController.navigate("homeSettingsParentConsentsView")
            } else {
                navController.navigate("homeSettingsAgreementView")
            }
        },
        onSettingsClick = {
            Analytics.logEvent("menu_settings")
            navController.navigate("homeSettingsView")
        },
        onHelpdeskClick = {
            openIntercom()
        }
    )
}

/**
 * Stateless layout: which rows appear depends only on userRole, and every action is delegated to
 * the callbacks, so it holds no state except the scroll position.
 */
@Composable
fun MenuViewContent(
    userRole: UserRole,
    onDeclarationsClick: () -> Unit,
    onLearningProcessClick: () -> Unit,
    onPsychologicalConsultationClick: () -> Unit,
    onYearScheduleClick: () -> Unit,
    onConsentsClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onHelpdeskClick: () -> Unit,
) {
    // The Box stacks its children, so the header image declared after the Column is drawn on top
    // of it.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxSize()
                .background(color09, RectangleShape)
                .verticalScroll(rememberScrollState())
        ) {
            // The 24dp spacer offsets the first row from the top edge, which is where the header
            // image sits.
            Spacer(
                modifier = Modifier
                    .height(24.dp)
            )
            // Row count by role: an employee sees 3 rows (consents, settings, helpdesk), a parent
            // sees all 7, and any other role sees 6, with no declarations.
            if (userRole != UserRole.employee) {
                MenuItem(
                    onClickItem = onLearningProcessClick,
                    iconRes = R.drawable.ic_learning_progress,
                    textRes = R.string.homeSettingsLearningProgressView_title,
                    showArrow = false,
                )
            }
            if (userRole != UserRole.employee) {
                MenuItem(
                    onClickItem = onPsychologicalConsultationClick,
                    iconRes = R.drawable.ic_menu_psychological,
                    textRes = R.string.psychologicalConsultations_title,
                    showArrow = false,
                )
            }
            if (userRole == UserRole.parent) {
                // The event is logged on tap, before the declarations handler runs.
                MenuItem(
                    onClickItem  = {
                        Analytics.logEvent("menu_financing")
                        onDeclarationsClick()
                    },
                    iconRes = R.drawable.ic_menuwallet,
                    textRes = R.string.homeSettingsView_declarations,
                    showArrow = false,
                )
            }
            if (userRole != UserRole.employee) {
                MenuItem(
                    onClickItem = onYearScheduleClick,
                    iconRes = R.drawable.year_schedule,
                    textRes = R.string.attendanceListView_schoolYearSchedule,
                    showArrow = false
                )
            }
            MenuItem(
                onClickItem = onConsentsClick,
                iconRes = R.drawable.ic_menu_privacy,
                textRes = R.string.homeSettingsAgreementView_title,
                showArrow = false,
            )
            MenuItem(
                onClickItem = onSettingsClick,
                iconRes = R.drawable.ic_menu_settings,
                textRes = R.string.generalSettings,
                showArrow = false,
            )
            MenuItem(
                onClickItem = onHelpdeskClick,
                iconRes = R.drawable.ic_callcenterwhite,
                textRes = R.string.helpdeskButton_title,
                showArrow = false,
            )
        }

        // FillBounds stretches the image to the full width at its own height. Because the Column
        // scrolls under it, the image stays fixed while the rows move.
        Image(
            painter = painterResource(R.drawable.img_homemenu),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillBounds,
            contentDescription = ""
        )
    }
}

@Preview
@Composable
private fun HomePreview() {
    // Uses the parent role so all seven rows render, with no-op callbacks for every action.
    MenuViewContent(UserRole.parent, {}, {}, {}, {}, {}, {}, {})
}
