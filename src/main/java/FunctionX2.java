/**
 * Defines x^2, with the mean (b^3 - a^3)/(3(b - a)) factored out. The arc length uses an
 * antiderivative of sqrt(1 + 4x^2), built from argsinh.
 */
public class FunctionX2 extends Function {
  public FunctionX2() {}
  public double eval(double x) { return x*x; }
  public boolean haveLen() { return true; }
  public boolean haveAvg() { return true; }
  public double avg(double a, double b) { return (b*b +a*b +a*a)/3; }
  private double argsinh(double x) { return Math.log(x+Math.sqrt(1+x*x)); }
  private double fujIntegral(double x) {
    return x*Math.sqrt(1 + 4*x*x)/2 + argsinh(2*x)/4;
  }
  public double len(double a, double b) {
    return Math.abs(fujIntegral(b) -fujIntegral(a));
  }
  public String toString() { return "x^2"; }
}
