package feature.optionchain.ui;

import trader.common.factory.ManagedWindow;

public class OptionChainPanel extends ManagedWindow implements ManagedWindow {
}
