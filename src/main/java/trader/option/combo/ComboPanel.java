package trader.option.combo;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Holds a combo builder; while it is busy the build hint stays hidden, and a deferred release
 * shows it again.
 */
class ComboPanel
  extends JPanel
{
  final OptionComboPanel combo;

  ComboPanel(OptionComboPanel combo)
  {
    super(new BorderLayout());
    this.combo = combo;
    add(combo);
  }

  /** Busy for the given milliseconds. */
  void holdBusy(int millis)
  {
    OptionComboLayout.getComboModel(combo).setBusy(true);
    new DeferredRelease(this, millis).start();
  }
}
