package com.brarora.credit;

import npc.NPC_Process;
import npc.ReadConfig;

public class Neweb extends Thread
{
     // The services started by run, stopped by NewebServlet.destroy.
     NPC_Process daemon;

     /**
      * This runs on its own thread so servlet init does not wait. ReadConfig.init must come before
      * addService.
      */
     public void run()
     {
        // 讀取 ReadConfig
        ReadConfig.init();

        daemon = new NPC_Process(ReadConfig.MaxConnection);

        // 布署服務
        ReadConfig.addService(daemon);
    }
}
