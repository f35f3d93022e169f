/*
 * Button look that paints a vertical gradient while the pointer is over the button and the
 * inherited background at other times.
 */
package scanner.sidecar.vehicle;

import java.awt.GradientPaint;
import java.awt.Paint;

import veldaren.sidecar.SidecarButtonUI;
import veldaren.sidecar.SidecarToggleButton;

import jutils.ColorUtils;

class GradientHighlightRenderer extends SidecarButtonUI {
    final ColumnFilterPanel outer;

    GradientHighlightRenderer(ColumnFilterPanel outer, SidecarToggleButton iconButton) {
        super(iconButton);
        this.outer = outer;
    }

    @Override
    protected Paint getBackgroundPaint(boolean isMouseOver) {
        // The gradient runs from a brighter ACTIVE_BACKGROUND at y 0 to GRADIENT_END at y 18;
        // GradientPaint is acyclic by default, so the end colour fills everything below 18.
        return isMouseOver
                ? new GradientPaint(0.0f, 0.0f, ACTIVE_BACKGROUND.brighter(),
                                    0.0f, (float) 18, ColorUtils.GRADIENT_END)
                : super.getBackgroundPaint(isMouseOver);
    }
}
