package feature.contract;

public class NextContractFinder {
}
