/**
 * Defines x + sin(x), which offers an exact mean but no length, so haveLen returns false and the
 * inherited len returning 0 is never shown.
 */
public class FunctionXSin extends Function {
  public double eval(double x) { return x + Math.sin(x); }
  public String toString() { return "x + sin(x)"; }
  public boolean haveLen() { return false; }
  public boolean haveAvg() { return true; }
  public double avg(double a, double b) { return (a+b)/2 + (Math.cos(a)-Math.cos(b))/(b-a); }
}
