package feature.mt.shared.reuters;

public class DetailsRequest extends ChainsQuery {

    public DetailsRequest(String storyId, String source, String language) {
        super(storyId, source, language);
    }

    public static DetailsRequest create(String storyId, String source, String language) {
        return new DetailsRequest(storyId, source, language);
    }
}
