/*
 * Shows a modal dialog with a message and an OK button that closes it. The constructor itself
 * calls show, and for a modal dialog this blocks until the user presses OK, so the caller resumes
 * only after the dialog is dismissed.
 */
import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ExceptionDialog extends JDialog {
  ExceptionDialog(JFrame parent, String titl, String msg) {
    super(parent, titl, true);
    JButton ok = new JButton("OK");
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent act){ dispose(); }
    });
    JPanel p = new JPanel();
    p.add(ok);
    getContentPane().setLayout(new BorderLayout());
    getContentPane().add(new JLabel(msg),"Center");
    getContentPane().add(p,"South");
    pack();
    show();
  }
}
