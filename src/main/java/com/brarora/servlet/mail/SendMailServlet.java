/*
 * Sends queued mails from the service_mail and service_mail_item tables whenever the servlet
 * receives a request. init reads the SMTP credentials and the web context name, then starts a
 * BatchMail with them. service repeatedly picks the newest Ready mail that is due before now. It
 * sends that mail to each Ready item with a recipient address, one at a time, and records each
 * item as Send or Fail. When no Ready items remain, it closes the mail with its counts.
 */
package com.brarora.servlet.mail;

import com.brarora.mail.BatchMail;
import com.brarora.mail.Email;
import com.brarora.sql.SqlManager;
import com.brarora.sql.TableRecord;
import com.brarora.util.DateTimeTool;
import com.brarora.util.StringTool;

import java.net.MalformedURLException;
import java.util.Date;
import java.util.Vector;

import javax.servlet.GenericServlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

public class SendMailServlet extends GenericServlet
{
	private String user = "";
	private String pswd = "";
	private String context = "";
	/**
	 * Shared by all requests this servlet serves; every query and update in service goes through
	 * it.
	 */
	private SqlManager ssm = new SqlManager();
	private int errcount = 0;
	
	public void init(ServletConfig servletConfig) throws ServletException 
	{
		super.init(servletConfig);

		user = StringTool.validString(getInitParameter("user"));
		pswd = StringTool.validString(getInitParameter("password"));
		try {
			// The context name is the last segment of the root resource URL: for a URL ending in
			// /shop/ the split drops the trailing empty part, so context becomes shop. On a
			// MalformedURLException it stays empty.
			String res = getServletContext().getResource("/").toString();
			String tmps[] = res.split("/");
			context = tmps[tmps.length-1];
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		System.out.println(new Date() + " [" + context + "] SendMailServlet Init!!");

		// Built with the credentials and context just read, and started once per init call.
		BatchMail bm = new BatchMail(user, pswd, context);
		bm.start();
	}

	public void destroy()
	{
		System.out.println(new Date() + " [" + context + "] SendMailServlet Destroyed!!");
	}

	public ServletConfig getServletConfig() 
	{
		return super.getServletConfig();
	}

	public String getServletInfo() 
	{
		return "A mail sender manager.";
	}

	public void service(ServletRequest request, ServletResponse response) 
	{
		// SMTP authentication is used only when both the user and the password init parameters are
		// non-empty.
		boolean	auth = !(user.equals("") || pswd.equals(""));
		while (true)
		{
			// Ready mails whose scheduled date is before today, or is today with an earlier time,
			// newest schedule first. Only the first row is handled per pass, and the outer loop
			// ends when this list is empty.
			Vector sms = ssm.selectAll("service_mail",
				"sm_status='Ready' and (sm_senddate < ? or (sm_senddate = ? and sm_sendtime < ?))",
				new Object[] { DateTimeTool.dateString(),
					DateTimeTool.dateString(), DateTimeTool.timeString() },
				"sm_senddate desc, sm_sendtime desc");
			if (sms.size() == 0)
			{
				break;
			}
			System.out.println(new Date() + " SendMailServlet started!!");

			TableRecord sm = (TableRecord) sms.firstElement();
			System.out.println(new Date() + " Service Mail: " + sm.getString("sm_id"));

			Email email;
			if (auth) {
				email = new Email(sm.getString("sm_mailhost"), user, pswd, null);
			} else {
				email = new Email(sm.getString("sm_mailhost"));
			}
			// Sender, subject and body are set once per mail and reused for every recipient; only
			// the recipient changes inside the inner loop.
			email.setFrom(sm.getString("sm_from"), sm.getString("sm_fromname"));
			email.setSubject(sm.getString("sm_title"));
			email.setMsg(sm.getString("sm_content"));

			while (true)
			{
				TableRecord smi = ssm.select(
					"service_mail_item", "sm_id=? and smi_status='Ready' and smi_to!=''",
					new Object[] { sm.getValue("sm_id") });
				// An empty smi_id is taken to mean that no Ready item with a recipient address
				// remains.
				if (smi.getString("smi_id").equals(""))
				{
					Vector smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Ready' and smi_to!=''",
						new Object[] { sm.getValue("sm_id") });
					// The mail is closed only when this recount finds no Ready items. Its counts
					// come from the items marked Send and Fail, so 3 sent and 1 failed store
					// sm_success 3 and sm_fail 1.
					if (smis.size() == 0)
					{
						smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Send' and smi_to!=''",
							new Object[] { sm.getValue("sm_id") });
						int success = smis.size();
						smis = ssm.selectAll("service_mail_item", "sm_id=? and smi_status='Fail' and smi_to!=''",
							new Object[] { sm.getValue("sm_id") });
						int failed = smis.size();
						sm.setValue("sm_status", "Send");
						sm.setValue("sm_sendokdate", DateTimeTool.dateString());
						sm.setValue("sm_sendoktime", DateTimeTool.timeString());
						sm.setValue("sm_success", new Integer(success));
						sm.setValue("sm_fail", new Integer(failed));
						ssm.update(sm);
						System.out.println(new Date() + " -->> Success: " + success);
						System.out.println(new Date() + " -->> Failed : " + failed);
					}
					System.out.println(new Date() + " SendMailServlet stoped!!");
					break;
				}
				email.setTo(smi.getString("smi_to"), smi.getString("smi_toname"));
				email.send();
				if (email.success())
				{
					System.out.println(new Date() + " -> Item ID: " + smi.getString("smi_id"));
					System.out.println(new Date() + "    Send OK: " +
						smi.getString("smi_toname") + "<" + smi.getString("smi_to") + ">");
					// Moving the item out of Ready keeps the next select from returning it again;
					// the Fail branch does the same.
					smi.setValue("smi_status", "Send");
					smi.setValue("smi_senddate", DateTimeTool.dateString());
					smi.setValue("smi_sendtime", DateTimeTool.timeString());
					ssm.update(smi);
				}
				else
				{
					System.out.println(new Date() + " -> Itemid: " + smi.getString("smi_id"));
					System.out.println(new Date() + "    Failed: " +
						smi.getString("smi_toname") + "<" + smi.getString("smi_to") + ">");
					System.out.println(new Date() + "    Caused: " + email.getStatus());
					smi.setValue("smi_status", "Fail");
					smi.setValue("smi_senddate", DateTimeTool.dateString());
					smi.setValue("smi_sendtime", DateTimeTool.timeString());
					ssm.update(smi);
				}
				
				for (int i=0; i<1000; i++) {}
			}
		}
	}
}
