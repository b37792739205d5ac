/**
 * Defines the identity line, whose mean is the midpoint and whose length is the diagonal
 * (b-a)·sqrt(2).
 */
public class FunctionX extends Function {
  public double eval(double x) { return x; }
  public boolean haveLen() { return true; }
  public boolean haveAvg() { return true; }
  public double avg(double a, double b) { return (b+a)/2; }
  public double len(double a, double b) { return Math.sqrt(2*(b-a)*(b-a)); }
  public String toString() { return "x"; }
}
