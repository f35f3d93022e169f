package jclient;

public interface LeadWindow {
}
