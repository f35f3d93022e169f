package trader.order;

public class AttachFlags {
}
