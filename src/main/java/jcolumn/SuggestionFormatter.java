package jcolumn;

import java.util.List;
import jclient.Order;
import jmarketrules.MarketRules;
import jutils.ArString;

public class SuggestionFormatter {

	public static List addSymbol(Order p0, ArString p1) {
		return null;
	}

	public static ArString buildSuggestions(Order p0, MarketRules p1, double p2, boolean p3, boolean p4) {
		return null;
	}
}
