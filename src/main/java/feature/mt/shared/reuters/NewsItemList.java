package feature.mt.shared.reuters;

import java.util.ArrayList;

/**
 * The news items of one answer.
 */
public class NewsItemList extends ArrayList<NewsItem> {
}
