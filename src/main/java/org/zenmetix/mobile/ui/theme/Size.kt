package org.zenmetix.mobile.ui.theme

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Built once, when this file's class is initialized, not on each use.
val toggleSize = Modifier.size(width = 40.dp, height = 22.dp)
