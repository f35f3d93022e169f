package scanner;

import java.util.Iterator;
import java.util.List;

import jutils.ArString;

/**
 * The scanner's locations as a tree: the top level of the list, each with the locations under it.
 * Locations are selected by code; the selection code joins the selected codes with ",".
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class LocationTree extends LocationList
{
	private transient LocationList index;

	public LocationTree()
	{
	}

	public LocationTree(LocationList topLevel)
	{
		super(topLevel);
	}

	/**
	 * Codes joined with ",", in list order.
	 */
	public static String codeOf(LocationList locations)
	{
		StringBuilder sb = new StringBuilder();
		if (locations != null)
			for (Iterator it = locations.iterator(); it.hasNext();)
			{
				if (sb.length() > 0)
					sb.append(',');
				sb.append(((Location) it.next()).getCode());
			}
		return sb.toString();
	}

	/**
	 * Indexes every location of the tree; getLocations gives them after this.
	 */
	public void buildIndex()
	{
		index = flatten();
	}

	/**
	 * Every location of the tree, depth first.
	 */
	public LocationList getLocations()
	{
		if (index == null)
			buildIndex();
		return index;
	}

	/**
	 * A root over the top level, so callers walk the tree from one node.
	 */
	public Location getRoot()
	{
		Location root = new Location("", "");
		root.getChildren().addAll(this);
		return root;
	}

	/**
	 * The part of the tree under the scope (the instrument's own scope when none is given): the
	 * topmost locations whose code lies under it.
	 */
	public LocationTree getTree(Instrument instrument, String scope)
	{
		String code = scope != null ? scope : instrument.getLocationScope();
		LocationTree tree = new LocationTree();
		addUnder(this, code, tree);
		return tree;
	}

	public LocationTree createTree(Instrument instrument, String category)
	{
		return getTree(instrument, instrument.getLocationScope());
	}

	/**
	 * The locations of the instrument: under its local symbol where asked and it has one, else under
	 * its scope.
	 */
	public LocationTree getLocationsFor(Instrument instrument, boolean local)
	{
		return getTree(instrument, local && instrument.hasLocalSymbol() ? instrument.getLocalSymbol() : instrument.getLocationScope());
	}

	/**
	 * Every location of the tree, the regions and the locations under them.
	 */
	public LocationList toList()
	{
		return flatten();
	}

	private static void addUnder(LocationList list, String code, LocationList into)
	{
		for (Iterator it = list.iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			if (location.isUnder(code))
				into.add(location);
			else if (location.size() > 0)
				addUnder(location.getChildren(), code, into);
		}
	}

	/**
	 * Selects the locations of the codes and clears the others; with none found the fallback, when
	 * given, is selected.
	 */
	public void select(List codes, Location fallback)
	{
		boolean any = false;
		for (Iterator it = getLocations().iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			boolean on = codes != null && codes.contains(location.getCode());
			location.setSelected(on);
			any |= on;
		}
		if (!any && fallback != null)
			fallback.setSelected(true);
	}

	/**
	 * Selects the locations of a selection code ("," between codes).
	 */
	public void select(String code)
	{
		select(ArString.parse(code), (Location) null);
	}

	public void select(ArString codes)
	{
		select((List) codes, (Location) null);
	}

	/**
	 * The codes of the selected locations, or the default when none is selected.
	 */
	public String getSelectionCode(String defaultCode)
	{
		LocationList selected = new LocationList();
		for (Iterator it = getLocations().iterator(); it.hasNext();)
		{
			Location location = (Location) it.next();
			if (location.isSelected())
				selected.add(location);
		}
		return selected.isEmpty() ? defaultCode : codeOf(selected);
	}
}
