/**
 * Runs one Compute computation and times it. It keeps the last function, interval and piece count
 * so compute1 can repeat the same run with one thread. Results live in Compute's static state, so
 * getAvg and getLen reflect the most recent run from any Leader. Calling compute1 before compute
 * passes a null function and throws FUNCTION.
 */
public class Leader {

  Function f;
  double a,b ;
  int   ndiv;
  long lastTime=0;

  public void compute1() throws ParameterException, InterruptedException {
    compute(f,a,b,ndiv,1);
  }
  public void compute(Function f, double a, double b, int ndiv, int threads)
    throws ParameterException, InterruptedException {
    Compute t[]= null;
    this.f= f; this.a= a; this.b= b; this.ndiv= ndiv;
    Compute.setParameters(f,a,b,ndiv,threads);
    t = new Compute[threads];
    for(int m=0; m<threads; ++m) { t[m] = new Compute(m); }
    // Timing starts after the threads are constructed and stops after the last join, so it covers
    // only the parallel evaluation.
    long time = System.currentTimeMillis();
    for(int m=0; m<threads; ++m) { t[m].start(); }
    for(int m=0; m<threads; ++m) { t[m].join(); }
    time = System.currentTimeMillis() -time;
    lastTime= time;
  }
  public static double getAvg() { return Compute.getAvg(); }
  public static double getLen() { return Compute.getLen(); }
  public long getTime() { return lastTime; }
}
