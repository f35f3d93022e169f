package trader.common.quote;

public class Owner {
}
