package colors

import androidx.compose.ui.graphics.Color
import org.zenmetix.mobile.ui.theme.color01

/** Colours the map guide's cards use. */
object Palette {
    /** A guide card's background. */
    val background: Color = color01
}
