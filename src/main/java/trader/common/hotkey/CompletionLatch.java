package trader.common.hotkey;

public interface CompletionLatch {
}
