package feature.optionchain.ui;

import trader.common.factory.ManagedWindow;

public class OptionChainPanel implements ManagedWindow {
}
