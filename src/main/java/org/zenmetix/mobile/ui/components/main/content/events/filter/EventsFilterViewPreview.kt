/*
 * Renders the events filter screen with sample state: a fresh nav controller, the SCHOOL_IN_CLOUD
 * category, and isCheckedRoboticsCenter and isCheckedInspiratorium both set true.
 */
package org.zenmetix.mobile.ui.components.main.content.events.filter

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController
import eventfilter.EventFilterType
import org.zenmetix.mobile.ui.components.main.content.events.filter.state.EventsUiFilterState

@Composable
fun EventsFilterViewPreview() {
    val scope = rememberNavController()
    // All eleven callbacks are empty lambdas, so interactions do nothing here.
    EventsFilterViewContent(
        scope,
        EventsUiFilterState(
            EventFilterType.SCHOOL_IN_CLOUD,
            isCheckedRoboticsCenter = true,
            isCheckedInspiratorium = true
        ),
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  },
        {  }
        )
}
