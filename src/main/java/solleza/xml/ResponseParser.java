package solleza.xml;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import jxmlable.XmlParseException;
import jxmlable.XmlParser;

/**
 * Reads a response of the historical data service: the root element names the response
 * (ResultSet, ResultSetBar, ResultSetTick, ResultSetTickerId or Error), its child elements set the
 * fields of the same name and its Events element holds the events (Open, Bar, Close, Gap) in order.
 */
class ResponseParser {

    static final String EVENTS = "Events";

    QueryResponse parse(String xml) {
        Element root;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            root = factory.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        } catch (Exception e) {
            throw new XmlParseException("Cannot read response", e);
        }
        QueryResponse response = create(root.getTagName());
        Element events = null;
        NodeList children = root.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element && EVENTS.equals(((Element) node).getTagName())) {
                events = (Element) node;
                root.removeChild(node);
                break;
            }
        }
        XmlParser.parse(response, root);
        if (response instanceof QueryError) {
            ((QueryError) response).parseDelayedAvail();
        }
        if (events != null && response instanceof ResultSet) {
            readEvents((ResultSet) response, events);
        }
        return response;
    }

    private static QueryResponse create(String tag) {
        if ("ResultSetBar".equals(tag)) return new ResultSetBar();
        if ("ResultSetTick".equals(tag)) return new ResultSetTick();
        if ("ResultSetTickerId".equals(tag)) return new ResultSetTickerId();
        if ("ResultSet".equals(tag)) return new ResultSet();
        if ("Error".equals(tag) || "QueryError".equals(tag)) return new QueryError();
        throw new XmlParseException("Unknown response " + tag);
    }

    private static void readEvents(ResultSet response, Element events) {
        Events target = response.getEvents();
        NodeList children = events.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (!(node instanceof Element)) {
                continue;
            }
            Element element = (Element) node;
            if ("Tick".equals(element.getTagName()) && response instanceof ResultSetTick) {
                ((ResultSetTick) response).addTick(readTick(element));
                continue;
            }
            Event event = createEvent(element.getTagName());
            if (event == null) {
                continue;
            }
            XmlParser.parse(event, element);
            target.add(event);
        }
    }

    /**
     * A tick: its time ("yyyyMMdd HH:mm:ss", or millis), price, size, exchange and attributes.
     */
    private static HistoricalTick readTick(Element element) {
        String time = text(element, "time");
        long millis = time != null && time.matches("\\d{10,}") ? Long.parseLong(time) : solleza.HmdsTimeParser.parseMillis(time);
        String price = text(element, "price");
        String size = text(element, "size");
        String attributes = text(element, "attributes");
        return new HistoricalTick(millis, price == null ? 0 : Double.parseDouble(price), size == null ? 0 : Long.parseLong(size),
                text(element, "exchange"), attributes == null ? 0 : Integer.parseInt(attributes));
    }

    private static String text(Element element, String name) {
        NodeList list = element.getElementsByTagName(name);
        return list.getLength() == 0 ? null : list.item(0).getTextContent().trim();
    }

    private static Event createEvent(String tag) {
        if ("Bar".equals(tag)) return new Bar();
        if ("Open".equals(tag)) return new Open();
        if ("Close".equals(tag)) return new Close();
        if ("Gap".equals(tag)) return new Gap();
        return null;
    }
}
