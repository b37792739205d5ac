/**
 * A real function, paired with optional closed-form mean and arc length that callers use only when
 * haveAvg or haveLen is true.
 */
public abstract class Function {
  public abstract double eval(double x);
  public abstract boolean haveLen();
  public abstract boolean haveAvg();
  public double len(double a, double b) { return 0; }
  public double avg(double a, double b) { return 0; }
}
