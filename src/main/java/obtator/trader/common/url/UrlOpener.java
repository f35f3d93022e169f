package obtator.trader.common.url;

import java.awt.Component;

public interface UrlOpener {
    void open(Component owner);
}
