package solleza.xml;

public interface Tick
{
  long getTime();

  double getPrice();

  long getSize();
}
