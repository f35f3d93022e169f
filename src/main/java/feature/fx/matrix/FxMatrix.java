package feature.fx.matrix;

import trader.common.factory.ManagedWindow;

public class FxMatrix implements ManagedWindow {
}
