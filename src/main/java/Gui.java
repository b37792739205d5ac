/*
 * Builds a Swing window, either from an applet or standalone, for choosing a function, interval,
 * piece count and thread count. The spinner and combo listeners copy each change into the fields
 * f, a, b, ndiv and ncpu. The button runs a multi-threaded computation and then a single-threaded
 * one through a single Leader. Both numeric results are shown next to the function's exact values
 * and the two timings.
 */
import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.WindowConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class Gui extends Applet {
  JFrame frame;
  Function f= null;
  double a= 0.0, b= 1.0;
  int ndiv= 1000;
  int ncpu= 10;
  JComboBox funkceCB;
  JSpinner pieceS;
  JSpinner cpuS;
  JSpinner intaS;
  JSpinner intbS;
  JTextField expAvgTF;
  JTextField expLenTF;
  JTextField resAvgTF;
  JTextField resLenTF;
  JTextField timeNTF;
  JTextField time1TF;
  JButton doBT;
  /**
   * Runs on the thread that handles the button, so the window waits until both computations have
   * joined their threads.
   */
  private void compute() {
    try {
      Leader l = new Leader();
      l.compute(f, a, b, ndiv,ncpu);
      // The results must be read before compute1, because setParameters clears the shared static
      // sums and the single-thread run overwrites them; only its time is kept.
      double avg = Leader.getAvg();
      double len = Leader.getLen();
      long time = l.getTime();
      l.compute1();
      long time1 = l.getTime();
      showResults(f, a, b, avg, len, time, time1);
    } catch(ParameterException e) {
      // An equal interval is possible here, since the spinners allow a == b, and setParameters
      // rejects it with INTERVAL.
      new ExceptionDialog(frame,"Vyjimka","Chybné parametry: "+e.getMessage());
      System.out.println("Chybné parametry.");
      e.printStackTrace();
    } catch(InterruptedException e) {
      System.out.println("Program přerušen");
      e.printStackTrace();
    }
  }
  /**
   * Truncates toward zero to five decimals instead of rounding; for example, 0.333339 becomes
   * 33333.9, then 33333, then 0.33333, and -0.123456 becomes -0.12345.
   */
  private double round(double a) { return ((long)(a*100000))/100000.0; }
  private void showResults(Function f,
    double a, double b, double avg, double len, long time, long time1) {
    resAvgTF.setText(new Double(round(avg)).toString());
    resLenTF.setText(new Double(round(len)).toString());
    resAvgTF.setEnabled(true);
    resLenTF.setEnabled(true);
    // When the function has no closed form, the field shows "-" and is disabled instead of showing
    // the base method's 0.
    if(f.haveAvg()) {
      expAvgTF.setText(new Double(round(f.avg(a,b))).toString());
      expAvgTF.setEnabled(true);
    } else {
      expAvgTF.setText("-");
      expAvgTF.setEnabled(false);
    }
    if(f.haveLen()) {
      expLenTF.setText(new Double(round(f.len(a,b))).toString());
      expLenTF.setEnabled(true);
    } else {
      expLenTF.setText("-");
      expLenTF.setEnabled(false);
    }
    timeNTF.setText(new Long(time).toString()+" ms");
    time1TF.setText(new Long(time1).toString()+" ms");
    timeNTF.setEnabled(true);
    time1TF.setEnabled(true);
  }
  /**
   * Keeps ncpu and its spinner within 1..ndiv, which setParameters requires.
   */
  private void cpuS_update() {
    if(ncpu>ndiv) ncpu=ndiv;
    // The value is lowered before the maximum so the model never holds a value above its maximum.
    // Setting the value fires the cpuS listener, which stores the same ncpu again.
    cpuS.setValue(new Integer(ncpu));
    ((SpinnerNumberModel)cpuS.getModel()).setMaximum(new Integer(ndiv));
  }
  private JPanel parPanelCreate() {
    funkceCB = new JComboBox();
    // f starts as the first combo item, so the default selection and the field agree before any
    // selection event arrives.
    f = new FunctionX();
    funkceCB.addItem(f);
    funkceCB.addItem(new FunctionXSin());
    funkceCB.addItem(new FunctionX2());
    funkceCB.addItem(new FunctionEx());
    funkceCB.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent act) {
        f = (Function)funkceCB.getModel().getSelectedItem();
      }
    });
    intaS = new JSpinner(new SpinnerNumberModel(new Double(a),null,null,new Double(0.1)));
    intaS.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        a = ((Double) intaS.getModel().getValue()).doubleValue();
        // Raising a past b pushes b up to match, which keeps a <= b. Setting intbS fires its
        // listener, which reads the same b and finds a > b false, so the updates stop there.
        if(a>b) {b=a; intbS.getModel().setValue(new Double(b));
      }       }
    });
    intbS = new JSpinner(new SpinnerNumberModel(new Double(b),null,null,new Double(0.1)));
    intbS.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        b = ((Double) intbS.getModel().getValue()).doubleValue();
        // This mirrors the a listener: lowering b below a pulls a down to equal b.
        if(a>b) {a=b; intaS.getModel().setValue(new Double(a));
      }       }
    });
    JPanel intervalPN = new JPanel();
    intervalPN.setLayout(new GridLayout(1,2));
    intervalPN.add(intaS);
    intervalPN.add(intbS);
    // The minimum of 1 keeps ndiv positive, which setParameters requires.
    pieceS = new JSpinner(new SpinnerNumberModel(new Integer(ndiv),new Integer(1),null,new Integer(1)));
    pieceS.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        ndiv = ((Integer) pieceS.getValue()).intValue();
        // A smaller ndiv can drop below ncpu, so the thread spinner is clamped again.
        cpuS_update();
      }
    });
    cpuS = new JSpinner();
    cpuS.setModel(new SpinnerNumberModel(new Integer(ncpu),new Integer(1),new Integer(ndiv),new Integer(1)));
    cpuS.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        ncpu = ((Integer) cpuS.getValue()).intValue();
      }
    });
    // This runs only once cpuS exists, because cpuS_update and the pieceS listener both use it;
    // with the defaults, ncpu 10 stays below ndiv 1000.
    cpuS_update();
    JPanel p = new JPanel();
    p.setBorder(BorderFactory.createTitledBorder("Nastavení"));
    GridLayout layout = new GridLayout(4,2);
    layout.setVgap(5); layout.setHgap(5);
    p.setLayout(layout);
    p.add(new JLabel("Funkce")); p.add(funkceCB);
    p.add(new JLabel("Interval")); p.add(intervalPN);
    p.add(new JLabel("Počet dílků")); p.add(pieceS);
    p.add(new JLabel("Počet vláken")); p.add(cpuS);
    return p;
  }
  private JPanel resultPanelCreate() {
    // The result fields stay disabled and read-only until showResults fills them.
    expAvgTF = new JTextField("-",7); expAvgTF.setEnabled(false); expAvgTF.setEditable(false);
    resAvgTF = new JTextField("-",7); resAvgTF.setEnabled(false); resAvgTF.setEditable(false);
    expLenTF = new JTextField("-",7); expLenTF.setEnabled(false); expLenTF.setEditable(false);
    resLenTF = new JTextField("-",7); resLenTF.setEnabled(false); resLenTF.setEditable(false);
    JPanel p = new JPanel();
    p.setBorder(BorderFactory.createTitledBorder("Výsledek"));
    // The grid fills row by row: an empty corner, the two column headers, then the mean row and
    // the length row. Each row has its exact value first and its numeric value second.
    GridLayout layout = new GridLayout(3,3);
    layout.setVgap(5); layout.setHgap(5);
    p.setLayout(layout);
    p.add(new JPanel());
    p.add(new JLabel("Analyticky"));
    p.add(new JLabel("Numericky"));
    p.add(new JLabel("Střední hodnota"));
    p.add(expAvgTF);
    p.add(resAvgTF);
    p.add(new JLabel("Délka křivky"));
    p.add(expLenTF);
    p.add(resLenTF);
    return p;
  }
  private JPanel actionPanelCreate() {
    doBT = new JButton("Vypočíst");
    doBT.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent act) { compute(); }
    });
    JPanel p = new JPanel();
    p.add(doBT);
    return p;
  }
  private JPanel timePanelCreate() {
    timeNTF = new JTextField("-",7); timeNTF.setEnabled(false); timeNTF.setEditable(false);
    time1TF = new JTextField("-",7); time1TF.setEnabled(false); time1TF.setEditable(false);
    JPanel p = new JPanel();
    p.setLayout(new GridLayout(2,2));
    p.setBorder(BorderFactory.createTitledBorder("Časy"));
    p.add(new JLabel("S vlákny")); p.add(timeNTF);
    p.add(new JLabel("Bez vláken")); p.add(time1TF);
    return p;
  }
  private void GuiPrepare(boolean applet) {
    frame = new JFrame("Java "+System.getProperty("java.version"));
    JPanel leftPN = new JPanel();
    leftPN.setLayout(new BorderLayout());
    leftPN.add(parPanelCreate(),BorderLayout.NORTH);
    JPanel rightPN = new JPanel();
    rightPN.setLayout(new BorderLayout());
    rightPN.add(resultPanelCreate(),BorderLayout.NORTH);
    rightPN.add(timePanelCreate(),BorderLayout.SOUTH);
    // In an applet, closing the window only disposes the frame; standalone, it exits the JVM.
    if(applet) frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    else frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    frame.getContentPane().setLayout(new BorderLayout());
    frame.getContentPane().add(leftPN,BorderLayout.WEST);
    frame.getContentPane().add(rightPN,BorderLayout.EAST);
    frame.getContentPane().add(actionPanelCreate(),BorderLayout.SOUTH);
    frame.pack();
    frame.show();
  }
  public void init() {
    GuiPrepare(true);
  }
  public static void main(String[] args) {
    new Gui().GuiPrepare(false);
  }
}
