package obtator.veldaren.effect;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.text.JTextComponent;

/**
 * The common focus effect of input fields: a text field selects its whole text when it gains focus.
 */
public class FocusEffects {

    private static final FocusListener LISTENER = new SelectAllOnFocus();

    public static FocusListener getListener() {
        return LISTENER;
    }

    public static FocusListener focusListener() {
        return LISTENER;
    }

    private static final class SelectAllOnFocus extends FocusAdapter {
        @Override
        public void focusGained(FocusEvent e) {
            if (e.getComponent() instanceof JTextComponent && !e.isTemporary()) {
                ((JTextComponent) e.getComponent()).selectAll();
            }
        }
    }
}
