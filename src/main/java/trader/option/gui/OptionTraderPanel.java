package trader.option.gui;

public class OptionTraderPanel {
}
