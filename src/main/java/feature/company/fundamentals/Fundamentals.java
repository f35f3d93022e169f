package feature.company.fundamentals;

public class Fundamentals {
}
