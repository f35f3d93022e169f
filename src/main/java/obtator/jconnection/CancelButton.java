package obtator.jconnection;

import javax.swing.JButton;

import obtator.trader.common.tag.Tag;

class CancelButton extends JButton {
  CancelButton(final CompetitionDialog dialog, final Tag caption, final boolean readOnly, final CompetitionInfo info) {
    super(caption.text());
    addActionListener(e -> {
      dialog.dispose();
      info.cancel();
    });
  }
}
