/*
 * Builds the map guide screen as one column on the color09 background. At the top is a full-width
 * tinted icon, followed by a header image with text overlaid on it and then three ItemGuideArrow
 * rows. The first two rows call navigate on the passed NavHostController, so their route strings
 * must match destinations in that controller's graph. The third row fires an ACTION_VIEW intent
 * for a web page, started from the context captured during composition. The preview only renders
 * the layout with a freshly remembered controller.
 */
package org.zenmetix.mobile.ui.components.main.content.map.guide

import android.content.Intent
import android.net.Uri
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
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import org.zenmetix.mobile.R
import org.zenmetix.mobile.ui.common.body1Style
import org.zenmetix.mobile.ui.common.label1Style
import org.zenmetix.mobile.ui.theme.color01
import org.zenmetix.mobile.ui.theme.color09

@Composable
fun MapGuideView(
    navController: NavHostController
) {
    // The context is read here during composition because LocalContext cannot be read inside the
    // non-composable click lambda. The lambda captures it later for startActivity.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = color09,
                shape = RectangleShape
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // FillBounds stretches the icon across the full width, ignoring its aspect ratio. The tint
        // draws it in the screen's background colour color09 on top of a color01 strip.
        Image(
            painter = painterResource(id = R.drawable.ic_close),
            contentDescription = "",
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = color01,
                    shape = RectangleShape
                ),
            contentScale = ContentScale.FillBounds,
            colorFilter = ColorFilter.tint(color09)
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Box stacks its children from the top-start corner in declaration order. The header image
        // is therefore drawn first, and the Row and the Text below it paint over the image.
        Box(
            contentAlignment = Alignment.TopStart,
        ) {
            // FillWidth scales the image to the padded width while keeping its aspect ratio. As a
            // result, the Box's height follows the image unless the overlaid text is taller.
            Image(
                painter = painterResource(id = R.drawable.im_background_api),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                contentScale = ContentScale.FillWidth
            )
            // The children here are placed by fixed paddings rather than by alignment. The title
            // starts 72 dp in and 16 dp down, followed by a 4 dp gap and then the point-icon box.
            Row {
                Column(
                    modifier = Modifier.padding(start = 72.dp, top = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = stringResource(id = R.string.map_guide_map),
                        style = body1Style.copy(color = color01)
                    )
                }
                Spacer(modifier = Modifier.width(4.dp))
                // The point icon and the subtitle overlap inside this Box because both start at
                // its top-left corner. For example, the Box's 16 dp top padding plus the icon's
                // own 16 dp puts the icon 32 dp below the Row's top, while the subtitle sits at 16
                // dp.
                Box(
                    modifier = Modifier.padding(top = 16.dp)
                ) {
                    Image(
                        modifier = Modifier.padding(top = 16.dp),
                        painter = painterResource(id = R.drawable.ic_point),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(id = R.string.map_guide_map_sub),
                        style = body1Style.copy(color = color01)
                    )
                }
            }
            // This text is also a direct child of the Box, so it overlays both the image and the
            // Row. A 48 dp top padding drops it below the 16 dp title line, and end = 32 dp
            // narrows the width it can wrap into.
            Text(
                text = stringResource(id = R.string.map_guide_api),
                modifier = Modifier.padding(start = 72.dp, top = 48.dp, end = 32.dp),
                style = label1Style.copy(color = color01)
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // navigate matches this route string against the graph's destinations and throws if no
        // destination has that route.
        ItemGuideArrow(
            title = stringResource(id = R.string.fab_event),
            openPage = {
                navController.navigate("mapGuideEventView")
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        ItemGuideArrow(
            title = stringResource(id = R.string.map_guide),
            openPage = {
                navController.navigate("mapGuideCommunityView")
            }
        )
        Spacer(modifier = Modifier.height(16.dp))
        // ACTION_VIEW with an https URI lets the system choose an app to show the page. If no
        // activity can handle the intent, startActivity throws ActivityNotFoundException. The null
        // argument means no launch options Bundle is passed.
        ItemGuideArrow(
            title = stringResource(id = R.string.fab_api),
            openPage = {
                val urlIntent = Intent(Intent.ACTION_VIEW)
                urlIntent.data = Uri.parse("https://docs.app.example/pl/collections/5602320-aplikacja-mobilna")
                context.startActivity(urlIntent, null)
            }
        )
    }
}

@Preview
@Composable
fun MapGuideViewPreview() {
    MapGuideView(
        navController = rememberNavController()
    )
}
