package feature.mt.shared.reuters;

import feature.mt.shared.NewsRequestData;

/**
 * A request for an article's attached file.
 */
public class ArticleFileRequest extends NewsRequestData {

    public static ArticleFileRequest create(String storyId, String attachmentId, String source, String language) {
        ArticleFileRequest request = new ArticleFileRequest();
        request.set("id", storyId);
        request.set("attachment", attachmentId);
        request.set("source", source);
        request.set("lang", language);
        return request;
    }
}
