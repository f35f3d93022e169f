package obtator.jconnection;

import javax.swing.JButton;

import obtator.trader.common.tag.Tag;

class ContinueButton extends JButton {
  ContinueButton(final CompetitionDialog dialog, final Tag caption, final boolean readOnly, final CompetitionInfo info) {
    super(caption.text());
    addActionListener(e -> {
      dialog.dispose();
      info.continueLogin();
    });
  }
}
