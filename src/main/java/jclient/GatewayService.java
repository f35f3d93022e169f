package jclient;

public class GatewayService {
}
