/*
 * Forwards each action event from the button this listener is added to into
 * MainFrame.jButton1_actionPerformed.
 */
package npc;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButton1_actionAdapter implements ActionListener {
  MainFrame adaptee;

  MainFrame_jButton1_actionAdapter(MainFrame adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
