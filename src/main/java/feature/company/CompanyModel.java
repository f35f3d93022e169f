package feature.company;

public class CompanyModel {
}
