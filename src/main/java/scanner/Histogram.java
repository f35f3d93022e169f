package scanner;

import java.util.ArrayList;

import jxmlable.DontObfuscate;

/**
 * The bins of a scanner histogram, lowest first; filled through jxmlable, one Bin per element.
 */
@SuppressWarnings( { "rawtypes", "serial" } )
public class Histogram extends ArrayList<Bin> implements DontObfuscate
{
	public Class getElementClass()
	{
		return Bin.class;
	}
}
