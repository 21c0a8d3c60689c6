/*
 * Sealed base fixing each exam status's display label and colour.
 */
package app.grades

import androidx.compose.ui.graphics.Color

sealed class ExamStatus(val label: String, val color: Color)
