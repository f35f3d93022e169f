package feature.toolbox;

import trader.common.factory.ManagedWindow;

public class Toolbox extends ManagedWindow implements ManagedWindow {
}
