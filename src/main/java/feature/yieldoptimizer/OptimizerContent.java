package feature.yieldoptimizer;

public class OptimizerContent {
}
