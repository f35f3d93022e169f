package jclient.page;

public class ApiPage {
}
