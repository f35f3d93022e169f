package trader.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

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

    /** An unknown palette is refused and the current one stays. */
    @Test
    void unknownPaletteRefused() {
        assertThrows(IllegalArgumentException.class, () -> ThemeManager.setPalette("purple"));
        assertEquals(ThemeManager.LIGHT, ThemeManager.currentPaletteName());
    }

    /** A sized font is made once per base and size; relative and absolute sizes share the cache under their own keys. */
    @Test
    void sizedFontsAreCachedPerSizeAndKind() {
        Font larger = Colors.deriveFontSize(new Font("Dialog", Font.PLAIN, 12), 2);
        assertEquals(14, larger.getSize());
        assertSame(larger, Colors.deriveFontSize(new Font("Dialog", Font.PLAIN, 12), 2));
        assertEquals(2, Colors.deriveFontSizeAbsolute(new Font("Dialog", Font.PLAIN, 12), 2).getSize());
    }

    /** A bound component is hidden and shown with its guide. */
    @Test
    void followerFollowsItsGuide() throws Exception {
        JPanel guide = new JPanel();
        JPanel follower = new JPanel();
        Colors.bindVisibility(guide, follower);
        guide.setVisible(false);
        SwingUtilities.invokeAndWait(() -> { });
        assertFalse(follower.isVisible());
        guide.setVisible(true);
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(follower.isVisible());
    }
}
