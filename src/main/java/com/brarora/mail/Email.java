/*
 * Builds and sends a MIME mail over SMTP with JavaMail. A constructor or setHostName creates the
 * Session and a reusable MimeMessage. The setters collect sender, recipients, subject and body as
 * plain fields, and send() copies them onto the message only at delivery time. send() uses
 * authSend when both an account and a password were given; otherwise it uses freeSend, which
 * relies on Transport.send and the session properties. Each send resets status and overwrites it
 * on failure, so read success() and getStatus() after send(), and call setCharset before the
 * address setters, because display names are encoded when the addresses are built.
 */
package com.brarora.mail;

import java.io.UnsupportedEncodingException;
import java.util.Properties;
import java.util.Vector;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.SendFailedException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * 用於發送E-mail的類別
 * 
 * Example: 
 * Email email = new Email();
 * email.setFrom("service@mail.example", "聯絡窗口");
 * email.addTo("usera@mail.example", "使用者A");
 * email.setCc(new String[]{"userb@mail.example", "userc@mail.example"});
 * email.setSubject("E-mail標題");
 * email.setMsg("E-mail內容");
 * email.send();
 * if (email.success()) System.out.println("E-mail發送成功");
 * else System.out.println(email.getStatus());
 * 
 * 
 */
public class Email { 

	/** 編碼 */
	private String charset = "BIG5";

	/** SMTP內定Port */
	private static String port = "25";
	
	/** mailSession Mail的Session */
	private Session mailSession = null;

	/** MimeMessage 用於傳送的Message */
	private MimeMessage message = null;

	/** from 寄件者 */
	private InternetAddress from = null;

	/** recipients 收件者 */
	private Vector tos = new Vector();

	/** Cc 副本收件者 */
	private Vector ccs = new Vector();

	/** Bcc 密件副本收件者 */
	private Vector bcs = new Vector();

	/** subject 標題 */
	private String subject = "";

	/** content 內容 */
	private String content = "";
	
	/**
	 * Result of the last send: "OK" on success, otherwise the extracted error text. That text may
	 * be null when an exception carries no message.
	 */
	private String status = "OK";

	/**
	 * Host passed to transport.connect in authSend; only the constructors assign it.
	 */
	private String smtpHost = "";

	/**
	 * send() takes the authenticated path only when both this and smtpPassword are non-empty; the
	 * no-argument, host-only and Authenticator constructors leave them empty.
	 */
	private String smtpAccount = "";

	private String smtpPassword = "";

	/**
	 * 建構子
	 */
	public Email() {
		// Falls back to the mail.smtp.host system property and then to localhost, with no
		// Authenticator and the current static port.
		this(System.getProperty("mail.smtp.host", "localhost"));
	}

	/**
	 * 建構子
	 * @param hostName
	 * @param auth
	 * @param Port
	 */
	public Email(String hostName, Authenticator auth, String Port) {
		smtpHost = hostName;
		// System properties only act as defaults here, so the puts below override them for this
		// session without touching the JVM-wide values.
		Properties props = new Properties(System.getProperties());
		props.put("mail.smtp.host", smtpHost);
		// mail.smtp.localhost is the name JavaMail announces in its HELO/EHLO greeting; here it is
		// set to the server's host name.
		props.put("mail.smtp.localhost", smtpHost);
		props.put("mail.smtp.port", (Port == null) ? port : Port);
		// The Authenticator is attached to the session, but smtpAccount stays empty, so send()
		// goes through freeSend and Transport.send.
		mailSession = Session.getInstance(props, auth);
		message = new MimeMessage(mailSession);
	}

	/**
	 * 建構子
	 * @param hostName
	 */
	public Email(String hostName) {
		// Passes the static port, so an earlier setPort call on any instance takes effect here.
		this(hostName, null, port);
	}
	
	/**
	 * 建構子
	 * @param hostName
	 * @param user
	 * @param passwd
	 * @param Port
	 */
	public Email(String hostName, String user, String passwd, String Port) {
		smtpHost = hostName;
		smtpAccount = user;
		smtpPassword = passwd;
		Properties props = new Properties(System.getProperties());
		props.put("mail.smtp.host", smtpHost);
		props.put("mail.smtp.localhost", smtpHost);
		props.put("mail.smtp.port", (Port == null) ? port : Port);
		// A null user throws NullPointerException here. An empty user leaves mail.smtp.auth unset,
		// and send() then uses freeSend because smtpAccount is empty.
		if (!(user.equals("")) )
			props.put("mail.smtp.auth", "true");
		// No Authenticator is attached; the credentials are handed directly to transport.connect
		// in authSend.
		mailSession = Session.getInstance(props);
		message = new MimeMessage(mailSession);
	}

	/**
	 * 設定編碼
	 * @param charset
	 */
	public void setCharset(String charset) {
		// Affects display names encoded by later address setters and the subject, body and
		// Content-Type written at send time. Addresses already built keep their earlier encoding.
		this.charset = charset;
	}

	/**
	 * 設定連接埠
	 * @param Port
	 */
	public void setPort(String Port) {
		// Writes the static field, so it changes the port for sessions built later by any
		// instance, not the session this instance already holds. A null argument is ignored.
		if (Port != null)
			port = Port;
	}
	
	/**
	 * 設定SMTP Host
	 * @param hostName
	 */
	public void setHostName(String hostName) {
		Properties props = new Properties(System.getProperties());
		props.put("mail.smtp.host", hostName);
		props.put("mail.smtp.localhost", hostName);
		props.put("mail.smtp.port", port);
		// Replaces the session and message without an Authenticator or mail.smtp.auth. Recipients,
		// subject and body live in plain fields, so nothing set earlier is lost.
		mailSession = Session.getInstance(props, null);
		message = new MimeMessage(mailSession);
	}
	
	
	
	/**
	 * 設定E-mail標題
	 * @param sub E-mail標題
	 */
	public void setSubject(String sub) {
		subject = sub;
	}
	
	/**
	 * 設定E-mail訊息內容
	 * @param msg E-mail訊息內容
	 */
	public void setMsg(String msg) {
		content = msg;
	}

	/**
	 * 設定寄件者
	 * @param email 電子郵件
	 * @param name 寄件者名稱
	 */
	public void setFrom(String email, String name) {
		try {
			// If charset is unsupported, the exception is only printed and from keeps its previous
			// value, which is null if it was never set.
			from = new InternetAddress(email, name, charset);
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	/**
	 * 設定收件者
	 * @param email 電子郵件
	 * @param name 收件者名稱
	 */
	public void setTo(String email, String name) {
		try {
			// The list is recreated inside the try, so a failing charset leaves the To list empty
			// rather than keeping the old entries.
			tos = new Vector();
			tos.add(new InternetAddress(email, name, charset));
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	/**
	 * 設定收件者
	 * @param emails 電子郵件集合
	 */
	public void setTo(String[] emails) {
		// Empty strings are skipped and entries get no display name. An unsupported charset stops
		// the loop and keeps only the addresses added before it, and a null array throws
		// NullPointerException.
		tos = new Vector();
		try {
			for (int i = 0; i < emails.length; i++) {
				if (!"".equals(emails[i])) {
					tos.add(new InternetAddress(emails[i], "", charset));
				}
			}
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	
	/**
	 * 新增收件者
	 * @param email 電子郵件
	 * @param name 收件者名稱
	 */
	public void addTo(String email, String name) {
		try {
			// Unlike the setters, this appends to the existing list, so calls after setTo add
			// further recipients.
			if (tos == null) {
				tos = new Vector();
			}
			tos.add(new InternetAddress(email, name, charset));
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	/**
	 * 設定副本
	 * @param emails 副本集合
	 */
	public void setCc(String[] emails) {
		// Same rules as setTo(String[]): the list is replaced and empty entries are skipped.
		ccs = new Vector();
		try {
			for (int i = 0; i < emails.length; i++) {
				if (!"".equals(emails[i])) {
					ccs.add(new InternetAddress(emails[i], "", charset));
				}
			}
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}

	/**
	 * 設定密件副本
	 * @param emails 密件副本集合
	 */
	public void setBcc(String[] emails) {
		bcs = new Vector();
		try {
			for (int i = 0; i < emails.length; i++) {
				if (!"".equals(emails[i])) {
					bcs.add(new InternetAddress(emails[i], "", charset));
				}
			}
		} catch (UnsupportedEncodingException uee) {
			uee.printStackTrace();
		}
	}
	/**
	 * E-mail發送
	 */
	public void send() {
		// Both values must be non-empty for authSend; for example, an account with an empty
		// password falls back to freeSend.
		if (!smtpAccount.equals("") && !smtpPassword.equals("")) 
			authSend();
		else
			freeSend();
	}
	/**
	 * 不驗證的E-mail發送
	 */
	public void freeSend() {
		// Reset first so that a failure from an earlier send does not carry over to this attempt.
		status = "OK";
		Object[] otos = tos.toArray();
		Object[] occs = ccs.toArray();
		Object[] bccs = bcs.toArray();

		try {
			message.setFrom(from);
			
			// Vector.toArray returns Object[], so each element is cast to InternetAddress; the To
			// header is set even when the list is empty.
			InternetAddress[] ias = new InternetAddress[otos.length];
			for (int i = 0; i < otos.length; i++)
				ias[i] = (InternetAddress) otos[i];
			message.setRecipients(Message.RecipientType.TO, ias);
				
			if (occs.length > 0) {
				ias = new InternetAddress[occs.length];	
				for (int i = 0; i < occs.length; i++)
					ias[i] = (InternetAddress) occs[i];
				message.setRecipients(Message.RecipientType.CC, ias);
			}
			
			if (bccs.length > 0) {
				ias = new InternetAddress[bccs.length];	
				for (int i = 0; i < bccs.length; i++)
					ias[i] = (InternetAddress) bccs[i];
				message.setRecipients(Message.RecipientType.BCC, ias);
			}
			
			message.setSubject(subject, charset);
			message.setText(content, charset);
			// setText marks the body as text/plain, and this header then overrides that, so the
			// body is delivered as HTML in the chosen charset.
			message.setHeader("Content-Type", "text/html; charset=" + charset);
			// Transport.send opens and closes its own connection from the session properties and
			// passes no explicit credentials.
			Transport.send(message);
		} catch (SendFailedException sfe) {
			status = sfe.getMessage();
			// Takes the first line that names an exception other than SendFailedException and
			// contains ": ", keeps the text after the first ": " and drops the line's final
			// character. For example, "X Exception: 550 no user." gives "550 no user"; if no line
			// matches, the whole message stays as status.
			String[] tmpstrs = status.split("\n");
			for (int i = 0; i < tmpstrs.length; i++) {
				int pos = tmpstrs[i].indexOf(": ");
				String tmp = tmpstrs[i];
				if (tmp.indexOf("SendFailedException") == -1 && tmp.indexOf("Exception") > -1 && pos > -1) {
					status = tmp.substring(pos + 2, tmp.length() - 1);
					break;
				}				
			}
			// Logs only the first To address, or an empty string when the list is empty.
			System.out.println("Error in sending mail: " + status + "\nemail=" + ((otos.length > 0) ? ((InternetAddress)otos[0]).getAddress() : ""));
			sfe.printStackTrace();
		} catch (MessagingException me) {
			status = me.getMessage();
			// Every line containing ": " overwrites status without dropping a character, so the
			// last such line wins; for example, lines "a: b" and "c: d" give "d".
			String[] tmpstrs = status.split("\n");
			for (int i = 0; i < tmpstrs.length; i++) {
				int pos = tmpstrs[i].indexOf(": ");
				String tmp = tmpstrs[i];
				if (pos > -1) {
					status = tmpstrs[i].substring(pos + 2, tmp.length());
				}
			}
			System.out.println("Error in sending mail: " + status + "\nemail=" + ((otos.length > 0) ? ((InternetAddress)otos[0]).getAddress() : ""));
			me.printStackTrace();
		}
	}

	/**
	 * 密碼驗證的E-mail發送
	 */
	public void authSend() {
		status = "OK";
		Object[] otos = tos.toArray();
		Object[] occs = ccs.toArray();
		Object[] bccs = bcs.toArray();
		
		try {
			message.setFrom(from);
			
			InternetAddress[] ias = new InternetAddress[otos.length];
			for (int i = 0; i < otos.length; i++)
				ias[i] = (InternetAddress) otos[i];
			message.setRecipients(Message.RecipientType.TO, ias);
				
			if (occs.length > 0) {
				ias = new InternetAddress[occs.length];	
				for (int i = 0; i < occs.length; i++)
					ias[i] = (InternetAddress) occs[i];
				message.setRecipients(Message.RecipientType.CC, ias);
			}
			
			if (bccs.length > 0) {
				ias = new InternetAddress[bccs.length];	
				for (int i = 0; i < bccs.length; i++)
					ias[i] = (InternetAddress) bccs[i];
				message.setRecipients(Message.RecipientType.BCC, ias);
			}
			
			message.setSubject(subject, charset);
			message.setText(content, charset);
			message.setHeader("Content-Type", "text/html; charset=" + charset);
			// Connects explicitly with the stored host, account and password instead of using
			// Transport.send, so the credentials from the four-argument constructor are used.
			Transport transport = mailSession.getTransport("smtp");
			transport.connect(smtpHost, smtpAccount, smtpPassword);
			// The inner finally closes the connection even if sendMessage throws; the exception
			// still reaches the catch blocks below.
			try {
				transport.sendMessage(message, message.getAllRecipients());
			} finally {
				transport.close();
			}
		} catch (SendFailedException sfe) {
			status = sfe.getMessage();
			String[] tmpstrs = status.split("\n");
			for (int i = 0; i < tmpstrs.length; i++) {
				int pos = tmpstrs[i].indexOf(": ");
				String tmp = tmpstrs[i];
				if (tmp.indexOf("SendFailedException") == -1 && tmp.indexOf("Exception") > -1 && pos > -1) {
					status = tmp.substring(pos + 2, tmp.length() - 1);
					break;
				}				
			}
			System.out.println("Error in sending mail: " + status + "\nemail=" + ((otos.length > 0) ? ((InternetAddress)otos[0]).getAddress() : ""));
			sfe.printStackTrace();
		} catch (MessagingException me) {
			// Unlike freeSend, this keeps the full exception message rather than the text after ":
			// ".
			status = me.getMessage();
			System.out.println("status=" + status);
			
			System.out.println("Error in sending mail: " + status + "\nemail=" + ((otos.length > 0) ? ((InternetAddress)otos[0]).getAddress() : ""));
			me.printStackTrace();
		}catch (Exception e) {
			// Also catches runtime exceptions; status then holds their message, which can be null,
			// and no recipient line is logged.
			status = e.getMessage();
			e.printStackTrace();
		}
	}
	
	/**
	 * E-mail發送是否成功
	 * @return true(成功), false(失敗)
	 */
	public boolean success() {
		// A null status counts as failure.
		if (status != null && status.equals("OK")) return true;
		return false;
	}
	
	/**
	 * 取得E-mail發送狀態
	 * @return E-mail發送的訊息
	 */
	public String getStatus() {
		return status;
	}
}
