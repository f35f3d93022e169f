package jclient;

public class ProductListPanel {
}
