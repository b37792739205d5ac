/*
 * Reads a function choice, interval, piece count and thread count from the console, then validates
 * and echoes them. It runs the computation through Leader and prints the numeric mean and length,
 * with the exact values where the function provides them. It then reruns with one thread only to
 * report that timing, since the rerun overwrites the shared results.
 */
import java.io.IOException;
import java.io.PrintStream;

public class Main {
  private int readInt(String s) throws IOException {
    // One read call fills up to 20 bytes. Unfilled bytes stay zero, and trim strips them together
    // with the line ending; text that is not a number throws NumberFormatException.
    byte[] b = new byte[20];
    System.out.print(s); System.in.read(b);
    return Integer.valueOf(new String(b).trim()).intValue();
  }
  private double readDouble(String s) throws IOException {
    byte[] b = new byte[20];
    System.out.print(s); System.in.read(b);
    return Double.valueOf(new String(b).trim()).doubleValue();
  }
  public Main() {
    PrintStream o = System.out;
    try {
      Function f[] = new Function[4];
      f[0] = new FunctionX(); f[1] = new FunctionXSin(); f[2] = new FunctionX2();
      f[3] = new FunctionEx();
      int ft, dv, cp;
      double ia, ib;
      o.println("Seznam funkcí: ");
      for(int i=0; i<f.length; ++i) { o.println("    "+(i+1)+": "+f[i].toString()); }
      // The menu is numbered from 1, so subtracting 1 gives the array index, and anything outside
      // 0 to 3 is rejected.
      ft = readInt("Vyberte číslo funkce: ")-1;
      if(ft<0||ft>f.length-1) throw new ParameterException(ParameterException.FUNCTION);
      o.println("Použita funkce "+f[ft]);
      o.println("Meze intervalu:");
      ia = readDouble("    a: "); ib = readDouble("    b: ");
      if(ia==ib) throw new ParameterException(ParameterException.INTERVAL);
      dv = readInt("Počet dělení intervalu: ");
      if(dv<=0) throw new ParameterException(ParameterException.PART);
      cp = readInt("Počet vláken: ");
      // A thread count above the piece count passes this check but is rejected by setParameters
      // with THREAD.
      if(cp<=0) throw new ParameterException(ParameterException.THREAD);
      o.println();
      o.println("Vybráno:");
      o.println("    funkce: "+f[ft]);
      o.println("    interval: <"+ia+";"+ib+">");
      o.println("    dělení: "+dv);
      o.println("    počet vláken: "+cp);
      o.println();
      Leader L = new Leader();
      L.compute(f[ft],ia,ib,dv,cp);
      o.println("Výsledek:");
      // getAvg and getLen are static, so calling them through L reads Compute's shared totals from
      // the run just finished.
      o.print("    střední hodnota: "+L.getAvg());
      if(f[ft].haveAvg()) {
        o.print(" (předpoklad: "+f[ft].avg(ia,ib)+")");
      }
      o.println();
      o.print("    délka křivky: "+L.getLen());
      if(f[ft].haveLen()) {
        o.print(" (předpoklad: "+f[ft].len(ia,ib)+")");
      }
      o.println();
      o.println("    doba výpočtu: "+L.getTime()+" ms");

      // This must come after the results are printed, because it clears and recomputes the shared
      // sums; only its time is shown.
      L.compute1();
      o.println("    doba výpočtu při použití jednoho vlákna: "+L.getTime()+" ms");
    } catch(NumberFormatException e) {
      o.println("Chybně zadané číslo");
      e.printStackTrace();
    } catch(IOException e) {
      o.println("Chybna při zadávání");
      e.printStackTrace();
    } catch(InterruptedException e) {
      o.println("Program přerušen");
      e.printStackTrace();
    } catch(ParameterException e) { o.println(e); }
  }
  public static void main(String[] args) {
    new Main();
  }
}
