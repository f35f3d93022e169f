package obtator.jconnection;

import java.awt.Window;
import java.util.Date;

import javax.swing.JOptionPane;
import javax.swing.Timer;

/** A notice that waits until the time limit, then closes and tells the listener. */
class DecisionDialog {

  static void show(final Window owner, final String message, final Date timeLimit, final DecisionListener listener) {
    final JOptionPane pane = new JOptionPane(message, JOptionPane.INFORMATION_MESSAGE);
    final javax.swing.JDialog dialog = pane.createDialog(owner, "");
    dialog.setModal(false);
    final long wait = timeLimit == null ? 0 : Math.max(0, timeLimit.getTime() - System.currentTimeMillis());
    final Timer timer = new Timer((int) Math.min(wait, Integer.MAX_VALUE), e -> {
      dialog.dispose();
      if (listener != null)
        listener.onTimeout();
    });
    timer.setRepeats(false);
    timer.start();
    dialog.setVisible(true);
  }
}
