/*
 * Metal theme whose control text, control shadow and inactive text colors come from the ListPanel
 * singleton, and which fills UI defaults from the given FinishFiltersTask plus a MenuBarUI
 * mapping.
 */
package veldaren.plaf;

import javax.swing.UIDefaults;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class CustomMetalTheme
    extends DefaultMetalTheme
{

    private final FinishFiltersTask baseTheme;
    /**
     * Read once while the theme is built, so later changes to ListPanel's colors do not reach an
     * existing theme.
     */
    private final ColorUIResource controlInfoColor = new ColorUIResource(ListPanel.getInstance().getControlInfoColor()),
            controlShadowColor = new ColorUIResource(ListPanel.getInstance().getShadowColor()),
            inactiveTextColor = new ColorUIResource(ListPanel.getInstance().getShadowColor());

    public CustomMetalTheme(FinishFiltersTask baseTheme){
        this.baseTheme = baseTheme;
    }

    @Override
    public ColorUIResource getControlInfo() {
        return controlInfoColor;
    }

    @Override
    public ColorUIResource getControlShadow() {
        return controlShadowColor;
    }

    @Override
    public ColorUIResource getInactiveSystemTextColor() {
        return inactiveTextColor;
    }

    @Override
    public void addCustomEntriesToTable(UIDefaults table) {
        baseTheme.addCustomEntries(table);
        // Put after the base entries, so it replaces any MenuBarUI entry they added.
        table.put("MenuBarUI", MenuBarUi.class.getName());
    }
}
