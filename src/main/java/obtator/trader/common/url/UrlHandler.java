package obtator.trader.common.url;

public interface UrlHandler extends UrlOpener {
}
