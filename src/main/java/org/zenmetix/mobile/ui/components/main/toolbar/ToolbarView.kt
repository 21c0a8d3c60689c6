package org.zenmetix.mobile.ui.components.main.toolbar

import androidx.compose.foundation.Image

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize

import androidx.compose.runtime.Composable

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import androidx.compose.ui.res.painterResource

import org.zenmetix.mobile.R

// Badge content of the toolbar's BadgedBox
val toolbarBadgeIcon: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(id = R.drawable.ic_new_text),
        contentDescription = "",
        modifier = Modifier.fillMaxSize().align(Alignment.TopEnd)
    )
}
