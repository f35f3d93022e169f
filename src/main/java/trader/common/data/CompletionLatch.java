package trader.common.data;

public interface CompletionLatch {
}
