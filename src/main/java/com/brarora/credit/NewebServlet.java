package com.brarora.credit;

import java.util.Date;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class NewebServlet extends GenericServlet
{
     // 不處理請求, 僅於 init 時啟動背景服務
     public void service(ServletRequest request, ServletResponse response) {}

     private Neweb nw;

     /**
      * Each init starts a new Neweb thread, and destroy stops the services it started.
      */
     public void init(ServletConfig servletConfig)
     {
        System.out.println( new Date()+" NewebServlet Init!!");
        nw = new Neweb();
        nw.start();
     }

     public void destroy() {
        System.out.println( new Date()+"NewebServlet Destroyed!!");
        try { nw.join(); } catch (InterruptedException e) {}
        nw.daemon.stop();
     }
}
