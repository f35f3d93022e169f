package jcolumn;

import java.util.List;
import jclient.ClientApplication;
import jclient.Order;
import jmarketrules.MarketRules;
import jutils.ArString;

public class SuggestionFormatter {

	/** The suggestions, each followed by the order's symbol. */
	public static List addSymbol(Order p0, ArString p1) {
		return withSymbol(p0, p1);
	}

	/** The rules' suggestions around the value for the order's contract. */
	public static ArString buildSuggestions(Order p0, MarketRules p1, double p2, boolean p3, boolean p4) {
		ArString result = new ArString();
		result.addAll(p1.getSuggestions(p2, p0.getContext(), ClientApplication.getInstance().getConnection().isConnected(), p3));
		return p4 ? withSymbol(p0, result) : result;
	}

	private static ArString withSymbol(Order order, ArString suggestions) {
		ArString result = new ArString();
		for (String s : suggestions)
			result.add(s + " " + order.getSymbol());
		return result;
	}
}
