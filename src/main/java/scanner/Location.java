package scanner;

import java.util.Iterator;

import jxmlable.DontObfuscate;

/**
 * A place a scan runs over (e.g. STK.US.MAJOR, "US Stocks (major)"), with the locations under it;
 * filled through jxmlable. The exchange is the last part of the code of a leaf.
 */
public class Location implements DontObfuscate
{
	private String m_code;
	private String m_name;
	private String m_displayName;
	private String m_shortName;
	private String m_exchange;
	private LocationList m_locations;
	private String m_description;
	private String m_countryCode;
	private String m_subscriptions;
	private boolean m_default;
	private boolean m_restricted;

	private transient boolean selected;

	/* for jxmlable */
	public Location()
	{
	}

	public Location(String code, String name)
	{
		m_code = code;
		m_name = name;
	}

	public String getCode()
	{
		return m_code;
	}

	public String getName()
	{
		return m_name;
	}

	public String getDisplayName()
	{
		return m_displayName;
	}

	public void setDisplayName(String displayName)
	{
		m_displayName = displayName;
	}

	public String getShortName()
	{
		return m_shortName;
	}

	public void setShortName(String shortName)
	{
		m_shortName = shortName;
	}

	public String getExchange()
	{
		return m_exchange;
	}

	/**
	 * The locations under this one; empty for a leaf.
	 */
	public LocationList getChildren()
	{
		if (m_locations == null)
			m_locations = new LocationList();
		return m_locations;
	}

	public void add(Location child)
	{
		getChildren().add(child);
	}

	public int size()
	{
		return m_locations == null ? 0 : m_locations.size();
	}

	public boolean isSelected()
	{
		return selected;
	}

	public void setSelected(boolean selected)
	{
		this.selected = selected;
	}

	/**
	 * True when this location is the code or lies under it ("STK.US.MAJOR" is under "STK.US").
	 */
	public boolean isUnder(String code)
	{
		return m_code != null && code != null && (m_code.equals(code) || m_code.startsWith(code + "."));
	}

	/**
	 * This location and every location under it, depth first.
	 */
	void collect(LocationList into)
	{
		into.add(this);
		if (m_locations != null)
			for (Iterator it = m_locations.iterator(); it.hasNext();)
				((Location) it.next()).collect(into);
	}

	public boolean equals(Object o)
	{
		return o instanceof Location && jutils.Logger.isEqual(m_code, ((Location) o).m_code);
	}

	public int hashCode()
	{
		return m_code == null ? 0 : m_code.hashCode();
	}

	public String toString()
	{
		return m_displayName != null ? m_displayName : m_name;
	}

	public String getLabel()
	{
		return getDisplayName();
	}

	/** What the location covers, as its info shows it; its name when the server gave none. */
	public String getDescription()
	{
		return m_description != null ? m_description : getDisplayName();
	}

	/** The country of the location's markets (e.g. US), from its code when not given. */
	public String getCountryCode()
	{
		if (m_countryCode != null)
			return m_countryCode;
		String[] parts = m_code == null ? new String[0] : m_code.split("\\.");
		return parts.length > 1 ? parts[1] : m_code;
	}

	/** True when the location names the market data subscriptions its scans need. */
	public boolean hasDetails()
	{
		return m_subscriptions != null && m_subscriptions.trim().length() > 0;
	}

	public LocationDetails getDetails()
	{
		return new LocationDetails(jutils.ArString.parse(m_subscriptions));
	}

	/** A location chosen when a template starts. */
	public boolean isDefault()
	{
		return m_default;
	}

	/** A location the account may not scan without a subscription. */
	public boolean isRestricted()
	{
		return m_restricted;
	}
}
