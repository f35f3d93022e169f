package jxmlable;

/**
 * A map that XmlParser fills; each child element's tag is the key and its text the value.
 */
public interface MapOfXmlables {
}
