/*
 * Compares each function's analytic avg and len on [0,1] with Leader's result for 1000 pieces on 4
 * threads. Length is checked only when haveLen is true, and also with the bounds reversed.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FunctionTest {
  @Test
  public void analyticValuesMatchNumeric() throws Exception {
    Function[] fs = { new FunctionX(), new FunctionXSin(), new FunctionX2(), new FunctionEx() };
    for(Function f : fs) {
      new Leader().compute(f, 0, 1, 1000, 4);
      assertEquals(f.toString(), Leader.getAvg(), f.avg(0, 1), 1e-5);
      if(f.haveLen()) {
        assertEquals(f.toString(), Leader.getLen(), f.len(0, 1), 1e-5);
        assertEquals(f.toString(), Leader.getLen(), f.len(1, 0), 1e-5);
      }
    }
  }
}
