package feature.company.ratios;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The fundamental ratios of a company, by field name, from the fundamentals tick's XML: each
 * Ratio element names its field in the FieldName attribute and holds the value as text. XML with
 * no ratio reads as NOT_AVAILABLE.
 */
public class CompanyRatios {
    public static final CompanyRatios NOT_AVAILABLE = new CompanyRatios(0, Collections.<String, String>emptyMap());

    private final int conid;
    private final Map<String, String> ratios;

    private CompanyRatios(int conid, Map<String, String> ratios) {
        this.conid = conid;
        this.ratios = ratios;
    }

    public static CompanyRatios parse(int conid, String xml) throws Exception {
        if (xml == null || xml.trim().length() == 0) {
            return NOT_AVAILABLE;
        }
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        NodeList nodes = doc.getElementsByTagName("Ratio");
        Map<String, String> ratios = new LinkedHashMap<String, String>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Element e = (Element) nodes.item(i);
            String field = e.getAttribute("FieldName");
            if (field.length() > 0) {
                ratios.put(field, e.getTextContent().trim());
            }
        }
        return ratios.isEmpty() ? NOT_AVAILABLE : new CompanyRatios(conid, ratios);
    }

    public static boolean isNotAvailable(CompanyRatios ratios) {
        return ratios == null || ratios == NOT_AVAILABLE;
    }

    public int getConid() {
        return conid;
    }

    /** The ratio's text, or null when the company has none under that name. */
    public String get(String field) {
        return ratios.get(field);
    }

    public Map<String, String> asMap() {
        return Collections.unmodifiableMap(ratios);
    }
}
