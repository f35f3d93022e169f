package trader.common.quote;

import jalrorio.LegEditor;

public class Legs extends LegEditor {
}
