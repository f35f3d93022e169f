package scanner;

import java.util.Iterator;
import java.util.Vector;

import jutils.Logger;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

import scanner.sidecar.vehicle.ScannerSortList;

/**
 * Holds Column elements, including ColumnSetRef entries that expandColumnSets resolves.
 */
public class Columns extends Vector
	implements DontObfuscate, ListOfXmlables
{
	private int sortColId;
	private String direction;


	/* for jxmlable */
	public Class getElementClass()
	{
		return null;
	}
	public String getElementPackage()
	{
		return Columns.class.getPackage().getName();
	}

	
	public int getSortColId()
	{
		return sortColId;
	}
	
	public int getSortId()
	{
		return sortColId;
	}

	public String getSortName()
	{
		return direction;
	}

	/**
	 * True when a column shows nothing (neither its value nor an LED), or is a reference to a
	 * column set that was not expanded.
	 */
	public boolean hasInvalidColumns()
	{
		for (Iterator it = iterator(); it.hasNext();)
		{
			Column column = (Column) it.next();
			if (column instanceof ColumnSetRef)
				return true;
			DisplayType type = column.getDisplayType();
			if (type == null || (!type.supportsDataDisplay() && !type.supportsLedDisplay()))
				return true;
		}
		return false;
	}

	public boolean hasSortItems()
	{
		return !noneHaveSortItems();
	}

	/**
	 * True when the column of the id is in the list and names its section.
	 */
	public boolean hasSection(int colId)
	{
		Column col = findByColId(colId);
		return col != null && col.hasSection();
	}

	public String getDirection()
	{
		return direction;
	}
	
	
	@Override
	public Object clone()
	{
		Columns res = (Columns)super.clone();
		// clear() will call remove on the shallow copy cloned above:
		res.clear();
		
		// but we refill the super pointers with deep copies:
		for  (Iterator iter = this.iterator(); iter.hasNext();)
		{
			Column col = (Column)iter.next();
			res.add((Column)col.clone());
		}
		return res;
	}
	
	/**
	 * Deep copy of the columns, typed as Columns.
	 */
	public Columns copy()
	{
		return (Columns)this.clone();
	}
	

	/**
	 * Removes only the first column with this id.
	 */
	public void removeByColId(int id)
	{
		Column col = findByColId(id);
		if (col != null)
		{
			remove(col);
		}
	}
	
	public boolean containsColId(int id)
	{
		return (findByColId(id) != null);
	}
	
	public Column findByColId(int id)
	{
		for  (int i = 0; i < size(); i++)
		{
			Column col = (Column)get(i);
			if  (col.getColId() == id)
			{
				return col;
			}
		}
		return null;
	}
	
	/**
	 * dstIndex counts positions after the source is removed; an id that is absent leaves the list
	 * unchanged.
	 */
	public void moveColumn(int colIdSrc, int dstIndex)
	{
		Column src = findByColId(colIdSrc);
		if (src != null)
		{
			remove(src);
			add(dstIndex, src);
		}
	}
	
	public void clearSortLists()
	{
	    for  (Iterator iter = this.iterator(); iter.hasNext();)
	    {
	        Column col = (Column)iter.next();
	        col.setSortList(null);
	    }
	}
	
	public boolean noneHaveSortItems()
	{
	    for  (Iterator iter = this.iterator(); iter.hasNext();)
	    {
	        Column col = (Column)iter.next();
	        if (col.hasSortItems())
	        {
	            return false;
	        }
	    }
	    return true;
	}

    /**
     * Sort items are concatenated in column order, so earlier columns come first in the result.
     */
    public ScannerSortList combinedSortList()
    {
        ScannerSortList result = new ScannerSortList(); 
        for (Iterator iter = this.iterator(); iter.hasNext();)
        {
            Column col = (Column)iter.next();
            if  (col.hasSortItems())
            {
                result.addAll(col.getSortList());
            }
        }
        return result;
    }

    /**
     * @param moreCols may be null or empty
     * @return actually this instance or merged colIds from this instance and moreColIds
     */
    public Columns mergeWith(Columns moreCols)
    {
        if (moreCols == null || moreCols.isEmpty() || moreCols == this)
        {
            return this;
        }
        Columns result = new Columns();
        result.addAll(this);
        for (Iterator iter = moreCols.iterator(); iter.hasNext();)
        {
            Column col = (Column)iter.next();
            if  (! result.contains(col)){
                result.add(col);
            }
        }
        return result;
    }
    
    /**
     * @param columns1 may be null
     * @param columns2 may be null
     * @return columns2 if columns1 is null, otherwise columns1 merged with columns2
     */
    public static Columns mergeLists(Columns columns1, Columns columns2)
    {
        Columns result = null;
        if  (null == columns1)
        {
            result = columns2;
        }
        else
        {
            result = columns1.mergeWith(columns2);  
        }
        return result;
    }
    
    /**
     * This method resolves column set references in a list of columns and
     * replaces them by columns.
     * A column set reference is identified by a column name. If column set
     * is found which naem equals the column name the column set reference
     * is resolved. References to non existing column sets will be removed.<br> 
     * The method return a new columns object the original stays untouched.<br>
     * Columns whose minimum build is newer than the current build are removed.
     * @param columns list of column where some may be column set references
     * @param parameters with column sets that had to be loaded.
     * If the parameters parameter is null no column set references
     * may be resolved and they will be removed form the result.
     * @return copy of the columns oject where column set references have
     * been replaced by columns.
     */
    public static Columns expandColumnSets(Columns columns, 
                                           ScanParameterResponse parameters)
    {
    	if  (null == columns) return columns;
   		// The clone is deep, so the caller's columns stay unchanged.
   		Columns newColumns = (Columns)columns.clone();
   		for (int i = 0; i < newColumns.size();)
    	{
    		Column col = (Column)newColumns.get(i);
    		if (col instanceof ColumnSetRef)
    		{
    			ColumnSetRef colRef = (ColumnSetRef) col;
    			String colSetName   = colRef.getName();
    			ColumnSet colSet    = null;
    			if  (null == parameters)
    			{
    			    colSet = null;
    			}else
    			{
    				ColumnSets colSets = parameters.getColumnSets();
        			if  (null == colSets)
        			{
        				colSet = null;
        			}else
        			{
        				colSet = colSets.findByName(colSetName);
        			}
    			}
    			Columns colSetCols = null;
    			if  (null != colSet)
    			{
    				// Nested set references are expanded recursively; a set that refers back to
    				// itself would recurse without end.
    				colSetCols = expandColumnSets(colSet.getColumns(), parameters);
    			}
    			newColumns.remove(i);
    			// without replacement the next column has moved to index i
    			if (colSetCols != null)
    			{
    				// copy of expanded cols ineted into list:
    				// loops are to keep the order:
    				for (int j = colSetCols.size()-1; j >= 0; j--)
    				{
    					Column cloneCol = (Column)colSetCols.get(j); 
    					newColumns.add(i, cloneCol);
    				}
    				//We already inserted the cols in the loop above:
    				//next iteration has to process those new cols:
    				i += colSetCols.size() -1; //iteration will increment by 1
    				i++;
    			}
    		}else
    		{
    			i++;
    		}
    	}

    	for (Iterator iter = newColumns.iterator(); iter.hasNext();)
        {
    		Column col = (Column)iter.next();
    		// Builds are compared as strings, so "9" sorts after "10"; an empty minimum build
    		// always keeps the column.
    		if (Logger.isNotEmpty(col.getMinTwsBuild()) && jfix.BuildInfo.BUILD_VERSION.compareTo(col.getMinTwsBuild()) < 0)
            {
    			// must delete
    			iter.remove();
            }
        }

    	
    	return newColumns;
    }
    
    /**
     * Both null is true; one null is false. Besides containing the same elements, the lists must
     * match position by position, so order matters.
     */
    public static boolean sameColumns(Columns c1Right, Columns c2Right)
    {
        if  (null == c1Right)
        {
            if  (null == c2Right) return true;
        }
        if  (null == c1Right) return false;
        if  (null == c2Right) return false;
        
        final int thisSize = c1Right.size();
        if  (thisSize != c2Right.size()) return false;
        if  (! c1Right.containsAll(c2Right)) return false;
        for  (int i = 0; i < c1Right.size(); i++)
        {
            final Column c1 = (Column) c1Right.get(i);
            final Column c2 = (Column) c2Right.get(i);
            if  (!c1.isEquivalentTo(c2)) return false;
        }
        return true;
    }
}
