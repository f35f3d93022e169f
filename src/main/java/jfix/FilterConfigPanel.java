package jfix;

import java.util.ArrayList;
import java.util.List;

import belvalio.RoutingStrategy;

/**
 * The routes the routing settings offer: the primary routes (none, unless the server names
 * them) and the secondary routes, the strategies of the smart router.
 */
public class FilterConfigPanel {
	private final List primaryRoutes = new ArrayList();
	private final List secondaryRoutes = new ArrayList();

	public FilterConfigPanel() {
		RoutingStrategy[] strategies = RoutingStrategy.values();
		for (int i = 0; i < strategies.length; i++) {
			secondaryRoutes.add(new RouteOption(strategies[i].name(), strategies[i].toString()));
		}
	}

	public List getPrimaryRoutes() {
		return primaryRoutes;
	}

	public List getSecondaryRoutes() {
		return secondaryRoutes;
	}

	public boolean showsSecondaryRoutes() {
		return !secondaryRoutes.isEmpty();
	}
}
