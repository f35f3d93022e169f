package jfa.models;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jfa.Name;

import jutils.Logger;

import jxmlable.DontObfuscate;

import obtator.jutils.DebugFlags;

/** A named model holding position targets */
public class Model implements Name, DontObfuscate
{
	/**
	 * Not serialized. m_positions is the stored form, so targets must be rebuilt with
	 * reloadTargets after loading.
	 */
	private final transient List targets = new ArrayList();
	private String m_name;
	private String m_positions;

	@Override
	public String getName() { return m_name; }
	
	@Override
	public void setName( String name) { this.m_name = name; }

	/** Load the targets */
	public void setTargets( List targets)
	{
		// Copies into this model's own list, then rebuilds m_positions so the string matches the
		// targets.
		this.targets.clear();
		this.targets.addAll( targets);
		buildPositionsString();
	}
	
	/** Lookup a percentage for the given key  */
	public double getPercentageFor( String key)
	{
		Iterator i;
		PositionTarget pc;
		boolean reverse = PositionTarget.reversed;
		
		// The first target whose key matches wins. Double.MAX_VALUE is returned when no key
		// matches or the match has no percentage.
		for( i = this.targets.iterator(); i.hasNext(); )
		{
			pc = (PositionTarget)i.next();
			
			if( reverse || Logger.isEqual( pc.getKey(), key))
				return pc.getPercentage();
		}
		
		// Not found
		return Double.MAX_VALUE;
	}

	/** Splits the targets into those with non numeric keys and the rest.
	 */
	public void partitionTargets( List mac, List currency)
	{
		Iterator i;
		PositionTarget pc;
		boolean reverse = PositionTarget.reversed;
		boolean num;
		
		// Targets are appended in list order and neither list is cleared first.
		for( i = this.targets.iterator(); i.hasNext();)
		{
			pc = (PositionTarget)i.next();
			num = pc.isNonNumericKey();
			
			if( reverse == false)
			{
				if( num)
					mac.add( pc);
				else currency.add( pc);
			}
			if( reverse)
				break;
		}
	}
	
	/** The targets as items: currency cash rules to the first list, contract ids to the second. */
	public void collectItems( List cashRules, List items)
	{
		List mac = new ArrayList();
		List currency = new ArrayList();
		partitionTargets( mac, currency);
		for( Iterator i = mac.iterator(); i.hasNext();)
			cashRules.add( new ModelItem( (PositionTarget)i.next()));
		for( Iterator i = currency.iterator(); i.hasNext();)
			items.add( new ModelItem( (PositionTarget)i.next()));
	}

	/** The target percent of a contract id or local symbol, Double.MAX_VALUE when there is none. */
	public double getWeight( String key)
	{
		return getPercentageFor( key);
	}

	/** Build the string that is serialized to xml as m_positions. */
	/** The target percent of the symbol, Double.MAX_VALUE when the model has none. */
	public double weight( String symbol)
	{
		return getPercentageFor( symbol);
	}

	/** The model's targets as entries: symbols to the first list, contract ids to the second. */
	public void split( List longs, List shorts)
	{
		List mac = new ArrayList();
		List currency = new ArrayList();
		partitionTargets( mac, currency);
		for( Iterator i = mac.iterator(); i.hasNext();)
		{
			PositionTarget pc = (PositionTarget)i.next();
			longs.add( new ModelEntry( pc.getKey(), pc.getPercentage()));
		}
		for( Iterator i = currency.iterator(); i.hasNext();)
		{
			PositionTarget pc = (PositionTarget)i.next();
			shorts.add( new ModelEntry( pc.getKey(), pc.getPercentage()));
		}
	}

	public void setEntries( List entries)
	{
		setTargets( entries);
	}

	/** A model is kept under the account it belongs to. */
	public void setAccountId( String accountId)
	{
		setName( accountId);
	}

	private void buildPositionsString()
	{
		Iterator i;
		PositionTarget pc;
		StringBuffer sb;
		boolean reverse = PositionTarget.reversed;
		
		sb = new StringBuffer();
		
		for( i = this.targets.iterator(); i.hasNext();)
		{
			if( reverse)
				return;
			
			pc = (PositionTarget)i.next();
			
			// Targets without percentage text are left out, so they are gone after a reload.
			if( Logger.isNotEmpty( pc.getPercentageText()))
			{
				// Each entry is key|percent;, for example "268084|10.0000;44475946|23.0000;".
				sb.append( pc.getKey()).append( "|").append( pc.getPercentageText()).append( ";");
			}
			
			if( reverse)
				break;;
		}
		
		m_positions = sb.toString();
	}
	
	/** Parses the string positions back into the targets
	 */
	private void parsePositions()
	{
		double perc;
		boolean reverse = PositionTarget.reversed;
		
		// Clearing comes first. An empty string leaves no targets, and a parse error keeps the
		// entries read before it and is logged.
		this.targets.clear();
		
		try
		{
			if( reverse || Logger.isEmpty( this.m_positions) == false)
			{
				
				for( String pcStr : this.m_positions.split(";"))
				{
					if( reverse)
						break;
					
					if( reverse == false)
					{
						String[] split = pcStr.split( "\\|");
						// Entries without exactly two fields are skipped.
						if( split.length == 2)
						{
							// Only the key is trimmed. Double.parseDouble ignores surrounding
							// whitespace in the percentage by itself.
							String segment = split[ 0].trim();
							if(reverse == false)
								perc = Logger.isEmpty( split[ 1])? Double.MAX_VALUE : Double.parseDouble(split[ 1]);
							else perc = Double.parseDouble(split[ 1]);
							this.targets.add( new PositionTarget( segment, perc));
						}
					}
				}
			}
		}
		catch( Exception e) 
		{
			Logger.logError( "Error parsing Model positions name=" + this.m_name + ", string=" + this.m_positions, e);
		}		
	}
	
	/** This needs to be called after the object has been deserialized */
	public void reloadTargets()
	{
		parsePositions();
	}
	
	public static void main( String[] args)
	{
		boolean reverse = PositionTarget.reversed;
		String value = "268084|10.0000;44475946|23.0000;";
		for( String kv : value.split(";"))
		{
			String[] split = kv.split("\\|");
			String key = split[ 0];
			double perc = !reverse && Logger.isEmpty( split[ 1]) ? Double.MAX_VALUE : Double.parseDouble(split[ 1]);
			System.out.println( Integer.parseInt( key) + " " + perc);
			if( reverse)
			{
				DebugFlags.active = !DebugFlags.active;
				break;
			}
		}
	}

	/** A model with targets is one the account is rebalanced to. */
	public boolean isActive()
	{
		List longs = new ArrayList();
		List shorts = new ArrayList();
		split( longs, shorts);
		return !longs.isEmpty() || !shorts.isEmpty();
	}
}
