/*
 * Window listener that marks the hotkey frame as closed when a close is requested; it does not
 * hide or dispose the window itself.
 */
package pelbetec.privatehk;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseListener extends WindowAdapter {
    final HotkeyFrame this$0;

    WindowCloseListener(final HotkeyFrame this$0) {
        super();
        this.this$0 = this$0;
    }

    @Override
    public void windowClosing(final WindowEvent e) {
        HotkeyFrame.setClosed(this.this$0, true);
    }
}
