package org.zenmetix.mobile.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

// Small and medium share this radius, so changing it moves both; large uses 16 on its own.
private val radius = 8.dp

val shapeSmall = RoundedCornerShape(radius)
val shapeMedium = RoundedCornerShape(radius)
// Only the top two corners take the radius; the bottom two keep the default 0 and stay square.
val shapeTopRounded = RoundedCornerShape(topStart = radius, topEnd = radius)
val shapeLarge = RoundedCornerShape(16.dp)

// Named roles, each one of the shapes above unless noted. Several spellings of one role are in
// use across the screens; they share one value.
val ButtonShape = shapeMedium
@get:JvmName("getButtonShapeLower")
val buttonShape = ButtonShape
val shapeButton = shapeMedium
val primaryButtonShape = shapeMedium
val ROUNDED_CORNER_BUTTON_SHAPE = shapeMedium
val mediumComponentsShape = shapeMedium
val CardShape = shapeLarge
@get:JvmName("getCardShapeLower")
val cardShape = CardShape
val shapeCard = shapeLarge
val RoundedShape = shapeLarge
val ROUNDED_CORNER_SHAPE = shapeLarge
@get:JvmName("getShapeLargeUpper")
val ShapeLarge = shapeLarge
@get:JvmName("getShapeTopRoundedUpper")
val ShapeTopRounded = shapeTopRounded
val shapeBottomSheetSmall = shapeTopRounded
// Full-height sheets round their top corners with the large radius.
val BottomSheetShape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
@get:JvmName("getBottomSheetShapeLower")
val bottomSheetShape = BottomSheetShape
val FieldShape = shapeSmall
@get:JvmName("getFieldShapeLower")
val fieldShape = FieldShape
val textFieldShape = shapeSmall
val RangeBoxShape = shapeSmall
val small = shapeSmall

// Getter-style accessors, as some screens call them.
@JvmName("readShapeLarge")
fun getShapeLarge(): RoundedCornerShape = shapeLarge

@JvmName("readButtonShape")
fun getButtonShape(): RoundedCornerShape = ButtonShape
