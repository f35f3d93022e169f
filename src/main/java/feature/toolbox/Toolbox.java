package feature.toolbox;

import trader.common.factory.ManagedWindow;

public class Toolbox implements ManagedWindow {
}
