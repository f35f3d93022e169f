/*
 * MessageLog that writes each logged line into the action panel's output text area.
 */
package pelbetec.privatehk;

import javax.swing.JTextArea;

import obtator.jutils.MessageLog;

final class TextAreaLogger implements MessageLog {
    final ActionPanel this$0;

    TextAreaLogger(final ActionPanel this$0) {
        super();
        this.this$0 = this$0;
    }

    public void log(final String line) {

        JTextArea ota = ActionPanel.getOutputArea(this.this$0);

        if (PrivateHotkeyAction.guard == 0) {
            // With guard 0, a non-empty area gets a newline plus the line appended, and an empty
            // area is set to the line, so the text never starts with a newline; logging a and then
            // b gives a, a newline, then b.
            if (ota.getText().length() > 0) {
                ActionPanel.getOutputArea(this.this$0).setText(ActionPanel.getOutputArea(this.this$0).getText() + "\n" + line);
                return;
            }

            ota = ActionPanel.getOutputArea(this.this$0);
        }

        ota.setText(line);
    }
}
