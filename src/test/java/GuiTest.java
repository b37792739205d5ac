/*
 * Drives a real Gui window. init builds the frame. Each test then works the package-visible
 * components on the event dispatch thread through invokeAndWait, and disposes the frame in
 * finally.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display: CI runs it under xvfb-run. */
public class GuiTest {
  private Gui start() {
    Gui g = new Gui();
    g.init();
    return g;
  }

  @Test
  public void computesInWindow() throws Exception {
    final Gui g = start();
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          // Index 2 selects the third function. Each expected field must equal its computed field
          // at five decimals, and both time fields must end in " ms".
          g.funkceCB.setSelectedIndex(2);
          g.doBT.doClick();
          assertEquals("0.33333", g.expAvgTF.getText());
          assertEquals("0.33333", g.resAvgTF.getText());
          assertEquals("1.47894", g.expLenTF.getText());
          assertEquals("1.47894", g.resLenTF.getText());
          assertTrue(g.timeNTF.getText().endsWith(" ms"));
          assertTrue(g.time1TF.getText().endsWith(" ms"));
          // The function at index 1 has no analytic length, so its expected-length field reads "-"
          // and is disabled.
          g.funkceCB.setSelectedIndex(1);
          g.doBT.doClick();
          assertEquals("-", g.expLenTF.getText());
          assertFalse(g.expLenTF.isEnabled());
          // Once the piece spinner is set to 5, the thread spinner must also read 5.
          g.pieceS.setValue(5);
          assertEquals(Integer.valueOf(5), g.cpuS.getValue());
        }
      });
    } finally {
      g.frame.dispose();
    }
  }

  @Test
  public void emptyIntervalShowsDialog() throws Exception {
    final Gui g = start();
    try {
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          g.intaS.setValue(0.0);
          g.intbS.setValue(0.0);
        }
      });
      // invokeLater queues the click without waiting for it to finish, so this thread is free to
      // search for the dialog while it is showing.
      SwingUtilities.invokeLater(new Runnable() {
        public void run() { g.doBT.doClick(); }
      });
      ExceptionDialog d = null;
      // Polls up to 100 times at 100 ms, about ten seconds, for a showing ExceptionDialog.
      for(int i=0; d==null && i<100; ++i) {
        Thread.sleep(100);
        for(Window w : Window.getWindows()) {
          if(w instanceof ExceptionDialog && w.isShowing()) d = (ExceptionDialog)w;
        }
      }
      final ExceptionDialog dialog = d;
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          // The content pane holds the message label at index 0 and a panel whose first component
          // is the closing button.
          JLabel msg = (JLabel)dialog.getContentPane().getComponent(0);
          assertEquals("Chybné parametry: prázdný interval", msg.getText());
          ((JButton)((JPanel)dialog.getContentPane().getComponent(1)).getComponent(0)).doClick();
        }
      });
      SwingUtilities.invokeAndWait(new Runnable() {
        public void run() {
          // After the dialog closes, the result and time fields still read "-", so the rejected
          // run wrote nothing.
          assertFalse(dialog.isShowing());
          assertEquals("-", g.resAvgTF.getText());
          assertEquals("-", g.timeNTF.getText());
        }
      });
    } finally {
      g.frame.dispose();
    }
  }
}
