package feature.mt.shared.reuters;

import java.util.ArrayList;
import java.util.List;

import feature.mt.shared.RequestTag;

/**
 * A request for the news that came after each of its markers, with the tags sent along.
 */
public class MarkerRequest extends ArrayList<NewsMarker> {

    private final List<RequestTag> tags = new ArrayList<RequestTag>();

    public int getMarkerCount() {
        return size();
    }

    public NewsMarker getMarker(int index) {
        return get(index);
    }

    public void addTag(RequestTag tag) {
        tags.add(tag);
    }

    public String toString() {
        return "MarkerRequest" + super.toString() + tags;
    }
}
