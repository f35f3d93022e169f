package obtator.jutils;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import obtator.teltelio.DialogResult;

/**
 * A modal option pane with a text field; getResult gives what the user typed or chose.
 */
public class OptionDialog extends JDialog implements CancellableWindow {
    private final JOptionPane pane;
    private boolean cancelled;

    private OptionDialog(Component caller, JOptionPane pane, String title) {
        super(JOptionPane.getFrameForComponent(caller), title, true);
        this.pane = pane;
        setContentPane(pane);
        pane.addPropertyChangeListener(e -> {
            if (isVisible() && JOptionPane.VALUE_PROPERTY.equals(e.getPropertyName()))
                setVisible(false);
        });
        pack();
        setLocationRelativeTo(caller);
    }

    /**
     * @param messageType JOptionPane message type
     * @param optionType JOptionPane option type
     * @param wantsInput true to show a text field
     * @param show true to show the dialog now (modal)
     */
    public static OptionDialog create(Component caller, String body, int messageType, int optionType,
            Object[] options, Object initial, boolean wantsInput, boolean show) {
        JOptionPane pane = new JOptionPane(body, messageType, optionType, null, options, initial);
        pane.setWantsInput(wantsInput);
        OptionDialog dialog = new OptionDialog(caller, pane, "");
        pane.selectInitialValue();
        if (show)
            dialog.setVisible(true);
        return dialog;
    }

    public DialogResult getResult() {
        Object value = pane.getValue();
        Object input = pane.getInputValue();
        boolean ok = !cancelled && value != null && (Integer.valueOf(0).equals(value)
                || (pane.getOptions() != null && pane.getOptions().length > 0 && pane.getOptions()[0] == value));
        String text = input == JOptionPane.UNINITIALIZED_VALUE || input == null ? null : input.toString();
        return new DialogResult(ok ? text : null, !ok && value != null, value == null);
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
