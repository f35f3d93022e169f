package feature.rss.details;

import trader.common.factory.ManagedWindow;

public class RssDetails implements ManagedWindow {
}
