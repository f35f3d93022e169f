package trader.tab;

import java.util.LinkedList;
import trader.common.factory.WindowRestorer;

public class OptionTraderRestorer implements WindowRestorer {

	public OptionTraderRestorer() {
	}

	public OptionTraderRestorer(TabFrameFactory frameFactory, LinkedList optionFrames) {
	}
}
