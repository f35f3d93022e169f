package trader.common.factory;

public class DbStore {
}
