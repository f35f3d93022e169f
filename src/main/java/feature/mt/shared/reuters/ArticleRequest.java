package feature.mt.shared.reuters;

/**
 * A request for an article, or for one of its attachments when an attachment id is given.
 */
public class ArticleRequest extends ArticleQuery implements Iterable<ArticleRequestItem> {

    private final String attachmentId;
    private final String source;
    private final String language;

    private final java.util.List<ArticleRequestItem> items = new java.util.ArrayList<ArticleRequestItem>();

    /** A request for the articles of the contracts added to it. */
    public ArticleRequest() {
        this(null, null, null, null);
    }

    public ArticleRequest(String storyId, String attachmentId, String source, String language) {
        super(storyId);
        this.attachmentId = attachmentId;
        this.source = source;
        this.language = language;
        set("attachment", attachmentId);
        set("source", source);
        set("lang", language);
    }

    public boolean hasAttachment() {
        return attachmentId != null && attachmentId.length() > 0;
    }

    public String getStoryId() {
        return getQuery();
    }

    public String getAttachmentId() {
        return attachmentId;
    }

    public String getSource() {
        return source;
    }

    public String getLanguage() {
        return language;
    }

    public void add(ArticleRequestItem item) {
        items.add(item);
    }

    public boolean containsContract(int contractId) {
        for (ArticleRequestItem item : items) {
            if (item.getContractId() == contractId) return true;
        }
        return false;
    }

    @Override
    public java.util.Iterator<ArticleRequestItem> iterator() {
        return items.iterator();
    }
}
