package jclient.page;

public interface ApiPage {
}
