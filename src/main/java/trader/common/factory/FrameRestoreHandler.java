package trader.common.factory;

public interface FrameRestoreHandler {
}
