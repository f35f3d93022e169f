package trader.common.quote;

public interface PlaceholderKey {
}
