package feature.search.recorder;

import javax.swing.UIManager;

/**
 * The program's look and feel: the cross-platform one, with the system one where a desktop has it.
 */
public class JtsMultiLookAndFeel {

    public static void install() {
        try {
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        } catch (Exception e) {
            jutils.Logger.warn("Look and feel not set: " + e);
        }
    }
}
