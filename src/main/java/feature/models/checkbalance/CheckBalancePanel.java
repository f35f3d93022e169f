/*
 * Settings panel for the balance check, with a threshold field, percent label and setup button on
 * one row and a startup-check box below. loadConfig fills the field from a ModelBalanceConfig and
 * the box from the advisor validation settings, while saveConfig writes only the threshold back.
 * Button presses and box changes go to ReloadActionListener and StartupCheckListener.
 */
package feature.models.checkbalance;

import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import feature.lineup.LineupColors;
import feature.mdbuttons.MdButtonStyles;

import ji18n.Language;

import veldaren.ComponentRow;

import trader.common.Colors;
import trader.common.document.NumericDocument;
import trader.common.document.NumericField;
import trader.common.tag.DateTimeTags;
import trader.common.tag.TagButton;
import trader.common.tag.TagCheckBox;

import obtator.veldaren.effect.FocusEffects;
import obtator.jutils.DebugFlags;

@SuppressWarnings("serial")
class CheckBalancePanel extends JPanel {

  /**
   * Grouping with one decimal, so a threshold of 2.5 shows as "2.5" and 1234 shows as "1,234.0".
   */
  private final NumberFormat numberFormat = new DecimalFormat("#,##0.0");

  private final NumericField thresholdField = createThresholdField();

  private final JCheckBox checkAtStartup = new TagCheckBox("Check_for_unbalanced_Models_at_startup");

  private final JButton setupButton = new TagButton(
      DateTimeTags.SETUP);

  final ModelBalancePanel owner;

  public CheckBalancePanel(ModelBalancePanel owner) {
    super();

    this.owner = owner;
    setupButton.addActionListener(new ReloadActionListener(this));

    // The focus effect listener is removed here and from the threshold field alike.
    checkAtStartup.removeFocusListener(FocusEffects.getListener());
    checkAtStartup.addItemListener(new StartupCheckListener(this, owner));

    setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));

    add(new ComponentRow(new Object[] { Language.getString("Model_Balance_Check_A") }));

    add(new ComponentRow(new Object[] { Language.getString("Model_Balance_Check_D"), thresholdField, "%  ",
        setupButton }));

    add(Colors.createSpacer());

    add(new ComponentRow(new Object[] { checkAtStartup }));

    setBorder(BorderFactory.createEmptyBorder(10, 0, 4, 0));

    if (DebugFlags.enabled) {
      CheckBalanceModel.skipChecks = !CheckBalanceModel.skipChecks;
    }
  }

  public void setEditEnabled(boolean enabled) {
    setupButton.setEnabled(enabled);
  }

  @Override
  public void addNotify() {
    super.addNotify();

    // Reloading is put on the event queue so that it runs after the panel has been attached to its
    // parent.
    SwingUtilities.invokeLater(new ReloadRunnable(this));
  }

  @Override
  public void setBackground(Color newColor) {
    // Only the deep background restyles the setup button and caps its height at 13 pixels; other
    // colours leave the button unchanged.
    if (newColor == LineupColors.DEEP_BG) {
      MdButtonStyles.apply(setupButton);
      setupButton.setUI(MdButtonStyles.DEEP_UI);
      setupButton.setMaximumSize(new Dimension(setupButton.getWidth(), 13));
    }
    super.setBackground(newColor);
  }

  @Override
  public Dimension getPreferredSize() {
    // Reports its minimum size as its preferred size, so layouts give it no extra room.
    return super.getMinimumSize();
  }

  private NumericField createThresholdField() {
    NumericField field = new NumericField(new NumericDocument(true, false), 4);
    field.removeFocusListener(FocusEffects.getListener());
    field.putClientProperty("IgnoreDeepBg", Boolean.TRUE);

    return field;
  }

  public void loadConfig(ModelBalanceConfig config) {
    thresholdField.setText(numberFormat.format(config.getThreshold()));
    checkAtStartup.setSelected(ModelBalancePanel.getAdvisorValidation().isCheckModelAtStartup());
  }

  public void saveConfig(ModelBalanceConfig config) {
    config.setThreshold(thresholdField.getDoubleValue());
  }

}
