package jxmlable;

/**
 * A list that XmlParser fills. The class of its elements comes from getElementClass() (or the
 * older getItemClass()); the element tag from getElementName().
 */
public interface ListOfXmlables {

    default Class getElementClass() {
        return getItemClass();
    }

    default Class getItemClass() {
        return null;
    }

    default String getElementName() {
        return getItemName();
    }

    default String getItemName() {
        return null;
    }
}
