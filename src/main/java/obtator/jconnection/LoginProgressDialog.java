package obtator.jconnection;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import obtator.ji18n.Messages;
import obtator.veldaren.html.HtmlComponents;
import obtator.jutils.CalendarTime;
import obtator.jutils.DebugFlags;
import obtator.jutils.ErrorLog;
import obtator.trader.common.tag.Tags;

/**
 * Modal-less login status window whose Cancel button only raises a flag; the login code must poll
 * isCancelRequested to act on it. The status label sits at the top, the HTML login info with the
 * next-connect label fills the centre, and Cancel sits at the bottom. setStatusText and
 * showNextConnect update the labels as the login proceeds.
 */
public class LoginProgressDialog extends JDialog implements ActionListener {
  private final JLabel statusLabel = new JLabel(Messages.get("Login_in_progress"));
  private final JButton cancelButton = new JButton(Messages
      .get("Cancel"));
  private final JLabel nextConnectLabel = new JLabel();

  /**
   * Volatile so that a cancel set on the Swing event thread is seen by other threads calling
   * isCancelRequested.
   */
  private volatile boolean cancelRequested = false;

  public LoginProgressDialog() {
    super((Frame) null, Messages
        .get("Login"));
    // The window close control is ignored, so the Cancel button is the way for the user to request
    // a stop.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new DeadlockMonitor(this));

    final JPanel panel = new JPanel();
    panel.add(statusLabel);

    final JPanel panel2 = new JPanel();
    panel2.add(createHtmlPanel());
    panel2.add(nextConnectLabel);

    final JPanel panel3 = new JPanel();
    panel3.add(cancelButton);
    cancelButton.addActionListener(this);

    // Stays hidden until showNextConnect is first called.
    nextConnectLabel.setVisible(false);

    getContentPane().add(panel, "North");
    getContentPane().add(panel2, "Center");
    getContentPane().add(panel3, "South");

    setSize(250, 135);

    DebugFlags.positionWindow(this);

    if (SocketConnection.skipBranches) {
      DebugFlags.branchFlag = !DebugFlags.branchFlag;
    }
  }

  //-------------------------------------------------------------------

  @Override
public void actionPerformed(final ActionEvent e) {
    // cancelButton is the only component this listener is registered on, so any action here is a
    // cancel.
    onCancel();
  }

  //-------------------------------------------------------------------

  /**
   * mark a cancel request
   */
  private void onCancel() {
    ErrorLog.log("User canceled login");
    statusLabel.setText(Messages
        .get("Cancel_pending"));
    // Only sets the flag; the login itself is not stopped here.
    cancelRequested = true;
  }

  //-------------------------------------------------------------------

  public void setStatusText(final String status) {
    statusLabel.setText(status);
  }

  //-------------------------------------------------------------------

  public void showNextConnect(final CalendarTime nextConnect) {
    String text = "";

    // A time of zero or less leaves the text empty, yet the label is still shown, which clears any
    // earlier message.
    if (nextConnect.getTimeInMillis() > 0) {
      text = Messages
          .get("Next_connect_at") + " " + nextConnect.toShortString();
    }

    nextConnectLabel.setText(text);
    nextConnectLabel.setVisible(true);
    // Re-lays out the dialog now that the label may have just become visible.
    validate();
  }

  //-------------------------------------------------------------------

  public boolean isCancelRequested() {
    return cancelRequested;
  }

  //-------------------------------------------------------------------

  private JComponent createHtmlPanel() {
    final String tableHtml = Tags.LOGIN_INFO.getHtml();

    return HtmlComponents.getInstance().createComponent(tableHtml, new LoginLinkHandler(this));
  }

  //-------------------------------------------------------------------

  static void requestCancel(final LoginProgressDialog dialog) {
    // Lets other classes in the package take the same cancel path as the button.
    dialog.onCancel();
  }

}
