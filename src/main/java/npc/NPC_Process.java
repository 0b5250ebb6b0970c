/*
 * Runs network services by giving each added service its own Listener. All listeners share one
 * thread group and one connection manager, are kept in a table keyed by port, and are started as
 * soon as they are added. Use the constructor that takes a connection limit: the no-argument one
 * leaves the table, group and manager null. stop destroys each listener and empties the table.
 */
package npc;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

public class NPC_Process
{
  final String defAPIName = "NPC_Process";

  ConnectionManager connectionManager;
  Hashtable services;
  ThreadGroup threadGroup;

  public NPC_Process()
  {
  }

  public NPC_Process(int maxConnections)
  {
    String APIName = defAPIName + ".NPC_Process():";
    ReadConfig.log("[" + APIName + "] Starting server");

    threadGroup = new ThreadGroup("NPC");
    connectionManager = new ConnectionManager(maxConnections);
    services = new Hashtable();
  }

  public void addService(Service service, int port)
    throws IOException
  {
    String APIName = defAPIName + ".addService():";
    Integer portObj = new Integer(port);

    // A port already in the table is refused before any listener is created.
    if (services.get(portObj) != null) {
      throw new IllegalArgumentException("Port " + port + " already in use.");
    }

    Listener listener = new Listener(threadGroup, port, service, connectionManager);

    services.put(portObj, listener);

    ReadConfig.log("[" + APIName + "] Starting service " + service.getClass().getName() + " on port " + port);

    listener.start();
  }

  public void stop()
  {
    String APIName = defAPIName + ".stop():";
    try {
      Enumeration keysS = services.keys();
      while (keysS.hasMoreElements()) {
        Integer portObj = (Integer)keysS.nextElement();
        Listener listener = (Listener)services.get(portObj);
        listener.destroy();
      }
      services.clear();
    }
    catch (Exception e) {
      ReadConfig.log("[" + APIName + "] Exception:\n" + e);
    }
  }
}
