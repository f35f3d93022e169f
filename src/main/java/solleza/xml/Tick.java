package solleza.xml;

public interface Tick extends TimedRecord
{
  long getTime();

  double getPrice();

  long getSize();
}
