/*
 * Shows a LoadState as a status label above a progress bar whose range starts at 0.
 */
package feature.models.checkbalance;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JProgressBar;

import veldaren.BasePanel;

import trader.common.Colors;

@SuppressWarnings("serial")
class ProgressPanel extends BasePanel {

  private final JProgressBar progressBar = new JProgressBar();

  private final JLabel statusLabel = new JLabel(" ");

  public ProgressPanel() {
    super(new GridBagLayout());

    // The label spans four grid columns on the first row; the bar and the gap component share the
    // second row.
    add(statusLabel, new GridBagConstraints(0, 0, 4, 1, 1D, 0,
        GridBagConstraints.CENTER, GridBagConstraints.NONE, Colors.INSETS, 0, 0));

    add(Colors.createGap(progressBar, 0),
        new GridBagConstraints(0, 1, 3, 1, 1D, 0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, Colors.INSETS, 0, 0));
    add(progressBar, new GridBagConstraints(1, 1, 3, 1, 1D, 0,
        GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, Colors.INSETS,
        0, 0));

    progressBar.setVisible(true);
    progressBar.setMinimum(0);
  }

  public void updateProgress(LoadState loadState) {
    statusLabel.setText(loadState.getLabel());
    // The maximum is set before the value because the bar clamps the value to its range; going
    // from a one-step state to progress 3 of 5 would otherwise clamp 3 to 1.
    progressBar.setMaximum(loadState.getTotal());
    progressBar.setValue(loadState.getProgress());
  }
}
