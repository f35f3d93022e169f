package feature.messages;

import java.awt.Component;
import java.awt.Window;
import java.lang.reflect.InvocationTargetException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import ji18n.Language;

import jclient.ApplicationMode;
import jclient.ClientApplication;

import jutils.Logger;

import trader.common.tag.ColumnTag;

/**
 * A message or confirmation the program shows the user. The user can switch a message off
 * (active); the program can hold it back for a while (suppressed). A message that is not shown
 * answers with its remembered answer, which is "yes" unless set otherwise.
 */
public class BaseMessage {

    private final int id;
    private final ApplicationMode mode;
    private final ColumnTag title;
    private int priority;
    private boolean active = true;
    private boolean suppressed;
    private boolean promptEnabled = true;
    private boolean persistent;
    private boolean dismissable;
    private int answer = JOptionPane.YES_OPTION;
    private List<String> sources = new ArrayList<String>();

    public BaseMessage(int id, ApplicationMode mode) {
        this(id, 1, null, mode);
    }

    public BaseMessage(int id, int priority, ApplicationMode mode) {
        this(id, priority, null, mode);
    }

    public BaseMessage(int id, int priority, ColumnTag title, ApplicationMode mode) {
        this.id = id;
        this.priority = priority;
        this.title = title;
        this.mode = mode;
    }

    /**
     * Shows the text in an information dialog over the window (none: the main window), later on
     * the event thread, so a message of the start shows once the main window is up.
     */
    public static void showMessage(BaseMessage message, Window window, String text) {
        SwingUtilities.invokeLater(() -> {
            JCheckBox off = message.dontShowAgainBox();
            Window parent = window != null ? window : ClientApplication.getMainWindow();
            JOptionPane.showMessageDialog(parent, new Object[] { text, off }, message.getTitle(), JOptionPane.INFORMATION_MESSAGE);
            message.dismissIf(off, JOptionPane.YES_OPTION);
        });
    }

    private JCheckBox dontShowAgainBox() {
        return new JCheckBox("Don't show this message again");
    }

    /** A ticked box switches the message off (its state is kept by MessageSettingsStore). */
    private void dismissIf(JCheckBox off, int answer) {
        if (off.isSelected()) {
            setAnswer(answer);
            setActive(false);
        }
    }

    public int getId() {
        return id;
    }

    public ApplicationMode getMode() {
        return mode;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public List<String> getSources() {
        return sources;
    }

    public void setSources(List<String> sources) {
        this.sources = sources != null ? new ArrayList<String>(sources) : new ArrayList<String>();
    }

    public String getTitle() {
        return title != null ? title.text() : "";
    }

    /**
     * The text of the message, looked up by its title key.
     */
    public String getMessage() {
        return title != null ? Language.get(title.key() + "_Text") : "";
    }

    public MessageFormat getTemplate() {
        return new MessageFormat(getMessage());
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isEnabled() {
        return isActive();
    }

    public void setEnabled(boolean enabled) {
        setActive(enabled);
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public void setPersistent(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }

    public void setDismissable(boolean dismissable) {
        this.dismissable = dismissable;
    }

    public boolean isDismissable() {
        return dismissable;
    }

    public void setPromptEnabled(boolean promptEnabled) {
        this.promptEnabled = promptEnabled;
    }

    public void setAnswer(int answer) {
        this.answer = answer;
    }

    public void setChoice(int choice) {
        setAnswer(choice);
    }

    /**
     * True when the message would be shown now.
     */
    protected boolean isShown() {
        return active && !suppressed && promptEnabled;
    }

    public void onDialogClosed() {
        Logger.log("message " + id + " closed");
    }

    public void show() {
        show(new String[0]);
    }

    public void show(String[] args) {
        if (isShown()) {
            showMessage(this, null, MessageFormat.format(getMessage(), (Object[]) args));
        }
    }

    public boolean submit(String text) {
        if (!isShown()) {
            return false;
        }
        showMessage(this, null, text);
        return true;
    }

    /**
     * Shows the message as it would appear, even when it is switched off.
     */
    public void simulate() {
        showMessage(this, null, getMessage());
    }

    public boolean ask() {
        return confirm(null, getTitle(), getMessage());
    }

    public boolean confirm(Component parent) {
        return confirm(parent, getTitle(), getMessage());
    }

    /**
     * texts holds the title and the question.
     */
    public boolean confirm(Component parent, String[] texts) {
        String caption = texts.length > 0 ? texts[0] : getTitle();
        String question = texts.length > 1 ? texts[1] : getMessage();
        return confirm(parent, caption, question);
    }

    /**
     * args fill the placeholders of the message text.
     */
    public boolean confirmWith(Component parent, String[] args) {
        return confirm(parent, getTitle(), MessageFormat.format(getMessage(), (Object[]) args));
    }

    public boolean confirmWith(String[] args) {
        return confirmWith(null, args);
    }

    public boolean confirmText(String text) {
        return confirm(null, getTitle(), text);
    }

    private boolean confirm(Component parent, String caption, String question) {
        if (!isShown()) {
            return answer == JOptionPane.YES_OPTION;
        }
        int[] result = { JOptionPane.NO_OPTION };
        runOnEventThread(() -> {
            JCheckBox off = dontShowAgainBox();
            result[0] = JOptionPane.showConfirmDialog(parent, new Object[] { question, off }, caption, JOptionPane.YES_NO_OPTION);
            // Only a "yes" is remembered: a switched-off confirmation answers yes, also after a restart.
            if (result[0] == JOptionPane.YES_OPTION) {
                dismissIf(off, result[0]);
            }
        });
        return result[0] == JOptionPane.YES_OPTION;
    }

    private static void runOnEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
            return;
        }
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (InvocationTargetException e) {
            Logger.error("message dialog failed", e.getCause());
        }
    }

    @Override
    public String toString() {
        return "Message[" + id + "," + getTitle() + "]";
    }

    /**
     * Fills the dialog that shows this message: the base content is the message title as a label.
     */
    public void populate(MessageDialog dialog) {
        dialog.getContentPane().setLayout(new javax.swing.BoxLayout(dialog.getContentPane(), javax.swing.BoxLayout.Y_AXIS));
        dialog.getContentPane().add(new javax.swing.JLabel(getTitle()));
    }
}
