/*
 * Builds the main window, centres it by halving the leftover screen width and height, then shows
 * it; main only constructs this class.
 */
package npc;

import java.awt.Dimension;
import java.awt.Toolkit;

public class NPCApp {
  //Construct the application
  public NPCApp() {
    MainFrame frame = new MainFrame();
    frame.validate();
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }
  //Main method
  public static void main(String[] args) {
    new NPCApp();
  }
}
