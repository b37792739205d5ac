/**
 * Defines f(x) = 1 - e^(-x), with its exact mean on [a,b] and its arc length taken as the absolute
 * difference of an antiderivative of sqrt(1 + e^(-2x)) at the bounds.
 */
public class FunctionEx extends Function {
  public double eval(double x) { return 1 - Math.exp(-x); }
  public boolean haveLen() { return true; }
  public boolean haveAvg() { return true; }
  public double avg(double a, double b) { return 1+ (Math.exp(-b) -Math.exp(-a))/(b-a); }
  private double fujIntegral(double x) {
    double e2x1 = Math.sqrt(Math.exp(2*x)+1);
    return Math.log(e2x1+Math.exp(x)) -Math.exp(-x)*e2x1;
  }
  public double len(double a, double b) { return Math.abs(fujIntegral(b) -fujIntegral(a)); }
  public String toString() { return "1 - e^(-x)"; }
}
