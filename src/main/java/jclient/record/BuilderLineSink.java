/*
 * Line sink that appends each written line to a shared StringBuilder, indented by a tab and ended
 * by a newline.
 */
package jclient.record;

class BuilderLineSink implements LineSink {
  final StringBuilder builder;

  BuilderLineSink(StringBuilder sb) {
    this.builder = sb;
  }

  @Override
  public void write(String str) {
    this.builder.append("\t" + str + "\n");
  }
}
