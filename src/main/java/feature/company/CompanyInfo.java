package feature.company;

public class CompanyInfo {
}
