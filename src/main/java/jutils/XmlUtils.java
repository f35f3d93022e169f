package jutils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class XmlUtils {
	
	/**
	 * Obtains the text of an Xml element with the given tag name
	 * @param elem the DOM element which contains the data
	 * @param tagname the name of the sub element 
	 * @return the text or null if the element was not found.
	 */
	public static String getElementText(Element elem, String tagname)
	{	
		Element subelem = getElement( elem, tagname);
		if (subelem == null)
			return null;
		return getNodeText( subelem);
	}

	public static Element getElement( Element element, String nameMayHaveText) {
		// This searches all descendants, not only direct children, and takes the first match in
		// document order.
		NodeList l = element.getElementsByTagName( nameMayHaveText);
		if (l.getLength() == 0)
			return null;
		return (Element)l.item( 0);
	}

	public static String getNodeText( Node nodeMayHaveText) {
		// This throws NullPointerException when the node has no children. Text split across
		// several child nodes returns only its first part.
		return nodeMayHaveText.getFirstChild().getNodeValue();
	}
	
	public static boolean isJava142() {
		String vers =System.getProperty("java.version");
		System.out.println( vers );
		return vers.indexOf( "1.4.2") >=0 ? true : false;
	}
}
