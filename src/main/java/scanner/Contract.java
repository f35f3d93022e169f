/*
 * Data of one scan result contract, filled through setters: id, rank, benchmark, projection,
 * distance, in-scan time, legs, underComp, and frozen and restricted flags. The two flags are kept
 * as text and only the exact string yes reads as true. getLegsOrId gives legs text or falls back
 * to the id, and getLegsTokens wraps legs in a ResearchView that is built once.
 */
package scanner;

import jutils.Logger;

import jxmlable.DontObfuscate;

public class Contract implements DontObfuscate
{
    /**
     * Marker values for no rank and no contract id; the int fields themselves start at 0, not at
     * these values.
     */
    public static int UNSET_RANK = -1;
    public static int UNSET_CONTRACT_ID = -1;
    /**
     * isFrozen and isRestricted are true only for this exact string; any other value reads as
     * false.
     */
    private static final String YES = "yes";
	private int m_contractID;
	private int m_rank;
	private String m_underComp;
	private String m_benchmark;
	private String m_projection;
	private String m_distance;
	private String m_inScanTime;
	private String m_legs;
	/** lazily created view of m_legs */
	private transient ResearchView legsCache;
	private String m_frozen;
	private String m_restricted;
    
    public int getRank()
    {
        return m_rank;
    }
    public int getContractID()
    {
        return m_contractID;
    }
    public String getBenchmark()
    {
        return m_benchmark;
    }
    
    public String getProjection()
    {
        return m_projection;
    }
    public String getDistance()
    {
        return m_distance;
    }
    public String getInScanTime()
    {
        return m_inScanTime;
    }
    public String getLegs()
    {
        return m_legs;
    }
    public String getUnderComp()
    {
    	return m_underComp;
    }
    public boolean isFrozen()
    {
        return Logger.isEqual(YES, m_frozen);
    }
    public boolean isRestricted()
    {
        return Logger.isEqual(YES, m_restricted);
    }

    /* for jxmlable */
    public void setRank(int val)
    {
        m_rank = val;
    }
    public void setContractID(int val)
    {
        m_contractID = val;
    }
    public void setBenchmark(String val)
    {
        m_benchmark = val;
    }
    public void setProjection(String val)
    {
        m_projection = val;
    }
    public void setDistance(String val)
    {
        m_distance = val;
    }
    public void setInScanTime(String val)
    {
        m_inScanTime = val;
    }
    public void setLegs(String val)
    {
        m_legs = val;
    }
    public void setUnderComp(String rhs)
    {
    	m_underComp= rhs;
    }
    /**
     * Second setter name for the same field, so either name fills m_legs.
     */
    public void setLegsAlias(String val)
    {
        setLegs(val);
    }

    public void setFrozen(String m_frozen)
    {
        this.m_frozen = m_frozen;
    }
    public void setRestricted(String m_restricted)
    {
        this.m_restricted = m_restricted;
    }

	/**
	 * Falls back to the id as text when legs are empty: for example, no legs and id 42 gives "42".
	 */
	public final String getLegsOrId()
	{
		return Logger.isNotEmpty(getLegs())?
			getLegs():String.valueOf(getContractID());
	}

	/**
	 * Parses m_legs on the first call and returns the same view afterwards.
	 */
	public ResearchView getLegsTokens()
	{
	    if  (null == legsCache)
	    {
	        legsCache = new ResearchView(m_legs);
	    }
	    return legsCache;
	}
	
	public boolean hasLegs()
	{
		return Logger.isNotEmpty(m_legs);
	}
	
	/**
	 * Prints the fields in bracketed order: id, rank, benchmark, projection, distance, in-scan
	 * time, legs, frozen, restricted; underComp is not shown.
	 */
	@Override
	public String toString()
	{
		StringBuilder buffer = new StringBuilder(256);
		buffer.append("Contract [").append(m_contractID)
			.append("], [").append(m_rank).append("], [").append(m_benchmark)
			.append("], [").append(m_projection).append("], [")
			.append(m_distance).append("], [").append(m_inScanTime)
			.append("], [").append(m_legs).append("]")
			.append("], [").append(m_frozen).append("], [")
			.append(m_restricted).append("]");
		
		return buffer.toString();
	}
}
