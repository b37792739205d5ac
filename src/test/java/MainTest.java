/*
 * Runs the console Main in-process. System.in is swapped for the given answers, stdout is captured
 * as UTF-8 and stderr is dropped. All three streams are restored in finally, even if Main throws.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class MainTest {
  /** Runs the console program; Main reads each answer with one 20-byte read, so each is padded. */
  private String run(String... answers) throws Exception {
    StringBuilder in = new StringBuilder();
    // "%-19s" pads each answer with spaces to 19 characters, and the newline makes it 20 bytes.
    // For example, "3" becomes "3", 18 spaces and "\n".
    for(String s : answers) in.append(String.format("%-19s\n", s));
    InputStream oldIn = System.in;
    PrintStream oldOut = System.out, oldErr = System.err;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    try {
      System.setIn(new ByteArrayInputStream(in.toString().getBytes("UTF-8")));
      System.setOut(new PrintStream(out, true, "UTF-8"));
      System.setErr(new PrintStream(new ByteArrayOutputStream()));
      // The constructor runs the whole console dialogue against the swapped streams.
      new Main();
    } finally {
      System.setIn(oldIn); System.setOut(oldOut); System.setErr(oldErr);
    }
    return out.toString("UTF-8");
  }

  private void assertNearExpected(String out, String label) {
    // Captures the computed value and the value in parentheses after it for the given label, and
    // requires them to agree within 1e-5.
    Matcher m = Pattern.compile(label+": (\\S+) \\(předpoklad: (\\S+)\\)\n").matcher(out);
    assertTrue(out, m.find());
    assertEquals(Double.parseDouble(m.group(2)), Double.parseDouble(m.group(1)), 1e-5);
  }

  @Test
  public void computesX2OnConsole() throws Exception {
    String out = run("3", "0", "1", "1000", "4");
    assertNearExpected(out, "střední hodnota");
    assertNearExpected(out, "délka křivky");
    // "(?s)" lets ".*" cross newlines, so matches can find the time line anywhere in the output.
    assertTrue(out, out.matches("(?s).*doba výpočtu: \\d+ ms\n.*"));
    assertTrue(out, out.matches("(?s).*doba výpočtu při použití jednoho vlákna: \\d+ ms\n.*"));
  }

  @Test
  public void reportsBadInput() throws Exception {
    assertTrue(run("5").contains("neplatná funkce"));
    assertTrue(run("x").contains("Chybně zadané číslo"));
    // Three threads for two pieces must be rejected with the thread-count message.
    assertTrue(run("1", "0", "1", "2", "3").contains("neplatný počet vláken"));
  }
}
