/*
 * Provides a fixed-size Swing window with a Start/Stop button and two read-only text areas for
 * settings and output. Start hands both areas to ReadConfig.init, creates an NPC_Process sized by
 * ReadConfig.MaxConnection and registers it through ReadConfig.addService. Stop calls stop on that
 * process and drops it. The button's own label holds the on/off state, and closing the window
 * exits the JVM.
 */
package npc;

import com.borland.jbcl.layout.XYConstraints;
import com.borland.jbcl.layout.XYLayout;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MainFrame extends JFrame {
  JPanel contentPane;
  JButton jButton1 = new JButton();
  XYLayout xYLayout1 = new XYLayout();
  JLabel jLabel1 = new JLabel();
  JLabel jLabel2 = new JLabel();
  JScrollPane jScrollPane1 = new JScrollPane();
  JScrollPane jScrollPane2 = new JScrollPane();
  JTextArea jTextArea1 = new JTextArea();
  JTextArea jTextArea2 = new JTextArea();
  NPC_Process daemon = null;
  
  //Construct the frame
  public MainFrame() {
    // Window events must be enabled for processWindowEvent below to receive the closing event.
    enableEvents(AWTEvent.WINDOW_EVENT_MASK);
    try  {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  //Component initialization
  private void jbInit() throws Exception  {
    contentPane = (JPanel) this.getContentPane();
    jButton1.setText("Start");
    jButton1.addActionListener(new MainFrame_jButton1_actionAdapter(this));
    // The content pane uses absolute layout, so each component added below is placed with the
    // fixed coordinates and sizes in its XYConstraints.
    contentPane.setLayout(xYLayout1);
    this.setResizable(false);
    this.setSize(new Dimension(529, 510));
    this.setState(Frame.NORMAL);
    this.setTitle("Neweb Payment Client");
    jLabel1.setText("Settings:");
    jLabel2.setText("Output:");
    contentPane.setBackground(SystemColor.control);
    contentPane.setAlignmentX( (float) 0.0);
    contentPane.setAlignmentY( (float) 0.0);
    contentPane.setBorder(BorderFactory.createRaisedBevelBorder());
    contentPane.setToolTipText("Neweb Payment Client");
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.
        HORIZONTAL_SCROLLBAR_ALWAYS);
    jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.
        VERTICAL_SCROLLBAR_AS_NEEDED);
    jScrollPane1.setForeground(Color.black);
    jScrollPane1.setAlignmentY( (float) 0.5);
    jScrollPane1.setAutoscrolls(true);
    jScrollPane1.setDebugGraphicsOptions(0);
    jScrollPane1.setDoubleBuffered(false);
    jTextArea1.setEditable(false);
    jTextArea1.setText("");
    jTextArea2.setEditable(false);
    jTextArea2.setText("");
    contentPane.add(jScrollPane1, new XYConstraints(16, 148, 495, 316));
    // The output area, jTextArea2, sits in the large lower pane and the settings area, jTextArea1,
    // in the small upper one, matching the labels placed above each.
    jScrollPane1.getViewport().add(jTextArea2, null);
    contentPane.add(jButton1, new XYConstraints(441, 24, 68, 80));
    contentPane.add(jLabel1, new XYConstraints(14, 6, 79, 25));
    contentPane.add(jLabel2, new XYConstraints(14, 123, 70, 25));
    contentPane.add(jScrollPane2, new XYConstraints(14, 29, 412, 90));
    jScrollPane2.getViewport().add(jTextArea1, null);
  }
  //Overridden so we can exit when window is closed
  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
    // Exiting here ends every thread in the JVM, so a started daemon ends along with the window.
    if(e.getID() == WindowEvent.WINDOW_CLOSING) {
      System.exit(0);
    }
  }
  void jButton1_actionPerformed(ActionEvent e) {
      String buttonname = jButton1.getText();
      
      // A null, empty or Stop label switches off: the label goes back to Start and any daemon is
      // stopped and released, so a later Start builds a fresh one.
      if(buttonname == null || buttonname.length() == 0 || buttonname.equalsIgnoreCase("Stop")) {
    	  jButton1.setText("Start");
    	  if(daemon != null) {
    		  daemon.stop();
    		  daemon = null;
    	  }
      } else if(buttonname.equalsIgnoreCase("Start")) {
    	  // The label flips before start-up, so the next click takes the stop branch; a label
    	  // other than Start or Stop does nothing.
    	  jButton1.setText("Stop");
    	  ReadConfig.init(jTextArea1, jTextArea2);
    	  daemon = new NPC_Process(ReadConfig.MaxConnection);
    	  ReadConfig.addService(daemon);
      }
  }
}
