/**
 * Integrates f over [a,b] with the trapezoid rule, using several threads, and also sums the length
 * of the polyline through the sampled points. All parameters and both totals are static and shared
 * by every thread. Because of that, setParameters must run before any thread is constructed. Each
 * thread adds its partial results under the class lock when it finishes.
 */
public class Compute extends Thread {
  private static double sum =0, len =0;
  private static Function f;
  private static double a,b;
  private static int ndiv;
  private static int ncpu;
  private static double div;
  private static double div2;
  private static int range;
  private static int rangerel;
  private int n;
  private int origi;
  static synchronized void setParameters(Function f, double a, double b, int ndiv, int ncpu)
    throws ParameterException {
    if (f==null) throw new ParameterException(ParameterException.FUNCTION);
    if (a==b) throw new ParameterException(ParameterException.INTERVAL);
    if (ndiv<=0) throw new ParameterException(ParameterException.PART);
    if (ncpu<=0||ncpu>ndiv) throw new ParameterException(ParameterException.THREAD);
    Compute.f = f;
    // The bounds are swapped if needed so div is positive and the polyline length comes out
    // non-negative.
    if(b>a) {
      Compute.a = a; Compute.b = b;
    } else {
      Compute.a = b; Compute.b = a;
    }
    Compute.ndiv = ndiv;
    Compute.ncpu = ncpu;
    div = (Compute.b - Compute.a) / Compute.ndiv;
    div2 = div * div;
    // range is the base number of pieces per thread and rangerel is the remainder; for example,
    // ndiv 10 with ncpu 3 gives range 3 and rangerel 1.
    range = Compute.ndiv / Compute.ncpu;
    rangerel = Compute.ndiv % Compute.ncpu;
    sum = 0;
    len = 0;
  }
  public Compute(int m) {
    // The first rangerel threads take one extra piece. With range 3 and rangerel 1, threads 0, 1
    // and 2 start at pieces 0, 4 and 7 and take 4, 3 and 3 pieces, covering all 10 without
    // overlap.
    if(m<rangerel){
      n = range + 1;
      origi = m*range+m;
    } else {
      n = range;
      origi = m*range+rangerel;
    }
  }
  public void run() {
    // trapezoid sum of this thread's pieces and length of the polyline through them
    double distance = 0, x = 0, sumLocal = 0, lenLocal = 0;
    x = a + div * origi;
    double y1 = f.eval(x), y2;
    sumLocal = y1/2;
    for(int i=1; i<=n; ++i) {
      x = a + div * (origi+i);
      y2 = f.eval(x);
      // The two endpoints are weighted by one half and the inner points by one, so the total sum
      // times div is the trapezoid integral.
      sumLocal += i!=n ? y2 : y2/2;
      distance = y2-y1;
      distance = Math.sqrt(div2+distance*distance);
      lenLocal += distance;
      y1 = y2;
    }
    addSum(sumLocal);
    addLen(lenLocal);

  }
  private static synchronized void addLen(double l) { len+= l;  }
  private static synchronized void addSum(double s) { sum+= s;  }
  /**
   * The sum lacks the factor div, so sum/ndiv equals integral/(b-a), which is the mean value.
   */
  public static synchronized double getAvg() { return sum/ndiv;  }
  public static synchronized double getLen() { return len; }
}
