package optionmodel.order;

public interface ContractCallback {
}
