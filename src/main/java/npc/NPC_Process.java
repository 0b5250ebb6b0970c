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
    String APIName = String.valueOf(defAPIName).concat(".NPC_Process():");
    ReadConfig.log(String.valueOf(new StringBuffer("[").append(APIName).append("] Starting server")));

    threadGroup = new ThreadGroup("NPC");
    connectionManager = new ConnectionManager(maxConnections);
    services = new Hashtable();
  }

  public void addService(Service service, int port)
    throws IOException
  {
    String APIName = String.valueOf(defAPIName).concat(".addService():");
    Integer portObj = new Integer(port);

    if (services.get(portObj) != null) {
      throw new IllegalArgumentException(String.valueOf(new StringBuffer("Port ").append(port).append(" already in use.")));
    }

    Listener listener = new Listener(threadGroup, port, service, connectionManager);

    services.put(portObj, listener);

    ReadConfig.log(String.valueOf(new StringBuffer("[").append(APIName).append("] Starting service ").append(service.getClass().getName()).append(" on port ").append(port)));

    listener.start();
  }

  public void stop()
  {
    String APIName = String.valueOf(defAPIName).concat(".stop():");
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
      ReadConfig.log(String.valueOf(new StringBuffer("[").append(APIName).append("] Exception:\n").append(e)));
    }
  }
}
