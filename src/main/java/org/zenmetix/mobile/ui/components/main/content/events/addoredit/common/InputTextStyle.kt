package org.zenmetix.mobile.ui.components.main.content.events.addoredit.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import org.zenmetix.mobile.ui.common.caption2Style
import org.zenmetix.mobile.ui.theme.inputTextColor

// Caption style recoloured for input text
@Composable
fun inputTextStyle(): TextStyle = caption2Style.copy(color = inputTextColor)
