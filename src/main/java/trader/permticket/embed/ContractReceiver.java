package trader.permticket.embed;

public interface ContractReceiver {
}
