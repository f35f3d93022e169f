package feature.company.fundamentals;

public class FundamentalsModel {
}
