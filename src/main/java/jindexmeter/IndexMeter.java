package jindexmeter;

import trader.common.factory.ManagedWindow;

public class IndexMeter extends ManagedWindow implements ManagedWindow {
}
