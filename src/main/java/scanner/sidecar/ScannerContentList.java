/*
 * Untyped list that the XML list interface treats as holding ScannerContent elements; it reports
 * no element name.
 */
package scanner.sidecar;

import java.util.ArrayList;

import belvalio.ScannerContent;

import jxmlable.ListOfXmlables;

public class ScannerContentList extends ArrayList implements ListOfXmlables {

    @Override
    public Class getElementClass() {
        return ScannerContent.class;
    }

    @Override
    public String getElementName() {
        return null;
    }
}
