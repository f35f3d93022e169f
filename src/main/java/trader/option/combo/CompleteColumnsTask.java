package trader.option.combo;

import javax.swing.JToolTip;

/**
 * The tool tip of a TooltipLabel: its text comes from the label's owner when it is shown.
 */
class CompleteColumnsTask
  extends JToolTip
{
  final TooltipLabel label;

  CompleteColumnsTask(TooltipLabel label)
  {
    this.label = label;
    setComponent(label);
  }

  @Override
  public String getTipText()
  {
    String text = label.owner == null ? null : label.owner.getToolTipText(label);
    return text != null ? text : super.getTipText();
  }
}
