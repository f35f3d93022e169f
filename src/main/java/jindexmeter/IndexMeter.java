package jindexmeter;

import trader.common.factory.ManagedWindow;

public class IndexMeter implements ManagedWindow {
}
