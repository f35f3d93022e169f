package trader.action;

public class FrameAction {
}
