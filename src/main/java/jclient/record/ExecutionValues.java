package jclient.record;

/**
 * Position, average cost and cost of one holding, as the executions left it.
 */
class ExecutionValues {
    final double position;
    final double averageCost;
    final double cost;

    ExecutionValues(double position, double averageCost, double cost) {
        this.position = position;
        this.averageCost = averageCost;
        this.cost = cost;
    }
}
