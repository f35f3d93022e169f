package obtator.jconnection;

import javax.swing.JButton;

import obtator.trader.common.tag.Tag;

class SwitchMobileButton extends JButton {
  SwitchMobileButton(final CompetitionDialog dialog, final Tag caption, final boolean readOnly, final CompetitionInfo info) {
    super(caption.text());
    addActionListener(e -> {
      dialog.dispose();
      info.switchToRw();
    });
  }
}
