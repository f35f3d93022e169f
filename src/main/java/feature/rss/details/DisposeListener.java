/*
 * Action listener that disposes one newsread window; NewsreadWindow binds it as its close action.
 */
package feature.rss.details;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisposeListener implements ActionListener {

    public void actionPerformed(ActionEvent e) {

      dialog.dispose();
    }

    final NewsreadWindow dialog;

    DisposeListener(NewsreadWindow newsreadWindow) {

      dialog = newsreadWindow;
    }
}
