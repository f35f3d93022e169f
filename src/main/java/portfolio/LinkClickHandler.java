package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jclient.ClientApplication;
import jclient.MainWindow;

/**
 * The dialog's "more" link opens the first help address the server sent at the login.
 */
class LinkClickHandler implements ActionListener {

  final CloseVirtualDialog dialog;

  LinkClickHandler(CloseVirtualDialog dialog) {
    this.dialog = dialog;
  }

  public void actionPerformed(ActionEvent e) {
    Object value = ClientApplication.current().getValue(MainWindow.HELP_LINKS_KEY);
    if (value == null) {
      return;
    }
    for (String line : value.toString().split("\n")) {
      int at = line.indexOf('=');
      if (at > 0 && at < line.length() - 1) {
        ClientApplication.current().openUrl(line.substring(at + 1).trim());
        return;
      }
    }
  }
}
