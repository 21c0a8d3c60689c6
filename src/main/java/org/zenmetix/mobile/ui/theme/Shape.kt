package org.zenmetix.mobile.ui.theme;

import shape.RoundedCornerShape;
import shape.CornerShapes;

public final class ShapeKt {
    public static final RoundedCornerShape shapeSmall;
    public static final RoundedCornerShape shapeMedium;
    public static final RoundedCornerShape shapeTopRounded;
    public static final RoundedCornerShape shapeLarge;

    static {
        // Small and medium share this radius, so changing it moves both; large uses 16 on its own.
        float radius = 8;
        shapeSmall = CornerShapes.rounded(radius);
        shapeMedium = CornerShapes.rounded(radius);
        // Only the first two corners take the radius; the last two are square at 0.
        shapeTopRounded = CornerShapes.roundedCorners(radius, radius, 0.0F, 0.0F, 12);
        shapeLarge = CornerShapes.rounded(16);
    }

    public static final RoundedCornerShape getShapeMedium() {
        return shapeMedium;
    }

    public static final RoundedCornerShape getShapeLarge() {
        return shapeLarge;
    }
}
