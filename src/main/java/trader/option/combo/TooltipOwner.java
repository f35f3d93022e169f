package trader.option.combo;

/**
 * Gives the text of a label's tool tip when it is shown.
 */
interface TooltipOwner
{
  String getToolTipText(TooltipLabel label);
}
