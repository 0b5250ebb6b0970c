/*
 * A background thread polls service_mail for batches with status "Ready" whose scheduled date and
 * time have passed. It sends each recipient item of the chosen batch one at a time through one
 * Email object and marks each service_mail_item "Send" or "Fail" with a timestamp. When a batch
 * has no ready items left, it counts the sent and failed items, stores those counts on the batch
 * and marks the batch "Send". When nothing is due, the thread sleeps for mail.send.wait
 * milliseconds and polls again.
 */
package com.brarora.mail;

import com.brarora.config.AppConfig;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;

import java.util.Date;
import java.util.Vector;

public class BatchMail extends Thread 
{
  private String user = "";
  private String pswd = "";
  private String context = "";
  
  public BatchMail()
  {
  }

  public BatchMail(String user, String pswd, String context)
  {
    this.user = user;
    this.pswd = pswd;
    this.context = context;
  }
  
  public void run()
  {
    // Thread.sleep takes this value in milliseconds.
    int sleeptime = Integer.parseInt(AppConfig.getProperty("mail.send.wait"));
    
    SqlManager ssm = new SqlManager();
    Vector sms = new Vector();
    Vector smis = new Vector();
    TableRecord sm = new TableRecord("service_mail");
    TableRecord smi = new TableRecord("service_mail_item");
    int success;
    int failed;
    // Authentication is used only when both user and password are non-empty.
    boolean auth = !user.equals("") && !pswd.equals("");
    
    while ( true )
    {
      // A batch is due if its date is earlier than today, or if it is today with an earlier time.
      // The newest due batch sorts first.
      sms = ssm.selectAll("service_mail", "sm_status='Ready' and (sm_senddate < ? or (sm_senddate = ? and sm_sendtime < ?))", new Object[] {DateTimeTool.dateString(),DateTimeTool.dateString(),DateTimeTool.timeString()},"sm_senddate desc, sm_sendtime desc");
      if ( sms.size()==0 ){
	      
        try {
	     	  System.out.println(new Date()+" ["+context+"] SendMailServlet Idle. (BatchEmail)");
          
          Thread.sleep(sleeptime);
          continue;
        }
        catch ( InterruptedException ie ) {
          System.out.println("InterruptedException Error！");
          ie.printStackTrace();
        }
        catch ( Exception e ) {
          System.out.println("OtherException Error！");
          e.printStackTrace();
        }

        // The loop reaches this break only when sleeping throws, and then run ends.
        break;
      }

      System.out.println(new Date()+" ["+context+"] SendMailServlet started!!(BatchEmail)");
	    // Only one batch is handled per pass; others wait until this one is marked "Send" and
	    // drops out of the query.
	    sm = (TableRecord)sms.firstElement();
      System.out.println(new Date()+" Service Mail: "+sm.getString("sm_id")+" (BatchEmail)");
      Email email;
      // Host, sender, subject and body are set once per batch; only the recipient changes for each
      // item.
      if (auth)
      	email = new Email(sm.getString("sm_mailhost"), user, pswd, null);
      else 
      	email = new Email(sm.getString("sm_mailhost"));
      email.setFrom(sm.getString("sm_from"), sm.getString("sm_fromname"));
      email.setSubject(sm.getString("sm_title"));
      email.setMsg(sm.getString("sm_content"));
      
      int testi=0;

      while (true)
      {
        // An empty smi_id is taken to mean that no ready item with an address was found.
        smi = ssm.select("service_mail_item", "sm_id=? and smi_status='Ready' and smi_to!=''", new Object[] {sm.getValue("sm_id")});
        if ( smi.getString("smi_id").equals("") ) {
        	// If this check still finds rows, the inner loop ends without closing the batch, and
        	// the outer loop picks the batch up again on its next pass.
        	smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Ready' and smi_to!=''", new Object[] {sm.getValue("sm_id")});
          if ( smis.size() ==0 ) {
	        	//No more records, stop batch
	          smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Send' and smi_to!=''", new Object[] {sm.getValue("sm_id")});
	          // The counts cover every item of the batch, including items handled on earlier
	          // passes.
	          success = smis.size();
	          smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Fail' and smi_to!=''", new Object[] {sm.getValue("sm_id")});
	          failed = smis.size();
        		
	        	sm.setValue("sm_status", "Send");
	        	sm.setValue("sm_sendokdate", DateTimeTool.dateString());
	        	sm.setValue("sm_sendoktime", DateTimeTool.timeString());
	        	sm.setValue("sm_success",new Integer(success));
	        	sm.setValue("sm_fail", new Integer(failed));
	        	// Saving status "Send" removes the batch from the due query.
	        	ssm.update(sm);
            System.out.println(new Date()+" -->> Success: "+ success + " (BatchEmail)");
            System.out.println(new Date()+" -->> Failed : "+ failed + "");
        	}
        	
          System.out.println(new Date()+" ["+context+"] SendMailServlet stoped!! (BatchEmail)");
	      	break;
	      }
        email.setTo(smi.getString("smi_to"), smi.getString("smi_toname"));
        email.send();
        if (email.success()) {
          System.out.println(new Date()+" -> Item ID: "+smi.getString("smi_id") + " (BatchEmail)");
	        System.out.println(new Date()+"    Send OK: "+smi.getString("smi_toname")+"<"+smi.getString("smi_to")+">");
	      	System.out.println("testi="+ ++testi + " (BatchEmail)");
	        // Changing the status before saving lets the next select move on to another item;
	        // without it the same item would be picked again.
	        smi.setValue("smi_status", "Send");
	        smi.setValue("smi_senddate", DateTimeTool.dateString());
      	  smi.setValue("smi_sendtime", DateTimeTool.timeString());
      	  ssm.update(smi);
      	  
       	}
        else {
          System.out.println(new Date()+" -> Itemid: "+smi.getString("smi_id") + " (BatchEmail)");
	        System.out.println(new Date()+"    Failed: "+smi.getString("smi_toname")+"<"+smi.getString("smi_to")+">");
	      	System.out.println(new Date()+"    Caused: "+email.getStatus());
	        // Failed items are saved too, so a failing address is not retried within this batch.
	        smi.setValue("smi_status", "Fail");
	        smi.setValue("smi_senddate", DateTimeTool.dateString());
	        smi.setValue("smi_sendtime", DateTimeTool.timeString());
	        ssm.update(smi);
	      }
        
        for (int i=0;i<1000;i++){}
      }
    }	    	
  }
  
 
}
