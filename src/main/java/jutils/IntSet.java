/*
 * Keeps a set of ints as boxed Integer values in a LinkedHashSet, so duplicates are dropped and
 * toArray returns values in the order they were first added.
 */
package jutils;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class IntSet
{
	private final Set values = new LinkedHashSet();

	public void add( int i)
	{
		values.add( new Integer(i));
	}

	public boolean contains( int i)
	{
		return values.contains( new Integer(i));
	}

	/**
	 * Removes from this set every value held in the given set, which is left unchanged; returns
	 * true if this set changed.
	 */
	public boolean removeAllFrom( IntSet set)
	{
		return values.removeAll( set.values);
	}

	public int size()
	{
		return values.size();
	}

	public void clear()
	{
		values.clear();
	}

	public boolean remove( int i)
	{
		return values.remove( new Integer(i));
	}

	public int[] toArray()
	{
		int[] a = new int[ size() ];
		int i = 0;

		for( Iterator iter = values.iterator(); iter.hasNext(); ++i)
		{
			a[i] = ((Integer)iter.next()).intValue();
		}
		return a;
	}

	public static IntSet of( int[] ar)
	{
		IntSet result = new IntSet();
		for(int i=0; i<ar.length; ++i)
			result.add( ar[i]);
		return result;
	}

	public void addAll( int[] ar)
	{
		for(int i=0; i<ar.length; ++i)
			add( ar[i]);
	}

	public void removeAllOf( int[] ar)
	{
		for(int i=0; i<ar.length; ++i)
			remove( ar[i]);
	}

	public String toString()
	{
		return "IntSet: [" + values + "]";
	}
}
