package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import javax.swing.JPanel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import veldaren.plaf.ThemeManager;

class ColorsTest {

    @AfterEach
    void backToLight() {
        ThemeManager.setPalette(ThemeManager.LIGHT);
    }

    /** A panel takes the palette's background, and takes the new one when the palette changes. */
    @Test
    void panelFollowsPalette() {
        JPanel panel = new JPanel();
        panel.setBackground(ThemeManager.currentPalette().defaultBackground());
        Colors.applyPaletteBackground(panel);
        assertEquals(ThemeManager.palette(ThemeManager.LIGHT).panelBackground(), panel.getBackground());

        ThemeManager.setPalette(ThemeManager.DARK);
        Colors.applyPaletteBackground(panel);
        assertEquals(ThemeManager.palette(ThemeManager.DARK).panelBackground(), panel.getBackground());
        assertEquals(ThemeManager.palette(ThemeManager.DARK).defaultBackground(), Colors.defaultBackground());
    }

    /** A right-aligned panel puts its component at the trailing edge. */
    @Test
    void rightAlignedPanelKeepsItsComponentAtTheRight() {
        javax.swing.JLabel label = new javax.swing.JLabel("Right");
        JPanel panel = Colors.createRightAlignedPanel(label);
        panel.setSize(300, 20);
        panel.doLayout();
        assertEquals(300, label.getX() + label.getWidth());
    }

    /** An unknown palette is refused and the current one stays. */
    @Test
    void unknownPaletteRefused() {
        assertThrows(IllegalArgumentException.class, () -> ThemeManager.setPalette("purple"));
        assertEquals(ThemeManager.LIGHT, ThemeManager.currentPaletteName());
    }
}
