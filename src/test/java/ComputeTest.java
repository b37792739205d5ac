/*
 * Checks that Leader's threaded compute and its single-thread compute1 agree, and that
 * Compute.setParameters rejects bad arguments, each with its own message. Leader.getAvg and getLen
 * are static, so each result must be read before the next computation replaces it.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ComputeTest {
  @Test
  public void unevenSplitMatchesSingleThread() throws Exception {
    Leader l = new Leader();
    // Ten pieces cannot be split evenly over three threads.
    l.compute(new FunctionX2(), 0, 1, 10, 3);
    // These are saved now because compute1 replaces the static results.
    double avg = Leader.getAvg(), len = Leader.getLen();
    l.compute1();
    assertEquals(Leader.getAvg(), avg, 1e-9);
    assertEquals(Leader.getLen(), len, 1e-9);
  }

  private void assertRejected(String reason, Function f, double a, double b, int ndiv, int ncpu) {
    try {
      Compute.setParameters(f, a, b, ndiv, ncpu);
      fail(reason);
    } catch(ParameterException e) {
      assertEquals(reason, e.getMessage());
    }
  }

  @Test
  public void rejectsBadParameters() {
    Function f = new FunctionX();
    assertRejected("neplatná funkce", null, 0, 1, 10, 1);
    assertRejected("prázdný interval", f, 1, 1, 10, 1);
    assertRejected("neplatný počet dílků", f, 0, 1, 0, 1);
    assertRejected("neplatný počet vláken", f, 0, 1, 10, 0);
    // Both zero and 11 threads are rejected with the same message.
    assertRejected("neplatný počet vláken", f, 0, 1, 10, 11);
  }
}
