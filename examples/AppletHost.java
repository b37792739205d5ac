// Example: a minimal applet host. No browser plug-in or appletviewer runs applets on this JDK, so
// this does a page's part for the Gui applet: create it, then call init() and start().
// Start: java -cp target/classes examples/AppletHost.java
public class AppletHost {
  public static void main(String[] args) {
    Gui applet = new Gui();
    applet.init();
    applet.start();
  }
}
